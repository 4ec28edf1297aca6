package ecr;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the cash register at the far end of the serial line (a socat pty pair stands in
 * for the cable). It records every byte it receives: appends it to the log file and prints it.
 * Usage: java ecr.CashRegisterStandIn &lt;pty end&gt; &lt;log file&gt;
 */
public class CashRegisterStandIn {
	public static void main(String[] args) throws IOException {
		try (InputStream in = new FileInputStream(args[0]);
				OutputStream log = new FileOutputStream(args[1], true)) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				log.write(buffer, 0, n);
				System.out.write(buffer, 0, n);
				System.out.flush();
			}
		}
	}
}
