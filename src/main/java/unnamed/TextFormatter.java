package unnamed;

/** Numbers as a document shows them: two decimals, dot separator. */
public final class TextFormatter
{
	private TextFormatter()
	{
	}

	public static String formatValue( double value )
	{
		// Same format as ValueFormatter.format, so documents and reports show amounts alike.
		return NumberFormats.formatAmount( value );
	}
}
