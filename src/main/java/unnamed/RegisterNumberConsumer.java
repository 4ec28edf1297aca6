package unnamed;

import java.util.Map;

/** Gives a document the next number of a register, into the document's variables. */
public interface RegisterNumberConsumer
{
	/**
	 * Changes vars in place; returns nothing.
	 */
	void consumeNumber( String registerType, Map<String, Object> vars );
}
