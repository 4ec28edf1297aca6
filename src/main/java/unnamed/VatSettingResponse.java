package unnamed;

/** The answer to setting the VAT rates: the error code ("0" when set), then the changes left. */
public final class VatSettingResponse extends Response {
    public final String errorCode;
    public final String remainingChanges;

    public VatSettingResponse(String[] fields, boolean b) {
        super(b);
        errorCode = fields[0];
        // Null when the printer sent only the error code.
        remainingChanges = fields.length > 1 ? fields[1] : null;
    }
}
