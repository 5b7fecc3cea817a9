package webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvobex.multiflex.ui.common.WebViewFragment;

import databinding.WebViewBinding;

/**
 * Keeps the pages in the web view and shows the loading overlay (wtb) while a page loads; kind is
 * the screen's (0: WebViewFragment).
 */
public final class UrlWebViewClient extends WebViewClient {
    public final WebViewFragment fragment;
    public final int kind;

    public UrlWebViewClient(WebViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showLoading(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        showLoading(false);
    }

    private void showLoading(boolean loading) {
        // The page may finish after the view is gone.
        WebViewBinding binding = this.fragment.binding;
        if (binding != null) {
            binding.loading.root.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
