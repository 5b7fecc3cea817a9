package app.ui;

import M5.d0_2;
import M5.q0_2;

import androidx.lifecycle.V_2;
import androidx.lifecycle.a0_2;

import app.data.PreferencesRepository;
import app.sync.CouponRepository;

import resource.ResourceIdle;

public final class CouponsViewModel extends a0_2 {
    public final q0_2 couponState;
    public final CouponRepository couponRepository;
    public final PreferencesRepository preferenceStorage;

    public CouponsViewModel(CouponRepository couponRepository, PreferencesRepository preferenceStorage) {
        this.couponRepository = couponRepository;
        this.preferenceStorage = preferenceStorage;
        // Starts as ResourceIdle until the first load publishes a state.
        this.couponState = d0_2.b(ResourceIdle.INSTANCE);
    }

    public final void setFilter(int id, boolean force) {
        // Each call launches a new CouponsLoader. This method keeps no handle to cancel an earlier
        // load.
        J5.y_2.p(V_2.i(this), null, null, new CouponsLoader(this, force, id, null), 3);
    }
}
