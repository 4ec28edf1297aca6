package unnamed;

/** The answer to setting the VAT rates: value is the error code ("0" when set), then the changes left. */
public final class VatSettingResponse extends Response {
    public final String value;
    public final String remainingChanges;

    public VatSettingResponse(String[] fields, boolean b) {
        super(b);
        value = fields[0];
        remainingChanges = fields.length > 1 ? fields[1] : null;
    }
}
