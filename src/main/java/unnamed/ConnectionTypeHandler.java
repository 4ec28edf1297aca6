package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

/**
 * Reads the device's connection-type setting and logs it. The values "0" and "1" call the static
 * DeviceController.onConnectionTypeValid; any other value is only logged.
 */
final class ConnectionTypeHandler
extends ResponseHandler {
    private DeviceController controller;

    ConnectionTypeHandler(DeviceController controller) {
        super(controller);
        this.controller = controller;
    }

    @Override
    public final void handleResponse(Response2018 answer, Response response, Command2018 originalCommand) {
        // The response must be a SettingResponse, or the cast throws.
        SettingResponse settingResponse = (SettingResponse)response;
        String connection = settingResponse.value;
        this.controller.console.addLog("Connection Type " + connection);
        if (connection.equalsIgnoreCase("0") || connection.equalsIgnoreCase("1")) {
            DeviceController.onConnectionTypeValid();
        }
    }
}
