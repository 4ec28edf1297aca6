/*
 * Static checks that a text is usable as a string, an integer, a double or a date; each returns
 * false for bad or null text instead of throwing.
 */
package ro.deversoft.utils.noarch;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public final class Validators
{
	private Validators()
	{
	}

	public static boolean correctString( String s )
	{
		return s != null && !s.trim().isEmpty();
	}

	public static boolean correctInteger( String s )
	{
		try
		{
			Integer.parseInt( s );
			return true;
		}
		catch ( NumberFormatException e )
		{
			return false;
		}
	}

	public static boolean correctDouble( String s )
	{
		try
		{
			Double.parseDouble( s );
			return true;
		}
		catch ( NumberFormatException | NullPointerException e )
		{
			return false;
		}
	}

	/** True when the whole text is a date in the given format. */
	public static boolean correctDate( String s, SimpleDateFormat format )
	{
		ParsePosition position = new ParsePosition( 0 );
		// The position check rejects trailing text: with dd.MM.yyyy, "12.05.2020x" parses up to
		// index 10 of 11 characters and yields false.
		return s != null && format.parse( s, position ) != null && position.getIndex() == s.length();
	}
}
