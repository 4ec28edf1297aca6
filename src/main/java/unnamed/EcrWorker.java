package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** A thread that writes each request it is sent to the cash register's port, in the order sent. */
public class EcrWorker extends Thread {
	public final EcrDriver.Port connection;
	private final BlockingQueue<EcrRequest> queue = new LinkedBlockingQueue<EcrRequest>();

	/** port: the device file; a relative name such as ttyS0 is taken under /dev. */
	public EcrWorker(String port) {
		super("EcrWorker");
		connection = new EcrDriver.Port(port);
	}

	public void send(EcrRequest request) {
		// Never blocks, because the queue has no bound.
		queue.add(request);
	}

	@Override
	public void run() {
		try {
			while (true) {
				// take() waits for the next request. Port logs write failures itself, so the loop
				// goes on.
				connection.write(queue.take().text());
			}
		} catch (InterruptedException e) {
			// An interrupt ends the thread and closes the port. Requests still queued are dropped.
			connection.close();
		}
	}
}
