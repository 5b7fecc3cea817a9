package perf.config;

/**
 * Overrides only getDeviceCacheFlag(); getMetadataFlag() keeps whatever the base class
 * ConfigurationFlag defines.
 */
public final class TraceSamplingRateFlag extends ConfigurationFlag {

    public static TraceSamplingRateFlag instance;

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
