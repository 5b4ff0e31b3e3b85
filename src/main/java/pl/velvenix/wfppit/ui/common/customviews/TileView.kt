/*
 * Builds a centred vertical tile with a rounded, bordered ripple background. Its icon and
 * description come from the tileIcon and tileDescription XML attributes and are read once, at
 * construction.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.FlowGridItemBinding
import pl.velvenix.wfppit.productiontest.R

class TileView @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val binding = FlowGridItemBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        background = context.getDrawable(R.drawable.background_round_lightgray_border_ripple)

        // The styled attributes are read inside try, and recycle runs in finally even if a read
        // throws.
        context.obtainStyledAttributes(attrs, R.styleable.TileView).apply {
            try {
                // -1 is returned when tileIcon is absent.
                val icon = getResourceId(R.styleable.TileView_tileIcon, -1)
                val description = getString(R.styleable.TileView_tileDescription)
                // Without an icon attribute the icon view is left as the layout defines it.
                if (icon != -1) {
                    binding.flowIcon.setImageDrawable(context.getDrawable(
                            icon
                    ))
                }
                // An absent tileDescription gives null here, which leaves the text empty.
                binding.flowDescription.text = description
            } finally {
                recycle()
            }
        }
    }
}
