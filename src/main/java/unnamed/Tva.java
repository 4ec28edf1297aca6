package unnamed;

/** A VAT rate, as a fraction (0.19 for 19%). */
public final class Tva
{
	private final double cota;

	/**
	 * Package-private; TvaService builds one from the cota column.
	 */
	Tva( double cota )
	{
		this.cota = cota;
	}

	public double getCota()
	{
		return cota;
	}
}
