package unnamed;

/** The daily closing (Z) report. On the line: ZREPORT. */
public class DailyReportCommand {
	@Override
	public String toString() {
		// Sent to the printer exactly as this text.
		return "ZREPORT";
	}
}
