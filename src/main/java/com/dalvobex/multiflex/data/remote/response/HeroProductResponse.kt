/*
 * Gson-bound hero product nested in an order payload; when an order maps to a Gift, only its name
 * is read.
 */
package com.dalvobex.multiflex.data.remote.response

import com.google.gson.annotations.SerializedName

data class HeroProductResponse(
                                                    @SerializedName("id")
                                                    val id: Int?,
                                                    @SerializedName("name")
                                                    val name: String?,
                                               )
