/*
 * Refreshes the entries report's warehouse combo, replacing its items with the warehouse list from
 * the StockLogic singleton on every execute call.
 */
package unnamed;

import ro.ixsanix.utils.Utils;

import ro.ixsanix.contabilitate.gui.IntrariReport;
import ro.ixsanix.stocks.StockLogic;

public final class InvoiceStockComboRefreshAction implements ActionHandler {

    public InvoiceStockComboRefreshAction(IntrariReport report) {
        this.report = report;
    }

    @Override
    public final void execute() {
        Utils.replaceItemsForCombo(IntrariReport.getWarehouseCombo(report), StockLogic.getInstance().getWarehouses(), true);
    }

    private IntrariReport report;
}
