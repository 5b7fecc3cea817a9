package perf.config;

/**
 * Overrides both getMetadataFlag() and getDeviceCacheFlag(); each returns a fixed string on every
 * call.
 */
public final class SessionsCpuCaptureForegroundFlag extends ConfigurationFlag {

    public static SessionsCpuCaptureForegroundFlag instance;

    @Override
    public final String getMetadataFlag() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }
}
