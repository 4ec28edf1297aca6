package unnamed;

import java.util.Vector;

import org.jasypt.digest.StandardStringDigester;

import ro.deversoft.cashkiosk.db.CashkioskDao;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

/** The logged-in user, the database transaction and the actions that refresh the reports' filters. */
public final class AppController
{
	private static AppController instance;

	public static synchronized AppController getInstance()
	{
		if ( instance == null )
		{
			instance = new AppController();
		}
		return instance;
	}

	/** The registered filter actions; refresh runs them all. */
	@SuppressWarnings( "serial" )
	public static final class Components extends Vector<ActionHandler>
	{
		/**
		 * Runs the actions in the order they were added, and an exception in one stops the rest.
		 */
		public void refresh()
		{
			for ( ActionHandler action : this )
			{
				action.execute();
			}
		}
	}

	public User currentUser;
	public String salt;
	public final Database transaction = Database.getInstance();
	public final Components components = new Components();

	private AppController()
	{
		// The salt is read once here and again on reload.
		salt = AppContext.getInstance().getSetting( "salt" );
	}

	public static boolean isConnected()
	{
		return Database.getInstance().isConnected();
	}

	public CashkioskDao getDao()
	{
		DatabaseSession session = transaction.getSession();
		// The DAO is made once per session. findDao answers null for any other session, so a
		// reconnect builds a new DAO.
		if ( transaction.findDao( CashkioskDao.class, session ) == null )
		{
			transaction.createDao( CashkioskDao.class.getName(), session );
		}
		return ( CashkioskDao ) transaction.findDao( CashkioskDao.class, session );
	}

	/** The password's digest, as the users table keeps it. */
	public String digest( String password )
	{
		StandardStringDigester digester = new StandardStringDigester();
		// Algorithm, iterations and salt must match those the stored digests were made with, or no
		// login matches.
		digester.setAlgorithm( "SHA-512" );
		digester.setIterations( 100 );
		digester.setSaltGenerator( new FixedSaltGenerator( salt ) );
		return digester.digest( password );
	}

	/** Logs the user in when the name and password match a row of users; false otherwise. */
	public boolean login( String username, String password )
	{
		// The digest is compared in the query, so the plain password never reaches the database.
		User user = QueryRunner.first( "select * from users where username = ? and password = ?", SessionHolder.USERS,
				username, digest( password ) );
		// Released before the result is checked, a failed login included.
		transaction.release();
		currentUser = user;
		// Both holders get the user, so a failed login sets them to null.
		AdministrationPanel.currentUser = user;
		return user != null;
	}

	/** Reads the logged-in user's row again. */
	public void refresh()
	{
		if ( currentUser != null )
		{
			currentUser = QueryRunner.first( "select * from users where id = ?", SessionHolder.USERS, currentUser.id );
			AdministrationPanel.currentUser = currentUser;
		}
	}

	/** Drops what is cached: entities and settings. */
	public void reload()
	{
		// The cache is cleared before the settings are reloaded. The salt is read after, so digest
		// uses the new value.
		EntityCache.getInstance().clear();
		AppContext.getInstance().reload();
		salt = AppContext.getInstance().getSetting( "salt" );
	}
}
