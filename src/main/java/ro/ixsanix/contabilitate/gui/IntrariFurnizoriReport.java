/*
 * A report panel of purchases by supplier in a period. createFilterPanel builds the partner and
 * warehouse combos, a documents table and a reset button; buildCriteria turns their selections
 * into filters, queryData sends them to InvoiceService, and updateTotals sums six numeric columns
 * into labels. initReport needs createFilterPanel to have run first, because the actions vector it
 * fills is created there and is also given to the reset button's listener. exportExcel writes the
 * report through its own exporter.
 */
package ro.ixsanix.contabilitate.gui;

import ro.ixsanix.utils.Utils;

import java.io.File;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.utils.reports.AbstractReportPanel;

import unnamed.ActionHandler;
import unnamed.AppController;
import unnamed.FilterResetListener;
import unnamed.InvoiceService;
import unnamed.NumberFormats;
import unnamed.PurchaseRow;
import unnamed.PurchaseSupplierExporter;
import unnamed.PurchaseSupplierRefreshAction;
import unnamed.PurchaseSupplierReportModel;
import unnamed.PurchaseSupplierResetAction;
import unnamed.PurchaseTableModel;
import unnamed.ReportTable;
import unnamed.ReportTableModel;
import unnamed.TextConstants;
import unnamed.ValueFormatter;

/** What came in during the period by product and supplier ("Intrari furnizori"), with totals. */
@SuppressWarnings({ "serial", "unchecked", "rawtypes" })
public class IntrariFurnizoriReport extends AbstractReportPanel
{
	// Twelve columns; indexes 4 to 9 double as the captions of the totals panel.
	public static final String[] columnNames = { "Cod", "Produs", "Furnizor", "UM", "Cantitate", "Pret vanzare", "Pret unitar",
			"TVA", TextConstants.total, TextConstants.discount, "Pret achizitie", "Marja" };

	private JComboBox partnerCombo;
	private ReportTable documents;
	private JComboBox warehouseCombo;
	// the totals of columns 4 to 9
	private JLabel[] totals;
	// Created in createFilterPanel and given to the reset listener there; initReport adds the
	// reset and refresh actions to it afterwards.
	private Vector<ActionHandler> actions;

	@Override
	public String getName()
	{
		return "Intrari furnizori";
	}

	@Override
	public ReportTableModel createTableModel()
	{
		return new ReportTableModel(columnNames, ValueFormatter.formats(columnNames.length), new PurchaseTableModel());
	}

	@Override
	public JPanel createFilterPanel()
	{
		JPanel panel = new JPanel(new MigLayout("", "[][grow,fill][][grow,fill]"));
		partnerCombo = new JComboBox();
		warehouseCombo = new JComboBox();
		documents = new ReportTable(new Vector());
		panel.add(new JLabel(TextConstants.partener));
		panel.add(partnerCombo);
		panel.add(new JLabel(InvoiceService.WAREHOUSE));
		panel.add(warehouseCombo, "wrap");
		panel.add(new JLabel(InvoiceService.DOCUMENTS));
		panel.add(new JScrollPane(documents), "h 80!");
		JButton reset = new JButton("Reseteaza");
		actions = new Vector<ActionHandler>();
		reset.addActionListener(new FilterResetListener(actions));
		panel.add(reset);
		return panel;
	}

	@Override
	public JPanel createTotalsPanel()
	{
		JPanel panel = new JPanel(new MigLayout());
		// Six labels, captioned by columnNames[i + 4], so label 0 is Cantitate and label 5 is the
		// discount column.
		totals = new JLabel[6];
		for (int i = 0; i < totals.length; i++)
		{
			totals[i] = new JLabel();
			panel.add(new JLabel(columnNames[i + 4]));
			panel.add(totals[i]);
		}
		return panel;
	}

	@Override
	public void initReport()
	{
		source = new PurchaseSupplierReportModel(this);
		// The reset action is added, and so executed, before the refresh action.
		actions.add(new PurchaseSupplierResetAction(this));
		actions.add(new PurchaseSupplierRefreshAction(this));
		for (ActionHandler action : actions)
		{
			action.execute();
		}
		// After one run each, both actions join the controller's components list.
		AppController.getInstance().components.addAll(actions);
	}

	@Override
	public Hashtable buildCriteria(Date from, Date to)
	{
		periodCriteria(from, to);
		// Partner and warehouse are put in the filters only when Utils.anythingButAllSelected is
		// true for their combo; documents only when at least one row is selected.
		if (Utils.anythingButAllSelected(partnerCombo))
		{
			filters.put(InvoiceService.PARTNER, partnerCombo.getSelectedItem());
		}
		if (Utils.anythingButAllSelected(warehouseCombo))
		{
			filters.put(InvoiceService.WAREHOUSE, warehouseCombo.getSelectedItem());
		}
		if (!documents.getSelectedItems().isEmpty())
		{
			filters.put(InvoiceService.DOCUMENTS, documents.getSelectedItems());
		}
		return filters;
	}

	@Override
	public Vector queryData(Hashtable criteria)
	{
		return InvoiceService.getInstance().getEntriesBySupplier(criteria);
	}

	@Override
	public void updateTotals()
	{
		// sums[i] goes to totals[i], so the order of the additions below must match the captions:
		// quantity, sale price, unit price, VAT, total, discount.
		double[] sums = new double[totals.length];
		for (Object o : data)
		{
			PurchaseRow row = (PurchaseRow) o;
			sums[0] += row.quantity;
			// A missing sale price counts as 0; the other fields are added as they are.
			sums[1] += row.salePrice == null ? 0 : row.salePrice;
			sums[2] += row.unitPrice;
			sums[3] += row.vat;
			sums[4] += row.total;
			sums[5] += row.discount;
		}
		// Example: two rows with quantities 3 and 2 make the first label show the formatted amount
		// of 5.
		for (int i = 0; i < sums.length; i++)
		{
			totals[i].setText(NumberFormats.formatAmount(sums[i]));
		}
	}

	@Override
	public void exportExcel(File file)
	{
		writeExcel(file, new PurchaseSupplierExporter(this));
	}

	public static ReportTable getDocumentsTable(IntrariFurnizoriReport r)
	{
		return r.documents;
	}

	public static JComboBox getPartnerCombo(IntrariFurnizoriReport r)
	{
		return r.partnerCombo;
	}

	public static JComboBox getWarehouseCombo(IntrariFurnizoriReport r)
	{
		return r.warehouseCombo;
	}

	public static Hashtable getFilters(IntrariFurnizoriReport r)
	{
		return r.filters;
	}

	public static JLabel getQuantityTotalLabel(IntrariFurnizoriReport r)
	{
		return r.totals[0];
	}

	public static JLabel getSalePriceTotalLabel(IntrariFurnizoriReport r)
	{
		return r.totals[1];
	}

	public static JLabel getUnitPriceTotalLabel(IntrariFurnizoriReport r)
	{
		return r.totals[2];
	}

	public static JLabel getVatTotalLabel(IntrariFurnizoriReport r)
	{
		return r.totals[3];
	}

	public static JLabel getTotalLabel(IntrariFurnizoriReport r)
	{
		return r.totals[4];
	}

	public static JLabel getDiscountTotalLabel(IntrariFurnizoriReport r)
	{
		return r.totals[5];
	}
}
