/*
 * Holds the two repositories the sale points screen uses and exposes a MutableStateFlow of
 * Resource values for the screen's loading state. Both repositories must be non-null. Nothing in
 * this class writes the flow after construction.
 */
package app.coupon.salepoints;

import androidx.lifecycle.ViewModel;

import app.data.PreferencesRepository;

import app.sync.CouponRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import resource.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class SalePointsViewModel extends ViewModel {
    public final CouponRepository couponRepository;
    public final PreferencesRepository preferenceStorage;
    /**
     * Raw-typed, so readers must cast its value to the Resource subtype they expect.
     */
    public final MutableStateFlow salePoints;

    public SalePointsViewModel(CouponRepository couponRepository, PreferencesRepository preferenceStorage) {
        Intrinsics.checkNotNullParameter(couponRepository, "couponRepository");
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.couponRepository = couponRepository;
        this.preferenceStorage = preferenceStorage;
        // Collectors see Resource.Idle until another state is written.
        this.salePoints = StateFlowKt.MutableStateFlow(Resource.Idle.INSTANCE);
    }
}
