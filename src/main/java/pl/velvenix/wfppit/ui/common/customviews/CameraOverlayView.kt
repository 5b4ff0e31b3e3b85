/*
 * Draws a scanning viewfinder overlay: a dimmed mask around a centred scan rectangle, L-shaped
 * corner marks, and a horizontal line whose opacity pulses. onSizeChanged computes the rectangle
 * from the view size and the configured orientation, and until it has run onDraw draws nothing.
 * Each onDraw advances the pulse phase and schedules another redraw of just the area around the
 * rectangle, so the animation keeps itself going while the view is drawn.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import pl.velvenix.wfppit.productiontest.R

class CameraOverlayView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        /**
         * Eight opacity steps rise from 0 to 255 and fall back. At one step per 80 ms frame, a
         * full pulse takes 640 ms.
         */
        private val laserAlphas = intArrayOf(0, 64, 128, 192, 255, 192, 128, 64)
    }

    private val laserPaint: Paint
    private val borderPaint: Paint
    private val maskPaint: Paint

    private var scanArea: Rect? = null

    /**
     * Length in pixels of each arm of the corner marks.
     */
    private val cornerLength = 60

    /**
     * Index into laserAlphas, advanced once per onDraw and wrapped at the array size.
     */
    private var laserPhase = 0

    override fun onDraw(canvas: Canvas) {
        val localScanArea = this.scanArea ?: return

        val width = canvas.width
        val height = canvas.height

        // Four rectangles cover everything outside the scan area: a full-width top band, left and
        // right strips, and a full-width bottom band. The right strip and bottom band start one
        // pixel past right and bottom, so the unmasked hole runs from left to right + 1 and from
        // top to bottom + 1.
        canvas.drawRect(0f, 0f, width.toFloat(), localScanArea.top.toFloat(), maskPaint)
        canvas.drawRect(
            0f,
            localScanArea.top.toFloat(),
            localScanArea.left.toFloat(),
            (localScanArea.bottom + 1).toFloat(),
            maskPaint
        )
        canvas.drawRect(
            (localScanArea.right + 1).toFloat(),
            localScanArea.top.toFloat(),
            width.toFloat(),
            (localScanArea.bottom + 1).toFloat(),
            maskPaint
        )
        canvas.drawRect(
            0f,
            (localScanArea.bottom + 1).toFloat(),
            width.toFloat(),
            height.toFloat(),
            maskPaint
        )
        // One Path collects all four corners and is never reset, so each drawPath strokes every
        // corner added so far. Each corner is a 60 px vertical arm joined to a 60 px horizontal
        // arm at the rectangle's corner.
        val path = Path()
        path.moveTo(localScanArea.left.toFloat(), (localScanArea.top + cornerLength).toFloat())
        path.lineTo(localScanArea.left.toFloat(), localScanArea.top.toFloat())
        path.lineTo((localScanArea.left + cornerLength).toFloat(), localScanArea.top.toFloat())
        canvas.drawPath(path, borderPaint)
        path.moveTo(localScanArea.right.toFloat(), (localScanArea.top + cornerLength).toFloat())
        path.lineTo(localScanArea.right.toFloat(), localScanArea.top.toFloat())
        path.lineTo((localScanArea.right - cornerLength).toFloat(), localScanArea.top.toFloat())
        canvas.drawPath(path, borderPaint)
        path.moveTo(localScanArea.right.toFloat(), (localScanArea.bottom - cornerLength).toFloat())
        path.lineTo(localScanArea.right.toFloat(), localScanArea.bottom.toFloat())
        path.lineTo((localScanArea.right - cornerLength).toFloat(), localScanArea.bottom.toFloat())
        canvas.drawPath(path, borderPaint)
        path.moveTo(localScanArea.left.toFloat(), (localScanArea.bottom - cornerLength).toFloat())
        path.lineTo(localScanArea.left.toFloat(), localScanArea.bottom.toFloat())
        path.lineTo((localScanArea.left + cornerLength).toFloat(), localScanArea.bottom.toFloat())
        canvas.drawPath(path, borderPaint)

        val alpha = laserAlphas[laserPhase]
        laserPaint.alpha = alpha
        laserPhase = (laserPhase + 1) % laserAlphas.size
        // This is the vertical centre of the scan area. The line spans middle - 1 to middle + 2,
        // so it is three pixels tall, and it is inset two pixels on the left and one on the right.
        val middle = localScanArea.height() / 2 + localScanArea.top
        canvas.drawRect(
            (localScanArea.left + 2).toFloat(),
            (middle - 1).toFloat(),
            (localScanArea.right - 1).toFloat(),
            (middle + 2).toFloat(),
            laserPaint
        )

        // Request another update at the animation interval, but don't repaint the entire viewfinder mask.
        postInvalidateDelayed(
            80L,
            localScanArea.left - 10,
            localScanArea.top - 10,
            localScanArea.right + 10,
            localScanArea.bottom + 10
        )
    }

    @Synchronized
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        // width and height here are the view's new size, equal to w and h. The locals declared
        // next shadow them for the rest of the method.
        val screenResolution = Point(width, height)
        // The shape follows the configured orientation, not the view's own aspect ratio.
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        val width: Int
        val height: Int

        // In portrait, the width is 75% of the view width and the height is 75% of that, so a 1080
        // x 1920 view gives 810 x 607. In landscape, the height is 62.5% of the view height and
        // the width is 1.4 times that, so a 1920 x 1080 view gives 945 x 675.
        if (isPortrait) {
            width = (screenResolution.x * 0.75f).toInt()
            height = (width * 0.75f).toInt()
        } else {
            height = (screenResolution.y * 0.625f).toInt()
            width = (height * 1.4f).toInt()
        }

        // Reached when the orientation disagrees with the view's shape. For example, landscape in
        // a 600 x 1000 view gives a width of 875, which is cut to 550.
        val adjustedWidth = when {
            width > screenResolution.x -> screenResolution.x - 50
            else -> width
        }
        val adjustedHeight = when {
            height > screenResolution.y -> screenResolution.y - 50
            else -> height
        }

        // Centres the area. The 1080 x 1920 portrait case yields Rect(135, 656, 945, 1263).
        val leftRightOffset = (screenResolution.x - adjustedWidth) / 2
        val topOffset = (screenResolution.y - adjustedHeight) / 2
        scanArea = Rect(
            leftRightOffset,
            topOffset,
            leftRightOffset + adjustedWidth,
            topOffset + adjustedHeight
        )
    }

    init {
        val laserColor = this.context.getColor(R.color.camera_overlay_laser)
        val maskColor = this.context.getColor(R.color.camera_overlay_mask)
        val borderColor = this.context.getColor(R.color.camera_overlay_border)

        // Paints are built once here. The laser paint's alpha is overwritten on every frame, and
        // the border is a 4 px anti-aliased stroke.
        laserPaint = Paint().apply {
            color = laserColor
            style = Paint.Style.FILL
        }

        maskPaint = Paint().apply {
            color = maskColor
        }

        borderPaint = Paint().apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = 4f
            isAntiAlias = true
        }
    }
}
