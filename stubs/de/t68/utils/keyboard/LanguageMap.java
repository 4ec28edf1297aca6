package de.t68.utils.keyboard;

/** Stand-in for the on-screen keyboard library's layouts (not served by any registry): one US layout. */
public final class LanguageMap
{
	private static final String[] US = { "1234567890-=", "qwertyuiop[]", "asdfghjkl;'", "zxcvbnm,./" };
	private static final LanguageMap INSTANCE = new LanguageMap();

	public static LanguageMap getInstance()
	{
		return INSTANCE;
	}

	/** The rows of keys for a locale; every locale gets the US rows. */
	public String[] getKeyboardLayoutForLocale( String language, String country )
	{
		return US;
	}
}
