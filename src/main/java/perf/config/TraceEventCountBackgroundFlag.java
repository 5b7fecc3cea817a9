package perf.config;

/**
 * Overrides only getDeviceCacheFlag(); getMetadataFlag() keeps whatever the base class
 * ConfigurationFlag defines.
 */
public final class TraceEventCountBackgroundFlag extends ConfigurationFlag {

    public static TraceEventCountBackgroundFlag instance;

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
