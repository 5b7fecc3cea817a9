package app.ui;

import J5.h0_2;
import J5.m0_2;

import M5.Y_2;
import M5.d0_2;
import M5.g0_2;
import M5.n0_2;
import M5.q0_2;

import androidx.lifecycle.V_2;
import androidx.lifecycle.a0_2;

import app.data.IntegerListType;
import app.data.PreferenceFlow;
import app.data.PreferenceKeys;
import app.data.PreferencesRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class PreferenceViewModel extends a0_2 {
    public final J5.v_2 externalScope;
    public final PreferencesRepository preferenceStorage;
    public final Y_2 state;

    public PreferenceViewModel(J5.v_2 coroutineScope, PreferencesRepository preferencesRepository) {
        // Both dependencies are checked by name before any field is set.
        z5.i_2.e("preferenceStorage", preferencesRepository);
        z5.i_2.e("externalScope", coroutineScope);
        this.preferenceStorage = preferencesRepository;
        this.externalScope = coroutineScope;
        j4.a_2 integerListType = new IntegerListType();
        g0.e_2 filterKey = PreferenceKeys.COUPONS_FILTER_KEY;
        Type type = integerListType.b;
        // The list type must be non-null. It is passed to PreferenceFlow together with the key.
        z5.i_2.b(type);
        ArrayList defaultValue = new ArrayList<>();
        M5.g_2 data = preferencesRepository.dataStore.b();
        PreferenceFlow preferenceFlow = new PreferenceFlow(data, filterKey, type, defaultValue);
        MappedFlow mappedFlow = new MappedFlow(0, preferenceFlow);
        // shares the stored filter ids as state, stopping 5 s after the last subscriber leaves
        s0.a_2 scope = V_2.i(this);
        n0_2 started = new n0_2(5000L, Long.MAX_VALUE);
        ArrayList initialValue = new ArrayList<>();
        C1.r_2 sharing = d0_2.h(mappedFlow, 1);
        // The same empty list seeds both the state and the sharing block, so readers see an empty
        // list until the first stored value arrives.
        q0_2 mutableState = d0_2.b(initialValue);
        M5.g_2 upstream = (M5.g_2) sharing.b;
        // Starts DEFAULT only when started equals g0_2.a. Any other policy starts UNDISPATCHED.
        J5.w_2 start = started.equals(g0_2.a) ? J5.w_2.DEFAULT : J5.w_2.UNDISPATCHED;
        M5.N_2 block = new M5.N_2(started, upstream, mutableState, initialValue, null);
        p5.i_2 context = J5.y_2.q(scope, (p5.i_2) sharing.d);
        J5.a_2 coroutine;
        if (start == J5.w_2.LAZY) {
            coroutine = new h0_2(context, block);
        } else {
            coroutine = new m0_2(context, true);
        }
        coroutine.g0(start, coroutine, block);
        this.state = new Y_2(mutableState);
    }
}
