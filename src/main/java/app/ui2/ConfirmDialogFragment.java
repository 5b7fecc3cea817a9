package app.ui2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.binding.AvatarButtonsBinding;
import app.ui.coupons.ImageResourceOption;
import app.util.AvatarStyles;
import com.dalvobex.multiflex.common.view.AvatarView;
import z5.i_2;

/**
 * Everything this dialog shows comes from its fragment arguments. A null or empty text hides the
 * view it would fill.
 */
public final class ConfirmDialogFragment extends ComponentFragmentBase<AvatarButtonsBinding> {

    public final y5.a_2 dismissCallback;
    public final y5.l_2 negativeCallback;
    public final y5.l_2 positiveCallback;

    /**
     * dismissCallback runs on every dismiss, whichever button or cancel path led to it.
     */
    public ConfirmDialogFragment(y5.a_2 dismissCallback, y5.l_2 negativeCallback, y5.l_2 positiveCallback) {
        this.dismissCallback = dismissCallback;
        this.negativeCallback = negativeCallback;
        this.positiveCallback = positiveCallback;
    }

    @Override
    public final void Q() {
        super.Q();
        Dialog dialog = this.z0;
        // The dialog or its window may be absent; each tweak is then skipped.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Dims what is behind the dialog to 80%. The attributes only take effect once they
                // are written back with setAttributes.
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
        Bundle bundle = this.u;
        Integer cancelState = null;
        if (bundle != null) {
            // A missing key reads as 0, so the dialog is cancelable by default.
            cancelState = Integer.valueOf(bundle.getInt("key_arg_dialog_cancel_state", 0));
        }
        // 0 and unknown: cancelable, 1: not cancelable, 2: cancelable but not by touching outside
        if (cancelState != null && cancelState.intValue() == 0) {
            // u0 and the dialog's own cancelable flag are always set together so they agree.
            u0 = true;
            Dialog dialog = this.z0;
            if (dialog != null) {
                dialog.setCancelable(true);
            }
        } else if (cancelState != null && cancelState.intValue() == 1) {
            u0 = false;
            Dialog dialog2 = this.z0;
            if (dialog2 != null) {
                dialog2.setCancelable(false);
            }
        } else if (cancelState != null && cancelState.intValue() == 2) {
            u0 = true;
            Dialog dialog3 = this.z0;
            if (dialog3 != null) {
                dialog3.setCancelable(true);
            }
            Dialog dialog4 = this.z0;
            if (dialog4 != null) {
                // Back still cancels the dialog, but a tap outside does not.
                dialog4.setCanceledOnTouchOutside(false);
            }
        } else {
            // A bundle that is null or holds any other value lands here and is treated like 0.
            u0 = true;
            Dialog dialog5 = this.z0;
            if (dialog5 != null) {
                dialog5.setCancelable(true);
            }
        }
        AvatarButtonsBinding binding2 = (AvatarButtonsBinding) this.binding;
        i_2.b(binding2);
        Bundle bundle2 = this.u;
        String caption = null;
        if (bundle2 != null) {
            caption = bundle2.getString("key_arg_caption");
        }
        binding2.caption.setText(caption);
        Bundle bundle3 = this.u;
        String message = bundle3 != null ? bundle3.getString("key_arg_message") : null;
        if (message == null || message.length() == 0) {
            AvatarButtonsBinding binding3 = (AvatarButtonsBinding) this.binding;
            i_2.b(binding3);
            // GONE rather than INVISIBLE, so a missing message leaves no blank gap.
            binding3.message.setVisibility(View.GONE);
        } else {
            AvatarButtonsBinding binding4 = (AvatarButtonsBinding) this.binding;
            i_2.b(binding4);
            Bundle bundle4 = this.u;
            // Re-reads the same key, so this is the same text as message.
            CharSequence messageText = bundle4 != null ? bundle4.getString("key_arg_message") : null;
            binding4.message.setText(messageText);
        }
        Bundle bundle5 = this.u;
        String negative = bundle5 != null ? bundle5.getString("key_arg_negative_btn_text") : null;
        if (negative == null || negative.length() == 0) {
            AvatarButtonsBinding binding5 = (AvatarButtonsBinding) this.binding;
            i_2.b(binding5);
            // The listener attached below stays in place, but a GONE button cannot be clicked.
            binding5.negativeButton.setVisibility(View.GONE);
        } else {
            AvatarButtonsBinding binding6 = (AvatarButtonsBinding) this.binding;
            i_2.b(binding6);
            Bundle bundle6 = this.u;
            CharSequence negativeText = bundle6 != null ? bundle6.getString("key_arg_negative_btn_text") : null;
            binding6.negativeButton.setText(negativeText);
        }
        Bundle bundle7 = this.u;
        String positive = bundle7 != null ? bundle7.getString("key_arg_positive_btn_text") : null;
        if (positive == null || positive.length() == 0) {
            AvatarButtonsBinding binding7 = (AvatarButtonsBinding) this.binding;
            i_2.b(binding7);
            binding7.positiveButton.setVisibility(View.GONE);
        } else {
            AvatarButtonsBinding binding8 = (AvatarButtonsBinding) this.binding;
            i_2.b(binding8);
            Bundle bundle8 = this.u;
            CharSequence positiveText = bundle8 != null ? bundle8.getString("key_arg_positive_btn_text") : null;
            binding8.positiveButton.setText(positiveText);
        }
        Bundle bundle9 = this.u;
        // With no arguments at all, the avatar keeps the visibility set in its layout.
        if (bundle9 != null) {
            int imageRes = bundle9.getInt("key_arg_image_drawable_res");
            // getInt gives 0 for an absent key, and 0 is never a valid resource ID, so no image
            // hides the avatar.
            if (imageRes == 0) {
                AvatarButtonsBinding binding9 = (AvatarButtonsBinding) this.binding;
                i_2.b(binding9);
                binding9.avatar.setVisibility(View.GONE);
            } else {
                AvatarButtonsBinding binding10 = (AvatarButtonsBinding) this.binding;
                i_2.b(binding10);
                Bundle bundle10 = this.u;
                AvatarView avatarView = binding10.avatar;
                if (bundle10 != null) {
                    int styleId = bundle10.getInt("key_arg_avatar_style");
                    // Style is applied before content. The style stays unchanged only when the
                    // bundle is null.
                    avatarView.setAvatarStyle(AvatarStyles.fromId(styleId));
                }
                avatarView.setAvatarContent(new ImageResourceOption(imageRes));
            }
        }
        AvatarButtonsBinding binding11 = (AvatarButtonsBinding) this.binding;
        i_2.b(binding11);
        // Index 0 maps to positiveCallback and index 1 maps to negativeCallback in
        // DialogButtonListener.
        binding11.positiveButton.setOnClickListener(new DialogButtonListener(this, 0));
        AvatarButtonsBinding binding12 = (AvatarButtonsBinding) this.binding;
        i_2.b(binding12);
        binding12.negativeButton.setOnClickListener(new DialogButtonListener(this, 1));
    }

    @Override
    public final P0.a_2 createBinding(ViewGroup viewGroup) {
        return AvatarButtonsBinding.inflate(r(), viewGroup);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        i_2.e("dialog", dialog);
        // The caller's callback runs before the base class finishes dismissing.
        this.dismissCallback.a();
        super.onDismiss(dialog);
    }
}
