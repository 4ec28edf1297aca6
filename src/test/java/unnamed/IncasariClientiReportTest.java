/*
 * Checks the client collections report against payments inserted straight into the database. It
 * covers the table, the total label, the printed PDF and the exported copy, then the narrowing
 * that a selected row of the documents table brings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.TestApp.edt;

import javax.swing.JTable;

import org.junit.Test;

import ro.ixsanix.contabilitate.gui.IncasariClientiReport;

public class IncasariClientiReportTest
{
	@Test
	public void collections() throws Exception
	{
		TestApp.setUp();
		TestApp.sql("insert into clienti (id, nume) values (2, 'Client A'), (3, 'Client B')",
				"insert into facturi (id, tip, numar, data, id_partener) values (1, 'E', 'E1', curdate(), 2),"
						+ " (2, 'E', 'E2', curdate(), 3), (3, 'P', 'P1', curdate(), 2)",
				"insert into plati (id_factura, data, suma) values (1, curdate(), 100), (2, curdate(), 30.5),"
						+ " (1, curdate(), 50), (3, curdate(), 99)");
		IncasariClientiReport r = edt(() -> new IncasariClientiReport());
		JTable t = TestApp.table(r);
		edt(() -> {
			r.reloadData();
			r.printPdf();
			r.exportReport();
			return null;
		});
		String today = DateFormats.displayFormat.format(new java.util.Date());
		// Only payments on the two 'E' invoices are expected, so the 99 paid on P1 is left out and
		// three rows remain.
		assertEquals(3, t.getRowCount());
		assertEquals("Client A", t.getValueAt(0, 0));
		assertEquals("E1", t.getValueAt(0, 1));
		assertEquals(today, t.getValueAt(0, 2));
		assertEquals("100.00", t.getValueAt(0, 3));
		assertEquals("Client B", t.getValueAt(1, 0));
		assertEquals("30.50", t.getValueAt(1, 3));
		assertEquals("50.00", t.getValueAt(2, 3));
		// 100 + 30.50 + 50 = 180.50.
		assertEquals("180.50", IncasariClientiReport.getAmountTotalLabel(r).getText());

		// only fails unless its folder holds exactly one file, and the printed and exported PDFs
		// must read the same.
		String printed = TestApp.pdfText(TestApp.only(System.getProperty("printer.dir")));
		assertEquals(printed, TestApp.pdfText(TestApp.only(TestApp.dir + "/rapoarte")));
		assertTrue(printed, printed.contains("Client A") && printed.contains("Client B") && printed.contains("30.50")
				&& printed.contains("180.50") && !printed.contains("99.00"));

		edt(() -> {
			IncasariClientiReport.getDocumentsTable(r).setRowSelectionInterval(0, 0);
			r.reloadData();
			return null;
		});
		// The expected 150.00 is 100 + 50, the two payments on E1.
		assertEquals(2, t.getRowCount());
		assertEquals("150.00", IncasariClientiReport.getAmountTotalLabel(r).getText());
	}
}
