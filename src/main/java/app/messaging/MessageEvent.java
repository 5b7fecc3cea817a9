package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * getNumber() returns the fixed code, not ordinal(), so reordering constants keeps each code.
 */
public enum MessageEvent implements ProtoEnum {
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
    public final int getNumber() {
        return this.code;
    }
}
