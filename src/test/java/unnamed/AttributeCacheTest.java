/*
 * Checks that queryAttributes returns an attribute's value as it stood on a given date, limited to
 * rows whose match values agree. Product 7 under gestiune=1 has rows dated January, February and
 * March, so a query for 15.02.2026 gets only the February value 12. The row of product 8 and the
 * gestiune=2 row are left out. Asking for an attribute with no definition throws
 * MissingAttributeException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

public class AttributeCacheTest
{
	@Test
	public void valueAsItStoodAtTheTimeNarrowedByMatchValues() throws Exception
	{
		TestApp.setUp();
		TestApp.sql( "insert into atribute_definitii (nume, tip_entitate) values ('pret', 'produs')",
				"insert into atribute_valori (atribut, tip_entitate, id_entitate, valoare, potrivire, ts) values "
						+ "('pret', 'produs', '7', '10', 'gestiune=1', '2026-01-01'), ('pret', 'produs', '7', '12', 'gestiune=1', '2026-02-01'), "
						+ "('pret', 'produs', '7', '15', 'gestiune=1', '2026-03-01'), ('pret', 'produs', '8', '99', 'gestiune=1', '2026-02-01'), "
						+ "('pret', 'produs', '7', '50', 'gestiune=2', '2026-02-01')" );
		AttributeCache cache = AttributeCache.getInstance();
		Vector<AttributeValue> values = cache.queryAttributes( "produs", "7", "pret", Collections.singletonMap( "gestiune", "1" ),
				DateFormats.DAY_FORMAT.parse( "15.02.2026" ) );
		assertEquals( 1, values.size() );
		assertEquals( "12", values.get( 0 ).value );
		try
		{
			cache.queryAttributes( "produs", "7", "culoare", Collections.emptyMap(), new Date() );
			fail( "an unknown attribute was answered" );
		}
		catch ( MissingAttributeException expected )
		{
		}
	}
}
