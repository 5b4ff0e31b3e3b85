package androidx.compose.animation.core

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.u2_2

/**
 * Holds the current value and velocity of an animation together with its frame timestamps
 * and running flag.
 *
 * @param c converter between the value type and its vector type
 * @param initialValue initial value of the animation
 * @param initialVelocityVector initial velocity; when null a fresh vector is taken from the converter
 * @param lastFrameTimeNanos time of the last frame in nanos
 * @param finishedTimeNanos time when the animation finished in nanos
 * @param isRunning whether the animation is running
 */
class AnimationState<T, V : o_2>(
    val c: p1_2<T, V>,
    initialValue: T,
    initialVelocityVector: V?,
    var lastFrameTimeNanos: Long,
    var finishedTimeNanos: Long,
    var isRunning: Boolean
) : u2_2<T> {

    // Only bit 4 of mask is honoured: when set, the initial velocity is ignored.
    constructor(
        c: p1_2<T, V>,
        initialValue: T,
        initialVelocityVector: V?,
        mask: Int
    ) : this(
        c,
        initialValue,
        if ((mask and 4) != 0) null else initialVelocityVector,
        Long.MIN_VALUE,
        Long.MIN_VALUE,
        false
    )

    /**
     * The value is snapshot state, so readers of value observe updates.
     */
    val k: androidx.compose.runtime.d1_2<T> = mutableStateOf(initialValue)

    /**
     * Current value of the animation.
     */
    override val value: T
        get() = k.value

    /**
     * When no velocity is given, a vector is built from initialValue by the converter and d() is
     * called on it.
     */
    var m: V = initialVelocityVector?.let { s1_2.a(it) }
        ?: c.a()(initialValue).apply { d() }

    override fun toString(): String {
        // Velocity is printed after conversion back to T through c.b(), not as the raw vector.
        return "AnimationState(value=${k.value}, velocity=${c.b()(m)}," +
                " isRunning=$isRunning, lastFrameTimeNanos=$lastFrameTimeNanos," +
                " finishedTimeNanos=$finishedTimeNanos" + ")"
    }
}
