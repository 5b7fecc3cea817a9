package com.dalvobex.multiflex.data.remote.response

import com.google.gson.Gson

import com.google.gson.JsonSyntaxException

import com.dalvobex.multiflex.data.type.NotificationType

import com.google.gson.reflect.TypeToken

import java.io.StringReader

data class NotificationResponse(
    var aps:APSResponse?,
    val type: NotificationType? = NotificationType.MESSAGE
){
    companion object{
        /** Parses the raw aps JSON text of a basic notification into an [APSResponse]. */
        @Throws(JsonSyntaxException::class)
        fun from(notificationBasicResponse:NotificationBasicResponse):NotificationResponse{
            val gson = Gson()
            val apsString = notificationBasicResponse.aps
            val apsType = TypeToken.get(APSResponse::class.java)
            // A missing aps string skips parsing and leaves aps null; malformed text surfaces
            // as the declared JsonSyntaxException.
            val aps: APSResponse? = if (apsString == null) null else gson.fromJson(StringReader(apsString), apsType)
            // type passes through unchanged, so the basic response's MESSAGE default carries over.
            return NotificationResponse(aps,notificationBasicResponse.type)

        }
    }
}
