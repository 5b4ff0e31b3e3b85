/*
 * Composes the body of the suggestion popup: a lazy list inside a clipped, bordered, filled
 * container whose width follows anchorSize. A scrollbar modifier reads the same listState as the
 * list. The list content comes from a remembered SuggestionListBuilder, which passes the query and
 * expanded states down to each row's click action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.common.customviews

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.RectangleShape

class SuggestionList(
    val listState: LazyListState,
    val items: List<Suggestion>,
    val focusManager: FocusManager,
    val onItemSelected: (String) -> Unit,
    val anchorSize: MutableState<IntSize>,
    val query: MutableState<String>,
    val expanded: MutableState<Boolean>,
) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when bit 0 is clear, bit 1 is set and the composer is skipping.
        // With changed = 0 the body runs.
        if ((changed and 3) != 2 || !composer.skipping) {
            // One radius is used for both the clip shape and the border shape, so their corners
            // line up.
            val cornerRadius = 8f
            val clipShape = l1.f_2.a(cornerRadius)
            val clipped = n7.a_2.g(Modifier, clipShape)
            val bordered = androidx.compose.foundation.j_2.a(
                1f,
                u2.a_2.a(pl.velvenix.wfppit.productiontest.R.color.grayStroke, composer),
                clipped,
                l1.f_2.a(cornerRadius)
            )
            // anchorSize holds pixels, so the width below is converted through LocalDensity. An
            // anchor 720 px wide at density 2 gives 360 dp.
            val backgroundColor = androidx.compose.ui.graphics.u_2.d
            // Popup is as wide as the anchor and at most 150 high
            val sized = androidx.compose.foundation.layout.m_2.d(
                bordered.background(backgroundColor, RectangleShape).width(with(composer.consume(LocalDensity)) { anchorSize.value.width.toDp() }),
                0.0f,
                150f,
                1
            )
            // ScrollbarModifier shares listState with the lazy list below. It gets 4 for its two
            // size arguments, 0 for both paddings, and backgroundColor and barColor as its colors.
            val scrollbarWidth = 4f
            val barColor = androidx.compose.ui.graphics.u_2.b
            val scrollbarPadding = 0f
            val state = listState
            val withScrollbar = ComposedModifierKt.a(
                sized,
                ScrollbarModifier(
                    scrollbarWidth,
                    scrollbarWidth,
                    2,
                    state,
                    scrollbarPadding,
                    scrollbarPadding,
                    backgroundColor,
                    barColor
                )
            )
            val itemList = items
            // The builder is rebuilt on first composition or when items, the focus manager or the
            // callback changes. query and expanded are taken from this instance at that time.
            val itemsChanged = composer.changed(itemList)
            val focusManagerValue = focusManager
            val managerChanged = itemsChanged or composer.changed(focusManagerValue)
            val callback = onItemSelected
            val invalid = managerChanged or composer.changedInstance(callback)
            var content = composer.rememberedValue()
            if (invalid || content === Composer.Empty) {
                val builder = SuggestionListBuilder(itemList, focusManagerValue, callback, query, expanded)
                composer.updateRememberedValue(builder)
                content = builder
            }
            // The lazy list gets listState, the modifier chain that ends with the scrollbar, and
            // the remembered builder as its content.
            androidx.compose.foundation.lazy.c_2.a(
                0,
                508,
                null,
                null,
                null,
                state,
                composer,
                null,
                withScrollbar,
                null,
                content as (LazyListScope) -> Unit,
                false
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
