package perf.config;

/**
 * Overrides both getMetadataFlag() and getDeviceCacheFlag(); each returns a fixed string on every
 * call.
 */
public final class SessionsMemoryCaptureBackgroundFlag extends ConfigurationFlag {

    public static SessionsMemoryCaptureBackgroundFlag instance;

    @Override
    public final String getMetadataFlag() {
        return "sessions_memory_capture_frequency_bg_ms";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }
}
