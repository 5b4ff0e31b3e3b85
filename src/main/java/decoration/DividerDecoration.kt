/*
 * Reserves a gap below every item except the last and paints the divider in each gap.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable between a list's items, across the list's width.
 */
class DividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter, last is -1, so no item gets a gap.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // For example, with 5 items positions 0 to 3 get a bottom offset of the divider's height
        // and position 4 gets none.
        if (parent.getChildAdapterPosition(view) < last) outRect.bottom = divider?.intrinsicHeight ?: 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        // Draws under each attached child except the last one on screen, at that child's bottom
        // edge.
        for (index in 0 until parent.childCount - 1) {
            val top = parent.getChildAt(index).bottom
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
