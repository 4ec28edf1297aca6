/*
 * Reloads the collections report's documents table: each execute replaces the table's items with
 * the list returned by InvoiceService.getDocuments().
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.IncasariClientiReport;

public final class CollectionClientsRefreshAction implements ActionHandler {
    public CollectionClientsRefreshAction(IncasariClientiReport report) {
        this.report = report;
    }

    @Override
    public final void execute() {
        ReportTable table = IncasariClientiReport.getDocumentsTable(report);
        table.setItems(InvoiceService.getDocuments());
    }

    private IncasariClientiReport report;
}
