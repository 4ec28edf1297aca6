package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

final class FiscalModuleHandler
extends ResponseHandler {
    private DeviceController controller;

    FiscalModuleHandler(DeviceController controller) {
        super(controller);
        this.controller = controller;
    }

    @Override
    public final void handleResponse(Response2018 command, Response response, Command2018 originalCommand) {
        FiscalModuleResponse myResponse = (FiscalModuleResponse)response;
        String userNumber = myResponse.moduleNumber;
        DeviceController deviceController = this.controller;
        deviceController.log("FISCAL MODULE NUMBER : " + userNumber + " !!");
        if (userNumber != null) {
            this.controller.fiscalModuleNumber = userNumber;
            this.controller.console.translateDiagnostic(myResponse);
            DeviceController deviceController2 = this.controller;
            String thisFiscalModuleNumber = this.controller.fiscalModuleNumber;
            String thisModuleLabel = this.controller.moduleLabel;
            if (deviceController2.isReady()) {
                DeviceController.onFiscalModuleFound();
            }
        } else {
            this.controller.log("FISCAL MODULE IS NULL !!");
        }
        String message = myResponse.message;
        this.controller.handleStatus(message);
    }
}
