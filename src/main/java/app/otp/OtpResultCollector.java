/*
 * Writes each emitted Resource into one of OtpViewModel's state flows, and on an OTP limit failure
 * also stops the countdown.
 */
package app.otp;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.dalvobex.multiflex.data.type.ErrorCodeType;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import resource.Resource.Failure;
import resource.Resource;

/**
 * Type 0 collects submit results into resultState. Other types collect resend results into
 * resendState.
 */
public final class OtpResultCollector implements FlowCollector {
    public final int type;
    public final OtpViewModel viewModel;

    public OtpResultCollector(OtpViewModel otpViewModel, int type) {
        this.type = type;
        this.viewModel = otpViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                Resource result = (Resource) obj;
                OtpViewModel otpViewModel = this.viewModel;
                // resultState is written before the limit check, so observers see the failure
                // whether or not the timer is then stopped.
                otpViewModel.resultState.setValue(result);
                // After this failure the countdown job is cancelled, and the timer is
                // forced to finished with text "0".
                if ((result instanceof Failure) && ((Failure) result).errorCode == ErrorCodeType.OTP_LIMIT_EXPIRED.getCode()) {
                    // The job may already have finished; cancelling a completed Job has no effect.
                    Job timerJob = otpViewModel.timerJob;
                    if (timerJob != null) {
                        timerJob.cancel(null);
                    }
                    Boolean bool = Boolean.TRUE;
                    MutableStateFlow timerFinished = otpViewModel.timerFinished;
                    timerFinished.getClass();
                    timerFinished.setValue(bool);
                    MutableStateFlow timerText = otpViewModel.timerText;
                    timerText.getClass();
                    timerText.setValue("0");
                }
                // Returns at once, so this collector never suspends the flow it collects.
                return Unit.INSTANCE;
            default:
                Resource resendResult = (Resource) obj;
                this.viewModel.resendState.setValue(resendResult);
                return Unit.INSTANCE;
        }
    }
}
