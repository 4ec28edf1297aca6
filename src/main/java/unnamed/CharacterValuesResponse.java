package unnamed;

import java.util.HashMap;

public final class CharacterValuesResponse
extends Response {
    private HashMap<Character, Double> amounts = new HashMap<>();

    public CharacterValuesResponse(String[] data, boolean b) {
        super(b);
        this.loadValues(data);
    }

    private void loadValues(String[] fields) {
        if (fields.length > 1 && fields.length <= CharacterSet.characters().length + 1) {
            String code = fields[0];
            double taxRateA = Double.parseDouble(fields[0]);
            char[] characters = CharacterSet.characters();
            for (int i2 = 1; i2 < fields.length; ++i2) {
                double ret = Double.parseDouble(fields[i2]);
                this.amounts.put(characters[i2 - 1], ret);
            }
        } else if (fields.length == 10 && fields[0].equals("0")) {
        }
    }
}
