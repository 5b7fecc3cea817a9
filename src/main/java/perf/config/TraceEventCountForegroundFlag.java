package perf.config;

/**
 * Overrides only r(); u() keeps whatever the base class ConfigurationFlag defines.
 */
public final class TraceEventCountForegroundFlag extends ConfigurationFlag {

    public static TraceEventCountForegroundFlag instance;

    @Override
    public final String r() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
