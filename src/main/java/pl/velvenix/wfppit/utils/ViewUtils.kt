package pl.velvenix.wfppit.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.formatNumber

object ViewUtils {
    /**
     * A count and the type of what it counts ("12 CARD"), as the refusal of a box's cards shows it; a
     * null count or type is left out.
     */
    fun setCountText(view: TextView, type: String?, count: Int?) {
        view.text = listOfNotNull(count?.let { formatNumber(it) }, type).joinToString(" ")
    }

    /**
     * Shows the picture at url; without one the view keeps the picture its layout gives it.
     */
    fun loadImage(view: ImageView, url: String?, count: Int?) {
        if (url != null) {
            view.setImageURI(Uri.parse(url))
        }
    }

    /**
     * The name of an item's subtype for a count of them, or none without a subtype, as a box's header
     * labels it.
     */
    fun getItemTypeLabel(context: Context, itemType: pl.velvenix.domain.common.types.ItemSubType?, count: Int): String =
        itemType?.let { getSubTypeLabel(context, it, count) }.orEmpty()

    /**
     * The name of an item's subtype for a count of them, as the item rows label it.
     */
    fun getSubTypeLabel(context: Context, subType: pl.velvenix.domain.common.types.ItemSubType, count: Int): String =
        formatSubTypeText(context, subType, count)

    /**
     * A card's or PIN's match as the final check's dialog shows it: matched in green, matched with
     * its status unknown in orange, not matched in red.
     */
    fun setMatchedText(view: TextView, textRes: Int) = setStatusText(view, textRes, R.color.buttonGreen)

    fun setUnknownText(view: TextView, textRes: Int) = setStatusText(view, textRes, R.color.buttonOrange)

    fun setMismatchText(view: TextView, textRes: Int) = setStatusText(view, textRes, R.color.buttonRed)

    private fun setStatusText(view: TextView, textRes: Int, colorRes: Int) {
        view.setText(textRes)
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }
}
