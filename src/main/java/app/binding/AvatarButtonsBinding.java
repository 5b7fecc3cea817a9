/*
 * Inflates R.layout.dialog_avatar_buttons and wraps its avatar, two MaterialButtons and two text
 * views in one object. Inflation and lookup happen in a single call; there is no separate bind
 * method and no option to attach to parent. Each lookup runs only if the previous one succeeded,
 * and the first absent view ends the chain with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.AvatarView;

/**
 * Binding holding an avatar view, two buttons and two labels.
 */
public final class AvatarButtonsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AvatarView avatar;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final AppCompatTextView caption;
    public final AppCompatTextView message;

    public AvatarButtonsBinding(
            ConstraintLayout root,
            AvatarView avatar,
            MaterialButton positiveButton,
            MaterialButton negativeButton,
            AppCompatTextView caption,
            AppCompatTextView message
    ) {
        this.root = root;
        this.avatar = avatar;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.caption = caption;
        this.message = message;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AvatarButtonsBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup parent
    ) {
        // parent only supplies layout parameters; the inflated view is never added to it. The
        // caller must attach getRoot() itself.
        View root = layoutInflater.inflate(
                R.layout.dialog_avatar_buttons,
                parent,
                false
        );
        // id is set before each lookup to the same constant that lookup passes. When a nested
        // check fails, id therefore holds the id of the view that was not found.
        int id;
        // Each required child is looked up in turn; id keeps the one that was not found.
        missingId:
        {
            id = R.id.avatar;
            AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(
                    root,
                    R.id.avatar
            );
            if (avatar != null) {
                // Layout ids map to different field names: buttonPrimary to positiveButton,
                // buttonSecondary to negativeButton, tvTitle to caption and tvTitleDescription to
                // message.
                id = R.id.buttonPrimary;
                MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(
                        root,
                        R.id.buttonPrimary
                );
                if (positiveButton != null) {
                    id = R.id.buttonSecondary;
                    MaterialButton negativeButton = (MaterialButton) ViewBindings.findChildViewById(
                            root,
                            R.id.buttonSecondary
                    );
                    if (negativeButton != null) {
                        id = R.id.tvTitle;
                        AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(
                                root,
                                R.id.tvTitle
                        );
                        if (caption != null) {
                            id = R.id.tvTitleDescription;
                            AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(
                                    root,
                                    R.id.tvTitleDescription
                            );
                            if (message != null) {
                                // Built only when all five lookups succeeded. The cast requires
                                // the layout root to be a ConstraintLayout.
                                return new AvatarButtonsBinding(
                                        (ConstraintLayout) root,
                                        avatar,
                                        positiveButton,
                                        negativeButton,
                                        caption,
                                        message
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached when any nested check fails. For example, if buttonSecondary is absent, id was
        // last set at that step, so the message names buttonSecondary even though avatar and
        // buttonPrimary were found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
