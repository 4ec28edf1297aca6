package unnamed;

/** A DAO whose statements are prepared once on its session. */
public interface PreparedStatementHolder
{
	/**
	 * Prepares all of the holder's statements, once for its session.
	 */
	void buildPreparedStatements();
}
