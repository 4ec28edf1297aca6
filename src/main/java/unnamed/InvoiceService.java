/*
 * Builds and runs the invoice queries behind the accounting reports, each giving a Vector of rows
 * read one by one through QueryRunner.list. getEntries, getEntriesBySupplier and getCollections go
 * through rows. rows appends one "and" condition for each filter present in the criteria, binds
 * that filter's values in the same order, and then adds the grouping and ordering tail.
 * getSituatieParteneri reuses the INVOICED and PAID subqueries, each bound to an invoice type. The
 * static queries need no instance, while the row queries are reached through getInstance.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.utils.Client;

/** The invoices' queries of the accounting reports. Criteria keys are the filters' printed names. */
@SuppressWarnings("rawtypes")
public final class InvoiceService
{
	/**
	 * FROM and TO hold single dates compared with the dated column. The other keys may hold one
	 * value or a Collection, which condition turns into an in list.
	 */
	public static final String FROM = "De la";
	public static final String TO = "Pana la";
	public static final String PARTNER = "Partener";
	public static final String DOCUMENTS = "Documente";
	public static final String WAREHOUSE = "Gestiune";
	public static final String USER = "Utilizator";
	public static final String PRODUCTS = "Produse";

	/**
	 * This is the shared from and where of the received-invoice line queries, and it already ends
	 * in a where clause so condition can append "and" terms. The left join keeps invoices without
	 * a warehouse, but a WAREHOUSE filter on g.nume leaves them out.
	 */
	private static final String LINES = " from facturi f join facturi_linii l on l.id_factura = f.id"
			+ " join clienti c on c.id = f.id_partener join produse p on p.id = l.id_produs"
			+ " left join gestiuni g on g.id = f.id_gestiune where f.tip = 'P'";
	// a partner's invoices of one kind (value + VAT), and the payments on them
	private static final String INVOICED = "(select coalesce(sum(l.cantitate * l.pret_unitar * (1 + l.cota_tva)), 0)"
			+ " from facturi f join facturi_linii l on l.id_factura = f.id where f.id_partener = c.id and f.tip = ?)";
	/**
	 * Like INVOICED, it reads c.id from the outer query and takes the invoice type as its
	 * parameter. coalesce turns a partner with no payments into 0 instead of null.
	 */
	private static final String PAID = "(select coalesce(sum(p.suma), 0) from facturi f join plati p on p.id_factura = f.id"
			+ " where f.id_partener = c.id and f.tip = ?)";

	private static InvoiceService instance;

	/**
	 * The instance is created lazily. init replaces it unconditionally, so calling init later
	 * gives every subsequent caller a new object.
	 */
	public static synchronized InvoiceService getInstance()
	{
		if (instance == null)
		{
			init();
		}
		return instance;
	}

	public static synchronized void init()
	{
		instance = new InvoiceService();
	}

	/** One row a partner of the groups named in "Grupuri" (names joined with commas). */
	public static Vector getSituatieParteneri(Hashtable criteria, int whatToPrint)
	{
		// The four subqueries are bound in the order E, P, E, P. That gives issued totals,
		// received totals, payments on issued invoices and payments on received invoices. The
		// fifth parameter is the comma-joined group list that find_in_set matches against.
		return QueryRunner.list("select c.nume, " + INVOICED + ", " + INVOICED + ", " + PAID + ", " + PAID
				+ " from clienti c join grupuri g on g.id = c.id_grup where find_in_set(g.nume, ?) order by c.nume",
				new QueryRunner.RowReader<ReportRow>()
				{
					@Override
					public ReportRow read(ResultSet rs) throws SQLException
					{
						return new ReportRow(rs);
					}
				}, "E", "P", "E", "P", criteria.get("Grupuri"));
	}

	/** The numbers of the issued invoices. */
	public static Vector getDocuments()
	{
		return QueryRunner.list("select distinct numar from facturi where tip = 'E' order by numar", QueryRunner.STRING);
	}

	/** The numbers of the received invoices of a partner, or of all for -1. */
	public static Vector getDocumentsFor(int partnerId)
	{
		// Passing -1 makes the first test true and drops the partner filter, while any other id
		// must equal id_partener. The id is bound twice because each ? takes its own parameter.
		return QueryRunner.list("select distinct numar from facturi where tip = 'P' and (? = -1 or id_partener = ?) order by numar",
				QueryRunner.STRING, partnerId, partnerId);
	}

	/** The lines of the received invoices (IntrariReport). */
	public Vector<InvoiceRow> getEntries(Hashtable criteria)
	{
		// The acquisition price falls back to the line's unit price when it is unset. InvoiceRow
		// derives value, VAT and markup from these columns.
		return rows("select f.numar, f.data, c.nume furnizor, p.cod, p.nume produs, p.um, p.pret_vanzare, l.cantitate,"
				+ " l.pret_unitar, l.cota_tva, coalesce(l.pret_achizitie, l.pret_unitar) achizitie" + LINES, "f.data", criteria,
				new QueryRunner.RowReader<InvoiceRow>()
				{
					@Override
					public InvoiceRow read(ResultSet rs) throws SQLException
					{
						return new InvoiceRow(rs);
					}
				}, " order by f.data, f.numar, l.id");
	}

	/** What came in, by product and supplier (IntrariFurnizoriReport); unknown sale and cost prices stay null. */
	public Vector<PurchaseRow> getEntriesBySupplier(Hashtable criteria)
	{
		// Rows are grouped by product and supplier. cost uses the acquisition price where it is
		// set and the unit price otherwise. avg skips nulls, so achizitie is null only when no
		// line in the group has an acquisition price.
		return rows("select p.cod, p.nume, c.nume furnizor, p.um, p.pret_vanzare, sum(l.cantitate) cantitate,"
				+ " sum(l.cantitate * l.pret_unitar) valoare, sum(l.cantitate * l.pret_unitar * l.cota_tva) tva,"
				+ " sum(l.discount) discount, avg(l.pret_achizitie) achizitie,"
				+ " sum(l.cantitate * coalesce(l.pret_achizitie, l.pret_unitar)) cost" + LINES, "f.data", criteria,
				new QueryRunner.RowReader<PurchaseRow>()
				{
					@Override
					public PurchaseRow read(ResultSet rs) throws SQLException
					{
						PurchaseRow r = new PurchaseRow();
						r.code = rs.getString("cod");
						r.name = rs.getString("nume");
						r.supplier = rs.getString("furnizor");
						r.unit = rs.getString("um");
						r.quantity = rs.getDouble("cantitate");
						// This is the group's average price: 10 units worth 25.00 give 2.50. A
						// summed quantity of 0 gives NaN or infinity, not an exception.
						r.unitPrice = rs.getDouble("valoare") / r.quantity;
						r.vat = rs.getDouble("tva");
						r.total = rs.getDouble("valoare") + r.vat;
						r.discount = rs.getDouble("discount");
						// getObject with Double.class keeps an SQL null as null, where getDouble
						// would give 0.
						r.salePrice = rs.getObject("pret_vanzare", Double.class);
						r.costPrice = rs.getObject("achizitie", Double.class);
						// The margin is the sale value minus the cost. For example, 10 units at a
						// sale price of 3.00 with a cost of 25.00 give 5.00.
						r.margin = r.salePrice == null ? 0 : r.salePrice * r.quantity - rs.getDouble("cost");
						return r;
					}
				}, " group by p.id, c.id order by p.nume, c.nume");
	}

	/** The payments on issued invoices, by payment date (IncasariClientiReport). */
	public Vector<CollectionRow> getCollections(Hashtable criteria)
	{
		// Here the period filters compare the payment date p.data, not the invoice date. The query
		// already ends in a where clause, so rows can append its conditions.
		return rows("select c.nume, f.numar, f.data, p.suma from plati p join facturi f on f.id = p.id_factura"
				+ " join clienti c on c.id = f.id_partener where f.tip = 'E'", "p.data", criteria,
				new QueryRunner.RowReader<CollectionRow>()
				{
					@Override
					public CollectionRow read(ResultSet rs) throws SQLException
					{
						return new CollectionRow(rs);
					}
				}, " order by p.data, p.id");
	}

	/** The query with a condition a filter set in the criteria; the period is on the dated column. */
	private static <T> Vector<T> rows(String sql, String dated, Hashtable criteria, QueryRunner.RowReader<T> reader, String tail)
	{
		// Conditions are appended in a fixed order, and each one adds its values at the same
		// moment, so the ? marks and the parameters stay aligned. The tail comes last because
		// group by and order by must follow the where clause.
		StringBuilder where = new StringBuilder(sql);
		Vector<Object> values = new Vector<Object>();
		condition(where, values, dated + " >= ?", criteria.get(FROM));
		condition(where, values, dated + " <= ?", criteria.get(TO));
		condition(where, values, "f.id_partener in", criteria.get(PARTNER));
		condition(where, values, "f.numar in", criteria.get(DOCUMENTS));
		condition(where, values, "g.nume in", criteria.get(WAREHOUSE));
		condition(where, values, "f.id_user in", criteria.get(USER));
		condition(where, values, "l.id_produs in", criteria.get(PRODUCTS));
		return QueryRunner.list(where + tail, reader, values.toArray());
	}

	/** Appends "and column ?" or "and column in (?, ...)" with the values, ids for partners, users and products. */
	private static void condition(StringBuilder sql, Vector<Object> values, String column, Object value)
	{
		// A key missing from the criteria leaves that column unfiltered.
		if (value == null)
		{
			return;
		}
		// A single value is wrapped as a one-item collection so that both shapes go through the
		// same loop.
		Collection items = value instanceof Collection ? (Collection) value : Collections.singleton(value);
		sql.append(" and ").append(column);
		// Columns that carry their own ? (the period bounds) take one value directly. The others
		// get one ? per item, so three partners give "f.id_partener in (?,?,?)".
		if (!column.endsWith("?"))
		{
			sql.append(" (").append(String.join(",", Collections.nCopies(items.size(), "?"))).append(")");
		}
		for (Object o : items)
		{
			// Clients, products and users are bound by their id. Any other value, such as a
			// document number, warehouse name or date, is bound as it is.
			values.add(o instanceof Client ? ((Client) o).getId() : o instanceof Product ? ((Product) o).getId()
					: o instanceof User ? ((User) o).id : o);
		}
	}
}
