package app.otp;

import D3.OtpUseCase;

import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.V_2;

import androidx.lifecycle.ViewModel;

import com.dalvobex.multiflex.data.model.Login;

import M5.d0_2;

import M5.q0_2;

import J5.y_2;

import J5.g0_2;

import J5.m0_2;

import u4.Idle;

import z5.Intrinsics;

public final class OtpViewModel extends ViewModel {
    public final OtpUseCase useCase;
    public final q0_2 resultState;
    public final q0_2 errorState;
    public final q0_2 timerRunning;
    public final q0_2 timerText;
    public m0_2 timerJob;

    public OtpViewModel(OtpUseCase otpUseCase, SavedStateHandle savedStateHandle) {
        Intrinsics.e("savedStateHandle", savedStateHandle);
        this.useCase = otpUseCase;
        // A missing "login" entry falls back to a placeholder Login instead of failing. A null
        // expiry becomes 0.
        Login login = (Login) savedStateHandle.b("login");
        if (login == null) {
            login = new Login(0L, "");
        }
        Long expires = login.getExpires();
        long expiresValue = expires != null ? expires.longValue() : 0L;
        Idle idle = Idle.INSTANCE;
        this.resultState = d0_2.b(idle);
        this.errorState = d0_2.b(idle);
        this.timerRunning = d0_2.b(Boolean.FALSE);
        // All state fields are assigned before startTimer, which writes timerRunning.
        this.timerText = d0_2.b(new String());
        startTimer(expiresValue);
    }

    public final void startTimer(long millis) {
        // Resets to not finished for the new countdown. TimerTick measures its 30 s from this
        // call's time.
        Boolean bool = Boolean.FALSE;
        q0_2 running = this.timerRunning;
        running.getClass();
        running.l(null, bool);
        long currentTimeMillis = System.currentTimeMillis();
        TimerTick timerTick = new TimerTick(currentTimeMillis, this);
        // Stop a countdown that is still running
        g0_2 previousJob = this.timerJob;
        if (previousJob != null) {
            previousJob.a(null);
        }
        // Stored so the next startTimer call and OtpErrorHandler can reach this job.
        this.timerJob = y_2.p(V_2.i(this), null, null, new TimerCoroutine(millis, timerTick, null), 3);
    }
}
