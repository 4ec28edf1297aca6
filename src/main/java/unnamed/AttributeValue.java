package unnamed;

import java.sql.Timestamp;

/** A value of a generic attribute, from the time it was set. */
public final class AttributeValue
{
	/**
	 * The value is kept as text, with the time it was set.
	 */
	public final String value;
	public final Timestamp timestamp;

	public AttributeValue( String value, Timestamp timestamp )
	{
		this.value = value;
		this.timestamp = timestamp;
	}
}
