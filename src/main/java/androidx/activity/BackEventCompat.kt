/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent once, at
 * construction, into four public fields that never change afterwards.
 */
package androidx.activity

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    @JvmField
    val touchX: Float
    @JvmField
    val touchY: Float
    @JvmField
    val progress: Float
    @JvmField
    val swipeEdge: Int

    init {
        val api = a_2.a
        this.touchX = api.d(backEvent)
        this.touchY = api.e(backEvent)
        this.progress = api.b(backEvent)
        this.swipeEdge = api.c(backEvent)
    }

    override fun toString() = "BackEventCompat{touchX=${this.touchX}, touchY=${this.touchY}, progress=${this.progress}, swipeEdge=${this.swipeEdge}}"
}
