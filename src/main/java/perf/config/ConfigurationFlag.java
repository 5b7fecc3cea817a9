package perf.config;

/**
 * Base of the Firebase Performance configuration flags: each flag names the keys under which its
 * value is looked up. getDeviceCacheFlag() is the device-cache (SharedPreferences) key and
 * getMetadataFlag() the manifest metadata key; a flag that has no such key keeps the null given
 * here.
 */
public abstract class ConfigurationFlag {

    public String getDeviceCacheFlag() {
        return null;
    }

    public String getMetadataFlag() {
        return null;
    }
}
