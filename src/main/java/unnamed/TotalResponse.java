package unnamed;

/**
 * Reads a total reply by its field count. One field holds an error code. Four fields fill all
 * three values. Any other count puts field 1 into thirdValue.
 */
public final class TotalResponse
extends Response {
    public String errorCode;
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    public TotalResponse(String[] data, boolean b) {
        super(b);
        // An empty array leaves errorCode null and all values 0. A field that is not a number
        // throws out of the constructor.
        if (data.length > 0) {
            if (data.length == 1) {
                this.errorCode = data[0];
                System.out.println("TOTAL RESPONSE : ERR CODE : " + this.errorCode + " Translation " + ErrorTranslation.translate(this.errorCode).roText);
            } else if (data.length == 4) {
                this.errorCode = data[0];
                this.firstValue = Integer.parseInt(data[1]);
                this.secondValue = Integer.parseInt(data[2]);
                this.thirdValue = Integer.parseInt(data[3]);
            } else {
                this.errorCode = data[0];
                this.thirdValue = Integer.parseInt(data[1]);
            }
        }
    }
}
