/*
 * Maps one row of the produse table, read by column name from the result set's current row, into
 * an immutable product whose text form is its name.
 */
package ro.ixsanix.nomenclatura;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A product of the produse table. */
public class Product
{
	private final int id;
	private final String name;
	private final int idCategorie;

	public Product( ResultSet rs ) throws SQLException
	{
		id = rs.getInt( "id" );
		name = rs.getString( "nume" );
		idCategorie = rs.getInt( "id_categorie" );
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getIdCategorie()
	{
		return idCategorie;
	}

	/**
	 * Equality and hash use only the id, so two reads of the same row count as one product even if
	 * the name changed.
	 */
	@Override
	public boolean equals( Object o )
	{
		return o instanceof Product && ( ( Product ) o ).id == id;
	}

	@Override
	public int hashCode()
	{
		return id;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
