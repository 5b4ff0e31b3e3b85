package common

/**
 * A value that was looked for: found (Some), or not (None, with what was found instead).
 */
sealed class Option<out T> {
    data class Some<T>(val value: T) : Option<T>()
    data class None(val value: Any?) : Option<Nothing>()
}
