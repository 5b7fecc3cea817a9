package com.dalvobex.multiflex.data.model

/**
 * A row of the converted gifts list: a year header (the year of [Header.orderCreateDate]) or a
 * converted gift.
 */
sealed class ConvertedGiftsAdapterUiModel {
    data class Header(val orderCreateDate: Long) : ConvertedGiftsAdapterUiModel()
    data class Item(val gift: Gift) : ConvertedGiftsAdapterUiModel()
}
