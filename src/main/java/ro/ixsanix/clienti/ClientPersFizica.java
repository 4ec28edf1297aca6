package ro.ixsanix.clienti;

import java.sql.ResultSet;
import java.sql.SQLException;

import ro.ixsanix.utils.Client;

/** A person client, with the ids of the identity documents on record. */
public class ClientPersFizica extends Client
{
	private final int idBuletin;
	private final int idPassport;

	public ClientPersFizica( ResultSet rs ) throws SQLException
	{
		super( rs );
		// getInt reads a SQL NULL as 0, so a missing id looks the same as an id of 0.
		idBuletin = rs.getInt( "id_buletin" );
		idPassport = rs.getInt( "id_act" );
	}

	public int getIdBuletin()
	{
		return idBuletin;
	}

	public int getIdPassport()
	{
		return idPassport;
	}
}
