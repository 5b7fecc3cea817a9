package app.dialog;

import androidx.lifecycle.ViewModel;

import resource.Resource.Idle;
import app.sync.CouponRepository;
import app.sync.GiftRepository;
import app.sync.ProductRepository;
import app.sync.UserRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CouponViewModel extends ViewModel {

    public final UserRepository sessionRepository;
    public final GiftRepository profileRepository;
    public final CouponRepository couponRepository;
    public final ProductRepository productRepository;
    public final MutableStateFlow viewModelScope;

    public CouponViewModel(UserRepository sessionRepository, CouponRepository couponRepository, GiftRepository profileRepository, ProductRepository productRepository) {
        super();
        // Only couponRepository and productRepository are null-checked; sessionRepository and
        // profileRepository are stored unchecked.
        Intrinsics.checkNotNullParameter(couponRepository, "couponRepository");
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        this.sessionRepository = sessionRepository;
        this.profileRepository = profileRepository;
        this.couponRepository = couponRepository;
        this.productRepository = productRepository;
        // Each view model builds its own state flow once, starting at Resource.Idle.
        this.viewModelScope = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Idle.INSTANCE);
    }
}
