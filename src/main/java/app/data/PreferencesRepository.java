/*
 * Reads and writes app preferences in one DataStore. Reads go through PreferenceFlow objects, each
 * pairing a key with a target type and a default. Writes run edit blocks through
 * PreferencesKt.edit and hand back DataStore's suspension marker or Unit.
 */
package app.data;

import androidx.datastore.core.DataStore;

import com.dalvobex.multiflex.data.model.AppSettings;
import com.dalvobex.multiflex.data.model.ConfirmOtp;
import com.dalvobex.multiflex.data.model.ShowcasePresentation;

import kotlinx.coroutines.flow.Flow;


import androidx.datastore.preferences.core.Preferences;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.Unit;

import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Typed views over stored preferences. Each store gets its own getData() flow from the same
 * data store.
 */
public final class PreferencesRepository {
    public final PreferenceFlow appSettingsStore;
    public final PreferenceFlow showcaseStore;
    /**
     * Reads the user data key as ConfirmOtp; clearUserData removes that key.
     */
    public final PreferenceFlow confirmOtpStore;
    public final PreferenceFlow notificationListStore;
    public final DataStore dataStore;

    public PreferencesRepository(DataStore dataStore) {
        // Assigned first because observeNotifications, called below, reads this field.
        this.dataStore = dataStore;
        // The app settings, user data and showcase flows get null as their default. Only
        // notifications get a non-null default, an empty list.
        this.appSettingsStore = new PreferenceFlow(dataStore.getData(), PreferenceKeys.APP_SETTINGS_KEY, AppSettings.class, null);
        this.confirmOtpStore = new PreferenceFlow(dataStore.getData(), PreferenceKeys.USER_DATA_KEY, ConfirmOtp.class, null);
        this.notificationListStore = observeNotifications();
        this.showcaseStore = new PreferenceFlow(dataStore.getData(), PreferenceKeys.SHOWCASE_PRESENTATION_KEY, ShowcasePresentation.class, null);
    }

    public final Object clearUserData(Continuation continuation) {
        // Suspends until DataStore has applied the removal and passes the marker through;
        // otherwise it returns Unit.
        Object edit = PreferencesKt.edit(this.dataStore, new ClearUserDataAction(2, null), continuation);
        return edit == CoroutineSingletons.COROUTINE_SUSPENDED ? edit : Unit.INSTANCE;
    }

    public final PreferenceFlow observeNotifications() {
        NotificationListType typeToken = new NotificationListType();
        Preferences.Key notificationListKey = PreferenceKeys.NOTIFICATION_LIST_KEY;
        Type type = typeToken.getType();
        // Throws if the token yields no type, before any flow is built.
        Intrinsics.checkNotNull(type);
        // Each call creates a new empty list as the default, so separate flows don't share one
        // mutable default.
        ArrayList list = new ArrayList<>();
        Flow flow = this.dataStore.getData();
        return new PreferenceFlow(flow, notificationListKey, type, list);
    }

    /**
     * The coupon status codes of the saved coupon list filter, or null while none is saved.
     */
    public final PreferenceFlow observeCoupons() {
        // Each call builds a new flow over the same store.
        Type type = new IntegerListType().getType();
        return new PreferenceFlow(this.dataStore.getData(), PreferenceKeys.COUPONS_FILTER_KEY, type, null);
    }

    /**
     * Stores value as Gson JSON under any string key. For example, saveSetting(COUPONS_FILTER_KEY,
     * [1, 2]) writes "[1,2]", which observeCoupons reads back as an integer list.
     */
    public final Object saveSetting(Preferences.Key preferenceKey, Object value, Continuation continuation) {
        PutJsonPreferenceAction putJsonPreferenceAction = new PutJsonPreferenceAction(value, preferenceKey, null);
        Object edit = PreferencesKt.edit(this.dataStore, putJsonPreferenceAction, continuation);
        return edit == CoroutineSingletons.COROUTINE_SUSPENDED ? edit : Unit.INSTANCE;
    }
}
