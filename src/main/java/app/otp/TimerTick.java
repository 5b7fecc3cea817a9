/*
 * Per-tick callback of the countdown, given the milliseconds remaining; it writes the remaining
 * whole seconds into timerText and decides timerFinished. startTime is the moment startTimer ran.
 */
package app.otp;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TimerTick implements Function1<Object, Object> {
    public final long startTime;
    public final OtpViewModel viewModel;

    public TimerTick(long startTime, OtpViewModel otpViewModel) {
        this.startTime = startTime;
        this.viewModel = otpViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        long remaining = ((Long) obj).longValue();
        OtpViewModel otpViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(otpViewModel, "this$0");
        // Example: with a start at 1,000,000 ms, a tick at 1,030,000 ms makes this true even if
        // time remains.
        boolean thirtySecondsPassed = 30000 <= System.currentTimeMillis() - this.startTime;
        MutableStateFlow timerText = otpViewModel.timerText;
        if (remaining > 0) {
            // toSeconds truncates: 4999 ms remaining shows "4", and 999 ms shows "0" while the
            // countdown is still running.
            timerText.setValue(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(remaining)));
        } else {
            timerText.getClass();
            timerText.setValue("0");
        }
        // Set once 30 seconds have passed or the countdown has ended
        Boolean finished = Boolean.valueOf(thirtySecondsPassed || remaining <= 0);
        MutableStateFlow timerFinished = otpViewModel.timerFinished;
        timerFinished.getClass();
        timerFinished.setValue(finished);
        return Unit.INSTANCE;
    }
}
