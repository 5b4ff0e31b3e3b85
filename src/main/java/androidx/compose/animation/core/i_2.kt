@file:JvmName("i_2")

package androidx.compose.animation.core

/**
 * Creates an infinitely repeating [e0_2] of [animation]. When bit 2 of [mask] is set the
 * animation restarts from the beginning, otherwise it reverses.
 */
fun <T> a(
    animation: w_2<T>,
    mask: Int,
): e0_2<T> {
    // Only bit 2 is tested: mask 2 or 3 gives Restart, while 0 or 1 gives Reverse.
    val repeatMode = if ((mask and 2) != 0) RepeatMode.Restart else RepeatMode.Reverse
    return e0_2(animation, repeatMode, 0)
}

/**
 * Creates a [t0_2]. Bits 1, 2 and 4 of [mask] replace [dampingRatio], [stiffness] and
 * [visibilityThreshold] with 1, 1500 and null.
 */
fun <T> b(
    dampingRatio: Float,
    stiffness: Float,
    visibilityThreshold: T?,
    mask: Int
): t0_2<T> {
    // Each bit is tested on its own, so mask 7 returns t0_2(1, 1500, null) whatever values are
    // passed.
    val ratio = if ((mask and 1) != 0) 1.0f else dampingRatio
    val stiff = if ((mask and 2) != 0) 1500.0f else stiffness
    val threshold = if ((mask and 4) != 0) null else visibilityThreshold
    return t0_2(ratio, stiff, threshold)
}

/**
 * Creates an [o1_2]. Bits 2 and 4 of [mask] replace [delay] and [easing] with 0 and [y_2.a].
 */
fun <T> c(
    durationMillis: Int,
    delay: Int,
    easing: x_2,
    mask: Int
): o1_2<T> {
    // Bit 1 is not tested, and durationMillis is always used as given.
    val delayMillis = if ((mask and 2) != 0) 0 else delay
    val easingCurve = if ((mask and 4) != 0) y_2.a else easing
    return o1_2(durationMillis, delayMillis, easingCurve)
}
