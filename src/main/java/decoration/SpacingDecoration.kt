package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around list rows: [vertical] px between one row and the next, [horizontal] px on both
 * sides of every row.
 */
class SpacingDecoration(private val vertical: Int, private val horizontal: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = if (position > 0) vertical else 0
    }
}
