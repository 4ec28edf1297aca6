package unnamed;

import java.util.Vector;

/** The program's users, for the user filters. */
public final class SessionHolder
{
	private static SessionHolder instance;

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
		return QueryRunner.list("select * from users order by nume", User::new);
	}
}
