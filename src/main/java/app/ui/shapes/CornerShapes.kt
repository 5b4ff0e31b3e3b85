/*
 * Builds shapes with one corner size on all four corners: a shared default from m_2.b(50), or a
 * fixed radius per call.
 */
package app.ui.shapes

import io.sentry.hints.m_2

object CornerShapes {
    @JvmField
    val defaultShape: CornerShape = m_2.b(50).let { corner -> CornerShape(corner, corner, corner, corner) }

    @JvmStatic
    fun shapeWithRadius(radius: Float): CornerShape {
        val corner = FixedCornerSize(radius)
        return CornerShape(corner, corner, corner, corner)
    }
}
