/*
 * Exposes the stored coupon-filter id list as a StateFlow. It reads the filter key from the
 * repository's DataStore as an integer list, passes that through a FlowSource, and shares the
 * result in the view model's own scope. Until the first value arrives, state holds an empty list.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.reflect.TypeToken;

import app.data.IntegerListType;
import app.data.PreferenceFlow;
import app.data.PreferenceKeys;
import app.data.PreferencesRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class PreferenceViewModel extends ViewModel {
    public final CoroutineScope externalScope;
    public final PreferencesRepository preferenceStorage;
    public final StateFlow state;

    public PreferenceViewModel(CoroutineScope coroutineScope, PreferencesRepository preferencesRepository) {
        Intrinsics.checkNotNullParameter(preferencesRepository, "preferenceStorage");
        Intrinsics.checkNotNullParameter(coroutineScope, "externalScope");
        this.preferenceStorage = preferencesRepository;
        this.externalScope = coroutineScope;
        // The TypeToken's Type is checked non-null and handed to PreferenceFlow with the key, so
        // the stored value is read as a list of integers rather than a raw type.
        TypeToken integerListType = new IntegerListType();
        Preferences.Key filterKey = PreferenceKeys.COUPONS_FILTER_KEY;
        Type type = integerListType.getType();
        Intrinsics.checkNotNull(type);
        // Nothing saved reads as null, which the filter rows take as every status selected.
        ArrayList defaultValue = null;
        Flow data = preferencesRepository.dataStore.getData();
        PreferenceFlow preferenceFlow = new PreferenceFlow(data, filterKey, type, defaultValue);
        FlowSource mappedFlow = new FlowSource(0, preferenceFlow);
        // shares the stored filter ids as state, stopping 5 s after the last subscriber leaves
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Long.MAX_VALUE as the replay expiration keeps the last value cached after sharing stops,
        // so a returning subscriber sees it at once instead of the empty initial list.
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        ArrayList initialValue = new ArrayList<>();
        this.state = FlowKt.stateIn(mappedFlow, scope, started, initialValue);
    }
}
