/*
 * Holds the program's own prepared statements on one database session; the constructor prepares
 * them at once, so updatePasswordStatement is ready as soon as the object exists.
 */
package ro.deversoft.cashkiosk.db;

import java.sql.PreparedStatement;

import unnamed.DatabaseSession;
import unnamed.PreparedStatementHolder;

/** The program's own statements. */
public class CashkioskDao implements PreparedStatementHolder
{
	public DatabaseSession database;

	public PreparedStatement updatePasswordStatement;

	public CashkioskDao(DatabaseSession database)
	{
		this.database = database;
		buildPreparedStatements();
	}

	@Override
	public void buildPreparedStatements()
	{
		// Parameter order: password digest, user id.
		updatePasswordStatement = database.prepareStatement("update users set password = ? where id = ?");
	}
}
