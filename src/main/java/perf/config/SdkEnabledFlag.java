package perf.config;

/**
 * Overrides only getDeviceCacheFlag(); getMetadataFlag() keeps whatever the base class
 * ConfigurationFlag defines.
 */
public final class SdkEnabledFlag extends ConfigurationFlag {

    public static SdkEnabledFlag instance;

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SdkEnabled";
    }
}
