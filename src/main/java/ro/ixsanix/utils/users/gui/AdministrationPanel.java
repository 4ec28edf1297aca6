package ro.ixsanix.utils.users.gui;

import unnamed.User;

/** Holds the user logged in to this program. */
public final class AdministrationPanel
{
	private AdministrationPanel()
	{
	}

	/**
	 * Set by AppController on login and refresh. It is null before login or after a failed one.
	 */
	public static User currentUser;
}
