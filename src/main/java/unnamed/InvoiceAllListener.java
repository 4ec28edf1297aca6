package unnamed;

import ro.ixsanix.utils.Utils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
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
		
		final User user = AdministrationPanel.currentUser;
		if (user==null) {
			Utils.errorDialog(parentComponent, "Neautentificat ! ", TextConstants.confirmare);
			return;
		}
		final Vector<InvoiceLine> records = new Vector<InvoiceLine>();
		// Pending invoices are built from every row currently in the report's table model.
		final List<PendingInvoice> ids = ContractService.getInstance().buildPendingInvoices(ContracteReport.getTableModel(report).data);
		for (final Iterator iterator = ids.iterator(); iterator.hasNext();) {
			
			final PendingInvoice record = (PendingInvoice) iterator.next();
			
			final Vector<InvoiceLine> doc = new Vector<InvoiceLine>();
			final Product produs = record.product;
			for(final InvoiceInfo info : record.periods) {
				final InvoiceLine ins = new InvoiceLine();
				ins.quantity = record.quantity;
				// Each line is quantity times unit price, for example 3 x 150.0 = 450.0; every
				// period of a record gets the same amount.
				ins.total = record.quantity * record.unitPrice;
				ins.productName = produs.getName();
				ins.productId = produs.getId();
				ins.description = record.description + " ; "+
				(DateFormats.displayFormat.format(info.startDate) + " - "
				+ DateFormats.displayFormat.format(info.endDate));
				ins.referenceId = -1;
				doc.add(ins);
			}
			
			// Records with no periods are skipped without opening a dialog.
			if (doc.size()<=0) continue;
			
			final ContractInvoiceTask task = new ContractInvoiceTask(record);
			new InvoiceDialog(task,parentComponent,doc,record.client.getId(),user);
			// Billing records are written only after the user confirms; declining the next prompt
			// ends the loop, and the success message shows either way.
			if (Utils.confirmDialog(parentComponent, "Ati Facturat ok", TextConstants.confirmare)) {
					task.invoice();
			}
			if (!Utils.confirmDialog(parentComponent, "Continuam facturarea ", TextConstants.confirmare)) break;
		} 
		Utils.okDialog(parentComponent, TextConstants.operatieExecutata, TextConstants.succes);
    }
}
