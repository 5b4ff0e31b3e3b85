package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Base back callback; [a] starts with the flag passed to the constructor.
 */
abstract class q_2(enabled: Boolean) {

    @JvmField
    var c: FunctionReferenceImpl? = null

    @JvmField
    var a: Boolean = enabled

    /**
     * Copy-on-write, so iteration is safe while entries are added or removed.
     */
    @JvmField
    val b: CopyOnWriteArrayList<d_2> =
        CopyOnWriteArrayList()

    open fun a() { }

    open fun c(backEvent: c_2) {
    }

    open fun d(backEvent: c_2) {
    }

    abstract fun b()
}
