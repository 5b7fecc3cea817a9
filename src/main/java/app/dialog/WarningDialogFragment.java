/*
 * Shows a fixed warning that coupons could not be added: a non-cancelable dialog with a
 * string-resource caption, an error icon in the ColoredFill avatar style and an OK button, with
 * the message and negative button hidden. onStart dims and widens the window as the confirm dialog
 * does, and the positive button's clicks go to a ClickListener holding this fragment. A
 * CouponViewModel is reachable lazily through viewModelLazy, and preferencesRepository is filled
 * by the base class during onAttach.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.AvatarView;

import app.binding.AvatarButtonsBinding;
import app.data.PreferencesRepository;
import app.ui.StoreSupplier;
import app.ui.ViewModelSupplier;
import handlers.OwnerInitializer;
import app.ui.listeners.ClickListener;
import avatar.AvatarStyle;
import app.ui.coupons.CenterOption;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class WarningDialogFragment extends WarningDialogFragmentBase<AvatarButtonsBinding> {

    /**
     * Creates the CouponViewModel on first access to its value, from the producers built in the
     * constructor; constructing the fragment does not create it.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * Null until the base class's inject() runs on the first attach.
     */
    public PreferencesRepository preferencesRepository;

    public WarningDialogFragment() {
        // Returns this fragment; with LazyThreadSafetyMode.NONE the lazy below has no
        // synchronization, so its first access must not race across threads.
        Function0<Object> ownerProducer = () -> this;
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerInitializer(25, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CouponViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(27, lazy);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(28, lazy);
        StoreSupplier factoryProducer = new StoreSupplier(this, 14, lazy);
        // The constructor only assembles the lazy pieces; nothing is resolved until the value is
        // read.
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog() is null before the dialog exists, so each step is skipped then; 0.8 strongly
        // dims what lies behind the dialog.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.dimAmount = 0.8f;
                window.setAttributes(params);
            }
        }
        Dialog dialog2 = getDialog();
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            // Full width, and as tall as the content.
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The fragment's and the dialog's cancelable flags are both false, so only the button can
        // close the dialog.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        AvatarButtonsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The caption always comes from this string resource rather than from arguments.
        CharSequence title = getString(R.string.caption_failed_to_add_coupons);
        binding.caption.setText(title);
        AvatarButtonsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // With the message and negative button hidden, the OK button is the only visible control.
        binding2.message.setVisibility(View.GONE);
        AvatarButtonsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.negativeButton.setVisibility(View.GONE);
        AvatarButtonsBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        CharSequence logoutConfirmButton = getString(R.string.dialog_button_ok);
        binding4.positiveButton.setText(logoutConfirmButton);
        AvatarButtonsBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        AvatarStyle avatarStyle = AvatarStyle.ColoredFill;
        AvatarView avatarView = binding5.avatar;
        avatarView.setAvatarStyle(avatarStyle);
        // The error drawable becomes the avatar content after the style is set.
        avatarView.setAvatarContent(new CenterOption(R.drawable.baseline_error_24));
        AvatarButtonsBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        // Since cancelling is disabled, this listener handles the user's single way to respond.
        binding6.positiveButton.setOnClickListener(new ClickListener(9, this));
    }

    @Override
    public final AvatarButtonsBinding createBinding(ViewGroup viewGroup) {
        return AvatarButtonsBinding.inflate(getLayoutInflater(), viewGroup);
    }
}
