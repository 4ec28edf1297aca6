/*
 * Validates the contract edit form when save is pressed. If every check passes, it builds a new
 * Contract into the panel's bean and closes the dialog. The checks run in a fixed order and stop
 * at the first failure with an error dialog and focus on that field; the renewal, quantity and
 * price fields are also cleared when they fail. Product and billing-day checks are skipped for
 * annual price lists and general conditions, while every other check applies to all contract
 * types.
 */
package unnamed;

import ro.ixsanix.utils.Utils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import mseries.ui.MDateEntryField;

import ro.ixsanix.contracte.Contract;
import ro.ixsanix.contracte.ContractStatus;
import ro.ixsanix.contracte.ContractTipNumar;
import ro.ixsanix.contracte.TipContract;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.utils.Client;
import ro.deversoft.utils.noarch.Validators;

final class SaveContractListener implements ActionListener {

	private JComboBox tipBox;
	private LookupComboBox productBox;
	private Component parentComponent;
	private JTextField ziFacturareField;
	private JTextField reinnoireField;
	private LookupComboBox companyBox;
	private JComboBox templateBox;
	private JTextField numarField;
	private JTextField qtyField;
	private JTextField ppuField;
	private MDateEntryField startField;
	private MDateEntryField stopField;
	private Contract contract;
	private JComboBox valutaBox;
	private JComboBox statusBox;
	private ContractEditPanel panel;
	
	SaveContractListener(final ContractEditPanel panel, final JComboBox tip,
			final LookupComboBox produs, final Component parent, final JTextField ziFacturare, final JTextField reinnoire,
			final LookupComboBox clientPicker, final JComboBox template, final JTextField numarContract, final JTextField qty, final JTextField ppu,
			final MDateEntryField startDateField, final MDateEntryField stopDateField, final Contract bean, final JComboBox valutaBox,
			final JComboBox statusBox) {
		this.panel = panel;
		this.tipBox = tip;
		this.productBox = produs;
		this.parentComponent = parent;
		this.ziFacturareField = ziFacturare;
		this.reinnoireField = reinnoire;
		this.companyBox = clientPicker;
		this.templateBox = template;
		this.numarField = numarContract;
		this.qtyField = qty;
		this.ppuField = ppu;
		this.startField = startDateField;
		this.stopField = stopDateField;
		this.contract = bean;
		this.valutaBox = valutaBox;
		this.statusBox = statusBox;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		// This is cleared before validating so that any failure below, which returns early and
		// leaves the dialog open, never leaves an earlier contract for the caller to read.
		panel.bean = null;
		
		 TipContract tipContract = (TipContract) tipBox.getSelectedItem();		
		 switch(tipContract) {

		case  LISTA_PRETURI_ANUAL:
		case  CONDITII_GENERALE:
		  break;
		 default:
			 if (!Utils.anythingButAllSelected(productBox)) {
					Utils.errorDialog(parentComponent, "Alegeti produsul de facturat !", TextConstants.nuPotContinua);
					productBox.requestFocus();
					return;
				}
			 	final SimpleDateFormat dayMonth = DateFormats.dayMonthFormat;
				// The billing day is checked twice: first that the text parses in the day-month
				// format, then that the service accepts the parsed day; the second message names
				// 28 as the highest day.
				if (!Validators.correctDate(ziFacturareField.getText(), dayMonth)) {
					Utils.errorDialog(parentComponent, "Completati ziua de facturare ( "+dayMonth.toPattern()+
							" ) ( 01-28 pt zile ) !!", TextConstants.nuPotContinua);
					ziFacturareField.requestFocus();
					return;
				}
				// correctDate has already accepted this text, so a ParseException here is only
				// logged, and validation goes on as if the day were allowed.
				try {
					final Date ziFacturare = dayMonth.parse(ziFacturareField.getText());
					if (!ContractService.getInstance().isSafeBillingDay(ziFacturare)) {
						Utils.errorDialog(parentComponent, "Ziua de facturare maxima dintr-o luna este 28 .", TextConstants.nuPotContinua);
						ziFacturareField.requestFocus();
						return;
					}
				} catch(ParseException di) {
					// shouldnt happen dar mai bine log
					ExceptionLogger.log(this, di);
				}
			}
		
		
		// Renewal days must pass correctInteger, which the later Integer.parseInt relies on.
		if (!Validators.correctInteger(reinnoireField.getText())) {
			Utils.errorDialog(parentComponent, "Completati zilele de reinnoire", TextConstants.nuPotContinua);
			reinnoireField.setText("");
			reinnoireField.requestFocus();
			return;
		}
	
		if (!Utils.anythingButAllSelected(companyBox)) {
			Utils.errorDialog(parentComponent, "Alegeti compania", TextConstants.nuPotContinua);
			companyBox.requestFocus();
			return;
		}
		if (!Utils.anythingButAllSelected(templateBox)) {
			Utils.errorDialog(parentComponent,"Alegeti template-ul de contract", TextConstants.nuPotContinua);
			templateBox.requestFocus();
			return;
		}
		if (!Validators.correctString(numarField.getText())) {
			Utils.errorDialog(parentComponent,"Completati numarul de contract", TextConstants.nuPotContinua);
			numarField.requestFocus();
			return;
		}
		// Quantity and unit price must pass correctDouble before Double.parseDouble reads them
		// when the bean is built.
		if (!Validators.correctDouble(qtyField.getText())) {
			Utils.errorDialog(parentComponent,"Completati cantitatea de facturat", TextConstants.nuPotContinua);
			qtyField.setText("");
			qtyField.requestFocus();
			return;
		}
		if (!Validators.correctDouble(ppuField.getText())) {
			Utils.errorDialog(parentComponent,"Completati pretul unitar", TextConstants.nuPotContinua);
			ppuField.setText("");
			ppuField.requestFocus();
			return;
		}
		
		// getValue signals unreadable date text with ParseException, and each date field gets its
		// own message.
		Date start = null;
		try {
			start = startField.getValue();
		} catch(ParseException p) {
			Utils.errorDialog(parentComponent,"Completati corect data start", TextConstants.nuPotContinua);
			startField.requestFocus();
			return;
		}
		Date stop = null;
		try {
			stop = stopField.getValue();
		} catch(ParseException p) {
			Utils.errorDialog(parentComponent,"Completati corect data stop", TextConstants.nuPotContinua);
			stopField.requestFocus();
			return;
		}
		 
		
		// The contract is always built fresh. When editing, only the original's id is copied, so
		// the update hits the same record.
		panel.bean = new Contract();
		if (contract!=null) 
			panel.bean.setId(contract.getId());
		panel.bean.setClient((Client) companyBox.getSelectedItem());
		// The selected product is stored even for the types whose product check was skipped.
		Product p = (Product) productBox.getSelectedItem();
		panel.bean.setInvoicedProduct(p);
		
		TemplateInfo template = (TemplateInfo) templateBox.getSelectedItem();
		// The template is kept by its string form, which ContractEditPanel wraps back into a
		// TemplateInfo when editing.
		panel.bean.setTemplate(template.toString());
		panel.bean.setStart(start);
		panel.bean.setStop(stop);
		// The billing day is stored as the raw text typed, which is unvalidated for the two
		// skipped types.
		panel.bean.setZiFacturare(ziFacturareField.getText());
		panel.bean.setTipContract(tipContract);
		panel.bean.setTipNumar(ContractTipNumar.INTERN);
		panel.bean.setZileRenew(Integer.parseInt(reinnoireField.getText()));
		panel.bean.setQty(Double.parseDouble(qtyField.getText()));
		panel.bean.setPpu(Double.parseDouble(ppuField.getText()));
		panel.bean.setNumarContract(numarField.getText());
		Valuta valuta = (Valuta) valutaBox.getSelectedItem();
		panel.bean.setValuta(valuta);
		panel.bean.setIdValuta(valuta.id);
		ContractStatus status = (ContractStatus) statusBox.getSelectedItem();
		panel.bean.setStatus(status);
		// Closing comes last so the bean is complete before the caller reads it.
		panel.dialogInterface.close();
	}

}
