package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

/**
 * Handles a device reply by doing nothing, for commands whose response needs no processing.
 */
final class NoOpResponseHandler
extends ResponseHandler {
    NoOpResponseHandler(DeviceController controller) {
        super(controller);
    }

    @Override
    public final void handleResponse(Response2018 answer, Response response, Command2018 originalCommand) {
    }
}
