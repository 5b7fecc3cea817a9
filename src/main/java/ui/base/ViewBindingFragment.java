/*
 * Base for bottom sheet dialogs backed by a view binding. The subclass creates the binding in
 * onCreateView and it is cleared in onDestroyView. Both steps and the theme are final, so
 * subclasses cannot change them.
 */
package ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {
    public VB binding;

    public abstract VB createBinding(ViewGroup parent);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = createBinding(container);

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    // Style resource id
    @Override
    public final int getTheme() {
        // Final, so every bottom sheet built on this class uses the same style.
        return 2132017457;
    }
}
