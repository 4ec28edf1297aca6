package unnamed;

public final class AmountResponse
extends Response {
    public double amount;
    public ErrorTranslation error;

    public AmountResponse(String[] elements, boolean b) {
        super(b);
        try {
            if (elements.length > 0) {
                if (elements.length == 1) {
                    String errorCode = elements[0];
                    ErrorTranslation translated = ErrorTranslation.translate(errorCode);
                    this.error = translated;
                    System.out.println("TOTAL RESPONSE : ERR CODE : " + errorCode + " Translation " + this.error.roText);
                } else if (elements.length == 3) {
                    boolean success = elements[0].equalsIgnoreCase("0");
                    if (success) {
                        ErrorTranslation trans = null;
                        this.error = trans;
                        String status = elements[1];
                        Double value = MoneyUtils.round(Double.parseDouble(elements[2]), 2);
                        System.out.println("TotalResponse : status = " + status + " amount = " + value);
                        if (status.equalsIgnoreCase("D")) {
                            this.amount = value;
                        }
                    } else {
                        ErrorTranslation err = ErrorTranslation.translate(elements[0]);
                        System.out.println("TOTAL RESPONSE : ERR CODE : " + err.name() + " Translation " + err.roText);
                        this.error = err;
                    }
                } else {
                    char s2 = elements[0].charAt(0);
                    String[] rest = new String[elements.length - 1];
                    System.arraycopy(elements, 1, rest, 0, elements.length - 1);
                    String stringAmount = NumberFormats.toText(rest);
                    boolean error = stringAmount.isEmpty();
                    if (!error) {
                        this.amount = Double.parseDouble(stringAmount);
                    }
                    return;
                }
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.error = ErrorTranslation.UNKNOWN;
        }
    }
}
