/*
 * Answers template field lookups for document generation from a single company client. Each lookup
 * compares the field name, ignoring case, against a fixed chain of keys and returns the matching
 * getter's value, so "NUME" and "nume" both give the company name. Unknown keys return null, and
 * the params table is never consulted.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.docgen.DocGenDataSource;

final class CompanyDocDataSource implements DocGenDataSource {
    @Override
    public final Object getValueForField(String field, Hashtable params) {
        // The keys are tested in order and the first match wins.
        if (field.equalsIgnoreCase("nume")) {
            return company.getCompanyName();
        }
        else if (field.equalsIgnoreCase("cui")) {
            return company.getCui();
        }
        else if (field.equalsIgnoreCase("regcom")) {
            return company.getJ();
        }
        else if (field.equalsIgnoreCase("adresa")) {
            return company.getAddress1();
        }
        else if (field.equalsIgnoreCase("bank")) {
            return company.getBank();
        }
        else if (field.equalsIgnoreCase("iban")) {
            return company.getBankIban();
        }
        else if (field.equalsIgnoreCase("punctlucru")) {
            return company.getPunctDeLucru();
        }
        else if (field.equalsIgnoreCase("email")) {
            return company.getEmail();
        }
        else if (field.equalsIgnoreCase("reprezentant")) {
            return company.getReprezentantLegal();
        }
        else if (field.equalsIgnoreCase("website")) {
            return company.getPaginaWeb();
        }
        else if (field.equalsIgnoreCase("telfix")) {
            return company.getTelefonFix();
        }
        else if (field.equalsIgnoreCase("telmobil")) {
            return company.getTelefonMobil();
        }
        else if (field.equalsIgnoreCase("telefoane")) {
            // For "telefoane", a comma is passed to getTelefoaneShort as the separator.
            return company.getTelefoaneShort(",");
        }
        return null;
    }

    CompanyDocDataSource(ClientPersJuridica company) {
        this.company = company;
    }

    /**
     * Every known key reads this company, so a null one makes those keys throw a
     * NullPointerException. An unknown key still returns null.
     */
    private ClientPersJuridica company;

}
