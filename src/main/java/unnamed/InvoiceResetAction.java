/*
 * Resets the entries report in two steps. It reloads the documents table with
 * InvoiceService.getDocumentsFor(-1), then refills the partner combo with the AppContext
 * singleton's partner list.
 */
package unnamed;

import ro.ixsanix.utils.Utils;

import ro.ixsanix.contabilitate.gui.IntrariReport;

public final class InvoiceResetAction implements ActionHandler {
    @Override
    public final void execute() {
        ReportTable table = IntrariReport.getDocumentsTable(report);
        table.setItems(InvoiceService.getDocumentsFor(-1));
        Utils.replaceItemsForCombo(IntrariReport.getPartnerCombo(report), AppContext.getInstance().getPartners(), true);
    }

    public InvoiceResetAction(IntrariReport report) {
        this.report = report;
    }

    private IntrariReport report;
}
