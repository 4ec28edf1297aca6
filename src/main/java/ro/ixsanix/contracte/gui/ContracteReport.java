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

/**
 * Contract list report; the static accessors at the bottom expose the table model, data, table and
 * print criteria to helper classes that take this report as an argument.
 */
public class ContracteReport extends AbstractReportPanel implements
		ReportCallback {

	/**
	 * Ten headers; createTableModel asks ValueFormatter for exactly 10 formatters, so adding or
	 * removing a column means changing both.
	 */
	private static final String[] columnNames = { "Client", "TipContract",
			"Template", "Numar", "Expira", "Valoare anuala - ARR",
			"Lifetime Customer Value", "Valuta", "Next contact", "Status" };
			
	private ReportDataSource pdfReportInterface;
	
	@Override
	public String getName() {
		return "Lista contracte";
	}

	@Override
	public void doStuff() {
		// Created here, not in a field initializer, because it takes this report; printPdf and
		// exportReport use it, so they depend on doStuff having run.
		pdfReportInterface = new ContractReportModel(this);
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
		tm = new ReportTableModel(columnNames, ValueFormatter.formats(10),
				new ContractTableModel());
		return tm;
	}

	private Hashtable printCriteria = new Hashtable();

	/**
	 * Fills two maps with the same status filter: the returned one is for the query, printCriteria
	 * is kept for printing and is cleared first so stale filters from an earlier run never remain.
	 * With every status selected neither map gets a STATUS key.
	 */
	@Override
	public final Hashtable buildCriteria(Date fromDate, Date toDate) {
		Hashtable criteria = new Hashtable();
		printCriteria.clear();
		
		if (!statusContractMB.isAllSelected()) {
			Vector<ContractStatus> dsc = statusContractMB.getSelected();
			printCriteria.put(CriteriaKeys.STATUS, dsc);
			criteria.put(CriteriaKeys.STATUS, dsc);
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

		final JButton btnSendCmd = new JButton("Factureaza contracte afisate");
		btnSendCmd.addActionListener(new InvoiceAllListener(this, this));
		pnl.add(btnSendCmd);
		return pnl;
	}

	@Override
	public JPanel createStatusPanel() {
		JPanel pnlStatus = new JPanel(new MigLayout("", "grow"));

		pnlStatus.add(new JLabel(TextConstants.status));

		Vector momenteZi = new Vector();
		for (ContractStatus dsc : ContractStatus.values()) {
			momenteZi.add(dsc);
		}

		statusContractMB = new MultiSelectBox(momenteZi);
		statusContractMB.setSelected(momenteZi, true);

		pnlStatus.add(statusContractMB, "grow,wrap");

		return pnlStatus;
	}
	
	private MultiSelectBox statusContractMB;
	
	@Override
	public void printPdf() {
		// Prints the rows last loaded into data, not a fresh query.
		ReportPrinter.getInstance().print(this, pdfReportInterface, null, data);
	}

	@Override
	public void exportReport() {
		String fName = ReportPrinter.getInstance().exportToFile(data,
				pdfReportInterface);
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
	public Comparator getColumnComparator(int c) {
		return null;
	}

	@Override
	public TableSorter getSorter() {
		return null;
	}

	/**
	 * Shows a modal dialog and returns the bean held by the panel once the dialog closes; the
	 * result depends on what the panel stored in panel.bean.
	 */
	public static Contract showAddContractDialog(Contract bean) {
		ContractEditPanel panel = new ContractEditPanel(bean,ContractService.getContractFluxDir());
		
		JDialog dialog = Utils.getJDialog(panel,
				AppFrames.mainFrame, "Adaugare contract", 2.0, true);
		// The disposer must be set before setVisible, since a modal dialog blocks here until it is
		// closed.
		panel.dialogInterface = new DialogDisposer(dialog);
		dialog.setVisible(true);

		return panel.bean;
	}


	public static ReportTableModel getTableModel(ContracteReport arg0){
		return arg0.tm;
	}

	public static String[] getColumnNames() {
		return columnNames;
	}
	public static Hashtable getPrintCriteria(ContracteReport crt) {
		return crt.printCriteria;
	}
	public static Vector getData(ContracteReport crt) {
		return crt.data;
	}
	public static ReportTable getTable(ContracteReport crt) {
		return crt.table;
	}
	

}
