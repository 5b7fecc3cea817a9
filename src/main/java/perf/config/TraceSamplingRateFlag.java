package perf.config;

/**
 * Overrides only r(); u() keeps whatever the base class ConfigurationFlag defines.
 */
public final class TraceSamplingRateFlag extends ConfigurationFlag {

    public static TraceSamplingRateFlag instance;

    @Override
    public final String r() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
