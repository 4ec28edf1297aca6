package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateLimits
{
	private DateLimits()
	{
	}

	/** The earliest date a date field takes. */
	public static Date getMinimumDate()
	{
		// A new Date on each call, at midnight in the default time zone.
		return new GregorianCalendar( 2000, Calendar.JANUARY, 1 ).getTime();
	}
}
