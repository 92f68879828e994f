package unnamed;

/**
 * The status of a request or snapshot entry (field 2). Numbers with no constant read as
 * UNRECOGNIZED; the entry keeps the number itself.
 */
public enum Status {
    UNKNOWN_STATUS(0),
    UNRECOGNIZED(-1);

    private final int value;

    Status(int value) {
        this.value = value;
    }

    /**
     * UNRECOGNIZED has no number and throws IllegalArgumentException.
     */
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("UNRECOGNIZED has no number");
        }
        return this.value;
    }

    /**
     * Null for a number with no constant.
     */
    public static Status forNumber(int value) {
        return value == 0 ? UNKNOWN_STATUS : null;
    }
}
