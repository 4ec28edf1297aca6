package unnamed;

import java.util.Vector;

/** The currencies of the valute table. */
public final class ValutaService
{
	private static ValutaService instance;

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
		return QueryRunner.list( "select * from valute order by id", Valuta::new );
	}

	/** Null when there is no such currency. */
	public Valuta getValuta( int id )
	{
		return QueryRunner.first( "select * from valute where id = ?", Valuta::new, id );
	}
}
