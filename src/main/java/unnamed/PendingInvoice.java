package unnamed;

import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.utils.Client;

/** What a contract has to invoice: its due periods, at a unit price with VAT in the national currency. */
public final class PendingInvoice
{
	public Client client;
	public Product product;
	public String description;
	public double quantity;
	public double unitPrice;
	/**
	 * Both lists start empty, not null.
	 */
	public Vector<InvoiceInfo> periods = new Vector<InvoiceInfo>();
	public Vector<String> messages = new Vector<String>();
}
