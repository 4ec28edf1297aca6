package unnamed;

/** Keeps the database session open while a user works in a dialog. */
public final class SessionGuard
{
	private SessionGuard()
	{
	}

	public static void start()
	{
		// Called only for its effect; the returned session is not used.
		Database.getInstance().getSession();
	}

	public static void stop()
	{
		Database.getInstance().close();
	}
}
