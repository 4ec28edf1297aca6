/*
 * A report panel of received invoice lines in a period. createFilterPanel builds partner,
 * warehouse and user combos, document and product tables and a reset button. buildCriteria turns
 * their selections into filters, queryData passes them to the InvoiceService kept by initReport,
 * and updateTotals sums value and VAT into two labels. The calls need their order:
 * createFilterPanel before initReport, which fills the actions vector made there, and initReport
 * before queryData, which uses the service it sets. Static getters expose the private controls,
 * the service and the filters.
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
import unnamed.InvoiceComboRefreshAction;
import unnamed.InvoiceExporter;
import unnamed.InvoiceReportModel;
import unnamed.InvoiceResetAction;
import unnamed.InvoiceRow;
import unnamed.InvoiceService;
import unnamed.InvoiceStockAction;
import unnamed.InvoiceStockComboRefreshAction;
import unnamed.InvoiceTableModel;
import unnamed.NumberFormats;
import unnamed.ReportTable;
import unnamed.ReportTableModel;
import unnamed.TextConstants;
import unnamed.ValueFormatter;

/** The lines of the received invoices in the period ("Intrari"), with value and VAT totals. */
@SuppressWarnings({ "serial", "unchecked", "rawtypes" })
public class IntrariReport extends AbstractReportPanel
{
	// Fourteen columns; index 7 (Valoare) and index 9 (TVA) also caption the two totals.
	public static final String[] columnNames = { "Document", "Data", "Furnizor", "Cod", "Produs", "UM", "Cantitate", "Valoare",
			"Pret unitar", "TVA", "Pret achizitie", "Pret vanzare", "Adaos", "Valoare vanzare" };

	private JComboBox partnerCombo;
	private ReportTable documents;
	private JComboBox warehouseCombo;
	private JComboBox userCombo;
	private ReportTable products;
	private JLabel valueTotal;
	private JLabel vatTotal;
	private InvoiceService service;
	// Made in createFilterPanel and given to the reset listener; initReport adds four actions to
	// it afterwards.
	private Vector<ActionHandler> actions;

	@Override
	public String getName()
	{
		return "Intrari";
	}

	@Override
	public ReportTableModel createTableModel()
	{
		// One formatter per column, fourteen in all.
		return new ReportTableModel(columnNames, ValueFormatter.formats(columnNames.length), new InvoiceTableModel());
	}

	@Override
	public JPanel createFilterPanel()
	{
		JPanel panel = new JPanel(new MigLayout("", "[][grow,fill][][grow,fill]"));
		partnerCombo = new JComboBox();
		warehouseCombo = new JComboBox();
		userCombo = new JComboBox();
		documents = new ReportTable(new Vector());
		products = new ReportTable(new Vector());
		panel.add(new JLabel(TextConstants.partener));
		panel.add(partnerCombo);
		panel.add(new JLabel(InvoiceService.WAREHOUSE));
		panel.add(warehouseCombo);
		panel.add(new JLabel(InvoiceService.USER));
		panel.add(userCombo, "wrap");
		panel.add(new JLabel(InvoiceService.DOCUMENTS));
		panel.add(new JScrollPane(documents), "h 80!");
		panel.add(new JLabel(InvoiceService.PRODUCTS));
		panel.add(new JScrollPane(products), "h 80!");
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
		valueTotal = new JLabel();
		vatTotal = new JLabel();
		// Captions are built from the column names, for example the total caption plus a space
		// plus Valoare.
		panel.add(new JLabel(TextConstants.total + " " + columnNames[7]));
		panel.add(valueTotal);
		panel.add(new JLabel(TextConstants.total + " " + columnNames[9]));
		panel.add(vatTotal);
		return panel;
	}

	@Override
	public void initReport()
	{
		service = InvoiceService.getInstance();
		source = new InvoiceReportModel(this);
		// The four actions run in the order they are added: reset, stock combo refresh, combo
		// refresh, then stock.
		actions.add(new InvoiceResetAction(this));
		actions.add(new InvoiceStockComboRefreshAction(this));
		actions.add(new InvoiceComboRefreshAction(this));
		actions.add(new InvoiceStockAction(this));
		for (ActionHandler action : actions)
		{
			action.execute();
		}
		// After their first run, all four join the controller's components list.
		AppController.getInstance().components.addAll(actions);
	}

	@Override
	public Hashtable buildCriteria(Date from, Date to)
	{
		periodCriteria(from, to);
		// Each combo adds its key only when Utils.anythingButAllSelected is true for it, and each
		// table adds its key only when it has a selected row, so an untouched control adds no key
		// here.
		if (Utils.anythingButAllSelected(partnerCombo))
		{
			filters.put(InvoiceService.PARTNER, partnerCombo.getSelectedItem());
		}
		if (Utils.anythingButAllSelected(warehouseCombo))
		{
			filters.put(InvoiceService.WAREHOUSE, warehouseCombo.getSelectedItem());
		}
		if (Utils.anythingButAllSelected(userCombo))
		{
			filters.put(InvoiceService.USER, userCombo.getSelectedItem());
		}
		if (!documents.getSelectedItems().isEmpty())
		{
			filters.put(InvoiceService.DOCUMENTS, documents.getSelectedItems());
		}
		if (!products.getSelectedItems().isEmpty())
		{
			filters.put(InvoiceService.PRODUCTS, products.getSelectedItems());
		}
		return filters;
	}

	@Override
	public Vector queryData(Hashtable criteria)
	{
		// service is null until initReport has run.
		return service.getEntries(criteria);
	}

	@Override
	public void updateTotals()
	{
		double value = 0;
		double vat = 0;
		// data holds InvoiceRow objects, and one pass sums both columns. Example: rows with value
		// 100 and 200 and VAT 19 and 38 show 300 and 57, formatted.
		for (Object o : data)
		{
			value += ((InvoiceRow) o).value;
			vat += ((InvoiceRow) o).vat;
		}
		valueTotal.setText(NumberFormats.formatAmount(value));
		vatTotal.setText(NumberFormats.formatAmount(vat));
	}

	@Override
	public void exportExcel(File file)
	{
		// Writes the report through an InvoiceExporter built on this panel.
		writeExcel(file, new InvoiceExporter(this));
	}

	public static ReportTable getDocumentsTable(IntrariReport r)
	{
		return r.documents;
	}

	public static JComboBox getPartnerCombo(IntrariReport r)
	{
		return r.partnerCombo;
	}

	public static JComboBox getWarehouseCombo(IntrariReport r)
	{
		return r.warehouseCombo;
	}

	public static JComboBox getUserCombo(IntrariReport r)
	{
		return r.userCombo;
	}

	public static ReportTable getProductTable(IntrariReport r)
	{
		return r.products;
	}

	public static InvoiceService getService(IntrariReport r)
	{
		return r.service;
	}

	public static Hashtable getFilters(IntrariReport r)
	{
		return r.filters;
	}

	public static JLabel getValueTotalLabel(IntrariReport r)
	{
		return r.valueTotal;
	}

	public static JLabel getVatTotalLabel(IntrariReport r)
	{
		return r.vatTotal;
	}
}
