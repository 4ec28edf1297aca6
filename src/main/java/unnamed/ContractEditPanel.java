/*
 * Lays out a contract form in a MigLayout grid, fills its pickers from the client, product,
 * currency and template sources, and pre-fills every input when editing. Save and cancel are
 * handled by SaveContractListener and CancelContractListener. Both hand the result back through
 * the public bean field and then close the host through dialogInterface. A caller must therefore
 * set dialogInterface before either button is pressed and read bean after the dialog closes.
 */
package unnamed;

import ro.ixsanix.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import mseries.Calendar.MDefaultPullDownConstraints;
import mseries.ui.MDateEntryField;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.contracte.Contract;
import ro.ixsanix.contracte.ContractStatus;
import ro.ixsanix.contracte.TipContract;

/**
 * Panel gui pentru editarea unui contract
 */
public final class ContractEditPanel extends JPanel {

	/**
	 * Result of the dialog: it starts null, is set to a newly built Contract only when save
	 * validation passes, and is cleared by cancel, so null after closing means there is nothing to
	 * store. The constructor argument of the same name is never stored here.
	 */
	public Contract bean;
	
	/**
	 * Pentru a putea inchide containerul
	 */
	public DialogCloser dialogInterface;
	
	/**
	 * A null bean opens an empty form for a new contract; a non-null bean pre-fills every field
	 * from it. The templateDir is passed on only to pick the template list.
	 */
	public ContractEditPanel(final Contract bean, final String templateDir) {
		
		initFields(bean, templateDir);		
	}
	
	private void initFields(final Contract bean, final String templateDir) {

		setLayout(new MigLayout("", "fill", ""));
		
		JLabel tmpLabel = new JLabel("Client:");
		add(tmpLabel);
		ReportTable clienti = new ReportTable(ClientService.getInstance().getClients());
		final LookupComboBox clientPicker = new LookupComboBox(clienti,true);
		// A prototype value makes the combo size itself from this 33-character string instead of
		// measuring every client entry.
		clientPicker.setPrototypeDisplayValue("111111111111111111111111111111111");
		add(clientPicker, "span 3");
		
		tmpLabel = new JLabel("Template contract:");		
		add(tmpLabel);		
		final Vector<TemplateInfo> templateContractInfo = ContractTemplates.getTemplates(templateDir);	
		final JComboBox templateContractData = new JComboBox(templateContractInfo);
		add(templateContractData, "wrap");
		
		add(new JLabel("Tip Contract:"));
		final JComboBox tipContract = new JComboBox();
		for ( TipContract tip : TipContract.values()) {
			tipContract.addItem(tip);
		}
		add(tipContract, "");

		add(new JLabel("Numar contract:"));
		final JTextField numarContract = new JTextField(30);
		add(numarContract, "");
		
		add(new JLabel("Zi facturare ( zz.ll ) :"));
		final JTextField ziFacturare = new JTextField(10);		
		add(ziFacturare, "wrap");
	
		final MDateEntryField startDateField = createDateField("Alege data start");
		tmpLabel = new JLabel("Start Contract:");		
		add(tmpLabel);
		add(startDateField);
		
		final MDateEntryField stopDateField = createDateField("Alege data stop");
		tmpLabel = new JLabel("Stop Contract:");		
		add(tmpLabel);
		add(stopDateField, "");
		
		add(new JLabel("Reinnoire (zile):"));
		final JTextField reinnoire = new JTextField(10);
		add(reinnoire, "wrap");
		
		add(new JLabel("Status contract:"));
		final JComboBox statusContract = new JComboBox(ContractStatus.values());
		// New contracts default to WARM; when editing, the bean's status overrides it below.
		statusContract.setSelectedItem(ContractStatus.WARM);
		add(statusContract, "wrap");
		
		add(new JLabel("Produs facturat:"));
		ReportTable produsePicker = new ReportTable(ProductService.getInstance().getProducts());
		final LookupComboBox produs = new LookupComboBox(produsePicker,true);
		produs.setPrototypeDisplayValue("111111111111111111111111111111111");
		add(produs, "wrap, span 5");
		
		tmpLabel = new JLabel("Pret unitar fara TVA:");
		add(tmpLabel);
		final JTextField ppu = new JTextField(10);
		add(ppu);
		
		add(new JLabel("Valuta:"));
		final JComboBox valuta = new JComboBox();
		Utils.replaceItemsForCombo(valuta,ValutaService.getInstance().getCurrencies(), false);
		add(valuta);
		
		add(new JLabel("Cantitate:"));
		final JTextField qty = new JTextField(6);
		add(qty, "wrap");
		
		// Pre-filling runs only after every input exists. A plain non-editable JComboBox selects a
		// value only when it equals one of its items, so a currency, type or status missing from
		// the lists leaves that combo on its default.
		if (bean!=null) {
			clientPicker.setSelectedItem(bean.getClient());
			tipContract.setSelectedItem(bean.getTipContract());
			// Only the template's string form is stored, so it is wrapped in a new TemplateInfo,
			// which is selected only if it equals one of the listed templates.
			TemplateInfo stored= new TemplateInfo(bean.getTemplate());
			templateContractData.setSelectedItem(stored);
			numarContract.setText(bean.getNumarContract());
			startDateField.setValue(bean.getStart());
			stopDateField.setValue(bean.getStop());
			produs.setSelectedItem(bean.getInvoicedProduct());
			ppu.setText(NumberFormats.formatAmount(bean.getPpu()));
			qty.setText(NumberFormats.formatQuantity(bean.getQty()));
			ziFacturare.setText(bean.getZiFacturare());
			// String concatenation turns the renewal day count into text, e.g. 30 becomes "30".
			reinnoire.setText(""+bean.getZileRenew());
			valuta.setSelectedItem(bean.getValuta());
			statusContract.setSelectedItem(bean.getStatus());
		}
		
		// The save listener gets this panel twice, as the holder of the result and as the parent
		// of its error dialogs. It also gets the original bean, whose id it carries over when
		// editing.
		final JButton salveaza = new JButton(TextConstants.salveaza);
		salveaza.addActionListener(new SaveContractListener(this,tipContract,produs,this,ziFacturare,
				reinnoire,clientPicker,templateContractData,numarContract,qty,ppu,startDateField,stopDateField,bean,valuta,statusContract));
		add(salveaza, "span 3");
		
		final JButton renunta=new JButton(TextConstants.renunta);
		renunta.addActionListener(new CancelContractListener(this));
		add(renunta, "span 3");
	}

	/**
	 * Each date field starts at today, opens a pull-down calendar whose weeks begin on Monday,
	 * offers a today button, and is bounded below by the DateLimits minimum.
	 */
	private static MDateEntryField createDateField(final String title) {
		MDateEntryField startDateField = new MDateEntryField(DateFormats.entryFormat);
		startDateField.setValue(new Date());
		startDateField.setEditable(true);
		MDefaultPullDownConstraints c = new MDefaultPullDownConstraints();
		c.firstDay=Calendar.MONDAY;
		c.changerStyle=2;
		startDateField.setConstraints(c);
		startDateField.setToolTipText(title);
		startDateField.setMinimum(DateLimits.getMinimumDate());
		startDateField.setShowTodayButton(true);
		return startDateField;
	}
	
}
