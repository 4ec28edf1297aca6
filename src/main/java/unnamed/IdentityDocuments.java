/*
 * A lazily made singleton that reads one identity document by id through QueryRunner.first,
 * turning the row from buletine or alte_acte into a BiCi or an AltAct.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

import ro.ixsanix.clienti.AltAct;
import ro.ixsanix.clienti.BiCi;

/** The identity documents of person clients. */
public final class IdentityDocuments
{
	private static IdentityDocuments instance;

	public static synchronized IdentityDocuments getInstance()
	{
		if ( instance == null )
		{
			instance = new IdentityDocuments();
		}
		return instance;
	}

	/** Null when there is no such card. */
	public BiCi getBuletin( int id )
	{
		// The id is bound to the single ? parameter, and the row's seria, numarul and cnp columns
		// go into BiCi in that order.
		return QueryRunner.first( "select * from buletine where id = ?",
				new QueryRunner.RowReader<BiCi>()
				{
					@Override
					public BiCi read( ResultSet rs ) throws SQLException
					{
						return new BiCi( rs.getString( "seria" ), rs.getString( "numarul" ), rs.getString( "cnp" ) );
					}
				}, id );
	}

	/**
	 * Works like getBuletin for other documents: the row's tip_act and seria go into AltAct.
	 */
	public AltAct getAltAct( int id )
	{
		return QueryRunner.first( "select * from alte_acte where id = ?",
				new QueryRunner.RowReader<AltAct>()
				{
					@Override
					public AltAct read( ResultSet rs ) throws SQLException
					{
						return new AltAct( rs.getString( "tip_act" ), rs.getString( "seria" ) );
					}
				}, id );
	}
}
