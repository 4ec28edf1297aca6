package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.ReadingDateResponse;

/**
 * Hands the date that the printer reported to the console for logging. The response must be a
 * ReadingDateResponse, or the cast throws.
 */
final class ReadingDateHandler
extends ResponseHandler {
    private DeviceController controller;

    ReadingDateHandler(DeviceController controller) {
        super(controller);
        this.controller = controller;
    }

    @Override
    public final void handleResponse(Response2018 answer, Response response, Command2018 originalCommand) {
        ReadingDateResponse resp = (ReadingDateResponse)response;
        this.controller.console.logPrinterDate(resp);
    }
}
