package ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost;

import unnamed.Response;

/** The printer's date and time, "dd-MM-yy HH:mm:ss"; null after an error answer. */
public class ReadingDateResponse extends Response {
    public final String date;

    public ReadingDateResponse(String[] fields, boolean b) {
        super(b);
        // The first field holds the error code, so a reply with a single field has no date.
        date = fields.length > 1 ? fields[1] : null;
    }
}
