package app.values

/**
 * Holder whose shared instance wraps a fresh object, used as a sentinel.
 */
class SentinelHolder(value: Any?) : ObjectHolder(value) {

    /**
     * The wrapped Any() equals only itself, so SENTINEL's value matches no other object.
     */
    companion object {
        /**
         * The shared sentinel instance.
         */
        @JvmField
        val SENTINEL = SentinelHolder(Any())
    }
}
