/*
 * Invoices the contracts shown in the report, one pending invoice at a time. The service groups
 * the table's contracts into pending invoices. Each one gets one line per billed period and an
 * InvoiceDialog for its client. After the user confirms success, ContractInvoiceTask writes the
 * billing records. The user may stop between invoices, and the success message shows either way.
 */
package unnamed;

import ro.ixsanix.utils.Utils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import ro.ixsanix.contracte.gui.ContracteReport;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

public final class InvoiceAllListener implements ActionListener {

	private Component parentComponent;
	private ContracteReport report;
	
	public InvoiceAllListener(final ContracteReport report, final Component parent) {
		this.report=report;
		parentComponent = parent;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		// Invoicing needs a logged-in user; without one, nothing is built.
		final User user = AdministrationPanel.currentUser;
		if (user==null) {
			Utils.errorDialog(parentComponent, "Neautentificat ! ", TextConstants.confirmare);
			return;
		}
		final List<PendingInvoice> pendingInvoices = ContractService.getInstance().buildPendingInvoices(ContracteReport.getTableModel(report).data);
		for (final PendingInvoice record : pendingInvoices) {
			
			final Vector<InvoiceLine> lines = new Vector<InvoiceLine>();
			final Product produs = record.product;
			for(final InvoiceInfo info : record.periods) {
				final InvoiceLine line = new InvoiceLine();
				line.quantity = record.quantity;
				// Each period line bills the full record quantity at the unit price, e.g. quantity
				// 2 at 50 gives a total of 100 per period.
				line.total = record.quantity * record.unitPrice;
				line.productName = produs.getName();
				line.productId = produs.getId();
				line.description = record.description + " ; "+
				(DateFormats.displayFormat.format(info.startDate) + " - "
				+ DateFormats.displayFormat.format(info.endDate));
				line.referenceId = -1;
				lines.add(line);
			}
			
			// A record with no periods produces no dialog and no prompts.
			if (lines.size()<=0) continue;
			
			final ContractInvoiceTask task = new ContractInvoiceTask(record);
			new InvoiceDialog(task,parentComponent,lines,record.client.getId(),user);
			if (Utils.confirmDialog(parentComponent, "Ati Facturat ok", TextConstants.confirmare)) {
					task.invoice();
			}
			if (!Utils.confirmDialog(parentComponent, "Continuam facturarea ", TextConstants.confirmare)) break;
		} 
		Utils.okDialog(parentComponent, TextConstants.operatieExecutata, TextConstants.succes);
    }
}
