/*
 * Ties the inflated dashboard layout to typed fields. inflate builds the view tree and passes it
 * to bind, which looks up each required child by ID and wraps the root in a new binding. The
 * lookups run in a fixed order: toolbar, navigation host, bottom navigation, then the loading
 * overlay. The overlay's view goes through ContentBinding.bind, so the views inside the include
 * are bound too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.MultiFlexToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import include.ContentBinding;

/**
 * Binding of R.layout.activity_dashboard: the toolbar, the navigation host, the bottom navigation
 * and the loading overlay (contentBinding).
 */
public final class ActivityDashboardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MultiFlexToolbar toolbar;
    public final FragmentContainerView navHostFragment;
    public final BottomNavigationView bottomNav;
    public final ContentBinding contentBinding;

    public ActivityDashboardBinding(
            ConstraintLayout root,
            MultiFlexToolbar toolbar,
            FragmentContainerView navHostFragment,
            BottomNavigationView bottomNav,
            ContentBinding contentBinding
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.navHostFragment = navHostFragment;
        this.bottomNav = bottomNav;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the inflater can build layout params for the root.
        // Attaching happens below, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws naming the first view of the layout that is missing.
     */
    public static ActivityDashboardBinding bind(View root) {
        // id is set again before each lookup, so when a lookup fails it still holds the ID that
        // was searched for, and the final exception uses it.
        int id = R.id.mainToolbar;
        MultiFlexToolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(root, id);
            if (navHostFragment != null) {
                id = R.id.bottomNav;
                BottomNavigationView bottomNav = ViewBindings.findChildViewById(root, id);
                if (bottomNav != null) {
                    id = R.id.contentBinding;
                    View content = ViewBindings.findChildViewById(root, id);
                    if (content != null) {
                        // The root is cast to ConstraintLayout, so a layout whose root is of
                        // another type fails here with a ClassCastException.
                        return new ActivityDashboardBinding((ConstraintLayout) root, toolbar, navHostFragment, bottomNav, ContentBinding.bind(content));
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the numeric ID
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
