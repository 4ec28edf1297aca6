package unnamed;

/** Closes the items with a subtotal, which a following adjustment applies to. On the line: SUBTOTAL. */
public class SubtotalCommand {
	@Override
	public String toString() {
		// Must come before a subtotal discount, as in SUBTOTAL followed by DISCOUNT;SUBTOTAL.
		return "SUBTOTAL";
	}
}
