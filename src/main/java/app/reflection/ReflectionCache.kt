package app.reflection

import java.lang.reflect.Method

/**
 * Holds sets of reflectively looked-up methods; [empty] has none resolved.
 */
object ReflectionCache {
    /**
     * Starts null; empty is a separate shared set whose three methods are all null.
     */
    var cached: MethodSet? = null

    val empty = MethodSet(null, null, null)

    class MethodSet(val getter: Method?,
                    val setter: Method?,
                    val fallbackMethod: Method?)
}
