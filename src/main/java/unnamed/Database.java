package unnamed;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The program's one database connection and its transaction; the DAOs built on it are kept by class.
 */
public final class Database
{
	private static Database instance;
	private DatabaseSession session;
	private final Map<String, PreparedStatementHolder> daos = new HashMap<String, PreparedStatementHolder>();

	private Database()
	{
	}

	public static synchronized Database getInstance()
	{
		if ( instance == null )
		{
			instance = new Database();
		}
		return instance;
	}

	/** The open session, connecting with the settings' db.url, db.user and db.password when there is none. */
	public synchronized DatabaseSession getSession()
	{
		try
		{
			// Reconnects when the connection was closed. The DAOs were built on the old session,
			// so they are dropped.
			if ( session == null || session.getConnection().isClosed() )
			{
				AppContext settings = AppContext.getInstance();
				session = new DatabaseSession( DriverManager.getConnection( settings.getSetting( "db.url" ),
						settings.getSetting( "db.user" ), settings.getSetting( "db.password", "" ) ) );
				daos.clear();
			}
		}
		catch ( SQLException e )
		{
			// Failures surface unchecked, so callers of getSession need not handle SQLException.
			throw new IllegalStateException( "Nu ma pot conecta la baza de date", e );
		}
		return session;
	}

	public synchronized boolean isConnected()
	{
		try
		{
			return session != null && !session.getConnection().isClosed();
		}
		catch ( SQLException e )
		{
			return false;
		}
	}

	public synchronized PreparedStatementHolder findDao( Class<?> daoClass, DatabaseSession dbSession )
	{
		// A session other than the current one gets no DAO, so DAOs of an old session are never
		// handed out.
		return dbSession == session ? daos.get( daoClass.getName() ) : null;
	}

	/** Builds the DAO through its (DatabaseSession) constructor. */
	public synchronized void createDao( String className, DatabaseSession dbSession )
	{
		try
		{
			// Replaces any DAO already kept under that name.
			daos.put( className, ( PreparedStatementHolder ) Class.forName( className )
					.getConstructor( DatabaseSession.class ).newInstance( dbSession ) );
		}
		catch ( ReflectiveOperationException e )
		{
			throw new IllegalStateException( className, e );
		}
	}

	public void commit() throws SQLException
	{
		getSession().getConnection().commit();
	}

	public void rollback() throws SQLException
	{
		getSession().getConnection().rollback();
	}

	/** Ends the unit of work; the connection stays open for the next one. */
	public void release()
	{
	}

	/** Closes the connection; the next getSession opens a new one. */
	public synchronized void close()
	{
		try
		{
			if ( session != null )
			{
				session.getConnection().close();
			}
		}
		catch ( SQLException e )
		{
			ExceptionLogger.log( this, e );
		}
		// Cleared even when closing failed, so the next getSession always reconnects.
		session = null;
		daos.clear();
	}
}
