/*
 * A recycler list with a floating scroll button. ScrollArrowListener receives this view and
 * watches scrolling. A button click jumps to scrollPosition, resets it to DEFAULT_POSITION and
 * hides the button. setupWithPaymentInstruments stores the list and decides whether the button
 * starts visible.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.ItemsRecyclerBinding
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R

class CustomRecyclerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    var paymentInstruments: List<PaymentInstrument> = listOf()
    /**
     * Read by the click handler, then reset to DEFAULT_POSITION, so a second click goes to the top
     * unless it is set again.
     */
    var scrollPosition: Int = DEFAULT_POSITION
    val binding: ItemsRecyclerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_recycler_view, this)

        // bind(this) works because the layout was just inflated into this view.
        binding = ItemsRecyclerBinding.bind(this)
        binding.itemsRecyclerView.addOnScrollListener(ScrollArrowListener(this))
        binding.scrollFloatingButton.setOnClickListener {
            binding.itemsRecyclerView.run {
                scrollToPosition(scrollPosition)
                // Halts any fling still running so the list stays at the target position.
                stopScroll()
                scrollPosition = DEFAULT_POSITION
            }
            binding.scrollFloatingButton.isVisible = false
        }
    }

    // show the floating button only if the list has more than 100 entries
    fun setupWithPaymentInstruments(paymentInstrumentsList: List<PaymentInstrument>) {
        paymentInstruments = paymentInstrumentsList
        binding.scrollFloatingButton.isVisible = paymentInstruments.size > 100
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
