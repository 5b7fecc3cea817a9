package app.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data.PreferencesRepository;
import app.sync.CouponRepository;

import resource.Resource;

public final class CouponsViewModel extends ViewModel {
    public final MutableStateFlow couponState;
    public final CouponRepository couponRepository;
    public final PreferencesRepository preferenceStorage;

    public CouponsViewModel(CouponRepository couponRepository, PreferencesRepository preferenceStorage) {
        this.couponRepository = couponRepository;
        this.preferenceStorage = preferenceStorage;
        // Starts as Resource.Idle until the first load publishes a state.
        this.couponState = StateFlowKt.MutableStateFlow(Resource.Idle.INSTANCE);
    }

    public final void loadCoupons(int userId, boolean force) {
        // Each call launches a new CouponsLoader. This method keeps no handle to cancel an earlier
        // load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new CouponsLoader(this, force, userId, null));
    }

    /**
     * One pair of coupons and saved filter codes from CouponsLoader: CouponGroupingFunction groups
     * and filters it and publishes couponState before this returns.
     */
    public final void onCouponsLoaded(Object response, Object statuses) {
        new CouponGroupingFunction(this, null).invoke(response, statuses, null);
    }
}
