package unnamed;

/**
 * Sets success only when there are several fields and the first is "0". Exceptions are printed
 * rather than thrown, so an empty array leaves success false.
 */
public final class ClosingReceiptResponse
extends Response {
    public boolean success;

    public ClosingReceiptResponse(String[] data, boolean b) {
        super(b);
        try {
            if (data.length > 1) {
                if (data[0].equalsIgnoreCase("0")) {
                    System.out.println("Data[1]=" + data[1]);
                    this.success = true;
                } else {
                    int errCode = Integer.parseInt(data[0]);
                    int fiscalDocNumber = Integer.parseInt(data[1]);
                }
            } else {
                // A single field is an error code, which is only logged with its translation.
                String code = data[0];
                System.out.println("CLOSING FISCAL RECEIPT : ERR CODE : " + code + " Translation " + ErrorTranslation.translate(code).roText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
