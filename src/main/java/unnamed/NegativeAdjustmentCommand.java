package unnamed;

/** An amount taken out of the drawer. On the line: CASHOUT;amount, e.g. CASHOUT;20.00. */
public class NegativeAdjustmentCommand {
	private final String text;

	public NegativeAdjustmentCommand(double amount) {
		// Always two decimals with a dot, e.g. 20 becomes 20.00.
		text = "CASHOUT;" + NumberFormats.formatAmount(amount);
	}

	@Override
	public String toString() {
		return text;
	}
}
