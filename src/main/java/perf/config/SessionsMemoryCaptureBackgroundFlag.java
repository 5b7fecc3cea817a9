package perf.config;

/**
 * Overrides both u() and r(); each returns a fixed string on every call.
 */
public final class SessionsMemoryCaptureBackgroundFlag extends ConfigurationFlag {

    public static SessionsMemoryCaptureBackgroundFlag instance;

    @Override
    public final String u() {
        return "sessions_memory_capture_frequency_bg_ms";
    }

    @Override
    public final String r() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }
}
