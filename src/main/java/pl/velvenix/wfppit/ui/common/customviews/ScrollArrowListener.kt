/*
 * On every scroll, decides which end of the list the floating arrow button should target. The
 * choice depends on whether the first visible row lies past the middle of paymentInstruments. The
 * target index is stored in the view's scrollPosition, and the arrow icon is swapped to match.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pl.velvenix.wfppit.productiontest.R

class ScrollArrowListener(val recyclerView: CustomRecyclerView) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast requires a LinearLayoutManager and throws ClassCastException for any other
        // layout manager.
        with (recyclerView.layoutManager as LinearLayoutManager) {
            // Example: with 10 instruments the threshold is 5. A first visible position of 6 points the arrow up
            // and targets index 0, otherwise it targets index 9.
            if (findFirstVisibleItemPosition() > this@ScrollArrowListener.recyclerView.paymentInstruments.size / 2) {
                this@ScrollArrowListener.recyclerView.scrollPosition = 0
                this@ScrollArrowListener.recyclerView.binding.scrollFloatingButton.setImageResource(R.drawable.arrow_drop_up)
            } else {
                // With an empty paymentInstruments list this stores -1 as the target.
                this@ScrollArrowListener.recyclerView.scrollPosition = this@ScrollArrowListener.recyclerView.paymentInstruments.size - 1
                this@ScrollArrowListener.recyclerView.binding.scrollFloatingButton.setImageResource(R.drawable.arrow_drop_down)
            }
        }
    }
}
