/*
 * Checks the entries report line by line. The three lines of today's bought invoices appear, while
 * the sale invoice E1 and the older F050 are left out. The table is compared with the Excel
 * export, then totals and the printed PDF are checked. Finally it tries the partner, warehouse and
 * product filters and the date fields, including wrong dates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.TestApp.edt;

import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;

import ro.ixsanix.contabilitate.gui.IntrariReport;

public class IntrariReportTest
{
	/** Picks the item shown as text. */
	private static void pick(JComboBox box, String text)
	{
		// Every item is compared, so the last match is selected, and text matching nothing leaves
		// the selection unchanged.
		for (int i = 0; i < box.getItemCount(); i++)
		{
			if (text.equals(String.valueOf(box.getItemAt(i))))
			{
				box.setSelectedIndex(i);
			}
		}
	}

	/** The rows left after a filter, then reset. */
	private static int rowsAfter(Callable<Object> filter, ro.ixsanix.utils.reports.AbstractReportPanel r, JTable t) throws Exception
	{
		// Reseteaza and a second reload after counting restore all rows, so each filter is
		// measured on its own.
		return edt(() -> {
			filter.call();
			r.reloadData();
			int n = t.getRowCount();
			TestApp.button(r, "Reseteaza").doClick();
			r.reloadData();
			return n;
		});
	}

	@Test
	public void entryLines() throws Exception
	{
		TestApp.setUp();
		TestApp.sql("insert into clienti (id, nume) values (2, 'Furnizor A'), (3, 'Furnizor B')",
				"insert into gestiuni values (1, 'Depozit'), (2, 'Magazin')",
				"insert into produse values (1, 'C1', 'Faina', 'kg', 1, 5), (2, 'C2', 'Zahar', 'kg', 1, null)",
				"insert into facturi values (1, 'P', 'F100', curdate(), 2, 1, 1), (2, 'P', 'F200', curdate(), 3, 2, 1),"
						+ " (3, 'E', 'E1', curdate(), 3, 2, 1), (4, 'P', 'F050', '2025-12-31', 2, 1, 1)",
				"insert into facturi_linii (id_factura, id_produs, cantitate, pret_unitar, cota_tva, pret_achizitie) values"
						+ " (1, 1, 10, 3, 0.19, null), (1, 2, 2, 4, 0.09, null), (2, 1, 4, 3.5, 0.19, 3.2), (3, 1, 1, 9, 0.19, null),"
						+ " (4, 2, 1, 5, 0.19, null)");
		IntrariReport r = edt(() -> new IntrariReport());
		JTable t = TestApp.table(r);
		File xls = new File(TestApp.dir, "i.xls");
		edt(() -> {
			r.reloadData();
			r.exportExcel(xls);
			r.printPdf();
			return null;
		});
		String today = DateFormats.displayFormat.format(new java.util.Date());
		// Where pret_achizitie is null the expected cost equals the unit price, so for F100 Faina
		// the margin is 10 × (5 − 3) = 20 and the sale value 10 × 5 = 50. Zahar has no sale price,
		// so its last three columns are 0.00.
		String[][] lines = { { "F100", today, "Furnizor A", "C1", "Faina", "kg", "10", "30.00", "3.00", "5.70", "3.00", "5.00", "20.00", "50.00" },
				{ "F100", today, "Furnizor A", "C2", "Zahar", "kg", "2", "8.00", "4.00", "0.72", "4.00", "0.00", "0.00", "0.00" },
				{ "F200", today, "Furnizor B", "C1", "Faina", "kg", "4", "14.00", "3.50", "2.66", "3.20", "5.00", "7.20", "20.00" } };
		assertEquals(3, t.getRowCount());
		Sheet s = Workbook.getWorkbook(xls).getSheet(0);
		// Data starts on the row after the header cell holding the first column name. The first
		// six columns are text cells and the rest number cells, and the sheet must end right after
		// the three lines.
		int first = s.findCell(IntrariReport.columnNames[0]).getRow() + 1;
		for (int i = 0; i < 3; i++)
		{
			for (int c = 0; c < 14; c++)
			{
				assertEquals(lines[i][c], t.getValueAt(i, c));
				if (c < 6)
				{
					assertEquals(lines[i][c], s.getCell(c, first + i).getContents());
				}
				else
				{
					assertEquals(Double.parseDouble(lines[i][c]), ((NumberCell) s.getCell(c, first + i)).getValue(), 0.001);
				}
			}
		}
		assertEquals(first + 3, s.getRows());
		// 30 + 8 + 14 = 52.00 and 5.70 + 0.72 + 2.66 = 9.08.
		assertEquals("52.00", IntrariReport.getValueTotalLabel(r).getText());
		assertEquals("9.08", IntrariReport.getVatTotalLabel(r).getText());
		String pdf = TestApp.pdfText(TestApp.only(System.getProperty("printer.dir")));
		assertTrue(pdf, pdf.contains("Total") && pdf.contains("52.00") && pdf.contains("9.08"));

		assertEquals(1, rowsAfter(() -> {
			pick(IntrariReport.getPartnerCombo(r), "Furnizor B");
			return null;
		}, r, t));
		assertEquals(2, rowsAfter(() -> {
			pick(IntrariReport.getWarehouseCombo(r), "Depozit");
			return null;
		}, r, t));
		assertEquals(1, rowsAfter(() -> {
			IntrariReport.getProductTable(r).setRowSelectionInterval(1, 1);
			return null;
		}, r, t));
		// All three rows are back, so each Reseteaza undid its filter.
		assertEquals(3, t.getRowCount());

		// an empty "De la" sets no limit; a wrong date is shown and leaves the rows as they were
		JTextField from = (JTextField) TestApp.after(r, "De la:");
		edt(() -> {
			from.setText("");
			((JTextField) TestApp.after(r, "Pana la:")).setText("31.12.2025");
			r.reloadData();
			return null;
		});
		assertEquals(1, t.getRowCount());
		assertEquals("F050", t.getValueAt(0, 0));
		for (String wrong : new String[] { "abc", "45.01.2026" })
		{
			// The watcher starts before reloadData because the error dialog keeps the event-thread
			// call from returning until OK is pressed. The thread ends only once it has answered,
			// so a thread still alive after the 5 s join means no dialog came.
			Thread error = TestApp.press(wrong, "OK");
			edt(() -> {
				from.setText(wrong);
				r.reloadData();
				return null;
			});
			error.join(5000);
			assertFalse(wrong, error.isAlive());
			assertEquals(1, t.getRowCount());
		}
	}
}
