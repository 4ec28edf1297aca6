/*
 * Holds the shared date patterns for display, entry, billing days and file names.
 */
package unnamed;

import java.text.SimpleDateFormat;

public final class DateFormats
{
	private DateFormats()
	{
	}

	/** The contract's billing day, "dd.MM". */
	public static final SimpleDateFormat BILLING_DAY_FORMAT = new SimpleDateFormat( "dd.MM" );
	public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat( "dd.MM.yyyy" );
	public static final SimpleDateFormat FILE_TIMESTAMP_FORMAT = new SimpleDateFormat( "yyyyMMdd_HHmmss" );
	public static final SimpleDateFormat REGISTER_DATE_FORMAT = new SimpleDateFormat( "dd.MM.yyyy" );
	public static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat( "dd.MM" );
	public static final SimpleDateFormat displayFormat = new SimpleDateFormat( "dd.MM.yyyy" );
	public static final SimpleDateFormat entryFormat = new SimpleDateFormat( "dd.MM.yyyy" );

	/**
	 * Only entry and day-month parsing are strict, so a day 31 in February is rejected rather than
	 * rolled into March; the other formats stay lenient.
	 */
	static
	{
		dayMonthFormat.setLenient( false );
		entryFormat.setLenient( false );
	}
}
