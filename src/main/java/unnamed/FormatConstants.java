package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class FormatConstants
{
	private FormatConstants()
	{
	}

	/** A day of the year in words, e.g. "15 martie". */
	static final SimpleDateFormat dayFormat = new SimpleDateFormat( "dd MMMM", new Locale( "ro" ) );
}
