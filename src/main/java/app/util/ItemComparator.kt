package app.util

import com.dalvobex.multiflex.data.model.TaldeRixItem

/**
 * The order of the expense convert screen's rows (TaldeRixCollector, kind 3): the larger amount or
 * price first; equal ones keep their order.
 */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        compareValues((second as TaldeRixItem).money.value, (first as TaldeRixItem).money.value)
}
