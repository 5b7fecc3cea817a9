package com.dalvobex.multiflex.data.remote.response

import parsing.GiftsProgressContinuation

import json.JsonFormatException

import com.dalvobex.multiflex.data.type.NotificationType

import primitives.BoxedTypes

import reflection.TypeReference

import java.io.StringReader

data class NotificationResponse(
    var aps:APSResponse?,
    val type: NotificationType? = NotificationType.MESSAGE
){
    companion object{
        /** Parses the raw aps JSON text of a basic notification into an [APSResponse]. */
        @Throws(JsonFormatException::class)
        fun from(notificationBasicResponse:NotificationBasicResponse):NotificationResponse{
            val gson = GiftsProgressContinuation()
            val apsString = notificationBasicResponse.aps
            val apsType = TypeReference<APSResponse>(APSResponse::class.java)
            // A missing aps string skips parsing and leaves parsed null; malformed text surfaces
            // as the declared JsonFormatException.
            val parsed = if (apsString == null) null else gson.fromJson(StringReader(apsString), apsType)
            val aps: APSResponse = BoxedTypes.wrap(APSResponse::class.java).cast(parsed)
            // type passes through unchanged, so the basic response's MESSAGE default carries over.
            return NotificationResponse(aps,notificationBasicResponse.type)

        }
    }
}
