package unnamed;

/** The answer to reading or writing a printer parameter: error code, then the value when read. */
public final class SettingResponse extends Response {
    public final String value;
    public final boolean success;
    public final String errorCode;

    public SettingResponse(String[] fields, boolean b) {
        super(b);
        errorCode = fields[0];
        // Only the exact code "0" counts as success.
        success = errorCode.equals("0");
        // The last field; when there is only one field, this is the error code itself.
        value = fields[fields.length - 1];
    }
}
