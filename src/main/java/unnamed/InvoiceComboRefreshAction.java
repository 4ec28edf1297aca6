/*
 * Refills the user combo of the entries report on each execute, replacing its items with the user
 * list held by the SessionHolder singleton.
 */
package unnamed;

import ro.ixsanix.utils.Utils;

import ro.ixsanix.contabilitate.gui.IntrariReport;

public final class InvoiceComboRefreshAction implements ActionHandler {
    @Override
    public final void execute() {
        Utils.replaceItemsForCombo(IntrariReport.getUserCombo(report), SessionHolder.getInstance().getUsers(), true);
    }

    public InvoiceComboRefreshAction(IntrariReport report) {
        this.report = report;
    }

    private IntrariReport report;
}
