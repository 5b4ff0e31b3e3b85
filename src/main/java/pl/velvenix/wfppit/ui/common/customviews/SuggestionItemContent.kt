/*
 * Composes one row of the suggestion list for SuggestionListBuilder. It reads the item at index,
 * and a remembered SuggestionClickAction goes into the modifier on a node built with the
 * Lowered.boxMeasurePolicy policy. Inside that node the item's label is shown in a padded Text.
 * The click action writes the label into query, sets expanded to false and reports the item's id,
 * which removes the popup that DropdownSearchField shows while expanded is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.common.customviews

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import androidx.compose.material3.Text

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.p1_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import v2.i0_2
import composeutils.Lowered
import androidx.compose.ui.Alignment

class SuggestionItemContent(
    val items: List<Suggestion>,
    val focusManager: FocusManager,
    val onItemSelected: (String) -> Unit,
    val query: MutableState<String>,
    val expanded: MutableState<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Bits 1-2 describe itemScope and bits 4-5 describe index. Each is checked with the
        // composer only when the caller left it unknown, recording 4 or 2, and 32 or 16, for
        // different or same.
        var flags: Int
        if ((changed and 6) == 0) {
            flags = (if (composer.changedInstance(itemScope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // The row is skipped only when the masked bits equal 146 and the composer is skipping.
        // With changed = 0 and both inputs the same, flags is 18, so the body runs.
        if ((flags and 0x93) != 146 || !composer.skipping) {
            // index has to be within items, since items[index] throws for an index outside the
            // list.
            val item = items[index]
            composer.startReplaceGroup(1113815784)
            val rowModifier = androidx.compose.foundation.layout.m_2.d(Modifier, 48f, 0.0f, 2)
                .then(Modifier.fillMaxWidth())
            var interaction = composer.rememberedValue()
            val empty = Composer.Empty
            if (interaction === empty) {
                interaction = androidx.compose.foundation.interaction.l_2()
                composer.updateRememberedValue(interaction)
            }
            val indication = p1_2.a(0.0f, 6, true)
            // The click action is rebuilt when the item instance, the focus manager or the
            // callback changes. Otherwise the remembered one is reused, along with the query and
            // expanded it captured earlier.
            val invalid = composer.changedInstance(item) or composer.changed(focusManager) or
                composer.changedInstance(onItemSelected)
            var clickAction = composer.rememberedValue()
            if (invalid || clickAction === empty) {
                val action = SuggestionClickAction(item, focusManager, onItemSelected, query, expanded)
                composer.updateRememberedValue(action)
                clickAction = action
            }
            val clickableModifier = androidx.compose.foundation.t_2.a(
                rowModifier,
                interaction as androidx.compose.foundation.interaction.k_2,
                indication,
                false,
                null,
                clickAction as () -> Unit,
                28
            )
            // Children are aligned center-start, so the padded label sits at the row's start edge
            // and vertical middle.
            val boxPolicy = Lowered.boxMeasurePolicy(Alignment.CenterStart, false)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(clickableModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, boxModifier, ComposeUiNode.SetModifier)
            val labelPadding = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
            Lowered.call(composer) { Text(item.label, modifier = labelPadding, style = i0_2.a(
                    i0_2.d, 0L, f3.g_2.k(16), androidx.compose.ui.text.font.u_2.q, null, 0L, 0, 0L, null, null,
                    16777209
                )) }
            // The node is closed before the replace group, in reverse order of opening.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
