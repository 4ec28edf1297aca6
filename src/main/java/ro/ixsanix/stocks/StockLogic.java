/*
 * Gives the entries reports their filter lists: the warehouse names come straight from gestiuni,
 * sorted by name, and the products come from ProductService. One lazily made shared instance
 * serves every caller.
 */
package ro.ixsanix.stocks;

import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;

import unnamed.ProductService;
import unnamed.QueryRunner;

/** The warehouses and products the entries reports filter on. */
public final class StockLogic
{
	private static StockLogic instance;

	public static synchronized StockLogic getInstance()
	{
		if (instance == null)
		{
			instance = new StockLogic();
		}
		return instance;
	}

	/** The warehouse names. */
	public Vector<String> getWarehouses()
	{
		return QueryRunner.list("select nume from gestiuni order by nume", QueryRunner.STRING);
	}

	public Vector<Product> getProducts()
	{
		return ProductService.getInstance().getProducts();
	}
}
