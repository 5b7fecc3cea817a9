/*
 * Ties the inflated agreement layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds the toolbar, the web view and the approve button in that order. It stops at
 * the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.MultiFlexToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of R.layout.fragment_contract: the agreement page, its toolbar and the approve button.
 */
public final class FragmentContractBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MultiFlexToolbar toolbar;
    public final WebView webView;
    public final MaterialButton approveButton;

    public FragmentContractBinding(ConstraintLayout root, MultiFlexToolbar toolbar, WebView webView, MaterialButton approveButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
        this.approveButton = approveButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentContractBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params. Attaching is done by hand
        // below, and a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.fragment_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContractBinding bind(View root) {
        // missingId follows the lookup in progress. If a check fails, it still names that view.
        int missingId = R.id.toolbar;
        MultiFlexToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar != null) {
            missingId = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
            if (webView != null) {
                missingId = R.id.approveButton;
                MaterialButton approveButton = ViewBindings.findChildViewById(root, R.id.approveButton);
                if (approveButton != null) {
                    // The root is assumed to be a ConstraintLayout; any other root type throws
                    // ClassCastException.
                    return new FragmentContractBinding((ConstraintLayout) root, toolbar, webView, approveButton);
                }
            }
        }
        // getResourceName gives the ID's package:type/name form, so the message names the absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
