package unnamed;

/**
 * One line of a sale as the cash-register drivers print it. Prices are per unit; discountUnitar is
 * the discount a unit, so ppuDupaDiscount is ppuOriginal less it. departament 0 means none.
 */
public class SaleLine {
	public String product;
	public double quantity;
	public double ppuOriginal;
	public double ppuDupaDiscount;
	public double discountUnitar;
	public String codTva;
	public int departament;

	public SaleLine(String product, double quantity, double ppuOriginal, double discountUnitar,
			String codTva, int departament) {
		this.product = product;
		this.quantity = quantity;
		this.ppuOriginal = ppuOriginal;
		this.discountUnitar = discountUnitar;
		// Set once here: 10 less 2 gives 8. Changing ppuOriginal or discountUnitar later does not
		// update it.
		this.ppuDupaDiscount = ppuOriginal - discountUnitar;
		this.codTva = codTva;
		this.departament = departament;
	}
}
