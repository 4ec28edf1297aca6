/*
 * An immutable holder of an identity card's series, number and cnp, set once by the constructor
 * and read through getters.
 */
package ro.ixsanix.clienti;

/** A person's identity card. */
public class BiCi
{
	private final String seria;
	private final String numarul;
	private final String cnp;

	public BiCi( String seria, String numarul, String cnp )
	{
		this.seria = seria;
		this.numarul = numarul;
		this.cnp = cnp;
	}

	public String getSeria()
	{
		return seria;
	}

	public String getNumarul()
	{
		return numarul;
	}

	public String getCnp()
	{
		return cnp;
	}
}
