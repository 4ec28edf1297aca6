/*
 * A company client read from one result-set row: the base Client reads its columns first, then
 * this class reads six more by column name.
 */
package ro.ixsanix.clienti;

import java.sql.ResultSet;
import java.sql.SQLException;

import ro.ixsanix.utils.Client;

/** A company client. */
public class ClientPersJuridica extends Client
{
	private final String cui;
	private final String j;
	private final String bank;
	private final String bankIban;
	private final String punctDeLucru;
	private final String reprezentantLegal;

	/**
	 * Throws SQLException if any of the named columns is missing from the row.
	 */
	public ClientPersJuridica( ResultSet rs ) throws SQLException
	{
		super( rs );
		cui = rs.getString( "cui" );
		j = rs.getString( "regcom" );
		bank = rs.getString( "banca" );
		bankIban = rs.getString( "iban" );
		punctDeLucru = rs.getString( "punct_lucru" );
		reprezentantLegal = rs.getString( "reprezentant" );
	}

	/**
	 * The company name is whatever the inherited toString returns.
	 */
	public String getCompanyName()
	{
		return toString();
	}

	public String getCui()
	{
		return cui;
	}

	public String getJ()
	{
		return j;
	}

	public String getBank()
	{
		return bank;
	}

	public String getBankIban()
	{
		return bankIban;
	}

	public String getPunctDeLucru()
	{
		return punctDeLucru;
	}

	public String getReprezentantLegal()
	{
		return reprezentantLegal;
	}
}
