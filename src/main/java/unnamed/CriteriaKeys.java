package unnamed;

/** Keys of the criteria a report hands to its query. */
public final class CriteriaKeys
{
	private CriteriaKeys()
	{
	}

	/**
	 * The key of the status filter in the criteria Hashtable.
	 */
	public static final String STATUS = "status";
}
