package perf.config;

/**
 * Overrides both getMetadataFlag() and getDeviceCacheFlag(); each returns a fixed string on every
 * call.
 */
public final class SessionsMaxDurationMinutesFlag extends ConfigurationFlag {

    public static SessionsMaxDurationMinutesFlag instance;

    @Override
    public final String getMetadataFlag() {
        return "sessions_max_length_minutes";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }
}
