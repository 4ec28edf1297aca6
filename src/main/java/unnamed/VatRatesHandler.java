package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.SetVATRates2018;

/**
 * Handles the reply to setting VAT rates. Error code "0" logs the remaining change count and
 * throws a CommandException carrying MUST_CONNECT. Any other code notifies the user with the
 * requested percents and the error code.
 */
final class VatRatesHandler
extends ResponseHandler {
    private DeviceController controller;

    VatRatesHandler(DeviceController controller) {
        super(controller);
        this.controller = controller;
    }

    @Override
    final void handleResponse(Response2018 answer, Response response, Command2018 originalCommand) throws CommandException {
        VatSettingResponse vatResponse = (VatSettingResponse)response;
        if (vatResponse.errorCode.equalsIgnoreCase("0")) {
            this.controller.console.addLogFileAndScreen("Am modificat cotele TVA conform setarilor din fiscalWire !! Numarul de modificari tva ramase : " + vatResponse.remainingChanges);
            throw new CommandException(ConnectionState.MUST_CONNECT);
        }
        // Only reached on failure. The original command must be a SetVATRates2018.
        String percents = ((SetVATRates2018)originalCommand).getPercents();
        this.controller.console.addLogAndNotifyUser(Messages.MODIFICARE_TVA_ESUATA, percents, vatResponse.errorCode);
    }
}
