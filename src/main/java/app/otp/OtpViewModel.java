/*
 * View model behind the OTP screen. It owns the state flows the screen observes, namely the submit
 * result, the resend result, whether the timer is finished and the timer text, along with the
 * countdown job. The constructor reads the Login from SavedStateHandle, falls back to new
 * Login(0L, "") when it is absent, and starts the countdown from its expiry. startTimer cancels
 * any earlier countdown before launching a new TimerCoroutine and keeps only the newest job in
 * timerJob. OtpFragmentCallback calls startTimer again after a resend, and OtpResultCollector
 * cancels the job on a limit failure.
 */
package app.otp;

import app.auth.AuthRepository;

import androidx.lifecycle.SavedStateHandle;


import androidx.lifecycle.ViewModel;

import com.dalvobex.multiflex.data.model.Login;


import kotlinx.coroutines.flow.MutableStateFlow;


import kotlinx.coroutines.Job;

import resource.Resource.Idle;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class OtpViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final MutableStateFlow resultState;
    public final MutableStateFlow resendState;
    public final MutableStateFlow timerFinished;
    public final MutableStateFlow timerText;
    public Job timerJob;

    public OtpViewModel(AuthRepository authRepository, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.authRepository = authRepository;
        Login login = (Login) savedStateHandle.get("login");
        if (login == null) {
            login = new Login(0L, "");
        }
        Long expires = login.getExpires();
        // Example: a null expiry gives 0, so the countdown starts with no time left.
        long expiresValue = expires != null ? expires.longValue() : 0L;
        Idle idle = Idle.INSTANCE;
        this.resultState = StateFlowKt.MutableStateFlow(idle);
        this.resendState = StateFlowKt.MutableStateFlow(idle);
        this.timerFinished = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // All state fields are assigned before startTimer, which writes timerFinished.
        this.timerText = StateFlowKt.MutableStateFlow(new String());
        startTimer(expiresValue);
    }

    public final void startTimer(long millis) {
        Boolean bool = Boolean.FALSE;
        MutableStateFlow finished = this.timerFinished;
        finished.getClass();
        finished.setValue(bool);
        // The start time is taken before the launch; TimerTick measures its 30-second threshold
        // from this instant, not from the first tick.
        long currentTimeMillis = System.currentTimeMillis();
        TimerTick timerTick = new TimerTick(currentTimeMillis, this);
        // Stop a countdown that is still running
        Job previousJob = this.timerJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // Stored so the next startTimer call and OtpResultCollector can reach this job.
        this.timerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimerCoroutine(millis, timerTick, null));
    }
}
