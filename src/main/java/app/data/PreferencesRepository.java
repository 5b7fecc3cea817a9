package app.data;

import storage.DataSource;

import com.dalvobex.multiflex.data.model.AppSettings;
import com.dalvobex.multiflex.data.model.ConfirmOtp;
import com.dalvobex.multiflex.data.model.ShowcasePresentation;

import coroutines.flow.Flow;

import coroutines.flow.PreferenceStore;

import preferences.PreferenceKey;

import java.lang.reflect.Type;
import java.util.ArrayList;

import core.Unit;

import bindings.ViewBindings;

import util.mapping.CoroutineSuspendMarker;

import coroutineimpl.SuspendLambda;

/**
 * Typed views over stored preferences. Each store gets its own observeData() flow from the same
 * data source.
 */
public final class PreferencesRepository {
    public final PreferenceFlow appSettingsStore;
    public final PreferenceFlow showcaseStore;
    public final PreferenceFlow confirmOtpStore;
    public final PreferenceStore notificationListStore;
    public final DataSource dataSource;

    public PreferencesRepository(DataSource dataSource) {
        this.dataSource = dataSource;
        PreferenceKey appSettingsKey = PreferenceKeys.APP_SETTINGS_KEY;
        Flow appSettingsFlow = dataSource.observeData();
        // null is passed as defaultValue, so no fallback object is supplied for app settings.
        this.appSettingsStore = new PreferenceFlow(appSettingsFlow, appSettingsKey, AppSettings.class, null);
        // confirmOtpStore reads the user data key, which is the same entry that clearUserData
        // removes.
        PreferenceKey confirmOtpKey = PreferenceKeys.USER_DATA_KEY;
        Flow confirmOtpFlow = dataSource.observeData();
        this.confirmOtpStore = new PreferenceFlow(confirmOtpFlow, confirmOtpKey, ConfirmOtp.class, null);
        Flow notificationListFlow = dataSource.observeData();
        this.notificationListStore = new PreferenceStore(notificationListFlow, 1);
        PreferenceKey showcaseKey = PreferenceKeys.SHOWCASE_PRESENTATION_KEY;
        Flow showcaseFlow = dataSource.observeData();
        this.showcaseStore = new PreferenceFlow(showcaseFlow, showcaseKey, ShowcasePresentation.class, null);
    }

    public final Object clearUserData(SuspendLambda suspendLambda) {
        Object edit = ViewBindings.edit(this.dataSource, new ClearUserDataAction(2, null), suspendLambda);
        // Returns the suspension marker while the edit is pending, and Unit otherwise.
        return edit == CoroutineSuspendMarker.COROUTINE_SUSPENDED ? edit : Unit.INSTANCE;
    }

    /**
     * Builds a new flow on every call. Each call gets its own empty ArrayList as the default, so
     * callers never share it.
     */
    public final PreferenceFlow observeNotifications() {
        NotificationListType typeToken = new NotificationListType();
        PreferenceKey notificationListKey = PreferenceKeys.NOTIFICATION_LIST_KEY;
        Type type = typeToken.type;
        // Fails here if the token has no resolved type, rather than later during collection.
        checks.Intrinsics.checkNotNull(type);
        ArrayList list = new ArrayList<>();
        Flow flow = this.dataSource.observeData();
        return new PreferenceFlow(flow, notificationListKey, type, list);
    }

    /**
     * Stores any value as JSON under the given key. Readers must use a matching type to decode it.
     */
    public final Object saveSetting(PreferenceKey preferenceKey, Object obj, SuspendLambda suspendLambda) {
        PutJsonPreferenceAction putJsonPreferenceAction = new PutJsonPreferenceAction(obj, preferenceKey, null);
        Object edit = ViewBindings.edit(this.dataSource, putJsonPreferenceAction, suspendLambda);
        return edit == CoroutineSuspendMarker.COROUTINE_SUSPENDED ? edit : Unit.INSTANCE;
    }
}
