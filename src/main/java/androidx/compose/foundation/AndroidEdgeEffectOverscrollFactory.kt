/*
 * Creates AndroidEdgeEffectOverscrollEffect instances from a context, a density scale, a long
 * value and edge padding. The factory has value equality over those four fields, so two factories
 * built from the same inputs compare equal.
 */
package androidx.compose.foundation

import android.content.Context
import hashing.HashCodes
import insets.EdgePadding
import units.DensityScale

class AndroidEdgeEffectOverscrollFactory(
    @JvmField val a: Context,
    @JvmField val b: DensityScale,
    @JvmField val c: Long,
    @JvmField val d: EdgePadding
) : b1_2 {

    /**
     * Each call builds a new effect from the four stored fields, in constructor order.
     */
    override fun a(): AndroidEdgeEffectOverscrollEffect {
        return AndroidEdgeEffectOverscrollEffect(a, b, c, d)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (AndroidEdgeEffectOverscrollFactory::class.java != other?.javaClass) {
            return false
        }
        other as AndroidEdgeEffectOverscrollFactory
        if (a != other.a) {
            return false
        }
        if (b != other.b) {
            return false
        }
        // The long field is compared through u_2.c, not through ==.
        if (!androidx.compose.ui.graphics.u_2.c(c, other.c)) {
            return false
        }
        if (d != other.d) {
            return false
        }
        return true
    }

    /**
     * Folds a, b, c and d into the hash in that order, using 31 as the multiplier between steps.
     */
    override fun hashCode(): Int {
        val contextHash = a.hashCode() * 31
        val densityHash = (b.hashCode() + contextHash) * 31
        androidx.compose.ui.graphics.u_2.i
        val longHash = HashCodes.addLong(c, densityHash, 31)
        return d.hashCode() + longHash
    }
}
