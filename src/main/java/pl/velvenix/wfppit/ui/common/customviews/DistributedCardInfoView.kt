/*
 * Shows an accent-colored banner saying a card was distributed on a given date, and hides itself
 * when there is no date.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.LayoutDistributedCardInfoBinding
import pl.velvenix.wfppit.productiontest.R

class DistributedCardInfoView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val binding: LayoutDistributedCardInfoBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_distributed_card_info, this)
        // Throws at construction if the layout has no distributedCardInfoTextView.
        val textView = ViewBindings.findChildViewById(this, R.id.distributedCardInfoTextView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.distributedCardInfoTextView))
        // The root is this view itself, so setDate toggles the whole banner.
        binding = LayoutDistributedCardInfoBinding(
            this,
            textView
        )
        // The background fills this whole view, so it colors the entire banner.
        setBackgroundColor(context.getColor(R.color.colorAccent))
    }

    /**
     * A non-null date is inserted into the a_card_has_been_distributed string and the banner is
     * shown. Null hides it with GONE, so it takes no space in the layout.
     */
    fun setDate(date: String?) {
        if (date != null) {
            (binding.root as DistributedCardInfoView).visibility = VISIBLE
            (binding.distributedCardInfoTextView as TextView).text = context.getString(R.string.a_card_has_been_distributed, date)
        } else {
            (binding.root as DistributedCardInfoView).visibility = GONE
        }
    }
}
