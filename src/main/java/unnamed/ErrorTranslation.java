/*
 * Maps the printer's error code strings to Romanian messages by a linear search over the
 * constants.
 */
package unnamed;

/** The printer's error codes with their Romanian text; UNKNOWN stands for any other code. */
public enum ErrorTranslation {
    SYNTAX("-100001", "Eroare de sintaxa in comanda"),
    INVALID_COMMAND("-100002", "Comanda invalida"),
    INVALID_PARAMETER("-111003", "Parametru invalid"),
    Z_REPORT_NEEDED("-111018", "Este necesar un raport Z"),
    NO_VAT_CHANGES_LEFT("-112001", "Nu mai sunt modificari de cote TVA disponibile"),
    UNKNOWN(null, "Eroare necunoscuta");

    private final String code;
    public final String roText;

    ErrorTranslation(String code, String roText) {
        this.code = code;
        this.roText = roText;
    }

    /**
     * Codes are compared as exact strings, so "-100001" gives SYNTAX while "-100001 " or null
     * gives UNKNOWN; UNKNOWN's null code is skipped, so it comes back only when nothing else
     * matches.
     */
    public static ErrorTranslation translate(String code) {
        for (ErrorTranslation e : values()) {
            if (e.code != null && e.code.equals(code)) {
                return e;
            }
        }
        return UNKNOWN;
    }
}
