package com.dalvobex.multiflex.data.remote.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * GetUserOrdersResponse reads only name; a missing product or name yields a null hero name.
 */
data class HeroProductResponse(
                                                    @JsonName("id")
                                                    val id: Int?,
                                                    @JsonName("name")
                                                    val name: String?,
                                               )
