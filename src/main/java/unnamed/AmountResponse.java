/*
 * Builds an amount reply from the fields a device sent back, and chooses how to read them by
 * counting the fields. One field holds only an error code. Three fields hold a result code, a
 * status and a value. Any other count is read as a status character followed by pieces of a
 * number. A parse failure in any branch is caught and stored as the UNKNOWN error.
 */
package unnamed;

public final class AmountResponse
extends Response {
    public double amount;
    public ErrorTranslation error;

    public AmountResponse(String[] elements, boolean b) {
        super(b);
        try {
            // An empty array leaves amount at 0.0 and error null.
            if (elements.length > 0) {
                if (elements.length == 1) {
                    String errorCode = elements[0];
                    this.error = ErrorTranslation.translate(errorCode);
                    System.out.println("TOTAL RESPONSE : ERR CODE : " + errorCode + " Translation " + this.error.roText);
                } else if (elements.length == 3) {
                    // Only the exact text "0" means success; any other code is translated into an
                    // error.
                    boolean success = elements[0].equalsIgnoreCase("0");
                    if (success) {
                        this.error = null;
                        String status = elements[1];
                        double value = MoneyUtils.round(Double.parseDouble(elements[2]), 2);
                        System.out.println("TotalResponse : status = " + status + " amount = " + value);
                        // The amount is kept only when the status is "D". For example,
                        // ["0","C","5"] leaves amount at 0.0 and error null.
                        if (status.equalsIgnoreCase("D")) {
                            this.amount = value;
                        }
                    } else {
                        ErrorTranslation err = ErrorTranslation.translate(elements[0]);
                        System.out.println("TOTAL RESPONSE : ERR CODE : " + err.name() + " Translation " + err.roText);
                        this.error = err;
                    }
                } else {
                    char status = elements[0].charAt(0);
                    // The remaining fields, after the first, are joined back into one number text
                    // by NumberFormats.toText.
                    String[] rest = new String[elements.length - 1];
                    System.arraycopy(elements, 1, rest, 0, elements.length - 1);
                    String stringAmount = NumberFormats.toText(rest);
                    // An empty joined text leaves amount at its default of 0.0.
                    boolean empty = stringAmount.isEmpty();
                    if (!empty) {
                        this.amount = Double.parseDouble(stringAmount);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.error = ErrorTranslation.UNKNOWN;
        }
    }
}
