/*
 * Inflates or binds the list header layout, whose root is a ConstraintLayout, and exposes its
 * action button, avatar, subtitle and title. bind finds those four children by id and throws a
 * NullPointerException named after the first one absent. It fills both root and contentLayout with
 * the root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.AvatarView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of R.layout.layout_list_header, the header included above the notification lists: an
 * avatar, a title, a subtitle and an action button. contentLayout is the include's root.
 */
public final class HeaderIncludeBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * This is the same object as root, and no separate lookup is made for it.
     */
    public final ConstraintLayout contentLayout;
    public final MaterialButton actionButton;
    public final AvatarView avatarView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * The parameters are not in field order: contentLayout comes third, between avatarView and
     * subtitleView, and bind passes the root view both first and third.
     */
    public HeaderIncludeBinding(
            ConstraintLayout root,
            MaterialButton actionButton,
            AvatarView avatarView,
            ConstraintLayout contentLayout,
            AppCompatTextView subtitleView,
            AppCompatTextView titleView
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This inflates detached with no parent, so the root's XML layout params are dropped.
     */
    public static HeaderIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderIncludeBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated against parent without attaching, then added by hand when asked,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderIncludeBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        // The four lookups run in the order action button, avatar, subtitle, title, so a header
        // lacking both title and subtitle reports subtitleView.
        missingId: {
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // rootView is cast once for each of the two arguments, so it must be a
            // ConstraintLayout or this throws a ClassCastException.
            return new HeaderIncludeBinding(
                    (ConstraintLayout) rootView,
                    actionButton,
                    avatarView,
                    (ConstraintLayout) rootView,
                    subtitleView,
                    titleView
            );
        }
        // This is reached only after a break, with id naming the absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
