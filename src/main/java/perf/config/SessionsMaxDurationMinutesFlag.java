package perf.config;

/**
 * Overrides both u() and r(); each returns a fixed string on every call.
 */
public final class SessionsMaxDurationMinutesFlag extends ConfigurationFlag {

    public static SessionsMaxDurationMinutesFlag instance;

    @Override
    public final String u() {
        return "sessions_max_length_minutes";
    }

    @Override
    public final String r() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }
}
