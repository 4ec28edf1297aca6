package unnamed;

/** Messages shown to the user, as java.text.MessageFormat patterns. */
public final class Messages {
    /**
     * Filled with MessageFormat: {0} then {1}; a single quote in a pattern must be doubled.
     */
    public static final String AM_MODIFICAT_AUTOMAT_VITEZA = "Am modificat automat viteza casei de marcat la {0} si am salvat-o in setari.";
    public static final String MODIFICARE_TVA_ESUATA = "Modificarea cotelor TVA la {0} a esuat, cod eroare {1}.";

    private Messages() {
    }
}
