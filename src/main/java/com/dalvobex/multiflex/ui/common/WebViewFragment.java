/*
 * Shows a web page in a WebView, with a button below it that is hidden when it has no title. Setup
 * runs in three steps. inflateBinding inflates the layout and checks that the required child views
 * exist. onViewCreated reads the navigation args and configures the shared ProfileViewModel, the
 * WebView and the button. onDestroyView destroys the WebView and then calls super.
 */
package com.dalvobex.multiflex.ui.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dalvobex.multiflex.R;

import databinding.WebViewBinding;

import include.ContentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavArgsLazy;

import app.coroutines.ProfileViewModel;

import ui.base.BaseScreenFragment;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelLazy;

import webview.BaseBindingFragment;
import app.ui.listeners.ClickListener;
import webview.FragmentSource;
import webview.UrlWebViewClient;
import webview.WebViewArgs;

/**
 * Shows the URL from WebViewArgs in a WebView, with an optional title button; args yields
 * those args and sharedViewModel yields the ProfileViewModel.
 */
public final class WebViewFragment extends BaseBindingFragment<WebViewBinding> {
    /**
     * NavArgsLazy reads the args once and then returns the cached instance, so the repeated
     * args.getValue() calls in onViewCreated all see one WebViewArgs object.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WebViewArgs.class), new FragmentSource(this, 3));
    public final ViewModelLazy sharedViewModel;

    /**
     * The producers capture this, so the lazy is built in the constructor. No ProfileViewModel
     * exists until sharedViewModel.getValue() is first called.
     */
    public WebViewFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
        FragmentSource storeProducer = new FragmentSource(this, 0);
        FragmentSource extrasProducer = new FragmentSource(this, 1);
        FragmentSource factoryProducer = new FragmentSource(this, 2);
        // ViewModelLazy takes (class, store, factory, extras), so mode 2 is passed third as the
        // factory and mode 1 is passed last as the extras.
        this.sharedViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onDestroyView() {
        // The WebView is destroyed before super.onDestroyView(). checkNotNull throws if no binding
        // was ever set.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((WebViewBinding) binding).webView.destroy();
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Mode value 0, passed to both UrlWebViewClient and ClickListener.
        final int i = 0;
        View appBarLayout = requireActivity().findViewById(R.id.appBarLayout);
        // findViewById returns null when the activity has no appBarLayout, and this check turns
        // that into an immediate exception.
        Intrinsics.checkNotNullExpressionValue(appBarLayout, "findViewById(...)");
        BaseScreenFragment.applyInsetsFlag(appBarLayout, false);
        // load() is called before setTitle(), so the title from the args is applied after loading
        // starts.
        ViewModelLazy viewModelLazy = this.sharedViewModel;
        ((ProfileViewModel) viewModelLazy.getValue()).load();
        ((ProfileViewModel) viewModelLazy.getValue()).setTitle(((WebViewArgs) this.args.getValue()).title);
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        WebViewBinding webViewBinding = (WebViewBinding) binding;
        // The client is set before loadUrl so that the first navigation already goes through
        // UrlWebViewClient.
        webViewBinding.webView.setWebViewClient(new UrlWebViewClient(this, i));
        // The JavaScript setting has to be applied before loadUrl to affect the first page load.
        webViewBinding.webView.getSettings().setJavaScriptEnabled(((WebViewArgs) this.args.getValue()).javaScriptEnabled);
        webViewBinding.webView.loadUrl(((WebViewArgs) this.args.getValue()).url);
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        WebViewBinding webViewBinding2 = (WebViewBinding) binding2;
        // A null title is passed straight to setText, and a TextView shows null as empty text.
        String buttonTitle = ((WebViewArgs) this.args.getValue()).approveButtonTitle;
        webViewBinding2.button.setText(buttonTitle);
        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        MaterialButton materialButton = ((WebViewBinding) binding3).button;
        // A null or whitespace-only title gives GONE, which also frees the button's space;
        // anything else gives VISIBLE.
        String approveButtonTitle = ((WebViewArgs) this.args.getValue()).approveButtonTitle;
        // The button is only shown when a title is given
        materialButton.setVisibility((approveButtonTitle == null || StringsKt.isBlank(approveButtonTitle)) ? View.GONE : View.VISIBLE);
        // The listener is attached even when the button is GONE, in which case it cannot be
        // clicked.
        ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((WebViewBinding) binding4).button.setOnClickListener(new ClickListener(i, this));
    }

    @Override
    public final ViewBinding inflateBinding(ViewGroup container) {
        // Passing false as attachToRoot means container only supplies layout params, and the
        // caller attaches the root itself.
        View root = getLayoutInflater().inflate(R.layout.view_web_view, container, false);
        // i always holds the id being looked up, so the exception names the first missing view.
        // For example, if button exists but wtb does not, the error names wtb.
        int i = R.id.button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.button);
        if (materialButton != null) {
            i = R.id.wtb;
            View loadingView = ViewBindings.findChildViewById(root, R.id.wtb);
            if (loadingView != null) {
                // wtb is an included layout, so it is bound through ContentBinding rather than
                // kept as a plain view.
                ContentBinding loading = ContentBinding.bind(loadingView);
                i = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.webView);
                if (webView != null) {
                    // The root is cast to ConstraintLayout, so a different root type in the layout
                    // throws ClassCastException.
                    return new WebViewBinding((ConstraintLayout) root, materialButton, loading, webView);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
