package unnamed;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/** The registers of document numbers (table registre): the next number, and the number used. */
public final class RegisterNumbers
{
	private static RegisterNumbers instance;

	public static synchronized RegisterNumbers getInstance()
	{
		if ( instance == null )
		{
			instance = new RegisterNumbers();
		}
		return instance;
	}

	/** The number after the register's last one (1 for a new register); nothing is stored until saveNumber. */
	public int nextNumber( String registerKey, String registerDescription, boolean reserve, String entryDescription )
	{
		// A NULL ultim_numar reads as 0 through INT, so that register also starts at 1.
		Integer last = QueryRunner.first( "select ultim_numar from registre where cheie = ?", QueryRunner.INT, registerKey );
		return last == null ? 1 : last + 1;
	}

	/** Records the number as the register's last, in the current transaction. */
	public void saveNumber( int number, String registerKey, String registerDescription, String entryDescription )
			throws SQLException
	{
		// For a key that is already there, only ultim_numar and ultima_intrare change. Its
		// descriere stays. The number is stored as given, even when lower than the last.
		try ( PreparedStatement st = Database.getInstance().getSession().prepareStatement(
				"insert into registre (cheie, descriere, ultim_numar, ultima_intrare) values (?, ?, ?, ?) "
						+ "on duplicate key update ultim_numar = values(ultim_numar), ultima_intrare = values(ultima_intrare)" ) )
		{
			st.setString( 1, registerKey );
			st.setString( 2, registerDescription );
			st.setInt( 3, number );
			st.setString( 4, entryDescription );
			st.execute();
		}
	}
}
