package unnamed;

/**
 * A percent discount or markup on the last item or on the subtotal, on the line
 * DISCOUNT|MARKUP;ITEM|SUBTOTAL;percent;text (e.g. DISCOUNT;ITEM;20.00;Discount); or an amount
 * put into the drawer, on the line CASHIN;amount.
 */
public class AdjustmentCommand {
	private final String text;

	public AdjustmentCommand(boolean subtotal, double percent, String label, boolean markup) {
		// The label goes in as it is, so it must not contain a semicolon, which separates the
		// fields.
		text = (markup ? "MARKUP;" : "DISCOUNT;") + (subtotal ? "SUBTOTAL;" : "ITEM;")
				+ NumberFormats.formatAmount(percent) + ";" + label;
	}

	public AdjustmentCommand(double amount) {
		text = "CASHIN;" + NumberFormats.formatAmount(amount);
	}

	@Override
	public String toString() {
		return text;
	}
}
