package ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;

/** Sets the VAT group percents, given as in the settings: "19.00,9.00,5.00,0.00,0.00". */
public class SetVATRates2018 extends Command2018 {
    private final String percents;

    public SetVATRates2018(String percents) {
        // Each comma-separated percent becomes one data field, in the given order. The original
        // string is kept unsplit for getPercents.
        super(SET_VAT_RATES, percents.split(","));
        this.percents = percents;
    }

    public String getPercents() {
        return percents;
    }
}
