package androidx.compose.animation.core

/**
 * Provides a [t1_2] for values of type [T].
 */
public interface h<T> {
    /**
     * Creates a [t1_2] for the vector type [V] that [converter] produces.
     */
    public fun <V : o_2> a(
        converter: p1_2<T, V>
    ): t1_2<V>
}
