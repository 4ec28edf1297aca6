/*
 * Fills the "Adaugare contract" dialog of the contracts report through watcher threads. Results
 * are checked in the contracte table, the contract register and the printed and archived contract
 * texts. One test walks two refused saves and two good ones; the other edits a saved contract
 * through the table's context menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import ro.ixsanix.contracte.gui.ContracteReport;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

public class NewContractTest
{
	/**
	 * One line per contract in id order, with a missing id_furnizor shown as "-", so all rows
	 * compare as one string.
	 */
	private static final String COLUMNS = "select group_concat(concat_ws('|', contract_type, ifnull(id_furnizor, '-'), id_client, id_product, "
			+ "quantity, price_per_unit, starts_at, expires_at, invoice_day_rule, renew_days, template, tip_numar, numar_contract, "
			+ "id_valuta, contract_status) order by id separator '\\n') from contracte";
	/**
	 * Columns id_product to tip_numar, shared by both saved contracts.
	 */
	private static final String ROW = "|1|2|150.5|2026-01-15 00:00:00|2027-01-14 00:00:00|15.01|30|contract.txt|0|";
	/**
	 * Label and value pairs for fill; after compares labels by exact text.
	 */
	private static final String[] FORM = { "Client:", "Alfa SRL", "Tip Contract:", "LUNAR", "Numar contract:", "C-1",
			"Zi facturare ( zz.ll ) :", "15.01", "Start Contract:", "15.01.2026", "Stop Contract:", "14.01.2027",
			"Reinnoire (zile):", "30", "Status contract:", "WARM", "Produs facturat:", "Mentenanta",
			"Pret unitar fara TVA:", "150.50", "Valuta:", "EUR", "Cantitate:", "2" };

	private File dir;
	private ContracteReport report;
	private final Vector<String> refusals = new Vector<String>();

	@Before
	public void setUp() throws Exception
	{
		dir = TestApp.setUp();
		TestApp.sql( "insert into clienti (id, tip, nume, cui, adresa, id_buletin) values (2, 'PJ', 'Alfa SRL', 'RO200', 'Cluj', null), "
				+ "(3, 'PF', 'Ion Popescu', null, 'Iasi', 1)",
				"insert into buletine (id, seria, numarul, cnp) values (1, 'MX', '123456', '1800101123456')",
				"insert into valute (id, cod, curs) values (2, 'EUR', 5)", "insert into categorii (id, nume, id_tva) values (1, 'Servicii', 1)",
				"insert into produse (id, cod, nume, um, id_categorie) values (1, 'S1', 'Mentenanta', 'luna', 1)" );
		AdministrationPanel.currentUser = QueryRunner.first( "select * from users where id = 1", User::new );
		report = new ContracteReport();
	}

	@Test( timeout = 60000 )
	public void newContractsAreCheckedSavedAndPrintedWithTheirRegisterNumber() throws Exception
	{
		// Both handlers are armed first. The save below meets the 30.01 billing day, then a blank
		// contract number, then cancels with Renunta.
		refused( "Ziua de facturare maxima dintr-o luna este 28" );
		refused( "Completati numarul de contract" );
		save( FORM, "Zi facturare ( zz.ll ) :", "30.01", "Salveaza", "Zi facturare ( zz.ll ) :", "15.01", "Numar contract:", "",
				"Salveaza", "Renunta" );
		assertEquals( "[Ziua de facturare maxima dintr-o luna este 28, Completati numarul de contract]", refusals.toString() );
		assertEquals( "0", TestApp.value( "select count(*) from contracte" ) );

		save( FORM, "Salveaza" );
		save( FORM, "Client:", "Ion Popescu", "Tip Contract:", "TRIMESTRIAL", "Numar contract:", "C-2", "Valuta:", "RON", "Salveaza" );
		// LUNAR is stored as type 3 and TRIMESTRIAL as 4, EUR and RON as currencies 2 and 1, and
		// WARM as status 3.
		assertEquals( "3|-|2" + ROW + "C-1|2|3\n4|-|3" + ROW + "C-2|1|3", TestApp.value( COLUMNS ) );
		// Two saved contracts leave the register kept under RO100 at 2.
		assertEquals( "2", TestApp.value( "select ultim_numar from registre where cheie = 'CONTRACTE-RO100'" ) );

		List<String> printed = texts( new File( dir, "printed" ) );
		assertEquals( printed, texts( new File( dir, "arhiva/contract" ) ) );
		// Sorting puts C-1 before C-2.
		String first = printed.get( 0 );
		String second = printed.get( 1 );
		// 301.00 EUR is 2 × 150.50.
		assertTrue( first, first.startsWith( "CONTRACT nr. C-1 (registru 1 din " ) && first.contains( "Furnizor: Firma Proprie SRL, CUI RO100," )
				&& first.contains( "Client: Alfa SRL, CUI/CNP RO200," ) && first.contains( "Obiect: Mentenanta, cantitate 2.00\n"
						+ "Valabil de la 15.01.2026 pana la 14.01.2027\nFacturare: la 1 luni in ziua de 15 ianuarie,\nsuma 301.00 EUR" ) );
		// For the PF client the CNP and the buletine series and number are printed.
		assertTrue( second, second.startsWith( "CONTRACT nr. C-2 (registru 2 din " )
				&& second.contains( "Client: Ion Popescu, CUI/CNP 1800101123456, Reg. Com./act MX 123456, Iasi," ) );
	}

	@Test( timeout = 60000 )
	public void editingARowChangesItInTheDatabaseAndTheTable() throws Exception
	{
		save( FORM, "Salveaza" );
		JFrame frame = new JFrame();
		frame.add( report );
		frame.pack();
		frame.setVisible( true );
		JTable table = ContracteReport.getTable( report );
		SwingUtilities.invokeAndWait( () -> {
			// A right-click on row 0, column 3, sent straight to the table with the popup-trigger
			// flag set.
			Rectangle cell = table.getCellRect( 0, 3, true );
			table.dispatchEvent( new MouseEvent( table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
					cell.x + 2, cell.y + 2, 1, true, MouseEvent.BUTTON3 ) );
		} );
		TestApp.onDialog( "Adaugare contract", d -> fill( d.getContentPane(), "Numar contract:", "C-1/A", "Cantitate:", "3",
				"Status contract:", "COLD", "Salveaza" ) );
		// The popup's Modifica is looked up in the frame's layered pane and opens the dialog the
		// watcher above fills.
		TestApp.button( frame.getLayeredPane(), "Modifica" ).doClick();
		frame.dispose();
		// Quantity becomes 3 and COLD is stored as status 2.
		assertEquals( "3|-|2" + ROW.replace( "|2|150.5", "|3|150.5" ) + "C-1/A|2|2", TestApp.value( COLUMNS ) );
		assertEquals( "C-1/A COLD", table.getValueAt( 0, 3 ) + " " + table.getValueAt( 0, 9 ) );
	}

	/** Presses "Contract nou", fills the form and then takes the further steps in the dialog. */
	private void save( String[] form, String... steps ) throws Exception
	{
		TestApp.onDialog( "Adaugare contract", d -> {
			fill( d.getContentPane(), form );
			fill( d.getContentPane(), steps );
		} );
		// The watcher is started before the click, since the modal dialog keeps the click from
		// returning.
		TestApp.button( report, "Contract nou" ).doClick();
	}

	/** Label and value pairs set the field after the label; a lone button text presses it. */
	private static void fill( Container panel, String... steps )
	{
		// Each step is tried as a button first; otherwise it is a label and ++i takes the next
		// step as its value.
		for ( int i = 0; i < steps.length; i++ )
		{
			if ( TestApp.button( panel, steps[i] ) != null )
			{
				TestApp.button( panel, steps[i] ).doClick();
				continue;
			}
			Object field = TestApp.after( panel, steps[i] );
			String value = steps[++i];
			if ( field instanceof JComboBox )
			{
				JComboBox<?> box = ( JComboBox<?> ) field;
				// Every item is compared, so the last match is selected, and a value matching
				// nothing leaves the selection as it was.
				for ( int j = 0; j < box.getItemCount(); j++ )
				{
					if ( value.equals( String.valueOf( box.getItemAt( j ) ) ) )
					{
						box.setSelectedIndex( j );
					}
				}
			}
			else
			{
				( ( JTextField ) field ).setText( value );
			}
		}
	}

	private void refused( String message )
	{
		TestApp.onDialog( message, d -> {
			refusals.add( message );
			TestApp.button( d.getContentPane(), "OK" ).doClick();
		} );
	}

	private static List<String> texts( File folder ) throws Exception
	{
		List<String> texts = new Vector<String>();
		for ( File f : folder.listFiles() )
		{
			texts.add( new String( Files.readAllBytes( f.toPath() ), "UTF-8" ) );
		}
		// Sorting makes the order independent of listFiles, so the printed and archived lists
		// compare item by item.
		Collections.sort( texts );
		return texts;
	}
}
