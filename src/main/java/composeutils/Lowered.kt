@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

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

    /** ColumnScope.align (i1.a0_2, HorizontalAlignElement) for the children lowered code emits. */
    @JvmStatic
    fun align(modifier: Modifier, alignment: Alignment.Horizontal): Modifier =
        with(ColumnScopeInstance) { modifier.align(alignment) }

    // The calls below take a Color as its bits (0: unspecified) and a Dp as its float, as lowered Java holds them.
    private fun colorOf(bits: Long) = if (bits == 0L) Color.Unspecified else Color(bits.toULong())

    /** material3's R8-shaped Text (h3_2.b): the text, its modifier, colour, style and whether it is centred. */
    @JvmStatic
    fun text(composer: Composer, text: String, modifier: Modifier, color: Long, centered: Boolean, style: TextStyle) =
        call(composer) { Text(text, modifier, colorOf(color), textAlign = if (centered) TextAlign.Center else null, style = style) }

    /** material3's Surface (l2_2.a) with corners of [cornerRadius] over a lowered content class. */
    @JvmStatic
    fun surface(composer: Composer, cornerRadius: Float, color: Long, content: (Composer, Int) -> Unit) =
        call(composer) { Surface(shape = RoundedCornerShape(cornerRadius.dp), color = colorOf(color), content = composable(content)) }

    /** material3's TextField (z2_2.a) in the colours given (u2_2.c), the others the theme's. */
    @JvmStatic
    fun textField(composer: Composer, value: String, onValueChange: (String) -> Unit, modifier: Modifier, style: TextStyle,
                  containerColor: Long, indicatorColor: Long, cursorColor: Long) = call(composer) {
        TextField(value, onValueChange, modifier, textStyle = style, colors = TextFieldDefaults.colors(
            focusedContainerColor = colorOf(containerColor), unfocusedContainerColor = colorOf(containerColor),
            cursorColor = colorOf(cursorColor), focusedIndicatorColor = colorOf(indicatorColor),
            unfocusedIndicatorColor = colorOf(indicatorColor), disabledIndicatorColor = colorOf(indicatorColor)))
    }

    // Modifier extensions whose JVM names carry Dp's and Color's mangling (t0_2 padding, m_2 sizes, f_2 background).
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun minHeight(modifier: Modifier, height: Float) = modifier.defaultMinSize(minHeight = height.dp)
    @JvmStatic fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, top: Float) =
        modifier.padding(start = horizontal.dp, top = top.dp, end = horizontal.dp)
    @JvmStatic fun paddingEnd(modifier: Modifier, end: Float) = modifier.padding(end = end.dp)
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.background(colorOf(color), shape)
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, cornerRadius: Float) =
        modifier.border(width.dp, colorOf(color), RoundedCornerShape(cornerRadius.dp))
}
