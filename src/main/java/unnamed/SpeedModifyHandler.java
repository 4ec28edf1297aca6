package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

/**
 * Handles the device's reply to a speed change. The speed text is captured when the handler is
 * built, because the reply carries only success or an error code.
 */
final class SpeedModifyHandler
extends ResponseHandler {
    private String speed;
    private DeviceController controller;

    SpeedModifyHandler(DeviceController controller, String speed) {
        super(controller);
        this.controller = controller;
        this.speed = speed;
    }

    @Override
    public final void handleResponse(Response2018 answer, Response response, Command2018 originalCommand) {
        System.out.println(response);
        SettingResponse settingResponse = (SettingResponse)response;
        // On success, the speed is turned into a baud rate, saved, logged and reported to the
        // user, and then NumberFormats is refreshed. On failure, only the error code is logged.
        if (settingResponse.success) {
            int baudRate = DeviceController.parseSpeed(this.speed);
            this.controller.console.saveNewSpeedToFile(baudRate);
            this.controller.console.addLog("Speed Modified OK in ECR");
            this.controller.console.addLogAndNotifyUser(Messages.AM_MODIFICAT_AUTOMAT_VITEZA, String.valueOf(baudRate));
            NumberFormats.refresh();
        } else {
            this.controller.console.addLog("Could not modify the speed in ECR !! ErrCode : " + settingResponse.errorCode);
        }
    }
}
