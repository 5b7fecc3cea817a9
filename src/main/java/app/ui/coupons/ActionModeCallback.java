/*
 * Action-mode callback that adds no menu items and handles no clicks: every method throws
 * NullPointerException on a null argument, and each boolean callback returns false.
 */
package app.ui.coupons;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Objects;

public final class ActionModeCallback implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Objects.requireNonNull(mode, "mode");
        Objects.requireNonNull(menu, "menu");
        // Returning false from create aborts the action mode, so it never appears.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Objects.requireNonNull(mode, "mode");
        Objects.requireNonNull(item, "item");
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Objects.requireNonNull(mode, "mode");
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Objects.requireNonNull(mode, "mode");
        Objects.requireNonNull(menu, "menu");
        return false;
    }
}
