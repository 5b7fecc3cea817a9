package app.ui;

import android.content.Context;

import androidx.lifecycle.c0;
import androidx.lifecycle.f0_2;

import app.ui2.WarningDialogFragment;
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment;
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment;
import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;
import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment;
import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;
import com.dalvobex.multiflex.ui.dashboard.gifts.garvetra.GarveTraFragment;
import com.dalvobex.multiflex.ui.dashboard.gifts.converted.ConvertedGiftsFragment;
import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;
import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;
import com.dalvobex.multiflex.ui.dashboard.profile.ProfileFragment;
import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment;
import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import y5.a_2;

/**
 * Supplies a factory for the fragment in host, chosen by index. The type of host must match the
 * case, or the cast throws ClassCastException.
 */
public final class StoreSupplier extends z5.j_2 implements a_2 {

    public final int index;

    public final Object host;

    public final Object lazyOwner;

    /**
     * The argument order is host, index, lazyOwner, which differs from the field order. Swapping
     * host and lazyOwner at a call site still compiles, since both are Object.
     */
    public StoreSupplier(Object host, int index, Object lazyOwner) {
        super(0);
        this.index = index;
        this.host = host;
        this.lazyOwner = lazyOwner;
    }

    @Override // y5.a_2
    public final Object a() {
        // Declared once and assigned inside each condition, so the fallback can overwrite it.
        c0 factory;
        switch (this.index) {
            case 0:
                // lazyOwner must be an l5.d_2 for every index except 13.
                f0_2 storeOwner = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner = storeOwner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner : null;
                // Short-circuit order matters here. l() is called only when the owner is an i_2,
                // and a null from it also falls back to the host's own l().
                if (factoryOwner == null || (factory = factoryOwner.l()) == null) {
                    factory = ((CouponsFilterFragment) this.host).l();
                }
                return factory;
            // Cases 1 to 12 repeat case 0 with a different host type. Keep the pairing of index
            // and fragment in step with the code that constructs this class.
            case 1:
                f0_2 storeOwner2 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner2 = storeOwner2 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner2 : null;
                if (factoryOwner2 == null || (factory = factoryOwner2.l()) == null) {
                    factory = ((CouponsFragment) this.host).l();
                }
                return factory;
            case 2:
                f0_2 storeOwner3 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner3 = storeOwner3 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner3 : null;
                if (factoryOwner3 == null || (factory = factoryOwner3.l()) == null) {
                    factory = ((CouponDetailFragment) this.host).l();
                }
                return factory;
            case 3:
                f0_2 storeOwner4 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner4 = storeOwner4 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner4 : null;
                if (factoryOwner4 == null || (factory = factoryOwner4.l()) == null) {
                    factory = ((SalePointsFragment) this.host).l();
                }
                return factory;
            case 4:
                f0_2 storeOwner5 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner5 = storeOwner5 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner5 : null;
                if (factoryOwner5 == null || (factory = factoryOwner5.l()) == null) {
                    factory = ((GiftsFragment) this.host).l();
                }
                return factory;
            case 5:
                f0_2 storeOwner6 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner6 = storeOwner6 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner6 : null;
                if (factoryOwner6 == null || (factory = factoryOwner6.l()) == null) {
                    factory = ((GarveTraFragment) this.host).l();
                }
                return factory;
            case 6:
                f0_2 storeOwner7 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner7 = storeOwner7 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner7 : null;
                if (factoryOwner7 == null || (factory = factoryOwner7.l()) == null) {
                    factory = ((ConvertedGiftsFragment) this.host).l();
                }
                return factory;
            case 7:
                f0_2 storeOwner8 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner8 = storeOwner8 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner8 : null;
                if (factoryOwner8 == null || (factory = factoryOwner8.l()) == null) {
                    factory = ((GiftsDetailFragment) this.host).l();
                }
                return factory;
            case 8:
                f0_2 storeOwner9 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner9 = storeOwner9 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner9 : null;
                if (factoryOwner9 == null || (factory = factoryOwner9.l()) == null) {
                    factory = ((TaldeRixFragment) this.host).l();
                }
                return factory;
            case 9:
                f0_2 storeOwner10 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner10 = storeOwner10 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner10 : null;
                if (factoryOwner10 == null || (factory = factoryOwner10.l()) == null) {
                    factory = ((NotificationSettingsFragment) this.host).l();
                }
                return factory;
            case 10:
                f0_2 storeOwner11 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner11 = storeOwner11 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner11 : null;
                if (factoryOwner11 == null || (factory = factoryOwner11.l()) == null) {
                    factory = ((ProfileFragment) this.host).l();
                }
                return factory;
            case 11:
                f0_2 storeOwner12 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner12 = storeOwner12 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner12 : null;
                if (factoryOwner12 == null || (factory = factoryOwner12.l()) == null) {
                    factory = ((LoginFragment) this.host).l();
                }
                return factory;
            case 12:
                f0_2 storeOwner13 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner13 = storeOwner13 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner13 : null;
                if (factoryOwner13 == null || (factory = factoryOwner13.l()) == null) {
                    factory = ((OtpFragment) this.host).l();
                }
                return factory;
            case 13:
                // Index 13 has a different shape: host is a Context and lazyOwner is an f0.b_2,
                // whose field a is passed on.
                Context context = (Context) this.host;
                // Checked under the name applicationContext before use.
                z5.i_2.d("applicationContext", context);
                return P1.h.J(context, ((f0.b_2) this.lazyOwner).a);
            // Covers index 14 and any unlisted value, so host must then be a
            // WarningDialogFragment.
            default:
                f0_2 storeOwner14 = (f0_2) ((l5.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner14 = storeOwner14 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) storeOwner14 : null;
                if (factoryOwner14 == null || (factory = factoryOwner14.l()) == null) {
                    factory = ((WarningDialogFragment) this.host).l();
                }
                return factory;
        }
    }
}
