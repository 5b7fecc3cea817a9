package app.ui.coupons;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import z5.Intrinsics;

/**
 * All callbacks only check their arguments. Returning false from onCreateActionMode cancels the
 * action mode, so no menu is ever shown.
 */
public final class ActionModeCallback implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.e("mode", mode);
        Intrinsics.e("menu", menu);
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Intrinsics.e("mode", mode);
        Intrinsics.e("item", item);
        // false reports the item as not handled.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Intrinsics.e("mode", mode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.e("mode", mode);
        Intrinsics.e("menu", menu);
        return false;
    }
}
