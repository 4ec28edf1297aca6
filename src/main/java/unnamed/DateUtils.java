/*
 * Shifts a date by whole days or by whole months through a Calendar in the default time zone, and
 * both public methods go through the one private add.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils
{
	private DateUtils()
	{
	}

	public static Date addDays( Date date, int days )
	{
		return add( date, Calendar.DAY_OF_MONTH, days );
	}

	public static Date addMonths( Date date, int months )
	{
		return add( date, Calendar.MONTH, months );
	}

	private static Date add( Date date, int field, int amount )
	{
		Calendar c = Calendar.getInstance();
		c.setTime( date );
		// Calendar.add rolls larger fields over and clamps the day, so adding one month to 31
		// January gives the last day of February.
		c.add( field, amount );
		return c.getTime();
	}
}
