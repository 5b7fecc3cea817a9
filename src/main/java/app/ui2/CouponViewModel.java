package app.ui2;

import androidx.lifecycle.a0_2;

import app.state.InitialState;
import app.sync.CouponRepository;
import app.sync.GiftRepository;
import app.sync.ProductRepository;
import app.sync.UserRepository;
import z5.i_2;

public final class CouponViewModel extends a0_2 {

    public final UserRepository sessionRepository;
    public final GiftRepository profileRepository;
    public final CouponRepository couponRepository;
    public final ProductRepository productRepository;
    public final M5.q0_2 viewModelScope;

    public CouponViewModel(UserRepository sessionRepository, CouponRepository couponRepository, GiftRepository profileRepository, ProductRepository productRepository) {
        super();
        // Only couponRepository and productRepository are null-checked; sessionRepository and
        // profileRepository are stored unchecked.
        i_2.e("couponRepository", couponRepository);
        i_2.e("productRepository", productRepository);
        this.sessionRepository = sessionRepository;
        this.profileRepository = profileRepository;
        this.couponRepository = couponRepository;
        this.productRepository = productRepository;
        // Each view model builds its own scope once, from the shared InitialState.INSTANCE.
        this.viewModelScope = M5.d0_2.b(InitialState.INSTANCE);
    }
}
