/*
 * Supplies ViewModelProvider.Factory values for lazily created view models, with one branch per
 * screen picked by the index given at construction. For these branches it resolves the lazy owner
 * and uses that owner's default factory if it offers one. Otherwise it falls back to the host
 * fragment's own default factory. Index 13 instead builds the file for a preferences DataStore
 * from a Context and a name. Each branch casts host and lazyOwner to the types it expects, so the
 * three constructor arguments must be paired correctly.
 */
package app.ui;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.dialog.WarningDialogFragment;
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

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreSupplier extends Lambda implements Function0 {

    /**
     * Selects both the branch and the concrete class host is cast to; a host of another class for
     * that index throws ClassCastException.
     */
    public final int index;

    /**
     * A fragment for the factory branches, a Context for index 13.
     */
    public final Object host;

    /**
     * Reading its value may run the lazy's initializer, so the owner it yields is created on the
     * first invoke, not at construction.
     */
    public final Object lazyOwner;

    public StoreSupplier(Object host, int index, Object lazyOwner) {
        super(0);
        this.index = index;
        this.host = host;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        // Assigned inside each if condition, so it holds the owner's result when that is non-null
        // and the host's factory otherwise.
        ViewModelProvider.Factory factory;
        switch (this.index) {
            case 0:
                // lazyOwner must be a kotlin.Lazy for every index except 13.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Short-circuit order matters here. The owner's getDefaultViewModelProviderFactory()
                // is called only when the owner is a HasDefaultViewModelProviderFactory, and a null
                // from it also falls back to the host's own.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    // Index 0 expects a CouponsFilterFragment host. Its factory is used when, for
                    // example, the owner is a plain ViewModelStoreOwner with no default factory.
                    factory = ((CouponsFilterFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 1:
                ViewModelStoreOwner storeOwner2 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner2 : null;
                if (factoryOwner2 == null || (factory = factoryOwner2.getDefaultViewModelProviderFactory()) == null) {
                    // Index 1 repeats the steps for a CouponsFragment host, whose factory is
                    // reached only when the owner offers none or returns null.
                    factory = ((CouponsFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 2:
                ViewModelStoreOwner storeOwner3 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner3 = storeOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner3 : null;
                if (factoryOwner3 == null || (factory = factoryOwner3.getDefaultViewModelProviderFactory()) == null) {
                    // Index 2 belongs to CouponDetailFragment. If the owner is that same fragment,
                    // both paths yield the fragment's own factory.
                    factory = ((CouponDetailFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 3:
                ViewModelStoreOwner storeOwner4 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner4 = storeOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner4 : null;
                if (factoryOwner4 == null || (factory = factoryOwner4.getDefaultViewModelProviderFactory()) == null) {
                    // Index 3 falls back to a SalePointsFragment host's factory; the owner's
                    // factory still wins when present.
                    factory = ((SalePointsFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 4:
                ViewModelStoreOwner storeOwner5 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner5 = storeOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner5 : null;
                if (factoryOwner5 == null || (factory = factoryOwner5.getDefaultViewModelProviderFactory()) == null) {
                    // Index 4 falls back to a GiftsFragment host.
                    factory = ((GiftsFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 5:
                ViewModelStoreOwner storeOwner6 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner6 = storeOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner6 : null;
                if (factoryOwner6 == null || (factory = factoryOwner6.getDefaultViewModelProviderFactory()) == null) {
                    // Index 5 falls back to a GarveTraFragment host.
                    factory = ((GarveTraFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 6:
                ViewModelStoreOwner storeOwner7 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner7 = storeOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner7 : null;
                if (factoryOwner7 == null || (factory = factoryOwner7.getDefaultViewModelProviderFactory()) == null) {
                    // Index 6 falls back to a ConvertedGiftsFragment host.
                    factory = ((ConvertedGiftsFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 7:
                ViewModelStoreOwner storeOwner8 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner8 = storeOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner8 : null;
                if (factoryOwner8 == null || (factory = factoryOwner8.getDefaultViewModelProviderFactory()) == null) {
                    // Index 7 falls back to a GiftsDetailFragment host.
                    factory = ((GiftsDetailFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 8:
                ViewModelStoreOwner storeOwner9 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner9 = storeOwner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner9 : null;
                if (factoryOwner9 == null || (factory = factoryOwner9.getDefaultViewModelProviderFactory()) == null) {
                    // Index 8 falls back to a TaldeRixFragment host.
                    factory = ((TaldeRixFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 9:
                ViewModelStoreOwner storeOwner10 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner10 = storeOwner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner10 : null;
                if (factoryOwner10 == null || (factory = factoryOwner10.getDefaultViewModelProviderFactory()) == null) {
                    // Index 9 falls back to a NotificationSettingsFragment host.
                    factory = ((NotificationSettingsFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 10:
                ViewModelStoreOwner storeOwner11 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner11 = storeOwner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner11 : null;
                if (factoryOwner11 == null || (factory = factoryOwner11.getDefaultViewModelProviderFactory()) == null) {
                    // Index 10 falls back to a ProfileFragment host.
                    factory = ((ProfileFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 11:
                ViewModelStoreOwner storeOwner12 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner12 = storeOwner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner12 : null;
                if (factoryOwner12 == null || (factory = factoryOwner12.getDefaultViewModelProviderFactory()) == null) {
                    // Index 11 falls back to a LoginFragment host.
                    factory = ((LoginFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 12:
                ViewModelStoreOwner storeOwner13 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner13 = storeOwner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner13 : null;
                if (factoryOwner13 == null || (factory = factoryOwner13.getDefaultViewModelProviderFactory()) == null) {
                    // Index 12 falls back to an OtpFragment host, the last of the factory indices
                    // before the DataStore branch.
                    factory = ((OtpFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 13:
                // Index 13 has a different shape: host is a Context and lazyOwner is the DataStore's
                // name.
                Context context = (Context) this.host;
                // Throws NullPointerException naming applicationContext when host is null, before
                // the name is read.
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                // The result is a java.io.File, not a factory, so callers using index 13 must
                // expect that type. preferencesDataStoreFile places it under the app's files
                // directory as datastore/<name>.preferences_pb.
                return PreferenceDataStoreFile.preferencesDataStoreFile(context, (String) this.lazyOwner);
            default:
                // Every index outside 0 to 13, negative ones included, lands here and expects a
                // WarningDialogFragment host.
                ViewModelStoreOwner storeOwner14 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner14 = storeOwner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner14 : null;
                if (factoryOwner14 == null || (factory = factoryOwner14.getDefaultViewModelProviderFactory()) == null) {
                    factory = ((WarningDialogFragment) this.host).getDefaultViewModelProviderFactory();
                }
                return factory;
        }
    }
}
