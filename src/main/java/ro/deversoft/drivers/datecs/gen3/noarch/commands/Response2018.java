package ro.deversoft.drivers.datecs.gen3.noarch.commands;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** A frame read off the line (see Command2018.frame): a command, or the printer's answer. */
public class Response2018 {
    public final int seq;
    public final int code;
    /** The data split on TAB; in an answer the first is the error code, "0" when OK. */
    public final String[] fields;
    public final String status;

    public Response2018(InputStream in) throws IOException {
        while (next(in) != 0x01) {
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int c = next(in); c != 0x03; c = next(in)) {
            bytes.write(c);
        }
        String frame = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        seq = frame.charAt(4);
        int cmd = 0;
        for (int i = 5; i < 9; i++) {
            cmd = cmd << 4 | frame.charAt(i) - 0x30;
        }
        code = cmd;
        int end = frame.indexOf('\u0005');
        int statusStart = frame.indexOf('\u0004');
        fields = frame.substring(9, statusStart < 0 ? end : statusStart).split("\t");
        status = statusStart < 0 ? null : frame.substring(statusStart + 1, end);
    }

    private static int next(InputStream in) throws IOException {
        int c = in.read();
        if (c < 0) {
            throw new EOFException();
        }
        return c;
    }
}
