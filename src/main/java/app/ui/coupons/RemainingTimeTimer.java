/*
 * Counts a remaining time down in one-second steps for a remaining-time counter view. Each tick
 * stores the milliseconds left on the view and redraws it. On finish, the view's completion flow
 * is set to true unless it already holds true.
 */
package app.ui.coupons;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.os.CountDownTimer;

import com.dalvobex.multiflex.common.view.RemainingTimeCounterView;

public final class RemainingTimeTimer extends CountDownTimer {
    public final RemainingTimeCounterView view;


    @Override
    public void onTick(final long remainingTime) {
        this.view.remainingTime = remainingTime;
        this.view.setTime(remainingTime);
    }

    @Override
    public void onFinish() {
        Boolean giftTimerComplete = this.view.getGiftTimerComplete().getValue();
        // The state becomes TRUE when the countdown ends, unless it already is.
        if (!Boolean.TRUE.equals(giftTimerComplete)) {
            MutableStateFlow<Boolean> mutableState = this.view.giftTimerState;
            // getClass() throws NullPointerException if the view's flow field is null, before
            // setValue is reached.
            mutableState.getClass();
            mutableState.setValue(Boolean.TRUE);
        }
    }

    public RemainingTimeTimer(final long remainingTime, final RemainingTimeCounterView view) {
        super(remainingTime, 1000L);
        this.view = view;
    }
}
