/*
 * Serves as a zero-argument Kotlin function whose invoke result is chosen by kind, so one class
 * can back the web view screen's lazy lookups. The activity-backed kinds call requireActivity,
 * which throws while the fragment is detached.
 */
package webview;

import android.os.Bundle;

import com.dalvobex.multiflex.ui.common.WebViewFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The web view's view model parts and arguments: kind 0 the activity's store, 1 its creation
 * extras, 2 its factory, any other the fragment's arguments.
 */
public final class FragmentSource extends Lambda implements Function0 {
    public final WebViewFragment fragment;
    public final int kind;

    public FragmentSource(WebViewFragment fragment, int kind) {
        // super(0) declares arity 0, matching Function0.
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default: {
                Bundle arguments = this.fragment.getArguments();
                // Missing arguments throw an exception naming the fragment instead of returning
                // null.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
                }
                return arguments;
            }
        }
    }
}
