/*
 * Answers template field lookups for a natural-person client, using the same field keys as
 * CompanyDocDataSource. Identity fields come from the identity card when one is present, otherwise
 * from the alternate act, otherwise they are empty. The company-only keys bank, iban, punctlucru
 * and reprezentant always yield an empty string. Names are matched case-insensitively, and unknown
 * keys give null.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.clienti.AltAct;
import ro.ixsanix.clienti.BiCi;
import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.docgen.DocGenDataSource;

final class PersonDocDataSource implements DocGenDataSource {
    @Override
    public final Object getValueForField(String field, Hashtable params) {
        if (field.equalsIgnoreCase("nume")) {
            // The name comes from the person's toString rather than a dedicated getter.
            return person.toString();
        }
        else if (field.equalsIgnoreCase("cui")) {
            // The card wins when both documents are set. With a card, the "cui" slot holds its
            // CNP. With only an alternate act, it holds the act type.
            if (identityCard != null) {
                return identityCard.getCnp();
            } else if (actDocument != null) {
                return actDocument.getTipAct();
            } else {
                return "";
            }
        }
        else if (field.equalsIgnoreCase("regcom")) {
            if (identityCard != null) {
                // Card series and number are joined with one space, so series "AB" and number
                // "123456" give "AB 123456". An alternate act contributes only its series.
                return identityCard.getSeria() + " " + identityCard.getNumarul();
            } else if (actDocument != null) {
                return actDocument.getSeria();
            } else {
                return "";
            }
        }
        else if (field.equalsIgnoreCase("adresa")) {
            return person.getAddress1();
        }
        else if (field.equalsIgnoreCase("bank")) {
            return "";
        }
        else if (field.equalsIgnoreCase("iban")) {
            return "";
        }
        else if (field.equalsIgnoreCase("punctlucru")) {
            return "";
        }
        else if (field.equalsIgnoreCase("email")) {
            return person.getEmail();
        }
        else if (field.equalsIgnoreCase("reprezentant")) {
            return "";
        }
        else if (field.equalsIgnoreCase("website")) {
            return person.getPaginaWeb();
        }
        else if (field.equalsIgnoreCase("telfix")) {
            return person.getTelefonFix();
        }
        else if (field.equalsIgnoreCase("telmobil")) {
            return person.getTelefonMobil();
        }
        else if (field.equalsIgnoreCase("telefoane")) {
            return person.getTelefoaneShort(",");
        }
        return null;
    }

    PersonDocDataSource(ClientPersFizica person, BiCi identityCard, AltAct actDocument) {
        this.person = person;
        this.identityCard = identityCard;
        this.actDocument = actDocument;
    }

    /**
     * Keys that read the person need it to be non-null. The card and the act may each be null.
     */
    private ClientPersFizica person;
    private BiCi identityCard;
    private AltAct actDocument;
}
