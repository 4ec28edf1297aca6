package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/** The program's users, for the user filters. */
public final class SessionHolder
{
	private static SessionHolder instance;

	/** A users row as a User. */
	static final QueryRunner.RowReader<User> USERS = new QueryRunner.RowReader<User>()
	{
		@Override
		public User read(ResultSet rs) throws SQLException
		{
			return new User(rs);
		}
	};

	/**
	 * Made on first use. The method is synchronized so that two threads cannot each create one.
	 */
	public static synchronized SessionHolder getInstance()
	{
		if (instance == null)
		{
			instance = new SessionHolder();
		}
		return instance;
	}

	public Vector<User> getUsers()
	{
		// Ordered by nume, which is also how a User is shown.
		return QueryRunner.list("select * from users order by nume", USERS);
	}
}
