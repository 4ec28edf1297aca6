/*
 * Contract states with integer codes that differ from declaration order; getId and getCode return
 * the same code.
 */
package ro.ixsanix.contracte;

public enum ContractStatus
{
	MUST_RENEW(1),
	EXPIRED(0),
	COLD(2),
	WARM(3),
	SUSPENDED(4);

	int code;

	ContractStatus(int code)
	{
		this.code = code;
	}

	/**
	 * Linear scan; an unknown code returns null.
	 */
	public static ContractStatus getByCode(int code)
	{
		for (ContractStatus item : ContractStatus.values())
		{
			if (item.code == code)
			{
				return item;
			}
		}
		return null;
	}

	public final int getCode()
	{
		return code;
	}

	@Override
	public final String toString()
	{
		return this.name();
	}

	public final int getId()
	{
		return getCode();
	}
}
