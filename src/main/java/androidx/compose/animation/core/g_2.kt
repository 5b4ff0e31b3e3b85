/*
 * Bundles an animation's observable value, its own copy of the velocity vector and its timestamps.
 * h starts at Long.MIN_VALUE and the observable flag i starts at true.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.mutableStateOf

class g_2<T, V : o_2>(
    initialValue: T,
    val a: p1_2<T, V>,
    initialVelocityVector: V,
    var g: Long,
    val b: T,
    val c: Long,
    val d: () -> Unit
) {
    val e: androidx.compose.runtime.d1_2<T> = mutableStateOf(initialValue)

    // copy of the initial velocity vector
    var f: V = s1_2.a(initialVelocityVector)
    var h: Long = Long.MIN_VALUE
    val i: androidx.compose.runtime.d1_2<Boolean> = mutableStateOf(true)
}
