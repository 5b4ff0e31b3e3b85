package codec

import java.util.Arrays

/**
 * Float Array List Builder.
 */
class FloatListBuilder : ArrayBuilder<FloatArray>() {
    /**
     * Current data.
     */
    var data = FloatArray(0)

    /**
     * Current size
     */
    override var size = 0

    override fun toArray(): FloatArray {
        // Returns a copy of only the first size elements.
        return Arrays.copyOf(data, size)
    }

    /**
     * Ensure capacity.
     * @param cap given capacity.
     */
    override fun ensureCapacity(cap: Int) {
        if (data.size < cap) {
            val second: Int = data.size * 2
            // At least doubles, e.g. length 4, cap 5 gives 8; from length 0, cap is used.
            val newCap = if (cap < second) second else cap
            data = Arrays.copyOf(data, newCap)
        }
    }
}
