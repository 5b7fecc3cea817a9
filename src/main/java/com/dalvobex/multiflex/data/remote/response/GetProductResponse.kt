package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.Product
import com.dalvobex.multiflex.data.type.CouponType
import com.google.gson.annotations.SerializedName as JsonName
import exception.MappingException
import mapper.DomainMapper as DomainMappable

data class GetProductResponse(
    @JsonName("id") val id: Int?,
    @JsonName("name") val name: String?,
    @JsonName("imageUrl") val imageUrl: String?,
    @JsonName("tags") val tags: List<TagResponse>?,
    @JsonName("termsOfUseUrl") val termsOfUseUrl: String?,
    @JsonName("description") val description: String?,
    @JsonName("couponType") val couponType: Int?,
    @JsonName("hasSubProducts") val hasSubProducts: Boolean?,
    @JsonName("isInstantlySupplied") val isInstantlySupplied: Boolean?
) : DomainMappable<Product> {
    @Throws(MappingException::class)
    override fun mapToDomain(): Product {
        // Checking first keeps the !! below from throwing; a response lacking id or name raises
        // MappingException with its field values instead.
        if (!isValid()) throw MappingException(this.toString())
        // Absent tags become an empty list, a null couponType is read as 0, and both flags default
        // to false.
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
        return id != null && name != null
    }
}
