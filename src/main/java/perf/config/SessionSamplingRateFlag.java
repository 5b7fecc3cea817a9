package perf.config;

/**
 * Overrides both u() and r(); each returns a fixed string on every call.
 */
public final class SessionSamplingRateFlag extends ConfigurationFlag {

    public static SessionSamplingRateFlag instance;

    @Override
    public final String u() {
        return "sessions_sampling_percentage";
    }

    @Override
    public final String r() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
