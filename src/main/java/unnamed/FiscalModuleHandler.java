package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

/**
 * Records the fiscal module number that a FiscalModuleResponse reports. When the number is
 * present, it is stored on the controller and logged to the console. The static
 * onFiscalModuleFound fires only if the controller is also ready. A null number is only logged.
 */
final class FiscalModuleHandler
extends ResponseHandler {
    private DeviceController controller;

    FiscalModuleHandler(DeviceController controller) {
        super(controller);
        this.controller = controller;
    }

    @Override
    public final void handleResponse(Response2018 answer, Response response, Command2018 originalCommand) {
        FiscalModuleResponse fiscalResponse = (FiscalModuleResponse)response;
        String moduleNumber = fiscalResponse.moduleNumber;
        this.controller.log("FISCAL MODULE NUMBER : " + moduleNumber + " !!");
        if (moduleNumber != null) {
            this.controller.fiscalModuleNumber = moduleNumber;
            this.controller.console.logFiscalModule(fiscalResponse);
            if (this.controller.isReady()) {
                DeviceController.onFiscalModuleFound();
            }
        } else {
            this.controller.log("FISCAL MODULE IS NULL !!");
        }
        // The status message is handled whether or not a module number came back.
        String message = fiscalResponse.message;
        this.controller.handleStatus(message);
    }
}
