package unnamed;

import java.util.HashMap;

/**
 * Maps each value field to a character from CharacterSet.characters(), in order.
 */
public final class CharacterValuesResponse
extends Response {
    private HashMap<Character, Double> amounts = new HashMap<>();

    public CharacterValuesResponse(String[] data, boolean b) {
        super(b);
        this.loadValues(data);
    }

    private void loadValues(String[] fields) {
        // Accepts from 2 fields up to one more than the number of characters. Example:
        // ["0","1.5","2"] puts 1.5 under characters[0] and 2.0 under characters[1]. A value that
        // is not a number throws out of the constructor.
        if (fields.length > 1 && fields.length <= CharacterSet.characters().length + 1) {
            double code = Double.parseDouble(fields[0]);
            char[] characters = CharacterSet.characters();
            for (int i = 1; i < fields.length; ++i) {
                double amount = Double.parseDouble(fields[i]);
                this.amounts.put(characters[i - 1], amount);
            }
        } else if (fields.length == 10 && fields[0].equals("0")) {
        }
    }
}
