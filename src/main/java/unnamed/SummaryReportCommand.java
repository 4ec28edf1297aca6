package unnamed;

/** The summary (X) report, which closes nothing. On the line: XREPORT. */
public class SummaryReportCommand {
	@Override
	public String toString() {
		// The daily report is ZREPORT, which differs by one letter.
		return "XREPORT";
	}
}
