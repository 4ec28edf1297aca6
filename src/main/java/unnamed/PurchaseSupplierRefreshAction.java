/*
 * Refreshes the supplier purchases report's warehouse combo, replacing its items with the current
 * warehouse list from the StockLogic singleton each time execute runs.
 */
package unnamed;

import ro.ixsanix.utils.Utils;

import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;
import ro.ixsanix.stocks.StockLogic;

public final class PurchaseSupplierRefreshAction implements ActionHandler {
    @Override
    public final void execute() {
        Utils.replaceItemsForCombo(IntrariFurnizoriReport.getWarehouseCombo(report), StockLogic.getInstance().getWarehouses(), true);
    }

    public PurchaseSupplierRefreshAction(IntrariFurnizoriReport report) {
        this.report = report;
    }

    private IntrariFurnizoriReport report;
}
