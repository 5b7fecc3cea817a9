package perf.config;

/**
 * Overrides only getDeviceCacheFlag(); getMetadataFlag() keeps whatever the base class
 * ConfigurationFlag defines.
 */
public final class SdkDisabledVersionsFlag extends ConfigurationFlag {

    public static SdkDisabledVersionsFlag instance;

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
