/*
 * A view model that holds the user, gift, coupon and product repositories given to its
 * constructor, together with one mutable state flow that starts at the idle resource value.
 */
package app.dialog;

import androidx.lifecycle.ViewModel;

import resource.Resource.Idle;
import app.sync.CouponRepository;
import app.sync.GiftRepository;
import app.sync.ProductRepository;
import app.sync.UserRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CouponViewModel extends ViewModel {

    public final UserRepository userRepository;
    public final GiftRepository giftRepository;
    public final CouponRepository couponRepository;
    public final ProductRepository productRepository;
    /**
     * Public and mutable, so any holder of the view model can both observe and set this state; it
     * is raw-typed, so values are not checked against Resource at compile time.
     */
    public final MutableStateFlow state;

    /**
     * Parameter order differs from field order: coupon comes before gift.
     */
    public CouponViewModel(UserRepository userRepository, CouponRepository couponRepository, GiftRepository giftRepository, ProductRepository productRepository) {
        super();
        // Only couponRepository and productRepository are null-checked; userRepository and
        // giftRepository are stored unchecked.
        Intrinsics.checkNotNullParameter(couponRepository, "couponRepository");
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        this.userRepository = userRepository;
        this.giftRepository = giftRepository;
        this.couponRepository = couponRepository;
        this.productRepository = productRepository;
        // Each view model builds its own state flow once, starting at Resource.Idle.
        this.state = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
    }
}
