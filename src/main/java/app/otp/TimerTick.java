package app.otp;

import M5.q0_2;

import java.util.concurrent.TimeUnit;

import l5.Unit;

import y5.Function1;

import z5.Intrinsics;

public final class TimerTick implements Function1 {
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
        Intrinsics.e("this$0", otpViewModel);
        // startTime is when startTimer ran. Once 30000 ms have elapsed, the tick reports finished
        // even if time remains.
        boolean thirtySecondsPassed = 30000 <= System.currentTimeMillis() - this.startTime;
        q0_2 timerText = otpViewModel.timerText;
        if (remaining > 0) {
            // toSeconds truncates: 45999 ms shows "45", and 999 ms shows "0" while not yet counted
            // as ended.
            timerText.k(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(remaining)));
        } else {
            timerText.getClass();
            timerText.l(null, "0");
        }
        // Set once 30 seconds have passed or the countdown has ended
        Boolean finished = Boolean.valueOf(thirtySecondsPassed || remaining <= 0);
        q0_2 timerRunning = otpViewModel.timerRunning;
        timerRunning.getClass();
        timerRunning.l(null, finished);
        return Unit.INSTANCE;
    }
}
