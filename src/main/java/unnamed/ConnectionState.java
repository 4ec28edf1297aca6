package unnamed;

/** What a handler tells the DeviceController about the line. */
public enum ConnectionState {
    /** The printer restarted: open the port again. */
    MUST_CONNECT
}
