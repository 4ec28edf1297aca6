/*
 * Reads a VAT rate by id through a lazily created, synchronized singleton. Each getTva call runs
 * one query and wraps the cota column in a Tva.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/** The VAT rates of the tva table. */
public final class TvaService
{
	private static TvaService instance;

	public static synchronized TvaService getInstance()
	{
		if ( instance == null )
		{
			instance = new TvaService();
		}
		return instance;
	}

	public Tva getTva( int id )
	{
		return QueryRunner.first( "select cota from tva where id = ?", new QueryRunner.RowReader<Tva>()
		{
			@Override
			public Tva read( ResultSet rs ) throws SQLException
			{
				return new Tva( rs.getDouble( 1 ) );
			}
		}, id );
	}
}
