/*
 * Resolves template field names for contract documents against one Contract, matching names
 * case-insensitively and returning null for unknown names. Most keys pass a contract getter's
 * value straight through. The billing keys format their values: frequency as a month count,
 * billing day re-rendered through dayFormat, and amounts through TextFormatter.
 */
package unnamed;

import java.text.ParsePosition;
import java.util.Date;
import java.util.Hashtable;

import ro.ixsanix.contracte.Contract;
import ro.ixsanix.contracte.TipContract;
import ro.ixsanix.docgen.DocGenDataSource;

final class ContractDocDataSource implements DocGenDataSource {
    @Override
    public final Object getValueForField(String field, Hashtable params) {
        // With no contract, every field, known or not, resolves to null.
        if (contract == null) {
            return null;
        }
        if (field.equalsIgnoreCase("numar")) {
            return contract.getNumarContract();
        }
        else if (field.equalsIgnoreCase("data_incepere")) {
            return contract.getStart();
        }
        else if (field.equalsIgnoreCase("data_incetare")) {
            return contract.getStop();
        }
        else if (field.equalsIgnoreCase("produs")) {
            // A contract without an invoiced product yields an empty string rather than null.
            return contract.getInvoicedProduct() != null ? contract.getInvoicedProduct().getName() : "";
        }
        else if (field.equalsIgnoreCase("facturare_frecventa")) {
            TipContract tipContract = contract.getTipContract();
            // General-conditions, non-recurring and annual price-list contracts give an empty
            // string. Any other type gives its month count followed by " luni ", so a type with 3
            // billing months yields "3 luni " with the trailing space.
            switch (tipContract) {
                case CONDITII_GENERALE:
                case NON_RECURENT:
                case LISTA_PRETURI_ANUAL:
                    return "";
                default:
                    return tipContract.getLuniFacturare() + " luni ";
            }
        }
        else if (field.equalsIgnoreCase("facturare_zi")) {
            // The stored billing day is parsed from its first character. When parsing yields no
            // date, the raw stored text is returned unchanged.
            Date zi = DateFormats.BILLING_DAY_FORMAT.parse(contract.getZiFacturare(), new ParsePosition(0));
            return zi != null ? FormatConstants.dayFormat.format(zi) : contract.getZiFacturare();
        }
        else if (field.equalsIgnoreCase("facturare_suma")) {
            // The billing amount and the total contract value use the same formula, price per unit
            // times quantity. For example, 150.0 × 2 gives 300.0 before formatting.
            return TextFormatter.formatValue(contract.getPpu() * contract.getQty());
        }
        else if (field.equalsIgnoreCase("contract_valoare_totala")) {
            return TextFormatter.formatValue(contract.getPpu() * contract.getQty());
        }
        else if (field.equalsIgnoreCase("facturare_qty")) {
            return TextFormatter.formatValue(contract.getQty());
        }
        else if (field.equalsIgnoreCase("facturare_valuta")) {
            return contract.getValuta().code;
        }

        return null;
    }

    ContractDocDataSource(Contract contract) {
        this.contract = contract;
    }

    private Contract contract;

}
