package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

/**
 * Reads the VAT-registered setting, logs it, and appends "true" or "false" to the shared buffer
 * passed in at construction.
 */
final class VatRegisteredHandler
extends ResponseHandler {
    private StringBuffer vatOutput;
    private DeviceController controller;

    VatRegisteredHandler(DeviceController controller, StringBuffer vatOutput) {
        super(controller);
        this.controller = controller;
        this.vatOutput = vatOutput;
    }

    @Override
    public final void handleResponse(Response2018 answer, Response response, Command2018 originalCommand) {
        System.out.println(response);
        SettingResponse settingResponse = (SettingResponse)response;
        String vatValue = settingResponse.value;
        this.controller.console.addLog("Current VAT Registered Setting : " + vatValue);
        // The value must parse as an integer. Only 1 gives "true".
        this.vatOutput.append(Integer.parseInt(vatValue) == 1);
    }
}
