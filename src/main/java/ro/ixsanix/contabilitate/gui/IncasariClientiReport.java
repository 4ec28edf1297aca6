/*
 * A report panel for client collections in a period. The filter panel offers a documents table,
 * queryData asks InvoiceService for the collection rows, and updateTotals sums their amounts into
 * one label. initReport sets the report model, runs the refresh action once and registers it with
 * the application controller. The static getters expose the panel's private controls and filters
 * to other classes.
 */
package ro.ixsanix.contabilitate.gui;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.utils.reports.AbstractReportPanel;

import unnamed.ActionHandler;
import unnamed.AppController;
import unnamed.CollectionClientsRefreshAction;
import unnamed.CollectionClientsReportModel;
import unnamed.CollectionRow;
import unnamed.CollectionTableModel;
import unnamed.InvoiceService;
import unnamed.NumberFormats;
import unnamed.ReportTable;
import unnamed.ReportTableModel;
import unnamed.TextConstants;
import unnamed.ValueFormatter;

/** The payments received from clients in the period ("Incasari clienti"), with their total. */
@SuppressWarnings({ "serial", "unchecked", "rawtypes" })
public class IncasariClientiReport extends AbstractReportPanel
{
	public static final String[] columnNames = { "Client", "Document", "Data document", "Suma" };

	private ReportTable documents;
	private JLabel amountTotal;

	@Override
	public String getName()
	{
		return "Incasari clienti";
	}

	@Override
	public ReportTableModel createTableModel()
	{
		// One formatter per column, four in all, matching columnNames.
		return new ReportTableModel(columnNames, ValueFormatter.formats(columnNames.length), new CollectionTableModel());
	}

	@Override
	public JPanel createFilterPanel()
	{
		JPanel panel = new JPanel(new MigLayout("", "[][grow,fill]"));
		documents = new ReportTable(new Vector());
		panel.add(new JLabel(InvoiceService.DOCUMENTS));
		panel.add(new JScrollPane(documents), "h 80!");
		return panel;
	}

	@Override
	public JPanel createTotalsPanel()
	{
		JPanel panel = new JPanel(new MigLayout());
		amountTotal = new JLabel();
		panel.add(new JLabel(TextConstants.total));
		panel.add(amountTotal);
		return panel;
	}

	@Override
	public void initReport()
	{
		source = new CollectionClientsReportModel(this);
		ActionHandler action = new CollectionClientsRefreshAction(this);
		// Executed once now, then kept in the controller's components list.
		action.execute();
		AppController.getInstance().components.add(action);
	}

	@Override
	public Hashtable buildCriteria(Date from, Date to)
	{
		periodCriteria(from, to);
		// The documents filter is added only when at least one row is selected; an empty selection
		// puts no documents key.
		if (!documents.getSelectedItems().isEmpty())
		{
			filters.put(InvoiceService.DOCUMENTS, documents.getSelectedItems());
		}
		return filters;
	}

	@Override
	public Vector queryData(Hashtable criteria)
	{
		return InvoiceService.getInstance().getCollections(criteria);
	}

	@Override
	public void updateTotals()
	{
		double sum = 0;
		// data holds CollectionRow objects; with an empty list the label shows the formatted zero
		// amount. Example: amounts 100 and 50.5 give 150.5 before formatting.
		for (Object o : data)
		{
			sum += ((CollectionRow) o).amount;
		}
		amountTotal.setText(NumberFormats.formatAmount(sum));
	}

	public static ReportTable getDocumentsTable(IncasariClientiReport r)
	{
		return r.documents;
	}

	public static Hashtable getFilters(IncasariClientiReport r)
	{
		return r.filters;
	}

	public static JLabel getAmountTotalLabel(IncasariClientiReport r)
	{
		return r.amountTotal;
	}
}
