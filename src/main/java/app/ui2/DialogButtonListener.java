package app.ui2;

import android.view.View;

import z5.i_2;

/**
 * Index 0 sends clicks to the positive callback; any other index, including 1, sends them to the
 * negative callback.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public final int index;
    public final ConfirmDialogFragment owner;

    public DialogButtonListener(ConfirmDialogFragment fragment, int index) {
        this.index = index;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ConfirmDialogFragment fragment = owner;
                i_2.e("this$0", fragment);
                // Each callback receives the fragment itself.
                fragment.positiveCallback.j(fragment);
                return;
            default:
                ConfirmDialogFragment fragment2 = owner;
                i_2.e("this$0", fragment2);
                fragment2.negativeCallback.j(fragment2);
                return;
        }
    }
}
