package unnamed;

/** A payment that closes the receipt. On the line: PAY;type;amount, e.g. PAY;CASH;20.00. */
public class PaymentCommand {
	private final String text;

	public PaymentCommand(String type, double amount) {
		// The type is written as given, e.g. PAY;CARD;15.50.
		text = "PAY;" + type + ";" + NumberFormats.formatAmount(amount);
	}

	@Override
	public String toString() {
		return text;
	}
}
