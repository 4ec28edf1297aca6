package unnamed;

/**
 * Sells one item. On the line: ITEM;name;unit price;quantity;department, e.g. ITEM;APA;2.50;2;1.
 * The discount text is not sent: the drivers send discounts as AdjustmentCommands.
 */
public class SaleItemCommand {
	private final String text;

	public SaleItemCommand(double price, double quantity, String name, String discount, int department) {
		// Price uses the amount format and quantity its own: 2.5 and 2 give 2.50;2.
		text = "ITEM;" + name + ";" + NumberFormats.formatAmount(price) + ";"
				+ NumberFormats.formatQuantity(quantity) + ";" + department;
	}

	@Override
	public String toString() {
		return text;
	}
}
