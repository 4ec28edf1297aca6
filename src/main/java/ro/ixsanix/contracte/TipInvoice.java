package ro.ixsanix.contracte;

/** The kind of document a billing record points at; the code is persisted. */
public enum TipInvoice
{
	INVOICE(0);

	private final int code;

	TipInvoice(int code)
	{
		this.code = code;
	}

	/**
	 * A linear search; an unknown code gives null, so callers must check the result.
	 */
	public static TipInvoice getByCode(int code)
	{
		for (TipInvoice item : values())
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
}
