package ro.ixsanix.contracte;

/**
 * Contract types; codes are persisted. The recurring types carry their billing period in months.
 */
public enum TipContract
{
	/**
	 * Codes must stay unique, since getByCode returns the first match. Types with 0 months have no
	 * billing period.
	 */
	CONDITII_GENERALE(0, 0),
	NON_RECURENT(1, 0),
	LISTA_PRETURI_ANUAL(2, 0),
	LUNAR(3, 1),
	TRIMESTRIAL(4, 3),
	SEMESTRIAL(5, 6),
	ANUAL(6, 12);

	private final int code;
	public final int luniFacturare;

	TipContract(int code, int luniFacturare)
	{
		this.code = code;
		this.luniFacturare = luniFacturare;
	}

	/** Returns null for an unknown code. */
	public static TipContract getByCode(int code)
	{
		for (TipContract item : values())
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

	public final int getLuniFacturare()
	{
		return luniFacturare;
	}
}
