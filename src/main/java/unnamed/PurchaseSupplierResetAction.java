package unnamed;

import ro.ixsanix.utils.Utils;

import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;

/**
 * Clears the filters: reloads every document and repopulates the partner combo.
 */
public final class PurchaseSupplierResetAction implements ActionHandler {
    @Override
    public final void execute() {
        ReportTable table = IntrariFurnizoriReport.getDocumentsTable(report);
        // -1 is passed as the partner argument when no partner is chosen.
        table.setItems(InvoiceService.getDocumentsFor(-1));
        Utils.replaceItemsForCombo(IntrariFurnizoriReport.getPartnerCombo(report), AppContext.getInstance().getPartners(), true);
    }

    public PurchaseSupplierResetAction(IntrariFurnizoriReport report) {
        this.report = report;
    }

    private IntrariFurnizoriReport report;
}
