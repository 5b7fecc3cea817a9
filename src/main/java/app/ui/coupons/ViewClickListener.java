/*
 * Click handler that runs a stored no-argument callback on every click. classId picks a switch
 * case, and both cases invoke the same callback.
 */
package app.ui.coupons;

import android.view.View;

import kotlin.jvm.functions.Function0;
import java.util.Objects;

public final class ViewClickListener implements View.OnClickListener {
    public final int classId;
    public final Function0 callback;
    public ViewClickListener(final Function0 callback, int index) {
        this.classId = index;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                Function0 onClick = callback;
                // A null callback fails here, at click time, with a NullPointerException whose
                // message is "$onClick".
                Objects.requireNonNull(onClick, "$onClick");
                onClick.invoke();
                break;
            default:
                Function0 onClickAction = callback;
                Objects.requireNonNull(onClickAction, "$onClick");
                onClickAction.invoke();
        }
    }
}
