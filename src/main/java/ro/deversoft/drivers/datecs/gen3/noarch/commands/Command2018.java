package ro.deversoft.drivers.datecs.gen3.noarch.commands;

import java.nio.charset.StandardCharsets;

/** A command to the Datecs printer: its code and data fields, framed for the wire. */
public class Command2018 {
    public static final int READ_VAT_RATES = 0x32, READ_DATE = 0x3E, SET_VAT_RATES = 0x53, DIAGNOSTIC = 0x5A, PARAMETER = 0xFF;

    private final int code;
    private final String[] fields;

    public Command2018(int code, String... fields) {
        this.code = code;
        this.fields = fields;
    }

    public byte[] toBytes(int seq) {
        return frame(seq, code, null, fields);
    }

    /** 01 LEN SEQ CMD DATA [04 STATUS] 05 BCC 03; each field ends in TAB, status only in answers. */
    public static byte[] frame(int seq, int code, String status, String... fields) {
        StringBuilder body = new StringBuilder().append((char) seq).append(hex4(code));
        for (String field : fields) {
            body.append(field).append('\t');
        }
        if (status != null) {
            body.append('\u0004').append(status);
        }
        String counted = hex4(0x20 + 4 + body.length() + 1) + body + '\u0005';
        int bcc = 0;
        for (char c : counted.toCharArray()) {
            bcc += c;
        }
        return ('\u0001' + counted + hex4(bcc) + '\u0003').getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String hex4(int value) {
        StringBuilder s = new StringBuilder();
        for (int shift = 12; shift >= 0; shift -= 4) {
            s.append((char) (0x30 + (value >> shift & 0xF)));
        }
        return s.toString();
    }
}
