package unnamed;

/** Keys the services read from a report's criteria. */
public final class SearchCriteria
{
	private SearchCriteria()
	{
	}

	/**
	 * Same key as CriteriaKeys.STATUS, so both names read the same criterion.
	 */
	public static final String CONTRACT_STATUSES = CriteriaKeys.STATUS;
}
