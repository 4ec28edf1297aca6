/*
 * Serves currencies from the valute table through a lazily created singleton, with one shared
 * reader turning each row into a Valuta. getCurrencies lists them all in id order, and getValuta
 * looks one up by id.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/** The currencies of the valute table. */
public final class ValutaService
{
	private static ValutaService instance;
	/**
	 * This reader has no state, so both queries share it.
	 */
	private static final QueryRunner.RowReader<Valuta> CURRENCIES = new QueryRunner.RowReader<Valuta>()
	{
		@Override
		public Valuta read( ResultSet rs ) throws SQLException
		{
			return new Valuta( rs );
		}
	};

	public static synchronized ValutaService getInstance()
	{
		if ( instance == null )
		{
			instance = new ValutaService();
		}
		return instance;
	}

	public Vector<Valuta> getCurrencies()
	{
		return QueryRunner.list( "select * from valute order by id", CURRENCIES );
	}

	/** Null when there is no such currency. */
	public Valuta getValuta( int id )
	{
		return QueryRunner.first( "select * from valute where id = ?", CURRENCIES, id );
	}
}
