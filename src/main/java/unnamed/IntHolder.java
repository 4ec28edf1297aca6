package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder(int v) {
        this.value = v;
    }
}
