package app.data;

import extensions.FragmentExtensions;

import preferences.PreferenceKey;

/**
 * The string names identify the stored entries, so renaming one leaves data saved under the old
 * name unreachable.
 */
public abstract class PreferenceKeys {
    public static final PreferenceKey APP_SETTINGS_KEY = FragmentExtensions.createKey("prefs_app_settings");
    public static final PreferenceKey CLOUD_TOKEN_KEY = FragmentExtensions.createKey("prefs_cloud_messaging_token");
    public static final PreferenceKey COUPONS_FILTER_KEY = FragmentExtensions.createKey("prefs_user_preference_coupons_filter");
    public static final PreferenceKey NOTIFICATION_LIST_KEY = FragmentExtensions.createKey("prefs_notification_list");
    public static final PreferenceKey SHOWCASE_PRESENTATION_KEY = FragmentExtensions.createKey("prefs_showcase_presentation");
    public static final PreferenceKey USER_DATA_KEY = FragmentExtensions.createKey("prefs_user_data");
}
