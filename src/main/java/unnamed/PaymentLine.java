package unnamed;

/** One payment of a sale: the register's payment type, the amount and the text printed with it. */
public class PaymentLine {
	public String type;
	/**
	 * Kept unrounded; PaymentCommand writes it with two decimals.
	 */
	public double amount;
	public String label;

	public PaymentLine(String type, double amount, String label) {
		this.type = type;
		this.amount = amount;
		this.label = label;
	}
}
