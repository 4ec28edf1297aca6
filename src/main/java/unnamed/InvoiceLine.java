package unnamed;

/** A line of an invoice to issue; total includes VAT. */
public final class InvoiceLine
{
	/**
	 * A double, so fractional quantities such as 0.5 fit.
	 */
	public double quantity;
	public double total;
	public String productName;
	public int productId;
	public String description;
	public int referenceId;
}
