package perf.config;

/**
 * Overrides both u() and r(); each returns a fixed string on every call.
 */
public final class SessionsCpuCaptureBackgroundFlag extends ConfigurationFlag {

    public static SessionsCpuCaptureBackgroundFlag instance;

    @Override
    public final String u() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }

    @Override
    public final String r() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }
}
