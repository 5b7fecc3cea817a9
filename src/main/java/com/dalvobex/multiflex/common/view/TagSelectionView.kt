package com.dalvobex.multiflex.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import com.dalvobex.multiflex.data.model.ProductTag
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * One row of checkable tag chips, of which one is checked at a time. Checking a chip reports its
 * tag; the "all products" tag (id 0) is reported as null.
 */
class TagSelectionView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    private val chipGroup = ChipGroup(context).apply {
        isSingleLine = true
        isSingleSelection = true
        isSelectionRequired = true
    }

    init {
        isHorizontalScrollBarEnabled = false
        addView(chipGroup)
    }

    /**
     * Replaces the chips with the "all products" chip, checked at first, and one per tag, checked
     * as the tag says. The chips keep the choice; the tags, which the screens share, are left as
     * they are. Unchecking reports nothing.
     */
    fun setTags(tags: List<ProductTag>, onTagChecked: (ProductTag?) -> Unit) {
        chipGroup.removeAllViews()
        (listOf(ProductTag.getInclusiveProduct(context)) + tags).forEach { tag ->
            val chip = Chip(context).apply {
                id = View.generateViewId()
                text = tag.name
                isCheckable = true
                isChecked = tag.isChecked
            }
            chipGroup.addView(chip)
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    onTagChecked(if (tag.id == ProductTag.INCLUSIVE_PRODUCT_ID) null else tag)
                }
            }
        }
    }
}
