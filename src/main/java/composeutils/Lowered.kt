@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package composeutils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * How the already-lowered Compose code (classes that take the Composer and its changed flags
 * themselves) reaches the Compose runtime of the build: the calls Java cannot spell (names mangled
 * for value classes, Updater's members) and the runtime's published internals that lowered code
 * calls (what Compose's own inline functions call), under plain names both Java and Kotlin can call.
 */
object Lowered {

    /**
     * Runs [content] in [composer]'s composition at this point: Kotlin cannot hand a composer to a
     * composable, so lowered Kotlin code calls composables through this.
     */
    @JvmStatic
    fun <T> call(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer, 0)

    /** A lowered content class in a composable slot of source-level code. */
    @JvmStatic
    fun composable(content: (Composer, Int) -> Unit): @Composable () -> Unit = content as @Composable () -> Unit

    /** A lowered content class that takes its padding or scope first, in a composable slot. */
    @JvmStatic
    fun <P> composable(content: (P, Composer, Int) -> Unit): @Composable (P) -> Unit =
        content as @Composable (P) -> Unit

    /** Updater.set of a node being emitted (named set-impl on the JVM). */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    /** The changed flags a restart lambda hands on when it recomposes its scope. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Thrown where a node is emitted into a composition without an applier. */
    @JvmStatic
    fun invalidApplier(): Nothing {
        androidx.compose.runtime.invalidApplier()
        throw IllegalStateException("Invalid applier")
    }

    /** BoxScope.align, for the children of a Box that lowered code emits itself. */
    @JvmStatic
    fun align(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

    /** RowScope/ColumnScope.weight (one element for both), for the children lowered code emits. */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight) }

    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer,
                            changed: Int): MeasurePolicy =
        call(composer) { columnMeasurePolicy(arrangement, alignment) }

    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer,
                         changed: Int): MeasurePolicy =
        call(composer) { rowMeasurePolicy(arrangement, alignment) }

    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
