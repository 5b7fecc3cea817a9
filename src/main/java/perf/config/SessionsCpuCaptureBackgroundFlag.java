package perf.config;

/**
 * Overrides both getMetadataFlag() and getDeviceCacheFlag(); each returns a fixed string on every
 * call.
 */
public final class SessionsCpuCaptureBackgroundFlag extends ConfigurationFlag {

    public static SessionsCpuCaptureBackgroundFlag instance;

    @Override
    public final String getMetadataFlag() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }
}
