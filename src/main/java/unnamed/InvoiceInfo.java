/*
 * Mutable holder bundling invoice dates, payment days, installment count, invoice type, and
 * contract and invoice ids as public fields.
 */
package unnamed;

import java.util.Date;

import ro.ixsanix.contracte.TipInvoice;

public final class InvoiceInfo {
    public InvoiceInfo() {

    }

    public Date startDate;
    public Date endDate;
    public int paymentDays;
    public int installments;
    public TipInvoice invoiceType;
    public int contractId;
    public int invoiceId;
}
