package app.otp;

import J5.g0_2;

import M5.FlowCollector;

import M5.q0_2;

import com.dalvobex.multiflex.data.type.ErrorCodeType;

import l5.Unit;

import p5.Continuation;

import u4.Failure;
import u4.Resource;

/**
 * Type 0 collects submit results into resultState. Other types collect resend results into
 * errorState.
 */
public final class OtpErrorHandler implements FlowCollector {
    public final int type;
    public final OtpViewModel viewModel;

    public OtpErrorHandler(OtpViewModel otpViewModel, int i2) {
        this.type = i2;
        this.viewModel = otpViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                Resource result = (Resource) obj;
                OtpViewModel otpViewModel = this.viewModel;
                // Stored before the check below, so observers of resultState also see an
                // OTP_LIMIT_EXPIRED failure.
                otpViewModel.resultState.k(result);
                // After this failure the countdown job is passed to a(null), and the timer is
                // forced to finished with text "0".
                if ((result instanceof Failure) && ((Failure) result).errorCode == ErrorCodeType.OTP_LIMIT_EXPIRED.getCode()) {
                    g0_2 timerJob = otpViewModel.timerJob;
                    if (timerJob != null) {
                        timerJob.a(null);
                    }
                    Boolean bool = Boolean.TRUE;
                    q0_2 timerRunning = otpViewModel.timerRunning;
                    timerRunning.getClass();
                    timerRunning.l(null, bool);
                    q0_2 timerText = otpViewModel.timerText;
                    timerText.getClass();
                    timerText.l(null, "0");
                }
                return Unit.INSTANCE;
            default:
                Resource resendResult = (Resource) obj;
                this.viewModel.errorState.k(resendResult);
                return Unit.INSTANCE;
        }
    }
}
