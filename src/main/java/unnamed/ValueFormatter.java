/*
 * Formats report cells as text: numbers go through NumberFormats.formatAmount, other values
 * through toString, and null becomes empty. It also builds one formatter per column and runs a SAX
 * handler over an XML file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** Turns a report cell's value into its text: numbers as amounts, the rest as they are. */
public class ValueFormatter
{
	public String formatValue( Object value )
	{
		if ( value instanceof Number )
		{
			// Any Number is widened to double first, so an Integer 3 is formatted as the amount
			// 3.0.
			return format( ( ( Number ) value ).doubleValue() );
		}
		return value == null ? "" : value.toString();
	}

	public static String format( double value )
	{
		return NumberFormats.formatAmount( value );
	}

	/** One formatter a column. */
	public static ValueFormatter[] formats( int columns )
	{
		ValueFormatter[] formatters = new ValueFormatter[columns];
		for ( int i = 0; i < columns; i++ )
		{
			// Each column gets its own instance.
			formatters[i] = new ValueFormatter();
		}
		return formatters;
	}

	public static void parseXml( DefaultHandler handler, String file ) throws IOException, SAXException
	{
		try
		{
			SAXParserFactory.newInstance().newSAXParser().parse( new File( file ), handler );
		}
		catch ( ParserConfigurationException e )
		{
			// Parser setup failures are rethrown as SAXException, so callers only handle IO and
			// SAX errors.
			throw new SAXException( e );
		}
	}
}
