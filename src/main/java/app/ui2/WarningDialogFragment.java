package app.ui2;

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
import app.ui.FactoryLambda;
import app.ui.LazyOwnerLambda;
import app.ui.ProducerLambda;
import app.ui.listeners.ClickListener;
import app.ui.coupons.AvatarStyle;
import app.ui.coupons.CenterOption;
import z5.i_2;

/**
 * A fixed warning dialog with one OK button. It cannot be dismissed by back or by tapping outside.
 */
public final class WarningDialogFragment extends ViewModelFragmentBase<AvatarButtonsBinding> {

    public final D3.G_2 viewModelLazy;

    public PreferencesRepository presenter;

    public WarningDialogFragment() {
        ProducerLambda ownerProducer = new ProducerLambda(24, this);
        // Neither the owner nor the view model is resolved here; producers only run when first
        // needed.
        l5.d_2 lazy = N1.a_2.x(l5.e_2.NONE, new ProducerLambda(25, ownerProducer));
        z5.d_2 viewModelClass = z5.r_2.a(CouponViewModel.class);
        LazyOwnerLambda storeProducer = new LazyOwnerLambda(27, lazy);
        LazyOwnerLambda extrasProducer = new LazyOwnerLambda(28, lazy);
        FactoryLambda factoryProducer = new FactoryLambda(this, 14, lazy);
        // The view model is built from these producers the first time viewModelLazy is read, not
        // at construction.
        viewModelLazy = new D3.G_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void Q() {
        super.Q();
        Dialog dialog = this.z0;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Same window setup as ConfirmDialogFragment: 80% dim, full width, wrap-content
                // height.
                params.dimAmount = 0.8f;
                window.setAttributes(params);
            }
        }
        Dialog dialog2 = this.z0;
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
            window2.setLayout(-1, -2);
        }
    }

    @Override
    public final void S(View view, Bundle savedInstanceState) {
        i_2.e("view", view);
        // u0 and setCancelable are both false, so only the button can close the dialog.
        u0 = false;
        Dialog dialog = this.z0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        AvatarButtonsBinding binding = (AvatarButtonsBinding) this.binding;
        i_2.b(binding);
        CharSequence title = v(R.string.caption_failed_to_add_coupons);
        binding.caption.setText(title);
        AvatarButtonsBinding binding2 = (AvatarButtonsBinding) this.binding;
        i_2.b(binding2);
        // Message and negative button are hidden, which leaves caption, avatar and a single OK
        // button.
        binding2.message.setVisibility(View.GONE);
        AvatarButtonsBinding binding3 = (AvatarButtonsBinding) this.binding;
        i_2.b(binding3);
        binding3.negativeButton.setVisibility(View.GONE);
        AvatarButtonsBinding binding4 = (AvatarButtonsBinding) this.binding;
        i_2.b(binding4);
        CharSequence logoutConfirmButton = v(R.string.dialog_button_ok);
        binding4.positiveButton.setText(logoutConfirmButton);
        AvatarButtonsBinding binding5 = (AvatarButtonsBinding) this.binding;
        i_2.b(binding5);
        AvatarStyle avatarStyle = AvatarStyle.WARNING;
        AvatarView avatarView = binding5.avatar;
        avatarView.setAvatarStyle(avatarStyle);
        // The icon is fixed here rather than read from arguments, unlike ConfirmDialogFragment.
        avatarView.setAvatarContent(new CenterOption(R.drawable.baseline_error_24));
        AvatarButtonsBinding binding6 = (AvatarButtonsBinding) this.binding;
        i_2.b(binding6);
        // Only the positive button gets a listener, since it is the only visible one.
        binding6.positiveButton.setOnClickListener(new ClickListener(9, this));
    }

    @Override
    public final P0.a_2 createBinding(ViewGroup viewGroup) {
        return AvatarButtonsBinding.inflate(r(), viewGroup);
    }
}
