package pl.velvenix.wfppit.utils

import android.content.Context
import android.graphics.drawable.LayerDrawable

/**
 * Gives the first layer of a background (its stroke) the colour of the resource color.
 */
fun tintStroke(drawable: LayerDrawable, context: Context, color: Int) {
    drawable.getDrawable(0).mutate().setTint(context.getColor(color))
}
