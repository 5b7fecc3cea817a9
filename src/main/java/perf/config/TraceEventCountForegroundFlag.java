package perf.config;

/**
 * Overrides only getDeviceCacheFlag(); getMetadataFlag() keeps whatever the base class
 * ConfigurationFlag defines.
 */
public final class TraceEventCountForegroundFlag extends ConfigurationFlag {

    public static TraceEventCountForegroundFlag instance;

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
