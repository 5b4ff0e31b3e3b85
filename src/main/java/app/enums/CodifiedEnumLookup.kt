/*
 * Resolves a code to its enum constant, wrapping a hit as CodifiedEnum.Known and a miss as
 * CodifiedEnum.Unknown that carries the raw value.
 */
package app.enums

import codified.CodifiedValue
import java.util.concurrent.ConcurrentHashMap
import pl.velvenix.codified.enums.CodifiedEnum

object CodifiedEnumLookup {
    // Per enum class: code -> enum constant
    val cache = ConcurrentHashMap<Class<*>, Map<Any, Enum<*>>>()

    fun <T, C : Any> fromValue(clazz: Class<T>, value: C): CodifiedEnum<T, C> where T : Enum<T>, T : CodifiedValue<C> {
        // The map is built once per class; if two constants share a code, the last one wins.
        val map = cache.getOrPut(clazz) { clazz.enumConstants.associateBy { it.code } }
        @Suppress("UNCHECKED_CAST")
        return (map[value] as T?)?.let { CodifiedEnum.Known(it) } ?: CodifiedEnum.Unknown(value)
    }
}
