package perf.config;

/**
 * Overrides both u() and r(); each returns a fixed string on every call.
 */
public final class SessionsCpuCaptureForegroundFlag extends ConfigurationFlag {

    public static SessionsCpuCaptureForegroundFlag instance;

    @Override
    public final String u() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }

    @Override
    public final String r() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }
}
