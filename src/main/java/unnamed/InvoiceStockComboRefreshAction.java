package unnamed;

import com.j256.ormlite.logger.LoggerFactory$1;

import ro.ixsanix.contabilitate.gui.IntrariReport;
import ro.ixsanix.stocks.StockLogic;

/**
 * Refills this report's warehouse combo; it does the same as PurchaseSupplierRefreshAction.
 */
public final class InvoiceStockComboRefreshAction implements ActionHandler {

    public InvoiceStockComboRefreshAction(IntrariReport report) {
        this.report = report;
    }

    @Override
    public final void execute() {
        LoggerFactory$1.replaceItemsForCombo(IntrariReport.getWarehouseCombo(report), StockLogic.getInstance().getWarehouses(), true);
    }

    private IntrariReport report;
}
