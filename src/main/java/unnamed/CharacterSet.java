package unnamed;

/** The letters of the printer's VAT groups. */
public final class CharacterSet {
    private CharacterSet() {
    }

    public static char[] characters() {
        // Returns a new array on each call, so callers may change it.
        return "ABCDE".toCharArray();
    }
}
