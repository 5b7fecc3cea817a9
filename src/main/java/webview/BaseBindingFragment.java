package webview;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ui.base.BaseScreenFragment;

/**
 * Base of the web view screen: its binding comes from inflateBinding.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> {

    public abstract ViewBinding inflateBinding(ViewGroup container);

    @Override
    @SuppressWarnings("unchecked")
    public final VB createBinding(ViewGroup parent) {
        return (VB) inflateBinding(parent);
    }
}
