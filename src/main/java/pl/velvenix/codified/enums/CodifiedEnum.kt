package pl.velvenix.codified.enums

import codified.CodifiedValue

/**
 * A code read from outside: Known when it matches a constant of T, Unknown (keeping the raw code)
 * when it doesn't, so a new code from the server doesn't break reading.
 */
sealed class CodifiedEnum<T, C> where T : Enum<T>, T : CodifiedValue<C> {

    fun valueOrNull(): T? = (this as? Known<T, C>)?.value

    data class Known<T, C>(val value: T) : CodifiedEnum<T, C>() where T : Enum<T>, T : CodifiedValue<C>

    data class Unknown<T, C>(val value: C) : CodifiedEnum<T, C>() where T : Enum<T>, T : CodifiedValue<C>
}
