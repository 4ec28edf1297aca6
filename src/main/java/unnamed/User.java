package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A user of the program, a row of the users table; documents print with the user's options. */
public final class User extends PrintOptions
{
	public int id;
	public String username;
	public String nume;

	public User( ResultSet rs ) throws SQLException
	{
		// Read by column name, so select * works whatever the column order.
		id = rs.getInt( "id" );
		username = rs.getString( "username" );
		nume = rs.getString( "nume" );
	}

	@Override
	public String toString()
	{
		// Shown by nume in lists and combos.
		return nume;
	}
}
