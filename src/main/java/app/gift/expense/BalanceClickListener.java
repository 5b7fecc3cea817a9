/*
 * Click handler for a balance row's icons: mode 0 sends the row's balance list to the holder's
 * delete callback, and any other mode sends it to the update callback.
 */
package app.gift.expense;

import android.view.View;

import java.util.List;

public final class BalanceClickListener implements View.OnClickListener {
    public final int classId;
    public final List balances;
    public final BalanceViewHolder holder;

    public BalanceClickListener(BalanceViewHolder holder, List balances, int classId) {
        this.classId = classId;
        this.holder = holder;
        this.balances = balances;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                BalanceViewHolder balanceViewHolder = this.holder;
                // The callbacks are read from the holder at click time rather than stored here.
                balanceViewHolder.onDeleteBalanceClick.invoke(this.balances);
                return;
            default:
                BalanceViewHolder balanceViewHolder2 = this.holder;
                balanceViewHolder2.onUpdateBalanceClick.invoke(this.balances);
                return;
        }
    }
}
