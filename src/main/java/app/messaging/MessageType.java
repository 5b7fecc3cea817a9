package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Codes are explicit; renumbering one changes what getNumber() reports.
 */
public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    private MessageType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
