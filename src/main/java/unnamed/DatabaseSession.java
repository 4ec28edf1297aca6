/*
 * Wraps one JDBC connection that is switched on creation to manual commit and read-committed
 * isolation, so changes last only after a commit. SQL errors from preparing statements turn into
 * unchecked exceptions carrying the SQL.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** A JDBC connection in manual-commit mode. */
public final class DatabaseSession
{
	private final Connection connection;

	DatabaseSession( Connection connection ) throws SQLException
	{
		this.connection = connection;
		connection.setAutoCommit( false );
		connection.setTransactionIsolation( Connection.TRANSACTION_READ_COMMITTED );
	}

	public Connection getConnection()
	{
		return connection;
	}

	public PreparedStatement prepareStatement( String sql )
	{
		try
		{
			return connection.prepareStatement( sql );
		}
		catch ( SQLException e )
		{
			throw new IllegalStateException( sql, e );
		}
	}

	/** The id the last insert on this connection generated. */
	public int getLastInsertId()
	{
		// MySQL's last_insert_id() is kept per connection, so this must run on the same session
		// right after the insert. On error it logs and returns -1.
		try ( Statement st = connection.createStatement(); ResultSet rs = st.executeQuery( "select last_insert_id()" ) )
		{
			rs.next();
			return rs.getInt( 1 );
		}
		catch ( SQLException e )
		{
			ExceptionLogger.log( this, e );
			return -1;
		}
	}
}
