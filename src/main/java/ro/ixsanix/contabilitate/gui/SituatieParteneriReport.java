/*
 * Shows a per-partner balance report. buildCriteria turns the groups picked in the filter combo
 * into query criteria, queryData fetches rows from InvoiceService, and updateTotals sums those
 * rows into the totals labels. The inherited data vector feeds the table, totals, PDF print and
 * both exports. createFilterPanel and createTotalsPanel must run before buildCriteria and
 * updateTotals, which use the combo and labels they create.
 */
package ro.ixsanix.contabilitate.gui;

import ro.ixsanix.utils.Utils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jxl.write.WriteException;

import ro.ixsanix.utils.reports.AbstractReportPanel;

import unnamed.AppContext;
import unnamed.ValueFormatter;
import unnamed.GrupuriComboBox;
import unnamed.ReportDataSource;
import unnamed.TableSorter;
import unnamed.TextConstants;
import unnamed.ReportTableModel;
import unnamed.DateFormats;
import unnamed.ExceptionLogger;
import unnamed.GrupItem;
import unnamed.InvoiceService;
import unnamed.ReportRow;
import unnamed.ExcelWriterCallback;
import unnamed.RowMapper;
import unnamed.PartnerBalanceReportModel;
import unnamed.ReportPrinter;

@SuppressWarnings({ "serial", "unchecked" })
public class SituatieParteneriReport extends AbstractReportPanel
{
	private ReportDataSource reportModel;
	// Filled by buildCriteria and passed on by printPdf and exportExcel; its keys are overwritten
	// on each build and never cleared here.
	private Hashtable printCriteria = new Hashtable();

	private JLabel totalFacturiEmise;
	private JLabel totalFacturiPrimite;
	private JLabel balantaFacturi;
	private JLabel deIncasat;
	private JLabel dePlata;
	private JLabel balantaPlati;

	// The partner column, then six amounts in the same order as the value labels of the totals
	// panel and getTotalLabels.
	public static final String[] columnNames = { TextConstants.partener, TextConstants.facturiEmise, TextConstants.facturiPrimite, TextConstants.balantaObligatii, TextConstants.deIncasat,
			TextConstants.dePlata, TextConstants.balantaMonetar, };

	private GrupuriComboBox grupuriCombo;

	public SituatieParteneriReport()
	{
		super();
	}

	@Override
	public final Hashtable buildCriteria(Date from, Date to)
	{
		Hashtable criteria = new Hashtable();
		String name = "";
		String cod = "";
		// Reads grupuriCombo, so createFilterPanel must have run first or this throws
		// NullPointerException.
		Vector grupuri = grupuriCombo.getSelectedItems();
		// Joins with commas and no trailing comma: groups A (code 1) and B (code 2) give "A,B" and
		// "1,2"; no selection gives empty strings.
		for (int i = 0; i < grupuri.size(); i++)
		{
			GrupItem item = (GrupItem) grupuri.elementAt(i);
			name += item.name;
			cod += item.code;
			if (i < grupuri.size() - 1)
			{
				name += ",";
				cod += ",";
			}
		}

		// Names go into the returned criteria for the query, codes only into printCriteria for the
		// printed and exported report.
		criteria.put("Grupuri", name);
		printCriteria.put("Grupuri", cod);

		// The report date is the moment of the build, not the from or to date.
		printCriteria.put(TextConstants.dataRaportarii, DateFormats.displayFormat.format(new Date()));

		return criteria;
	}

	@Override
	public final void printPdf()
	{
		// Uses reportModel from initReport and printCriteria from the last buildCriteria.
		ReportPrinter.getInstance().print(this, reportModel, printCriteria, data);
	}

	@Override
	public final void exportReport()
	{
		String filename = ReportPrinter.getInstance().exportToFile(data, reportModel);
		ReportPrinter.getInstance().openFile(filename);
	}

	@Override
	public final Vector queryData(Hashtable criteria)
	{
		// InvoiceService is initialised before every query; whatToPrint comes from the superclass.
		InvoiceService.init();
		return InvoiceService.getSituatieParteneri(criteria, whatToPrint);
	}

	@Override
	public final void exportExcel(File file)
	{
		try
		{
			Utils.writeExcel(file, data, new ExcelWriterCallback(this), printCriteria);
		}
		catch (WriteException e)
		{
			// Write and I/O failures both go to ExceptionLogger and are not rethrown, so the
			// caller carries on.
			ExceptionLogger.handle(this, e);
		}
		catch (IOException e)
		{
			ExceptionLogger.handle(this, e);
		}
	}

	@Override
	public String getName()
	{
		return TextConstants.situatieParteneri;
	}

	@Override
	public final ReportTableModel createTableModel()
	{
		// Keeps the model in the inherited tm field as well as returning it, with one formatter
		// per column.
		tm = new ReportTableModel(columnNames, ValueFormatter.formats(columnNames.length), new RowMapper());
		return tm;
	}

	@Override
	public final JPanel createTotalsPanel()
	{
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		Insets commonInsets = new Insets(2, 2, 2, 2);
		c.insets = commonInsets;
		c.gridheight = 1;
		c.gridwidth = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.HORIZONTAL;

		// One row of twelve cells, gridx 0 to 11, alternating a caption with the value label that
		// updateTotals fills.
		c.gridx = 0;
		c.gridy = 0;
		panel.add(new JLabel(TextConstants.facturiEmise), c);
		c.gridx++;
		totalFacturiEmise = new JLabel("");
		panel.add(totalFacturiEmise, c);
		c.gridx++;
		panel.add(new JLabel(TextConstants.facturiPrimite), c);
		c.gridx++;
		totalFacturiPrimite = new JLabel("");
		panel.add(totalFacturiPrimite, c);
		c.gridx++;
		panel.add(new JLabel(TextConstants.balantaObligatii), c);
		c.gridx++;
		balantaFacturi = new JLabel("");
		panel.add(balantaFacturi, c);
		c.gridx++;
		panel.add(new JLabel(TextConstants.deIncasat), c);
		c.gridx++;
		deIncasat = new JLabel("");
		panel.add(deIncasat, c);
		c.gridx++;
		panel.add(new JLabel(TextConstants.dePlata), c);
		c.gridx++;
		dePlata = new JLabel("");
		panel.add(dePlata, c);
		c.gridx++;
		panel.add(new JLabel(TextConstants.balantaMonetar), c);
		c.gridx++;
		balantaPlati = new JLabel("");
		panel.add(balantaPlati, c);
		return panel;
	}

	@Override
	public final JPanel createFilterPanel()
	{
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		Insets commonInsets = new Insets(2, 2, 2, 2);
		c.insets = commonInsets;
		c.gridheight = 1;
		c.gridwidth = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;

		c.gridy = 0;
		c.gridx = 0;
		panel.add(new JLabel(TextConstants.grup), c);
		c.gridx++;
		AppContext ac = AppContext.getInstance();
		Vector items = ac.getGrupuri();
		grupuriCombo = new GrupuriComboBox(items);
		// The combo starts from the full group list held by AppContext.
		grupuriCombo.setSelectedItems(items, false);
		panel.add(grupuriCombo, c);
		return panel;
	}

	@Override
	public final void updateTotals()
	{
		// Only four amounts are summed from the rows; empty data leaves them at zero.
		double totalFacturiEmiseT = 0d;
		double totalFacturiPrimiteT = 0d;
		double deIncasatT = 0d;
		double dePlataT = 0d;
		for (int i = 0; i < data.size(); i++)
		{
			ReportRow row = (ReportRow) data.elementAt(i);
			totalFacturiEmiseT += row.totalFacturiEmise;
			totalFacturiPrimiteT += row.totalFacturiPrimite;
			deIncasatT += row.deIncasat;
			dePlataT += row.dePlata;
		}

		// Both balances are derived from the sums: issued 1000 and received 400 give 600, to
		// collect 300 and to pay 500 give -200.
		double balantaFacturiT = totalFacturiEmiseT - totalFacturiPrimiteT;

		double balantaPlatiT = deIncasatT - dePlataT;

		totalFacturiEmise.setText(ValueFormatter.format(totalFacturiEmiseT));

		totalFacturiPrimite.setText(ValueFormatter.format(totalFacturiPrimiteT));

		deIncasat.setText(ValueFormatter.format(deIncasatT));

		dePlata.setText(ValueFormatter.format(dePlataT));

		balantaFacturi.setText(ValueFormatter.format(balantaFacturiT));

		balantaPlati.setText(ValueFormatter.format(balantaPlatiT));
	}

	@Override
	public void initReport()
	{
		// The report interface is only created here; printPdf and exportReport rely on this
		// having run first.
		reportModel = new PartnerBalanceReportModel(this);
	}

	@Override
	public final Comparator getColumnComparator(int viewIndex)
	{
		// Returns null for every column index.
		return null;
	}

	@Override
	public final TableSorter getSorter()
	{
		return null;
	}

	/** The labels of the totals, in the order of the columns after the partner's. */
	public static JLabel[] getTotalLabels(SituatieParteneriReport r)
	{
		// Entries are null until createTotalsPanel has run.
		return new JLabel[] { r.totalFacturiEmise, r.totalFacturiPrimite, r.balantaFacturi, r.deIncasat, r.dePlata, r.balantaPlati };
	}

}
