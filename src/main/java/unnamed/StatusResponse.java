package unnamed;

/**
 * Keeps the first field as the status. It keeps null when there are no fields or the first field
 * is "0".
 */
public final class StatusResponse
extends Response {
    public String status;

    public StatusResponse(String[] data, boolean away) {
        super(away);
        if (data.length > 0 && !data[0].equals("0")) {
            this.status = data[0];
        } else {
            this.status = null;
        }
    }
}
