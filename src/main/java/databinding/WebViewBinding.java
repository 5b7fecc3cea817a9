/*
 * Holds the four views passed to its constructor and does not look any of them up itself. The
 * caller must supply every view, and getRoot returns the given ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import include.ContentBinding;

/**
 * Binding of R.layout.view_web_view: the approve button, the loading overlay (wtb) and the web
 * view.
 */
public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final ContentBinding loading;
    public final WebView webView;

    public WebViewBinding(ConstraintLayout root, MaterialButton button, ContentBinding loading, WebView webView) {
        this.root = root;
        this.button = button;
        this.loading = loading;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
