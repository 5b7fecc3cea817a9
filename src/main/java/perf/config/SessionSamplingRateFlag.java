package perf.config;

/**
 * Overrides both getMetadataFlag() and getDeviceCacheFlag(); each returns a fixed string on every
 * call.
 */
public final class SessionSamplingRateFlag extends ConfigurationFlag {

    public static SessionSamplingRateFlag instance;

    @Override
    public final String getMetadataFlag() {
        return "sessions_sampling_percentage";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
