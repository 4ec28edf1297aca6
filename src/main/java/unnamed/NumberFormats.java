package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public final class NumberFormats
{
	/**
	 * US symbols, so the decimal mark is always a dot, whatever the machine's locale.
	 */
	private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance( Locale.US );

	private NumberFormats()
	{
	}

	public static String formatAmount( double value )
	{
		// No grouping, e.g. 1234.5 gives 1234.50. DecimalFormat rounds HALF_EVEN by default, so
		// 0.125 gives 0.12.
		return new DecimalFormat( "0.00", SYMBOLS ).format( value );
	}

	public static String formatQuantity( double value )
	{
		// Up to three decimals with trailing zeros dropped: 2.0 gives 2, 2.5 gives 2.5, 1.23456
		// gives 1.235.
		return new DecimalFormat( "0.###", SYMBOLS ).format( value );
	}

	public static String formatNumber( double value )
	{
		return formatQuantity( value );
	}

	/** Pads s with c to width, on the left or on the right; a longer s is cut to width. */
	public static String pad( int width, String s, char c, boolean left )
	{
		StringBuilder padding = new StringBuilder();
		// pad(5, "ab", '*', true) gives "***ab". pad(4, "abcdef", '*', true) gives "abcd", cut at
		// the end even when padding left.
		for ( int i = s.length(); i < width; i++ )
		{
			padding.append( c );
		}
		String padded = left ? padding + s : s + padding;
		return padded.length() > width ? padded.substring( 0, width ) : padded;
	}

	/** The fields written one after another, trimmed. */
	public static String toText( String[] fields )
	{
		// No separator between fields. trim removes the padding at both outer ends.
		return String.join( "", fields ).trim();
	}

	/** Re-reads the settings, after a device saved a new value into them. */
	public static void refresh()
	{
		AppContext.getInstance().reload();
	}

	/** "(a,b,c)" from numbers, or from objects that have getId(). */
	public static String toInClause( Collection<?> items )
	{
		StringBuilder in = new StringBuilder( "(" );
		for ( Object item : items )
		{
			// A comma before every item but the first. An empty collection gives "()".
			if ( in.length() > 1 )
			{
				in.append( ',' );
			}
			try
			{
				// getMethod finds only a public getId. A null item throws NullPointerException,
				// which is not caught here.
				in.append( item instanceof Number ? item : item.getClass().getMethod( "getId" ).invoke( item ) );
			}
			catch ( ReflectiveOperationException e )
			{
				throw new IllegalArgumentException( "no id: " + item, e );
			}
		}
		return in.append( ')' ).toString();
	}

	/**
	 * One map a property named in aliases whose value differs between the two beans, with the
	 * property's alias under nameKey and the two values as text (missing where a bean or value is absent).
	 */
	public static Vector<Map<String, String>> buildDiffs( Object now, Object before, String nameKey, String newKey,
			String oldKey, String missing, Map<String, String> aliases )
	{
		Vector<Map<String, String>> diffs = new Vector<Map<String, String>>();
		for ( Map.Entry<String, String> alias : aliases.entrySet() )
		{
			String newValue = property( now, alias.getKey(), missing );
			String oldValue = property( before, alias.getKey(), missing );
			// Compared as text, so 2 and 2.0 read as equal and are no difference.
			if ( !newValue.equals( oldValue ) )
			{
				Map<String, String> diff = new LinkedHashMap<String, String>();
				diff.put( nameKey, alias.getValue() );
				diff.put( newKey, newValue );
				diff.put( oldKey, oldValue );
				diffs.add( diff );
			}
		}
		return diffs;
	}

	private static String property( Object bean, String name, String missing )
	{
		if ( bean == null )
		{
			return missing;
		}
		try
		{
			// "price" looks up a public no-argument getPrice. An empty name throws on charAt.
			Object value = bean.getClass().getMethod( "get" + Character.toUpperCase( name.charAt( 0 ) ) + name.substring( 1 ) ).invoke( bean );
			if ( value instanceof Date )
			{
				return DateFormats.displayFormat.format( value );
			}
			// Numbers go through formatQuantity, so decimals past the third are not compared.
			return value instanceof Number ? formatQuantity( ( ( Number ) value ).doubleValue() ) : value == null ? missing : value.toString();
		}
		catch ( ReflectiveOperationException e )
		{
			// No such getter reads like a missing bean, as the missing text.
			return missing;
		}
	}
}
