/*
 * Shows a confirm dialog whose caption, message, button texts, avatar image and cancel behaviour
 * come from an arguments bundle that newInstance fills, while the three callbacks are kept only in
 * fields. onViewCreated reads that bundle, hides the message, buttons or avatar whose values are
 * empty or zero, and attaches a DialogButtonListener to each button, which hands this fragment to
 * positiveCallback or negativeCallback. onStart dims and widens the dialog window, and onDismiss
 * runs dismissCallback before the framework's own dismissal handling.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.binding.AvatarButtonsBinding;
import app.ui.coupons.ImageResourceOption;
import avatar.AvatarStyle;
import com.dalvobex.multiflex.common.view.AvatarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends ConfirmDialogFragmentBase<AvatarButtonsBinding> {

    /**
     * Invoked with no argument from onDismiss, so it runs whenever the dialog is dismissed, not
     * only after a button press.
     */
    public final Function0 dismissCallback;
    /**
     * Invoked with this fragment by DialogButtonListener for any index other than 0; newInstance
     * defaults it to a function that dismisses the dialog.
     */
    public final Function1 negativeCallback;
    /**
     * Invoked with this fragment by DialogButtonListener for index 0, with the same dismissing
     * default from newInstance.
     */
    public final Function1 positiveCallback;

    public ConfirmDialogFragment(Function0 dismissCallback, Function1 negativeCallback, Function1 positiveCallback) {
        this.dismissCallback = dismissCallback;
        this.negativeCallback = negativeCallback;
        this.positiveCallback = positiveCallback;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null before the dialog exists, so each window step is guarded and simply
        // skipped then.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // dimAmount runs from 0 (no dimming) to 1 (opaque black), so 0.8 strongly darkens
                // what lies behind the dialog.
                params.dimAmount = 0.8f;
                // setAttributes is what applies the changed dimAmount to the window.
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
        // Missing arguments leave cancelState null and fall to the last branch; a bundle without
        // the key gives getInt's default 0, with the same cancelable result.
        Bundle bundle = getArguments();
        Integer cancelState = null;
        if (bundle != null) {
            cancelState = Integer.valueOf(bundle.getInt("key_arg_dialog_cancel_state", 0));
        }
        // 0 and unknown: cancelable, 1: not cancelable, 2: cancelable but not by touching outside
        if (cancelState != null && cancelState.intValue() == 0) {
            // The fragment's and the dialog's own cancelable flag are always set together so they agree.
            setCancelable(true);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCancelable(true);
            }
        } else if (cancelState != null && cancelState.intValue() == 1) {
            setCancelable(false);
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                dialog2.setCancelable(false);
            }
        } else if (cancelState != null && cancelState.intValue() == 2) {
            // Example for state 2: a back press can still cancel, while
            // setCanceledOnTouchOutside(false) makes taps outside the window do nothing.
            setCancelable(true);
            Dialog dialog3 = getDialog();
            if (dialog3 != null) {
                dialog3.setCancelable(true);
            }
            Dialog dialog4 = getDialog();
            if (dialog4 != null) {
                dialog4.setCanceledOnTouchOutside(false);
            }
        } else {
            setCancelable(true);
            Dialog dialog5 = getDialog();
            if (dialog5 != null) {
                dialog5.setCancelable(true);
            }
        }
        // checkNotNull throws if this.binding is still null, so the view setup below needs the
        // binding in place first.
        AvatarButtonsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        Bundle bundle2 = getArguments();
        String caption = null;
        if (bundle2 != null) {
            caption = bundle2.getString("key_arg_caption");
        }
        // A null caption reaches setText as null, which TextView shows as empty text; the caption
        // view is never hidden.
        binding2.caption.setText(caption);
        Bundle bundle3 = getArguments();
        String message = bundle3 != null ? bundle3.getString("key_arg_message") : null;
        // A null or empty message hides the view with GONE so it takes no space; otherwise the key
        // is read again for setText.
        if (message == null || message.length() == 0) {
            AvatarButtonsBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.message.setVisibility(View.GONE);
        } else {
            AvatarButtonsBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            Bundle bundle4 = getArguments();
            CharSequence messageText = bundle4 != null ? bundle4.getString("key_arg_message") : null;
            binding4.message.setText(messageText);
        }
        Bundle bundle5 = getArguments();
        String negative = bundle5 != null ? bundle5.getString("key_arg_negative_btn_text") : null;
        // Each button follows the same rule: no text hides it, though its click listener is still
        // attached further down.
        if (negative == null || negative.length() == 0) {
            AvatarButtonsBinding binding5 = this.binding;
            Intrinsics.checkNotNull(binding5);
            binding5.negativeButton.setVisibility(View.GONE);
        } else {
            AvatarButtonsBinding binding6 = this.binding;
            Intrinsics.checkNotNull(binding6);
            Bundle bundle6 = getArguments();
            CharSequence negativeText = bundle6 != null ? bundle6.getString("key_arg_negative_btn_text") : null;
            binding6.negativeButton.setText(negativeText);
        }
        Bundle bundle7 = getArguments();
        String positive = bundle7 != null ? bundle7.getString("key_arg_positive_btn_text") : null;
        if (positive == null || positive.length() == 0) {
            AvatarButtonsBinding binding7 = this.binding;
            Intrinsics.checkNotNull(binding7);
            binding7.positiveButton.setVisibility(View.GONE);
        } else {
            AvatarButtonsBinding binding8 = this.binding;
            Intrinsics.checkNotNull(binding8);
            Bundle bundle8 = getArguments();
            CharSequence positiveText = bundle8 != null ? bundle8.getString("key_arg_positive_btn_text") : null;
            binding8.positiveButton.setText(positiveText);
        }
        // With no arguments at all, the avatar keeps whatever visibility the layout gives it.
        Bundle bundle9 = getArguments();
        if (bundle9 != null) {
            int imageRes = bundle9.getInt("key_arg_image_drawable_res");
            // 0 marks no image: newInstance writes 0 for a null image or when bit 16 of defaults
            // is set, and getInt also returns 0 for a missing key.
            if (imageRes == 0) {
                AvatarButtonsBinding binding9 = this.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.avatar.setVisibility(View.GONE);
            } else {
                AvatarButtonsBinding binding10 = this.binding;
                Intrinsics.checkNotNull(binding10);
                Bundle bundle10 = getArguments();
                AvatarView avatarView = binding10.avatar;
                if (bundle10 != null) {
                    // A missing key yields 0, the same value newInstance writes when bit 32 of
                    // defaults is set.
                    int styleId = bundle10.getInt("key_arg_avatar_style");
                    avatarView.setAvatarStyle(AvatarStyle.fromValue(styleId));
                }
                avatarView.setAvatarContent(new ImageResourceOption(imageRes));
            }
        }
        AvatarButtonsBinding binding11 = this.binding;
        Intrinsics.checkNotNull(binding11);
        // Index 0 selects positiveCallback; DialogButtonListener sends every other index, here 1,
        // to negativeCallback.
        binding11.positiveButton.setOnClickListener(new DialogButtonListener(this, 0));
        AvatarButtonsBinding binding12 = this.binding;
        Intrinsics.checkNotNull(binding12);
        binding12.negativeButton.setOnClickListener(new DialogButtonListener(this, 1));
    }

    @Override
    public final AvatarButtonsBinding createBinding(ViewGroup viewGroup) {
        return AvatarButtonsBinding.inflate(getLayoutInflater(), viewGroup);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The callback runs before super.onDismiss, so it is called while the fragment has not yet
        // finished its own dismissal.
        this.dismissCallback.invoke();
        super.onDismiss(dialog);
    }

    /**
     * A dialog with the given texts, image (a drawable, or null) in the given avatar style, and
     * cancel behaviour (0 cancelable, 1 not, 2 not by a touch outside). onNegative and
     * onPositive get the dialog when its buttons are pressed; onDismiss runs when it closes. Each
     * bit i of defaults gives the parameter at index i its default instead: no message, texts or
     * image, style 0, cancelable, nothing on dismiss, buttons that close the dialog.
     */
    public static ConfirmDialogFragment newInstance(String caption, String message, String positiveText, String negativeText,
            Integer image, int avatarStyle, int cancelState, Function0 onDismiss, Function1 onNegative, Function1 onPositive,
            int defaults) {
        // Default button action: DialogButtonListener passes the fragment, so the cast holds, and
        // dismiss() closes the dialog, which leads on to onDismiss and dismissCallback.
        Function1 close = dialog -> {
            ((ConfirmDialogFragment) dialog).dismiss();
            return Unit.INSTANCE;
        };
        // Example: defaults = 384 (128 + 256) with a non-null onPositive gives a no-op dismiss
        // callback, a negative button that just closes, and onPositive on the positive button; a
        // null callback falls back to the same default whatever the bits say.
        ConfirmDialogFragment fragment = new ConfirmDialogFragment(
                (defaults & 128) != 0 || onDismiss == null ? new EmptyValueProvider() : onDismiss,
                (defaults & 256) != 0 || onNegative == null ? close : onNegative,
                (defaults & 512) != 0 || onPositive == null ? close : onPositive);
        Bundle arguments = new Bundle();
        arguments.putString("key_arg_caption", (defaults & 1) != 0 ? null : caption);
        arguments.putString("key_arg_message", (defaults & 2) != 0 ? null : message);
        arguments.putString("key_arg_positive_btn_text", (defaults & 4) != 0 ? null : positiveText);
        arguments.putString("key_arg_negative_btn_text", (defaults & 8) != 0 ? null : negativeText);
        // A null image is stored as 0, which onViewCreated reads as no image, so the Integer is
        // never unboxed while null.
        arguments.putInt("key_arg_image_drawable_res", (defaults & 16) != 0 || image == null ? 0 : image);
        arguments.putInt("key_arg_avatar_style", (defaults & 32) != 0 ? 0 : avatarStyle);
        // Bit 64 stores 0, the cancelable state.
        arguments.putInt("key_arg_dialog_cancel_state", (defaults & 64) != 0 ? 0 : cancelState);
        fragment.setArguments(arguments);
        return fragment;
    }
}
