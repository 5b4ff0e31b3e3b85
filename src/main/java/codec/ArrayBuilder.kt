package codec

/**
 * Grows a primitive array of type [T]; only the first [size] elements are in use.
 */
abstract class ArrayBuilder<T> {
    abstract val size: Int

    abstract fun toArray(): T

    abstract fun ensureCapacity(cap: Int)
}
