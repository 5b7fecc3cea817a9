package ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sheets.SheetDialogFragment;

import bindings.LayoutBinding;

import checks.NullChecks;

/**
 * Sheet dialog whose view is a binding created anew on each onCreateView and dropped when the view
 * is destroyed.
 */
public abstract class ViewBindingFragment<VB extends LayoutBinding> extends SheetDialogFragment {
    public LayoutBinding binding;

    public abstract LayoutBinding createBinding(ViewGroup parent);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);

        binding = createBinding(container);

        return binding.getRootView();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding does not outlive its view.
        binding = null;
    }

    // Style resource id
    @Override
    public final int getTheme() {
        return 2132017457;
    }
}
