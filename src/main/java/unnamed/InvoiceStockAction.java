/*
 * Fills the entries report's product table with the product list from the StockLogic singleton
 * each time execute runs.
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.IntrariReport;
import ro.ixsanix.stocks.StockLogic;

public final class InvoiceStockAction implements ActionHandler {

    public InvoiceStockAction(IntrariReport report) {
        this.report = report;
    }

    @Override
    public final void execute() {
        IntrariReport.getProductTable(report).setItems(StockLogic.getInstance().getProducts());
    }

    private IntrariReport report;
}
