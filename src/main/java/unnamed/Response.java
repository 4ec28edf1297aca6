package unnamed;

/** Base of the parsed answers of the Datecs printer; the parsers pass a flag this base does not use. */
public abstract class Response {
    /**
     * The flag is accepted and ignored.
     */
    public Response(boolean b) {
    }
}
