/*
 * Gson body describing the application, the device and the operating system as three nested JSON
 * objects named application, device and os. Each nested class maps its properties to keys of the
 * same name, and Device carries a token and a uuid alongside its model and name.
 */
package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName

data class SaveMobileDeviceInfoRequest(
    @SerializedName("application") val application: Application,
    @SerializedName("device") val device: Device,
    @SerializedName("os") val os: Os
) {
    data class Application(
        @SerializedName("name") val name: String,
        @SerializedName("version") val version: String
    )

    data class Device(
        @SerializedName("model") val model: String,
        @SerializedName("name") val name: String,
        @SerializedName("token") val token: String,
        @SerializedName("uuid") val uuid: String
    )

    data class Os(
        @SerializedName("name") val name: String,
        @SerializedName("version") val version: String
    )
}
