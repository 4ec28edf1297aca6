package unnamed;

import java.util.Vector;

import ro.ixsanix.contracte.Contract;

/**
 * model folosit pentru a afisa contracte intr-un tabel
 */
public final class ContractTableModel implements RowTableModel {

	public ContractTableModel() {
		 
	}
	
	@Override
	public void setValueAt(Object value, int rowIndex, int col, Vector data) {
	
	}

	@Override
	public boolean isCellEditable(int rowIndex, int colIndex) {
		return false;
	}

	@Override
	public Object getValueAt(int rowIndex, int colIndex, Vector data) {
		
		// Rows are Contract objects; a column index outside 0..9 yields null.
		Contract bean = (Contract) data.elementAt(rowIndex);
		
		switch(colIndex)  {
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
		// The age column is always empty.
		case 8: // vechime
			return "";
		case 9: // status
			return bean.getStatus().toString();
		}
		return null;
	}


}
