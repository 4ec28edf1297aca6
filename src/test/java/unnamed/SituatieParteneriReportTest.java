/*
 * Checks the partner balance report, one row per client with a group filter. The results are
 * compared in the table, the total labels, the Excel export and both the printed and the exported
 * PDF.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.TestApp.edt;
import static unnamed.TestApp.only;

import java.io.File;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;

import ro.ixsanix.contabilitate.gui.SituatieParteneriReport;

public class SituatieParteneriReportTest
{
	@Test
	public void balancesByGroup() throws Exception
	{
		TestApp.setUp();
		TestApp.sql("insert into grupuri values (1, 'G1', 'Grupa A'), (2, 'G2', 'Grupa B')",
				"insert into clienti (id, nume, id_grup) values (2, 'Alfa SRL', 1), (3, 'Beta SRL', 2)",
				"insert into facturi (id, tip, numar, data, id_partener) values (1, 'E', 'E1', curdate(), 2),"
						+ " (2, 'P', 'P1', curdate(), 2), (3, 'E', 'E2', curdate(), 3), (4, 'P', 'P2', curdate(), 3)",
				"insert into facturi_linii (id_factura, id_produs, cantitate, pret_unitar, cota_tva) values"
						+ " (1, 1, 2, 100, 0.19), (2, 1, 1, 50, 0.19), (3, 1, 1, 200, 0), (4, 1, 4, 25, 0.19)",
				"insert into plati (id_factura, data, suma) values (1, curdate(), 100), (2, curdate(), 20),"
						+ " (3, curdate(), 50), (4, curdate(), 19)");
		SituatieParteneriReport r = edt(() -> new SituatieParteneriReport());
		File xls = new File(TestApp.dir, "s.xls");
		edt(() -> {
			r.reloadData();
			r.exportExcel(xls);
			r.printPdf();
			r.exportReport();
			return null;
		});
		// Alfa: 238 issued, 59.50 received, 138 and 39.50 left; Beta: 200, 119, 150 and 100 left
		JTable t = TestApp.table(r);
		assertEquals(2, t.getRowCount());
		// Columns are issued, received, their difference, left to collect, left to pay and the
		// balance between those two. For Alfa: 238 − 59.50 = 178.50 and 138 − 39.50 = 98.50. For
		// Beta: 200 − 119 = 81 and 150 − 100 = 50.
		String[] alfa = { "Alfa SRL", "238.00", "59.50", "178.50", "138.00", "39.50", "98.50" };
		String[] beta = { "Beta SRL", "200.00", "119.00", "81.00", "150.00", "100.00", "50.00" };
		for (int c = 0; c < 7; c++)
		{
			assertEquals(alfa[c], t.getValueAt(0, c));
			assertEquals(beta[c], t.getValueAt(1, c));
		}
		// The labels add both clients: 238 + 200, 59.50 + 119, 138 + 150 and 98.50 + 50.
		assertEquals("438.00", ((JLabel) TestApp.after(r, TextConstants.facturiEmise)).getText());
		assertEquals("178.50", ((JLabel) TestApp.after(r, TextConstants.facturiPrimite)).getText());
		assertEquals("288.00", ((JLabel) TestApp.after(r, TextConstants.deIncasat)).getText());
		assertEquals("148.50", ((JLabel) TestApp.after(r, TextConstants.balantaMonetar)).getText());

		Sheet s = Workbook.getWorkbook(xls).getSheet(0);
		// The cell beside "Grupuri" lists the selected group codes.
		assertEquals("G1,G2", s.getCell(1, s.findCell("Grupuri").getRow()).getContents());
		int row = s.findCell("Beta SRL").getRow();
		assertEquals(150.0, ((jxl.NumberCell) s.getCell(4, row)).getValue(), 0.001);
		assertEquals(98.5, ((jxl.NumberCell) s.getCell(6, s.findCell("Alfa SRL").getRow())).getValue(), 0.001);

		for (File pdf : new File[] { only(System.getProperty("printer.dir")), only(TestApp.dir + "/rapoarte") })
		{
			String text = TestApp.pdfText(pdf);
			// The printed total line also holds 259.50 = 178.50 + 81 and 139.50 = 39.50 + 100.
			assertTrue(text, text.contains("Alfa SRL") && text.contains("Beta SRL") && text.trim().endsWith("Total 438.00 178.50 259.50 288.00 139.50 148.50"));
		}

		GrupuriComboBox groups = (GrupuriComboBox) TestApp.after(r, TextConstants.grup);
		edt(() -> {
			// Keeping only the second selected group leaves Beta alone; subList(1, 2) needs at
			// least two selected items.
			groups.setSelectedItems(new Vector(groups.getSelectedItems().subList(1, 2)), false);
			r.reloadData();
			return null;
		});
		assertEquals(1, t.getRowCount());
		assertEquals("Beta SRL", t.getValueAt(0, 0));
	}
}
