package unnamed;

import com.j256.ormlite.logger.LoggerFactory$1;

import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;
import ro.ixsanix.stocks.StockLogic;

/**
 * Refreshes the warehouse combo with the warehouse list from StockLogic.
 */
public final class PurchaseSupplierRefreshAction implements ActionHandler {
    @Override
    public final void execute() {
        // The trailing true is passed unchanged to replaceItemsForCombo.
        LoggerFactory$1.replaceItemsForCombo(IntrariFurnizoriReport.getWarehouseCombo(report), StockLogic.getInstance().getWarehouses(), true);
    }

    public PurchaseSupplierRefreshAction(IntrariFurnizoriReport report) {
        this.report = report;
    }

    private IntrariFurnizoriReport report;
}
