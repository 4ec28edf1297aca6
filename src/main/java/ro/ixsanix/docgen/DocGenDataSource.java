package ro.ixsanix.docgen;

import java.util.Hashtable;

/** Answers the value of a named field for a document template. */
public interface DocGenDataSource
{
	/**
	 * The params arrive as a raw Hashtable, so the warning is suppressed for that type alone.
	 */
	@SuppressWarnings( "rawtypes" )
	Object getValueForField( String field, Hashtable params );
}
