/*
 * Generic API envelope in which Result stays untyped JSON for the caller to decode; an absent
 * ResultCode leaves 0, which isSuccess compares with SUCCESS's id.
 */
package com.dalvobex.multiflex.data.remote.response

import com.google.gson.JsonElement

import com.dalvobex.multiflex.data.type.ResultCodeType

import com.google.gson.annotations.SerializedName

data class ResultResponse(
    @SerializedName("Result")
    val result: JsonElement? = null,
   @SerializedName("ResultCode")
    val resultCode: Int = 0,
    @SerializedName("ResultMessage")
    val resultMessage: String? = null
) {

    fun isSuccess() = resultCode == ResultCodeType.SUCCESS.id
}
