/*
 * Holds aps as unparsed JSON text, which NotificationResponse.from decodes.
 */
package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.type.NotificationType

data class NotificationBasicResponse(
    var aps:String?,
    val type:NotificationType? = NotificationType.MESSAGE
)
