/*
 * Forwards a button click to a ConfirmDialogFragment callback chosen by index: 0 calls
 * positiveCallback and any other value calls negativeCallback, each with the owning fragment as
 * argument, so the callback can dismiss it.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
                // checkNotNullParameter throws if the owner is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.positiveCallback.invoke(fragment);
                return;
            default:
                ConfirmDialogFragment fragment2 = owner;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.negativeCallback.invoke(fragment2);
                return;
        }
    }
}
