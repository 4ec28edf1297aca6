package ro.ixsanix.contracte;

/** How a contract is numbered; the code is persisted. */
public enum ContractTipNumar
{
	/**
	 * The code is what gets stored, not the ordinal, so codes must stay unique.
	 */
	INTERN(0);

	private final int code;

	ContractTipNumar(int code)
	{
		this.code = code;
	}

	public static ContractTipNumar getByCode(int code)
	{
		for (ContractTipNumar item : values())
		{
			if (item.code == code)
			{
				return item;
			}
		}
		// An unknown code gives null.
		return null;
	}

	public final int getCode()
	{
		return code;
	}
}
