package app.sequences

class SequenceIterator<T : Any>(private val sequence: TransformSequence<T>) : Iterator<T> {
    private var state = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue
    private var nextItem: T? = null

    /**
     * The first item comes from the source's seed supplier, and later ones transform the previous item;
     * null ends iteration.
     */
    private fun calcNext() {
        nextItem = if (state == -2) {
            (sequence.source as () -> Any?)() as T?
        } else {
            sequence.transform(nextItem!!)
        }
        state = if (nextItem == null) 0 else 1
    }

    override fun next(): T {
        if (state < 0) calcNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextItem as T
        // Marks the item consumed so the next call computes another.
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0) calcNext()
        return state == 1
    }
}
