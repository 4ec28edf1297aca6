package unnamed;

/** Thrown by a ResponseHandler when the controller must act on the line before going on. */
public class CommandException extends Exception {
    public final ConnectionState state;

    public CommandException(ConnectionState state) {
        // The message is the state's name, e.g. MUST_CONNECT.
        super(state.name());
        this.state = state;
    }
}
