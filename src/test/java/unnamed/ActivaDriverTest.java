/*
 * Sends an XML receipt with two items and two payments through the Activa driver over the shared
 * socat line. It checks that the register receives one block between KARAT and END KARAT, with a
 * fixed-width record for each item and each payment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActivaDriverTest {
	@Test
	public void receiptFileArrivesAsOneKaratBlock() throws Exception {
		try (AclasDriverTest.Line line = new AclasDriverTest.Line()) {
			line.driver("ro.ixsanix.ecr.activa.Generic", "decimals", "2", "table", "19=1,9=2")
					.printDocument(line.receipt(
							"<item name=\"Apa minerala plata\" price=\"2.5\" qty=\"2\" vat=\"19\" dept=\"1\"/>"
							+ "<item name=\"Paine\" price=\"5\" qty=\"1\" vat=\"9\" discount=\"0.5\"/>"
							+ "<payment type=\"1\" amount=\"9.5\" label=\"Numerar\"/>"
							+ "<payment type=\"2\" amount=\"2.01\" label=\"Card\"/>"));
			// Names are upper-cased and cut to 16 characters, and payment labels to six, padded
			// with spaces: Numerar becomes NUMERA and Card becomes CARD followed by two spaces.
			String expected = "KARAT\n"
					+ "*APA MINERALA PLA        000002502000002000110\n"
					+ "*PAINE                   000004502000001000200\n"
					+ "T0000095001NUMERA\n"
					+ "T0000020102CARD  \n"
					+ "END KARAT\n";
			assertEquals(expected, line.received(expected));
		}
	}
}
