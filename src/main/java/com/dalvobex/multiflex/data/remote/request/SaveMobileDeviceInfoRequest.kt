package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Application, Device and Os each hold their own "name" key, and the nesting keeps those keys
 * apart.
 */
data class SaveMobileDeviceInfoRequest(
    @b_2("application") val application: Application,
    @b_2("device") val device: Device,
    @b_2("os") val os: Os
) {
    data class Application(
        @b_2("name") val name: String,
        @b_2("version") val version: String
    )

    data class Device(
        @b_2("model") val model: String,
        @b_2("name") val name: String,
        @b_2("token") val token: String,
        @b_2("uuid") val uuid: String
    )

    data class Os(
        @b_2("name") val name: String,
        @b_2("version") val version: String
    )
}
