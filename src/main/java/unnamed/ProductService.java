package unnamed;

import java.util.Vector;

import ro.ixsanix.nomenclatura.Categorie;
import ro.ixsanix.nomenclatura.Product;

/** The products and their categories. */
public final class ProductService
{
	private static ProductService instance;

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
		return QueryRunner.list( "select * from produse order by nume", Product::new );
	}

	/** Null when there is no such product. */
	public Product getProduct( int id )
	{
		return QueryRunner.first( "select * from produse where id = ?", Product::new, id );
	}

	public Categorie getCategorie( int id )
	{
		return QueryRunner.first( "select id_tva from categorii where id = ?", rs -> new Categorie( rs.getInt( 1 ) ), id );
	}
}
