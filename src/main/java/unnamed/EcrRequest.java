package unnamed;

import java.util.Vector;

/**
 * One job for the cash register: its commands in the order added, then its payments. Its text on
 * the line is one command a line, each ended by a newline.
 */
public class EcrRequest {
	public int type;
	public CashValue cashDefault;
	public final Vector<PaymentCommand> payments = new Vector<PaymentCommand>();
	private final StringBuilder commands = new StringBuilder();

	public EcrRequest() {
	}

	/** type: the operation type the sale gives. */
	public EcrRequest(int type) {
		this.type = type;
	}

	/** Adds one command (any of the *Command classes). */
	public void add(Object command) {
		// Written with the command's toString(). A newline inside that text would make it two
		// lines on the port.
		commands.append(command).append('\n');
	}

	/**
	 * Payments always follow the commands, whatever order they were added in. The builder is
	 * copied, so text() can be called again.
	 */
	public String text() {
		StringBuilder text = new StringBuilder(commands);
		for (PaymentCommand p : payments) {
			text.append(p).append('\n');
		}
		return text.toString();
	}
}
