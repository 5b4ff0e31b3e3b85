package androidx.compose.animation.core

/** Removes [b] from the animations of [a] when disposed. */
class i0_2(
    val a: InfiniteTransition,
    val b: InfiniteTransition.a_2<*, *>
) : androidx.compose.runtime.g0_2 {
    /**
     * Invoked as the g0_2 disposal. Each instance removes only its own b.
     */
    override fun c() {
        a.a.m(b)
    }
}
