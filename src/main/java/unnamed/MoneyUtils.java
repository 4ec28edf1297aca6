/*
 * Rounds amounts half up to a given number of decimals.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MoneyUtils
{
	private MoneyUtils()
	{
	}

	public static double round( double value, int decimals )
	{
		// The double goes through its shortest decimal text, so 2.675 to two places gives 2.68.
		return new BigDecimal( Double.toString( value ) ).setScale( decimals, RoundingMode.HALF_UP ).doubleValue();
	}
}
