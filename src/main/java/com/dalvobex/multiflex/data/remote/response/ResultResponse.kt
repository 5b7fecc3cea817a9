package com.dalvobex.multiflex.data.remote.response

import com.google.gson.JsonElement as JsonValue

import com.dalvobex.multiflex.data.type.ResultCodeType

import com.google.gson.annotations.SerializedName as JsonName

data class ResultResponse(
    @JsonName("Result")
    val result: JsonValue? = null,
   @JsonName("ResultCode")
    val resultCode: Int = 0,
    @JsonName("ResultMessage")
    val resultMessage: String? = null
) {

    /**
     * Success only when ResultCode equals the SUCCESS id; an absent ResultCode defaults to 0.
     */
    fun isSuccess() = resultCode == ResultCodeType.SUCCESS.id
}
