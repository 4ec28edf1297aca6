package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public final class QueryRunner
{
	private QueryRunner()
	{
	}

	/** Runs a query with its parameters bound in order; the caller closes the result, which closes the statement. */
	public static ResultSet executeQuery( String sql, DatabaseSession session, Object... params ) throws SQLException
	{
		PreparedStatement st = session.prepareStatement( sql );
		// With this, closing the result set also closes the statement.
		st.closeOnCompletion();
		for ( int i = 0; i < params.length; i++ )
		{
			// JDBC parameters count from 1.
			st.setObject( i + 1, params[i] );
		}
		return st.executeQuery();
	}

	/** Builds one object a row. */
	public interface RowReader<T>
	{
		T read( ResultSet rs ) throws SQLException;
	}

	/** The first column, as text. */
	public static final RowReader<String> STRING = new RowReader<String>()
	{
		@Override
		public String read( ResultSet rs ) throws SQLException
		{
			return rs.getString( 1 );
		}
	};

	/** The first column, as a number. */
	public static final RowReader<Integer> INT = new RowReader<Integer>()
	{
		@Override
		public Integer read( ResultSet rs ) throws SQLException
		{
			// getInt reads SQL NULL as 0, not null.
			return rs.getInt( 1 );
		}
	};

	/** The rows of a query on the program's session, one object each; an error is logged and ends the list. */
	public static <T> Vector<T> list( String sql, RowReader<T> reader, Object... params )
	{
		Vector<T> rows = new Vector<T>();
		try ( ResultSet rs = executeQuery( sql, Database.getInstance().getSession(), params ) )
		{
			while ( rs.next() )
			{
				rows.add( reader.read( rs ) );
			}
		}
		catch ( SQLException e )
		{
			ExceptionLogger.log( QueryRunner.class, e );
		}
		// An error and no rows both come back as an empty (or partial) list.
		return rows;
	}

	/** The first row of a query, or null. */
	public static <T> T first( String sql, RowReader<T> reader, Object... params )
	{
		Vector<T> rows = list( sql, reader, params );
		// Reads every row the query returns and keeps only the first.
		return rows.isEmpty() ? null : rows.firstElement();
	}
}
