/*
 * Runs the contracts report over two contracts inserted into the test database. It loads both,
 * then clears the WARM status box and reloads to get only the COLD one. It then prints the list to
 * a PDF and checks the text, and finally exports and expects the exported PDF's text to equal the
 * printed one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;

import javax.swing.JCheckBox;

import org.junit.Test;

import ro.ixsanix.contracte.gui.ContracteReport;

public class ContracteReportTest
{
	/**
	 * The expected text of columns 0, 1, 2, 3, 4, 7 and 9 of one row, pipe-joined the way rows
	 * builds it.
	 */
	private static final String ALFA = "Alfa SRL|LUNAR|contract.txt|C-1|31.12.2026|RON|WARM";
	private static final String BETA = "Beta SRL|ANUAL|contract.txt|C-2|30.06.2027|EUR|COLD";

	@Test( timeout = 60000 )
	public void listsFiltersPrintsAndExportsContracts() throws Exception
	{
		File dir = TestApp.setUp();
		TestApp.sql( "insert into clienti (id, nume) values (2, 'Alfa SRL'), (3, 'Beta SRL')",
				"insert into valute (id, cod, curs) values (2, 'EUR', 4.97)",
				"insert into contracte (contract_type, id_client, template, numar_contract, expires_at, id_valuta, contract_status) values "
						+ "(3, 2, 'contract.txt', 'C-1', '2026-12-31', 1, 3), (6, 3, 'contract.txt', 'C-2', '2027-06-30', 2, 2)" );
		ContracteReport report = new ContracteReport();
		TestApp.button( report, "Incarca" ).doClick();
		assertEquals( ALFA + "\n" + BETA + "\n", rows( report ) );

		for ( JCheckBox box : checkBoxes( report ) )
		{
			// Leaves every status box checked except WARM, so reloading drops the Alfa contract.
			box.setSelected( !"WARM".equals( box.getText() ) );
		}
		TestApp.button( report, "Incarca" ).doClick();
		assertEquals( BETA + "\n", rows( report ) );

		TestApp.button( report, "Tipareste" ).doClick();
		String text = TestApp.pdfText( TestApp.only( dir + "/printed" ) );
		assertTrue( text, text.contains( "Lista contracte" ) && text.contains( "C-2" ) && text.contains( "Beta SRL" )
				&& text.contains( "30.06.2027" ) && text.contains( "COLD" ) && !text.contains( "C-1" ) );

		TestApp.button( report, "Exporta" ).doClick();
		// The export, written under rapoarte, must hold the same text as the printed file.
		assertEquals( text, TestApp.pdfText( TestApp.only( dir + "/rapoarte" ) ) );
	}

	private static String rows( ContracteReport report )
	{
		ReportTableModel tm = ContracteReport.getTableModel( report );
		StringBuilder rows = new StringBuilder();
		for ( int r = 0; r < tm.getRowCount(); r++ )
		{
			for ( int c : new int[] { 0, 1, 2, 3, 4, 7, 9 } )
			{
				// Column 9 ends a row with a newline; each other column is followed by a pipe.
				rows.append( tm.getValueAt( r, c ) ).append( c == 9 ? "\n" : "|" );
			}
		}
		return rows.toString();
	}

	private static Vector<JCheckBox> checkBoxes( java.awt.Container container )
	{
		Vector<JCheckBox> boxes = new Vector<JCheckBox>();
		for ( java.awt.Component c : container.getComponents() )
		{
			if ( c instanceof JCheckBox )
			{
				boxes.add( ( JCheckBox ) c );
			}
			else if ( c instanceof java.awt.Container )
			{
				// Recurses into nested containers so that boxes inside panels are found too.
				boxes.addAll( checkBoxes( ( java.awt.Container ) c ) );
			}
		}
		return boxes;
	}
}
