package app.ui.coupons;

import M5.q0_2;

import android.os.CountDownTimer;

import com.dalvobex.multiflex.common.view.RemainingTimeCounterView;

public final class RemainingTimeTimer extends CountDownTimer {
    public final RemainingTimeCounterView view;


    @Override
    public void onTick(final long remainingTime) {
        // The value is stored on the view as well as shown, so the view keeps the latest remaining
        // time.
        this.view.remainingTime = remainingTime;
        this.view.setTime(remainingTime);
    }

    @Override
    public void onFinish() {
        Boolean giftTimerComplete = this.view.getGiftTimerComplete().getValue();
        // The state is set to TRUE only if getGiftTimerComplete already holds a non-null value.
        if (giftTimerComplete != null) {
            q0_2 mutableState = this.view.giftTimerState;
            mutableState.getClass();
            mutableState.l(null, Boolean.TRUE);
        }
    }

    public RemainingTimeTimer(final long remainingTime, final RemainingTimeCounterView view) {
        // The timer ticks every 1000 ms until remainingTime milliseconds have passed.
        super(remainingTime, 1000L);
        this.view = view;
    }
}
