package app.onboarding.steps;

import app.sync.CouponRepository;
import app.sync.GiftRepository;
import app.sync.ProductRepository;
import app.sync.UserRepository;

import app.data.PreferencesRepository;

import M5.d0_2;
import M5.q0_2;

import androidx.lifecycle.a0_2;

import com.google.android.gms.internal.measurement.J1;

import resource.IdleResource;

/**
 * Holds loading, error and data states, each starting at IdleResource.
 */
public final class ContractViewModel extends a0_2 {
    public final q0_2 dataState;
    public final q0_2 errorState;
    public final q0_2 loadingState;
    public final J1 tracker;
    public final UserRepository remoteSource;
    public final PreferencesRepository preferenceStorage;
    public final GiftRepository accountRepository;
    public final CouponRepository couponRepository;
    public final ProductRepository productRepository;
    /**
     * Starts null; the constructor never sets it.
     */
    public Integer cachedId;

    public ContractViewModel(J1 j1, UserRepository remoteSource, PreferencesRepository preferencesRepository, GiftRepository giftRepository, CouponRepository couponRepository, ProductRepository productRepository) {
        super();
        // Only these three dependencies are checked; j1, remoteSource and giftRepository are
        // stored as given.
        z5.i_2.e("preferenceStorage", preferencesRepository);
        z5.i_2.e("couponRepository", couponRepository);
        z5.i_2.e("productRepository", productRepository);
        this.tracker = j1;
        this.remoteSource = remoteSource;
        this.preferenceStorage = preferencesRepository;
        this.accountRepository = giftRepository;
        this.couponRepository = couponRepository;
        this.productRepository = productRepository;
        // All three states start from the same IdleResource.INSTANCE, so they begin equal.
        IdleResource idle = IdleResource.INSTANCE;
        this.loadingState = d0_2.b(idle);
        this.errorState = d0_2.b(idle);
        this.dataState = d0_2.b(idle);
    }
}
