package unnamed;

/** The answer to the diagnostic command: the fiscal module number, or the error text in message. */
public final class FiscalModuleResponse extends Response {
    public final String moduleNumber;
    public final String message;

    public FiscalModuleResponse(String[] fields, boolean b) {
        super(b);
        // Field 0 is the status, where "0" means success and the module number is then the last
        // field. Any other status is an error code.
        boolean ok = fields[0].equals("0");
        moduleNumber = ok ? fields[fields.length - 1] : null;
        message = ok ? null : ErrorTranslation.translate(fields[0]).roText;
    }
}
