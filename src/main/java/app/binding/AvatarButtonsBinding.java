package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dalvobex.multiflex.common.view.AvatarView;

/**
 * Binding holding an avatar view, two buttons and two labels.
 */
public final class AvatarButtonsBinding implements P0.a_2 {
    public final ConstraintLayout root;
    public final AvatarView avatar;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public AvatarButtonsBinding(
            ConstraintLayout root,
            AvatarView avatar,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.avatar = avatar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View b() {
        return root;
    }

    /**
     * Looks up all five children by id. Returns a binding only when every lookup succeeds;
     * otherwise it throws.
     */
    public static AvatarButtonsBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup parent
    ) {
        // With attachToRoot false, parent only supplies layout params and the caller decides when
        // to add root.
        View root = layoutInflater.inflate(
                2131492916,
                parent,
                false
        );
        int id;
        // Each required child is looked up in turn; id keeps the one that was not found.
        missingId:
        {
            id = 2131296369;
            AvatarView avatar = (AvatarView) P1.h.t(
                    root,
                    2131296369
            );
            if (avatar != null) {
                id = 2131296406;
                MaterialButton primaryButton = (MaterialButton) P1.h.t(
                        root,
                        2131296406
                );
                if (primaryButton != null) {
                    id = 2131296408;
                    MaterialButton secondaryButton = (MaterialButton) P1.h.t(
                            root,
                            2131296408
                    );
                    if (secondaryButton != null) {
                        id = 2131297043;
                        AppCompatTextView titleText = (AppCompatTextView) P1.h.t(
                                root,
                                2131297043
                        );
                        if (titleText != null) {
                            id = 2131297045;
                            AppCompatTextView subtitleText = (AppCompatTextView) P1.h.t(
                                    root,
                                    2131297045
                            );
                            if (subtitleText != null) {
                                // root is cast to ConstraintLayout here, so a layout with another
                                // root type throws ClassCastException.
                                return new AvatarButtonsBinding(
                                        (ConstraintLayout) root,
                                        avatar,
                                        primaryButton,
                                        secondaryButton,
                                        titleText,
                                        subtitleText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds the first missing child's id,
        // so the message names that view.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
