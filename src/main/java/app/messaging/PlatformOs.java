package app.messaging;

/**
 * Codes are explicit; renumbering one changes what a() reports.
 */
public enum PlatformOs implements s3.c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    private PlatformOs(int code) {
        this.code = code;
    }

    @Override
    public final int a() {
        return this.code;
    }
}
