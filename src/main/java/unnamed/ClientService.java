/*
 * Reads partners from the clienti table through QueryRunner. A shared row reader turns each row
 * into a person or a company subclass, chosen by its tip column. One lazily made instance serves
 * all callers.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;

/** The clients (partners) of the clienti table. */
public final class ClientService
{
	private static ClientService instance;

	public static synchronized ClientService getInstance()
	{
		if ( instance == null )
		{
			instance = new ClientService();
		}
		return instance;
	}

	private static final QueryRunner.RowReader<Client> CLIENTS = new QueryRunner.RowReader<Client>()
	{
		@Override
		public Client read( ResultSet rs ) throws SQLException
		{
			// Only the exact value "PF" makes a person; any other value, null included, makes a
			// company.
			return "PF".equals( rs.getString( "tip" ) ) ? new ClientPersFizica( rs ) : new ClientPersJuridica( rs );
		}
	};

	public Vector<Client> getClients()
	{
		return QueryRunner.list( "select * from clienti order by nume", CLIENTS );
	}

	public Client getClient( int id )
	{
		return QueryRunner.first( "select * from clienti where id = ?", CLIENTS, id );
	}

	/** The program's own company, whose client id the settings name (own.company.id). */
	public ClientPersJuridica getOwnCompany()
	{
		// Throws NumberFormatException when own.company.id is missing or not a number.
		return ( ClientPersJuridica ) getClient( Integer.parseInt( AppContext.getInstance().getSetting( "own.company.id" ) ) );
	}
}
