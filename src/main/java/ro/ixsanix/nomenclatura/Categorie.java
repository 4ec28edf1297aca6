package ro.ixsanix.nomenclatura;

/** A product category, with the VAT rate its products take. */
public class Categorie
{
	/**
	 * The VAT rate's id, set once at construction.
	 */
	private final int idTva;

	public Categorie( int idTva )
	{
		this.idTva = idTva;
	}

	public int getIdTva()
	{
		return idTva;
	}
}
