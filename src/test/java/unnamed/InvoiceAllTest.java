/*
 * Drives contract invoicing from the contracts report, answering each dialog it opens through
 * watcher threads. A run with no current user is refused, and a first run issues one invoice for
 * Alfa's due monthly periods. A second run, with every invoice dialog cancelled, offers only
 * Beta's periods and adds no invoice or billing record. The Beta contracts B-1 (no product) and
 * B-2 (rule 'xx') show up in no expected line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.Test;

import ro.ixsanix.contracte.gui.ContracteReport;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

public class InvoiceAllTest
{
	/**
	 * Filled on the event thread by the dialog handlers, one client|cells line per table row, and
	 * compared by the test thread.
	 */
	private final Vector<String> shown = new Vector<String>();

	@Test( timeout = 60000 )
	public void invoicesTheDuePeriodsOnceAndStopsWhenAsked() throws Exception
	{
		TestApp.setUp();
		TestApp.sql( "insert into clienti (id, nume) values (2, 'Alfa SRL'), (3, 'Beta SRL')",
				"insert into valute (id, cod, curs) values (2, 'EUR', 5)", "insert into categorii (id, nume, id_tva) values (1, 'Servicii', 1)",
				"insert into produse (id, cod, nume, um, id_categorie) values (1, 'S1', 'Mentenanta', 'luna', 1)",
				"insert into contracte (contract_type, id_client, id_product, quantity, price_per_unit, starts_at, expires_at, invoice_day_rule, "
						+ "template, numar_contract, id_valuta, contract_status) select 3, id, 1, 2, 100, date_format(curdate() - interval 3 month, "
						+ "'%Y-%m-01'), '2030-12-31', '01.01', 'contract.txt', concat('A-', id), 4 - id, 3 from clienti where id > 1 order by id",
				"insert into contracte (contract_type, id_client, id_product, quantity, price_per_unit, starts_at, invoice_day_rule, numar_contract, "
						+ "id_valuta, contract_status) values (3, 3, null, 1, 10, '2026-01-01', '01.01', 'B-1', 1, 3), (3, 3, 1, 1, 10, '2026-01-01', 'xx', 'B-2', 1, 3)" );
		ContracteReport report = new ContracteReport();
		TestApp.button( report, "Incarca" ).doClick();
		// With no current user the run is expected to stop at the "Neautentificat" message.
		AdministrationPanel.currentUser = null;
		// Each watcher is started before the click and answers a single dialog, then ends.
		TestApp.press( "Neautentificat", "OK" );
		TestApp.button( report, "Factureaza contracte afisate" ).doClick();
		AdministrationPanel.currentUser = QueryRunner.first( "select * from users where id = 1", User::new );

		invoiceDialog( "Alfa SRL", "Emite factura" );
		TestApp.press( "Ati Facturat ok", "Yes" );
		TestApp.press( "Continuam facturarea", "No" );
		TestApp.press( "Operatie executata", "OK" );
		TestApp.button( report, "Factureaza contracte afisate" ).doClick();
		DateTimeFormatter day = DateTimeFormatter.ofPattern( "dd.MM.yyyy" );
		LocalDate start = LocalDate.now().withDayOfMonth( 1 ).minusMonths( 3 );
		Vector<String> lines = new Vector<String>();
		String periods = "";
		// One expected line per month, from the first of the month three months back to the
		// current month, four in all. 1190.00 is 2 × 100 EUR × rate 5 × 1.19.
		for ( LocalDate p = start; !p.isAfter( LocalDate.now() ); p = p.plusMonths( 1 ) )
		{
			lines.add( "Alfa SRL|Mentenanta|Cf A-2 ; " + p.format( day ) + " - " + p.plusMonths( 1 ).minusDays( 1 ).format( day ) + "|2|1190.00" );
			periods += "1|0|" + p + " 00:00:00|" + p.plusMonths( 1 ).minusDays( 1 ) + " 00:00:00|1\n";
		}
		assertEquals( 4, lines.size() );
		assertEquals( lines, shown );
		// One E invoice for partner 2 with four lines, its unit price converted as 100 × 5 =
		// 500.00.
		assertEquals( "1|E|2|4|2|500.00|0.19", TestApp.value( "select concat_ws('|', f.id, tip, id_partener, count(*), min(cantitate), "
				+ "format(max(pret_unitar), 2), max(cota_tva)) from facturi f join facturi_linii l on l.id_factura = f.id group by f.id" ) );
		String billed = "select group_concat(concat_ws('|', id_contract, tip_invoice, invoice_period_start, invoice_period_end, id_factura), "
				+ "'\\n' order by id separator '') from contracte_facturare";
		// Each billed period is recorded against contract 1 and invoice 1.
		assertEquals( periods, TestApp.value( billed ) );

		shown.clear();
		// Alfa's periods are already billed, so only Beta is expected. Had Alfa been offered, the
		// Alfa watcher would add lines and break the comparison.
		invoiceDialog( "Alfa SRL", "Renunta" );
		invoiceDialog( "Beta SRL", "Renunta" );
		TestApp.press( "Ati Facturat ok", "No" );
		TestApp.press( "Continuam facturarea", "Yes" );
		TestApp.press( "Operatie executata", "OK" );
		TestApp.button( report, "Factureaza contracte afisate" ).doClick();
		// Beta's contract uses id_valuta 1, and the expected 238.00 is 2 × 100 × 1.19.
		assertEquals( lines.toString().replace( "Alfa", "Beta" ).replace( "A-2", "A-3" ).replace( "1190", "238" ), shown.toString() );
		assertEquals( periods, TestApp.value( billed ) );
		assertEquals( "1", TestApp.value( "select count(*) from facturi" ) );
	}

	/** Answers the invoice dialog of the client with the button, noting the lines it shows. */
	private void invoiceDialog( String client, String button )
	{
		TestApp.onDialog( "Factura " + client, d -> {
			JTable table = table( d.getContentPane() );
			for ( int r = 0; r < table.getRowCount(); r++ )
			{
				String line = client;
				for ( int c = 0; c < table.getColumnCount(); c++ )
				{
					line += "|" + table.getValueAt( r, c );
				}
				shown.add( line );
			}
			TestApp.button( d.getContentPane(), button ).doClick();
		} );
	}

	private static JTable table( Container container )
	{
		for ( Component c : container.getComponents() )
		{
			// Depth-first search that returns the first JTable found, or null.
			JTable found = c instanceof JTable ? ( JTable ) c : c instanceof Container ? table( ( Container ) c ) : null;
			if ( found != null )
			{
				return found;
			}
		}
		return null;
	}
}
