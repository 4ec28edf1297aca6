/*
 * Holds one row of the clienti table as an immutable partner, read by column name from the result
 * set's current row when a concrete subclass is built. Identity is the id alone, and the name is
 * its text form.
 */
package ro.ixsanix.utils;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A partner of the company, a company or a person; a row of the clienti table.
 */
public abstract class Client
{
	private final int id;
	private final String nume;
	private final String address1;
	private final String email;
	private final String paginaWeb;
	private final String telefonFix;
	private final String telefonMobil;

	protected Client( ResultSet rs ) throws SQLException
	{
		id = rs.getInt( "id" );
		nume = rs.getString( "nume" );
		address1 = rs.getString( "adresa" );
		email = rs.getString( "email" );
		paginaWeb = rs.getString( "website" );
		telefonFix = rs.getString( "tel_fix" );
		telefonMobil = rs.getString( "tel_mobil" );
	}

	public int getId()
	{
		return id;
	}

	public String getAddress1()
	{
		return address1;
	}

	public String getEmail()
	{
		return email;
	}

	public String getPaginaWeb()
	{
		return paginaWeb;
	}

	public String getTelefonFix()
	{
		return telefonFix;
	}

	public String getTelefonMobil()
	{
		return telefonMobil;
	}

	/** The phone numbers the client has, joined with the separator. */
	public String getTelefoaneShort( String separator )
	{
		// A null fixed phone counts as empty. The mobile is added only when it is non-empty, and
		// the separator goes in only between two numbers. For example, 0211 and 0722 with ", "
		// give "0211, 0722", the mobile alone gives just "0722", and neither gives "".
		String joined = telefonFix == null ? "" : telefonFix;
		if ( telefonMobil != null && !telefonMobil.isEmpty() )
		{
			joined += ( joined.isEmpty() ? "" : separator ) + telefonMobil;
		}
		return joined;
	}

	/**
	 * Two clients with the same id are equal whatever their other fields or subclass.
	 */
	@Override
	public boolean equals( Object o )
	{
		return o instanceof Client && ( ( Client ) o ).id == id;
	}

	@Override
	public int hashCode()
	{
		return id;
	}

	@Override
	public String toString()
	{
		return nume;
	}
}
