/*
 * Wraps a product id and its sub-product list as read by Gson and maps them to a
 * SubProductContainer, mapping each sub-product in list order.
 */
package com.dalvobex.multiflex.data.remote.response

import com.google.gson.annotations.SerializedName
import com.dalvobex.multiflex.data.model.SubProductContainer

import exception.MappingException

import mapper.DomainMapper

data class GetSubProductResponse(
        @SerializedName("productId") val productId: Int?,
        @SerializedName("subProducts") private var subProducts: List<SubProductResponse>?
) : DomainMapper<SubProductContainer> {

    fun isValid(): Boolean {
        return productId != null && subProducts != null
    }

    @Throws(MappingException::class)
    override fun mapToDomain(): SubProductContainer {
        return if (isValid()) {
            SubProductContainer(
                    productId = productId!!,
                    subProducts = subProducts!!.map {
                        it.mapToDomain()
                    }
            )
        } else {
            // A null id or a null list stops mapping with a MappingException carrying the object's
            // text. An empty list passes and gives a container with no sub-products.
            throw MappingException(toString())
        }
    }

}
