/*
 * Gson body that pairs a verification code with an SMS code under the keys VerificationCode and
 * smsCode.
 */
package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName

data class ConfirmOtpRequest(
    @SerializedName("VerificationCode") private var verificationCode: String,
    @SerializedName("smsCode") private var smsCode: String
)
