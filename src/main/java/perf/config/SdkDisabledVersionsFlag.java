package perf.config;

/**
 * Overrides only r(); u() keeps whatever the base class ConfigurationFlag defines.
 */
public final class SdkDisabledVersionsFlag extends ConfigurationFlag {

    public static SdkDisabledVersionsFlag instance;

    @Override
    public final String r() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
