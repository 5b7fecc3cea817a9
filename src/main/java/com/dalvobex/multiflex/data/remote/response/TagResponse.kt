/*
 * Turns a parsed tag into a ProductTag, where only the name decides whether mapping succeeds.
 */
package com.dalvobex.multiflex.data.remote.response

import com.google.gson.annotations.SerializedName
import com.dalvobex.multiflex.data.model.ProductTag
import exception.MappingException
import mapper.DomainMapper

data class TagResponse(
    @SerializedName("id")         val id: Int?,
    @SerializedName("name")       val name: String?,
) : DomainMapper<ProductTag> {

    /**
     * The id is not part of validity, so a tag with a name but no id still maps.
     */
    val isValid: Boolean get() = name != null

    @Throws(MappingException::class)
    override fun mapToDomain(): ProductTag = if (!isValid) {
        throw MappingException(toString())
    } else {
        ProductTag(
            id   = id ?: -1,
            name = name!!,
        )
    }
}
