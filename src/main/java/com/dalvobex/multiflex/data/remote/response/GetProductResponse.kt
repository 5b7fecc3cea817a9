/*
 * Converts a Gson-parsed product payload, where any field may be absent, into a Product domain
 * object. mapToDomain runs isValid first, then fills defaults for optional flags and maps each tag
 * through its own mapToDomain.
 */
package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.Product
import com.dalvobex.multiflex.data.type.CouponType
import com.google.gson.annotations.SerializedName
import exception.MappingException
import mapper.DomainMapper

data class GetProductResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("tags") val tags: List<TagResponse>?,
    @SerializedName("termsOfUseUrl") val termsOfUseUrl: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("couponType") val couponType: Int?,
    @SerializedName("hasSubProducts") val hasSubProducts: Boolean?,
    @SerializedName("isInstantlySupplied") val isInstantlySupplied: Boolean?
) : DomainMapper<Product> {
    @Throws(MappingException::class)
    override fun mapToDomain(): Product {
        // A missing id or name aborts the mapping with MappingException carrying the response's
        // toString, so callers must catch it.
        if (!isValid()) throw MappingException(this.toString())
        return Product(
            id = id!!,
            name = name!!,
            description = description,
            tags = tags?.map { it.mapToDomain() }.orEmpty(),
            imageUrl = imageUrl,
            termsOfUseUrl = termsOfUseUrl,
            supportedCouponType = CouponType.from(couponType ?: 0),
            hasSubProducts = hasSubProducts ?: false,
            isInstantlySupplied = isInstantlySupplied ?: false,
            null
        )
    }


    fun isValid(): Boolean {
        // The !! calls in mapToDomain rely on this check running first.
        return id != null && name != null
    }
}
