package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Codes are explicit; renumbering one changes what getNumber() reports.
 */
public enum PlatformOs implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    private PlatformOs(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
