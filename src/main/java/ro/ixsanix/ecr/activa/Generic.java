/*
 * Builds a whole receipt as one text block, with one line per product and one per payment between
 * fixed start and end markers, and writes it to the port in a single call.
 */
package ro.ixsanix.ecr.activa;

import ro.ixsanix.utils.Utils;

import java.util.Vector;

import ro.deversoft.utils.noarch.Validators;

import unnamed.CashValue;
import unnamed.NumberFormats;
import unnamed.PaymentLine;
import unnamed.SaleLine;
import unnamed.EcrDriver;

public class Generic extends EcrDriver{

	@Override
	public void printSale(Vector products, double totalValue, Vector payments,
			CashValue cashValue,
			Vector citireAtrib, String explain, int tipOperatie,  String serie,
			String nrDoc,
			String cui) {
		String receipt = "KARAT\n";
		for (int i = 0; i < products.size(); i++) {
			SaleLine prod = (SaleLine) products.get(i);
			double qty = prod.quantity;
			double price = prod.ppuDupaDiscount;
			// Utils.getPrice is given width 8 and the driver's decimals here; the quantity below
			// uses 9 and 3.
			String priceText = Utils.getPrice(8, decimals, price);
			String name = prod.product;
			// product names are padded or cut to 16 characters
			if(name.length() >16){
				name = name.substring(0,16);
			}else if(name.length() <16){
				for(int k = name.length();k < 16;k ++){
					name = name + " ";
				}
			}
			name = name.toUpperCase();
			String quantityText = Utils.getPrice(9, 3, qty);
			receipt += ("*" + name + "        " + priceText + decimals + quantityText + prod.codTva);
			// A department that passes the string check is written followed by "0"; otherwise "00"
			// fills the field.
			if(Validators.correctString(prod.departament+"")){
				receipt +=prod.departament + "0";
			}else{
				receipt +="00";
			}
			receipt += "\n";

			}
		if (payments != null && payments.size() != 0) {
			double totalPaid = 0;
			for (int i = 0; i < payments.size(); i++) {
				PaymentLine payment = (PaymentLine) payments.get(i);
					receipt += "T";
					// Amount in thousandths, rounded to the nearest, zero-padded to 9 digits, e.g. 2.01
					// gives 000002010.
					String value = NumberFormats.pad(9, String.valueOf(Math.round(payment.amount * 1000)), '0', true);
					receipt += value;
					receipt += payment.type;
					receipt +=NumberFormats.pad(6, payment.label.toUpperCase(), ' ', false);
					receipt +="\n";
					totalPaid += payment.amount;
			}
			// When payments fall short of the total, or none are given at all, a fixed payment
			// line is appended.
			if (totalPaid < totalValue) {
				receipt += "T0000010000ABCDEF\n";	
			}
		}else{
			receipt += "T0000010000ABCDEF\n";
		}
		receipt += "END KARAT\n";
		
		port.write(receipt);
	}

	@Override
	public void reset() {

	}

}
