/*
 * Builds a currency from a valute row's id, cod and curs. Identity is the id alone, so two objects
 * with the same id but different rates are equal. It displays as its code.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A currency with its rate against the national one. */
public final class Valuta
{
	public int id;
	public String code;
	public double rate;

	Valuta( ResultSet rs ) throws SQLException
	{
		id = rs.getInt( "id" );
		code = rs.getString( "cod" );
		rate = rs.getDouble( "curs" );
	}

	@Override
	public boolean equals( Object o )
	{
		return o instanceof Valuta && ( ( Valuta ) o ).id == id;
	}

	@Override
	public int hashCode()
	{
		return id;
	}

	@Override
	public String toString()
	{
		return code;
	}
}
