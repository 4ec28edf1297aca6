package mseries.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;

import mseries.Calendar.MDefaultPullDownConstraints;

/**
 * Stand-in for the mseries date entry field (the library is not served by any registry): a text
 * field that takes and gives a date in its format, refusing dates before its minimum.
 */
@SuppressWarnings( "serial" )
public class MDateEntryField extends JTextField
{
	private final SimpleDateFormat format;
	private Date minimum;

	public MDateEntryField( SimpleDateFormat format )
	{
		super( 10 );
		this.format = format;
	}

	public Date getValue() throws ParseException
	{
		Date value = format.parse( getText() );
		if ( minimum != null && value.before( minimum ) )
		{
			throw new ParseException( getText(), 0 );
		}
		return value;
	}

	public void setValue( Date value )
	{
		setText( value == null ? "" : format.format( value ) );
	}

	public void setMinimum( Date minimum )
	{
		this.minimum = minimum;
	}

	/** The pull-down calendar's look; this field has no pull-down. */
	public void setConstraints( MDefaultPullDownConstraints constraints )
	{
	}

	public void setShowTodayButton( boolean show )
	{
	}
}
