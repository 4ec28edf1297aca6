package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

/**
 * Logs the speed setting that the device reports and stores it on the controller as currentSpeed,
 * with no validation.
 */
final class SpeedSettingHandler
extends ResponseHandler {
    private DeviceController controller;

    SpeedSettingHandler(DeviceController controller) {
        super(controller);
        this.controller = controller;
    }

    @Override
    public final void handleResponse(Response2018 answer, Response response, Command2018 originalCommand) {
        System.out.println(response);
        SettingResponse settingResponse = (SettingResponse)response;
        String speed = settingResponse.value;
        this.controller.console.addLog("Current Speed Setting : " + speed);
        this.controller.currentSpeed = speed;
    }
}
