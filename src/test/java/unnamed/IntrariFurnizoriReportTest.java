/*
 * Checks the supplier entries report, which sums bought invoice lines per product and supplier.
 * The result is compared in its table, its six total labels, its Excel export and its printed PDF.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.TestApp.edt;

import java.io.File;

import javax.swing.JTable;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;

import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;

public class IntrariFurnizoriReportTest
{
	@Test
	public void entriesBySupplier() throws Exception
	{
		TestApp.setUp();
		TestApp.sql("insert into clienti (id, nume) values (2, 'Furnizor A'), (3, 'Furnizor B')",
				"insert into gestiuni values (1, 'Depozit'), (2, 'Magazin')",
				"insert into produse values (1, 'C1', 'Faina', 'kg', 1, 5), (2, 'C2', 'Zahar', 'kg', 1, null)",
				"insert into facturi values (1, 'P', 'F100', curdate(), 2, 1, 1), (2, 'P', 'F200', curdate(), 3, 2, 1)",
				"insert into facturi_linii (id_factura, id_produs, cantitate, pret_unitar, cota_tva, discount, pret_achizitie) values"
						+ " (1, 1, 10, 3, 0.19, 0, null), (1, 1, 2, 3.5, 0.19, 0, null), (1, 2, 2, 4, 0.09, 0, null),"
						+ " (2, 1, 4, 3.5, 0.19, 1, 3.2)");
		IntrariFurnizoriReport r = edt(() -> new IntrariFurnizoriReport());
		JTable t = TestApp.table(r);
		File xls = new File(TestApp.dir, "f.xls");
		edt(() -> {
			r.reloadData();
			r.exportExcel(xls);
			r.printPdf();
			return null;
		});
		// Faina from A: 12 kg for 37.00 (+7.03 VAT), margin 12 * 5 - 37; from B: 4 kg at 3.50, cost 3.20
		String[][] rows = { { "C1", "Faina", "Furnizor A", "kg", "12.00", "5.00", "3.08", "7.03", "44.03", "0.00", "-", "23.00" },
				{ "C1", "Faina", "Furnizor B", "kg", "4.00", "5.00", "3.50", "2.66", "16.66", "1.00", "3.20", "7.20" },
				{ "C2", "Zahar", "Furnizor A", "kg", "2.00", "-", "4.00", "0.72", "8.72", "0.00", "-", "0.00" } };
		// Faina from A joins two lines, so its unit price is 37 / 12 = 3.083, shown as 3.08. Faina
		// from B has a margin of 4 × (5 − 3.20) = 7.20, using its purchase cost. Zahar has no sale
		// price, so it shows "-" and a 0.00 margin.
		assertEquals(3, t.getRowCount());
		for (int i = 0; i < 3; i++)
		{
			for (int c = 0; c < 12; c++)
			{
				assertEquals(rows[i][c], t.getValueAt(i, c));
			}
		}
		// Each total sums its column: 12 + 4 + 2 = 18, and 5 + 5 = 10 with Zahar's "-" adding
		// nothing. Likewise 3.08 + 3.50 + 4.00 = 10.58, 7.03 + 2.66 + 0.72 = 10.41 and 44.03 +
		// 16.66 + 8.72 = 69.41.
		String[] totals = { "18.00", "10.00", "10.58", "10.41", "69.41", "1.00" };
		assertEquals(totals[0], IntrariFurnizoriReport.getQuantityTotalLabel(r).getText());
		assertEquals(totals[1], IntrariFurnizoriReport.getSalePriceTotalLabel(r).getText());
		assertEquals(totals[2], IntrariFurnizoriReport.getUnitPriceTotalLabel(r).getText());
		assertEquals(totals[3], IntrariFurnizoriReport.getVatTotalLabel(r).getText());
		assertEquals(totals[4], IntrariFurnizoriReport.getTotalLabel(r).getText());
		assertEquals(totals[5], IntrariFurnizoriReport.getDiscountTotalLabel(r).getText());

		Sheet s = Workbook.getWorkbook(xls).getSheet(0);
		// Rows are found by content, not index, and the row just above Zahar must be Faina from B,
		// so the sheet keeps the table's row order.
		int zahar = s.findCell("Zahar").getRow();
		assertEquals("-", s.getCell(5, zahar).getContents());
		assertEquals("-", s.getCell(10, zahar).getContents());
		assertEquals("3.20", s.getCell(10, zahar - 1).getContents());

		// The printed page is only checked to contain each total text.
		String pdf = TestApp.pdfText(TestApp.only(System.getProperty("printer.dir")));
		for (String total : totals)
		{
			assertTrue(total + " in " + pdf, pdf.contains(total));
		}
	}
}
