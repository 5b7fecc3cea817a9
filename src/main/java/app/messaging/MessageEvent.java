package app.messaging;

/**
 * a() returns the fixed code, not ordinal(), so reordering constants keeps each code.
 */
public enum MessageEvent implements s3.c_2 {
    /** Message event is unknown */
    UNKNOWN_EVENT(0),
    /** Message was delivered. */
    MESSAGE_DELIVERED(1),
    /** Message was opened by end user. */
    MESSAGE_OPEN(2);

    public final int code;

    private MessageEvent(int code) {
        this.code = code;
    }

    @Override
    public final int a() {
        return this.code;
    }
}
