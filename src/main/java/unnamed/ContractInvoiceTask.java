/*
 * Records billing for one pending invoice. setId must receive the issued document's id first;
 * invoice() then stamps every period with that id and the INVOICE type and inserts one billing
 * record per period.
 */
package unnamed;

import ro.ixsanix.contracte.TipInvoice;

final class ContractInvoiceTask implements InvoiceCallback {

	// data bean pentru facturare
	private PendingInvoice invoiceData;
	// si acum imi trebuie id-ul documentului emis
	private int id;
	
	ContractInvoiceTask(final PendingInvoice invoiceData) {
		this.invoiceData = invoiceData;
	}
	
	@Override
	public void setId(final int id) {
		this.id = id;
	}

	@Override
	public void invoice() {

		final ContractService srv = ContractService.getInstance();
		for(final InvoiceInfo info : invoiceData.periods) {
			info.invoiceId = id;
			info.invoiceType = TipInvoice.INVOICE;
			srv.insertBillingRecord(info);
		}
	}
	

}
