package perf.config;

/**
 * Overrides only r(); u() keeps whatever the base class ConfigurationFlag defines.
 */
public final class SdkEnabledFlag extends ConfigurationFlag {

    public static SdkEnabledFlag instance;

    @Override
    public final String r() {
        return "com.google.firebase.perf.SdkEnabled";
    }
}
