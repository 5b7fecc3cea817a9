package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation keys differ in case: "VerificationCode" is capitalized, "smsCode" is not.
 */
data class ConfirmOtpRequest(
    @b_2("VerificationCode") private var verificationCode: String,
    @b_2("smsCode") private var smsCode: String
)
