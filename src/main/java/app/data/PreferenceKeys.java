/*
 * Names of the string entries in the preferences store. These names are what the store keeps on
 * disk, so renaming one leaves values saved under the old name unread. PutCloudTokenAction writes
 * the cloud token as plain text, and PutJsonPreferenceAction writes JSON under whatever key it is
 * given.
 */
package app.data;

import androidx.datastore.preferences.core.PreferencesKeys;

import androidx.datastore.preferences.core.Preferences;

public abstract class PreferenceKeys {
    public static final Preferences.Key APP_SETTINGS_KEY = PreferencesKeys.stringKey("prefs_app_settings");
    public static final Preferences.Key CLOUD_TOKEN_KEY = PreferencesKeys.stringKey("prefs_cloud_messaging_token");
    public static final Preferences.Key COUPONS_FILTER_KEY = PreferencesKeys.stringKey("prefs_user_preference_coupons_filter");
    public static final Preferences.Key NOTIFICATION_LIST_KEY = PreferencesKeys.stringKey("prefs_notification_list");
    public static final Preferences.Key SHOWCASE_PRESENTATION_KEY = PreferencesKeys.stringKey("prefs_showcase_presentation");
    public static final Preferences.Key USER_DATA_KEY = PreferencesKeys.stringKey("prefs_user_data");
}
