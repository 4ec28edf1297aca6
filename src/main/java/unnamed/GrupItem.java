package unnamed;

/** A partner group: its code and name. */
public final class GrupItem
{
	public final String code;
	public final String name;

	public GrupItem( String code, String name )
	{
		this.code = code;
		this.name = name;
	}

	@Override
	public String toString()
	{
		// Shows just the name, as the combo box lists it.
		return name;
	}
}
