package ro.ixsanix.clienti;

/** Another identity document of a person, such as a passport. */
public class AltAct
{
	private final String tipAct;
	private final String seria;

	/**
	 * Both values are stored as given and not checked.
	 */
	public AltAct( String tipAct, String seria )
	{
		this.tipAct = tipAct;
		this.seria = seria;
	}

	public String getTipAct()
	{
		return tipAct;
	}

	public String getSeria()
	{
		return seria;
	}
}
