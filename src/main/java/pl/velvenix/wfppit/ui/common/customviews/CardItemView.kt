/*
 * Inflates the card item layout, attached to this FrameLayout, and exposes the generated binding
 * so callers can fill it.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ItemCardBinding

class CardItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    val binding: ItemCardBinding = ItemCardBinding.inflate(LayoutInflater.from(context), this, true)
}
