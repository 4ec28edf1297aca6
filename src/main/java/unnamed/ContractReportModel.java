/*
 * Adapts a contract report for printing. Column names and filter criteria come from
 * ContracteReport, and the report supplies its own name. Each row object is cast to Contract and
 * rendered as one display string per column.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contracte.Contract;
import ro.ixsanix.contracte.gui.ContracteReport;

public final class ContractReportModel implements ReportDataSource {

	private ContracteReport report;
	
	public ContractReportModel(final ContracteReport report) {
		this.report=report;
	}
	
	@Override
	public int getColumnCount() {
		return ContracteReport.getColumnNames().length;
	}

	@Override
	public int getColumnWidth(int colIndex) {
		return 1;
	}

	@Override
	public String getColumnName(int colIndex) {
		return ContracteReport.getColumnNames()[colIndex];
	}

	@Override
	public String getFooterText(int colIndex) {
		return "";
	}

	@Override
	public String getReportName() {
		return report.getName();
	}

	@Override
	public Hashtable getFilters() {
		return ContracteReport.getPrintCriteria(report);
	}

	@Override
	public boolean isSortable() {
		return true;
	}

	@Override
	public String getCellText(Object row, int columnIndex) {
		Contract bean = (Contract) row;
		// A null row yields null text for every column.
		if (bean == null) return null;
		
		// The column indices follow the same ten columns, in the same order and with the same
		// formatting, as the cell values of ContractTableModel.
		switch(columnIndex)  {
		 case 0: // client
			 return bean.getClient().toString();
		case 1: // tip contract
			return bean.getTipContract().name();		
		case 2: // template
			return bean.getTemplate();
		case 3: // numar contract
			return bean.getNumarContract();
		case 4: // data expirarii
			return DateFormats.displayFormat.format(bean.getStop());
		case 5: // valoare anuala
			return NumberFormats.formatAmount(bean.getValoareRecurentaAnuala());
		case 6: // lifetime customer value
			return NumberFormats.formatAmount(bean.getLifetimeCustomerValue());
		case 7: // valuta contract
			return bean.getValuta().code;
		case 8: // vechime
			// The age column is always blank.
			return "";
		case 9: // status
			return bean.getStatus().toString();
		} 
		// Indices outside 0 to 9 fall through to null.
		return null;
	}

}
