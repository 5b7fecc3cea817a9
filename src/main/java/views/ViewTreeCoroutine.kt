package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

/**
 * Yields the view itself, followed by all of its descendants when it is a [ViewGroup].
 */
public suspend inline fun SequenceScope<View>.viewTreeCoroutine(view: View) {
    yield(view)
    // descendants excludes the group itself, so the root is yielded only once.
    if (view is ViewGroup) yieldAll(view.descendants)
}
