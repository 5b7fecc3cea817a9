package perf.config;

/**
 * Overrides only r(); u() keeps whatever the base class ConfigurationFlag defines.
 */
public final class TraceEventCountBackgroundFlag extends ConfigurationFlag {

    public static TraceEventCountBackgroundFlag instance;

    @Override
    public final String r() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
