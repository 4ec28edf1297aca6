/*
 * Reads products and category VAT ids through QueryRunner, which logs query errors and then gives
 * an empty list or null.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Categorie;
import ro.ixsanix.nomenclatura.Product;

/** The products and their categories. */
public final class ProductService
{
	private static ProductService instance;
	/**
	 * This reader is stateless and shared by every query that returns whole produse rows.
	 */
	private static final QueryRunner.RowReader<Product> PRODUCTS = new QueryRunner.RowReader<Product>()
	{
		@Override
		public Product read( ResultSet rs ) throws SQLException
		{
			return new Product( rs );
		}
	};

	public static synchronized ProductService getInstance()
	{
		if ( instance == null )
		{
			instance = new ProductService();
		}
		return instance;
	}

	public Vector<Product> getProducts()
	{
		return QueryRunner.list( "select * from produse order by nume", PRODUCTS );
	}

	/** Null when there is no such product. */
	public Product getProduct( int id )
	{
		// This is also null when the query fails, because QueryRunner.first then sees an empty
		// list.
		return QueryRunner.first( "select * from produse where id = ?", PRODUCTS, id );
	}

	public Categorie getCategorie( int id )
	{
		// Only the category's VAT id is read, and the result is null when no category has that id.
		return QueryRunner.first( "select id_tva from categorii where id = ?", new QueryRunner.RowReader<Categorie>()
		{
			@Override
			public Categorie read( ResultSet rs ) throws SQLException
			{
				return new Categorie( rs.getInt( 1 ) );
			}
		}, id );
	}
}
