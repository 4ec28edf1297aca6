/*
 * Lists contracts in a report panel filtered by contract status, with buttons for adding a
 * contract and invoicing the listed ones. The status panel builds the multi-select box that
 * buildCriteria reads. Each criteria build also refills printCriteria, which the static accessors
 * hand to other classes along with the table, model and data. queryData sends the criteria to the
 * contract service, and printing and export go through the model made in initReport.
 */
package ro.ixsanix.contracte.gui;

import ro.ixsanix.utils.Utils;

import java.io.File;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.contracte.Contract;
import ro.ixsanix.contracte.ContractStatus;
import ro.ixsanix.utils.reports.AbstractReportPanel;

import unnamed.ReportCallback;
import unnamed.CriteriaKeys;
import unnamed.ValueFormatter;
import unnamed.MultiSelectBox;
import unnamed.ReportDataSource;
import unnamed.TableSorter;
import unnamed.AppFrames;
import unnamed.ReportTable;
import unnamed.TextConstants;
import unnamed.ReportTableModel;
import unnamed.ContractEditPanel;
import unnamed.ContractTableModel;
import unnamed.DialogDisposer;
import unnamed.NewContractListener;
import unnamed.InvoiceAllListener;
import unnamed.ContractReportModel;
import unnamed.ContractTableMouseListener;
import unnamed.ContractService;
import unnamed.ReportPrinter;

public class ContracteReport extends AbstractReportPanel implements
		ReportCallback {

	/**
	 * Ten headers in display order; createTableModel asks for one format per column from this
	 * length.
	 */
	private static final String[] columnNames = { "Client", "TipContract",
			"Template", "Numar", "Expira", "Valoare anuala - ARR",
			"Lifetime Customer Value", "Valuta", "Next contact", "Status" };
			
	private ReportDataSource reportModel;
	
	@Override
	public String getName() {
		return "Lista contracte";
	}

	@Override
	public void initReport() {
		// Created here, not in a field initializer, because it takes this report; printPdf and
		// exportReport use it, so they depend on initReport having run.
		reportModel = new ContractReportModel(this);
		table.addMouseListener(new ContractTableMouseListener(this));
	}

	@Override
	public void onActivate() {
	}

	@Override
	public void onClose() {
	}

	@Override
	public ReportTableModel createTableModel() {
		tm = new ReportTableModel(columnNames, ValueFormatter.formats(columnNames.length),
				new ContractTableModel());
		return tm;
	}

	/**
	 * Refilled on every buildCriteria call, so it mirrors the filter of the latest query for
	 * printing.
	 */
	private Hashtable printCriteria = new Hashtable();

	@Override
	public final Hashtable buildCriteria(Date fromDate, Date toDate) {
		// The date range is ignored; status is the only filter built here.
		Hashtable criteria = new Hashtable();
		printCriteria.clear();
		
		// When every status is selected no status key is added, so the query gets an empty table
		// instead of a full list.
		if (!statusContractMB.isAllSelected()) {
			Vector<ContractStatus> selectedStatuses = statusContractMB.getSelected();
			printCriteria.put(CriteriaKeys.STATUS, selectedStatuses);
			criteria.put(CriteriaKeys.STATUS, selectedStatuses);
		}
		
		return criteria;
	}

	@Override
	public JPanel createButtonPanel() {
		JPanel pnl = new JPanel(new MigLayout(
				""));
		
		final JButton btnAdauga = new JButton("Contract nou");
		btnAdauga.addActionListener(new NewContractListener(this));
		pnl.add(btnAdauga);

		final JButton btnFactureaza = new JButton("Factureaza contracte afisate");
		// The report is passed twice, once for each of the two roles the listener takes.
		btnFactureaza.addActionListener(new InvoiceAllListener(this, this));
		pnl.add(btnFactureaza);
		return pnl;
	}

	@Override
	public JPanel createStatusPanel() {
		JPanel pnlStatus = new JPanel(new MigLayout("", "grow"));

		pnlStatus.add(new JLabel(TextConstants.status));

		Vector statuses = new Vector();
		for (ContractStatus status : ContractStatus.values()) {
			statuses.add(status);
		}

		// Created here, so buildCriteria relies on the status panel having been built first.
		statusContractMB = new MultiSelectBox(statuses);
		// Starts with every status selected, which leaves the first query without a status filter.
		statusContractMB.setSelected(statuses, true);

		pnlStatus.add(statusContractMB, "grow,wrap");

		return pnlStatus;
	}
	
	private MultiSelectBox statusContractMB;
	
	@Override
	public void printPdf() {
		ReportPrinter.getInstance().print(this, reportModel, null, data);
	}

	@Override
	public void exportReport() {
		String fName = ReportPrinter.getInstance().exportToFile(data,
				reportModel);
		ReportPrinter.getInstance().openFile(fName);
	}

	@Override
	public Vector queryData(Hashtable criteria) {
		return ContractService.getInstance().findContracts(criteria);
	}

	@Override
	public void importFile(File f) {
	}

	@Override
	public Comparator getColumnComparator(int column) {
		return null;
	}

	@Override
	public TableSorter getSorter() {
		return null;
	}

	/**
	 * Opens the contract edit form on the given bean and returns the panel's bean once setVisible
	 * returns; the DialogDisposer lets the panel close its own dialog.
	 */
	public static Contract showAddContractDialog(Contract bean) {
		ContractEditPanel panel = new ContractEditPanel(bean,ContractService.getContractFluxDir());
		
		JDialog dialog = Utils.getJDialog(panel,
				AppFrames.mainFrame, "Adaugare contract", 2.0, true);
		panel.dialogInterface = new DialogDisposer(dialog);
		dialog.setVisible(true);

		return panel.bean;
	}


	/**
	 * These static accessors let other classes reach the report's inherited table, table model,
	 * data and print criteria.
	 */
	public static ReportTableModel getTableModel(ContracteReport report){
		return report.tm;
	}

	public static String[] getColumnNames() {
		return columnNames;
	}
	public static Hashtable getPrintCriteria(ContracteReport report) {
		return report.printCriteria;
	}
	public static Vector getData(ContracteReport report) {
		return report.data;
	}
	public static ReportTable getTable(ContracteReport report) {
		return report.table;
	}
	

}
