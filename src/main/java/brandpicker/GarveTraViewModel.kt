package brandpicker

import androidx.lifecycle.ViewModel
import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.ProductTag

/**
 * The brand picker's state: the brands to choose from and the tags to filter them by, copied from
 * the screen's arguments.
 */
class GarveTraViewModel : ViewModel() {
    @JvmField
    var brandList: List<Expense.Brand> = emptyList()

    @JvmField
    var tagList: List<ProductTag> = emptyList()
}
