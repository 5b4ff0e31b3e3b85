/*
 * Draws the decoration around a search text field as a Compose lambda that emits its layout nodes
 * by hand. An outer row holds a weighted box with the inner text field, followed by a row of
 * trailing icons. A clear icon appears only when the query is non-blank and the field is focused,
 * and the arrow icon runs DropdownToggleAction when tapped. While expanded is true, a popup at a
 * fixed offset hosts SuggestionList, which receives this instance's query, expanded, listState and
 * anchorSize objects, so a row's click writes state that this class reads on its next composition.
 * Each startReusableNode and startReplaceGroup must be closed by endNode or endReplaceGroup in
 * reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.common.customviews

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.m0_2
import androidx.compose.material3.p1_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.r0_2
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.AndroidPopup_androidKt
import i1.o0_2
import v2.i0_2
import composeutils.Lowered
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

/**
 * Implements the lambda type that takes the inner text field, the Composer and change bits, so an
 * instance can be passed wherever such a decoration lambda is expected.
 */
class DropdownSearchField(
    val query: MutableState<String>,
    val enabled: Boolean,
    val focusManager: FocusManager,
    val focused: MutableState<Boolean>,
    val expanded: MutableState<Boolean>,
    val focusRequester: androidx.compose.ui.focus.t_2,
    val listState: LazyListState,
    val items: List<Suggestion>,
    val onItemSelected: (String) -> Unit,
    val anchorSize: MutableState<IntSize>,
) :
    ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var flags = changed
        // Bits 1-2 of changed describe innerTextField; when both are clear the caller left its
        // state unknown, so the composer is asked and 4 (different) or 2 (same) is recorded.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(innerTextField)) 4 else 2
        }
        // The group is skipped only when the masked bits equal 18 and the composer is skipping.
        // For example, changed = 16 with an unchanged field gives flags 18 and skips, while
        // changed = 0 gives flags 2, so the body runs.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val arrangement = Arrangement.Start
            // This is the outer row's policy, with children laid out from the start and centered
            // vertically; it is set on the node below together with the local map, key hash and
            // materialized modifier.
            val rowPolicy = Lowered.rowMeasurePolicy(arrangement, Alignment.CenterVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(Modifier)
            val factory = ComposeUiNode.Constructor
            // A node is started only after the applier type check, and Lowered.invalidApplier is
            // called when the applier is not an Applier.
            if (composer.applier !is Applier<*>) {
                Lowered.invalidApplier()
            }
            // On first composition a new node is created from the factory. On recomposition the
            // node at this position is reused, and the set calls that follow update its policy,
            // locals, key hash and modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The four setters are kept in locals and reused for the box and icon row nodes below.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, rowKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, rowModifier, setModifier)

            // Text field area takes the remaining width of the row
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            val weightModifier = o0_2(1.0f, true)
            val boxPolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(weightModifier)
            if (composer.applier !is Applier<*>) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, boxPolicy, setMeasurePolicy)
            Lowered.set(composer, boxLocals, setLocals)
            Lowered.set(composer, boxKeyHash, setKeyHash)
            Lowered.set(composer, boxModifier, setModifier)
            // The inner text field is composed inside the box and receives only the bits that
            // describe it (mask 0xe, bits 1-3).
            innerTextField(composer, flags and 0xe)
            val queryState = query
            // A Text is placed over the field, centered at the start, only while the query is
            // blank. A query made only of whitespace also counts as blank.
            if (queryState.value.isBlank()) {
                // Each branch opens a replace group with its own key, even the empty else branch,
                // so the composition sees a distinct group when the query switches between blank
                // and non-blank.
                composer.startReplaceGroup(741733864)
                val centerStart = Alignment.CenterStart
                Lowered.call(composer) { Text("", modifier = i1.h.a.a(Modifier, centerStart), color = u2.a_2.a(android.R.color.tab_indicator_text, composer), style = i0_2.a(
                        i0_2.d, 0L, f3.g_2.k(16), androidx.compose.ui.text.font.u_2.q, null, 0L, 5, 0L, null,
                        null, 16744441
                    )) }
            } else {
                composer.startReplaceGroup(735746617)
            }
            composer.endReplaceGroup()
            // Ends the box node, so the icon row emitted next becomes a sibling of the box inside
            // the outer row.
            composer.endNode()

            // Trailing icons
            val iconRowPolicy = Lowered.rowMeasurePolicy(arrangement, Alignment.Top, composer, 0)
            val iconRowKeyHash = composer.compoundKeyHash
            val iconRowLocals = composer.currentCompositionLocalMap
            val iconRowModifier = composer.materialize(Modifier)
            if (composer.applier !is Applier<*>) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, iconRowPolicy, setMeasurePolicy)
            Lowered.set(composer, iconRowLocals, setLocals)
            Lowered.set(composer, iconRowKeyHash, setKeyHash)
            Lowered.set(composer, iconRowModifier, setModifier)
            val blank = queryState.value.isBlank()
            val noRotation = 0.0f
            val empty = Composer.Empty
            // The clear icon needs both a non-blank query and focused.value true; a non-blank
            // query while unfocused emits only the empty group keyed -331224005.
            if (!blank && focused.value) {
                composer.startReplaceGroup(-324528873)
                val clearSize = Modifier.size(24.dp, 14.dp)
                // The interaction object is created only when its slot holds Composer.Empty, so it
                // survives recompositions.
                var clearInteraction = composer.rememberedValue()
                if (clearInteraction === empty) {
                    clearInteraction = androidx.compose.foundation.interaction.l_2()
                    composer.updateRememberedValue(clearInteraction)
                }
                val clearIndication = p1_2.a(0.0f, 6, false)
                // clearAction is built from queryState on the first composition at this position
                // and is reused from the slot afterwards.
                var clearAction = composer.rememberedValue()
                if (clearAction === empty) {
                    clearAction = androidx.compose.foundation.text.n_2(queryState, 3)
                    composer.updateRememberedValue(clearAction)
                }
                val clearModifier = androidx.compose.foundation.t_2.a(
                    clearSize,
                    clearInteraction as androidx.compose.foundation.interaction.k_2,
                    clearIndication,
                    false,
                    null,
                    clearAction as () -> Unit,
                    28
                )
                m0_2.a(r1.c_2.a(), "Clear", clearModifier, 0L, composer, 48, 8)
            } else {
                composer.startReplaceGroup(-331224005)
            }
            composer.endReplaceGroup()
            // The 4 dp spacer is emitted whether or not the clear icon is, so the arrow keeps the
            // same gap after whatever comes before it.
            Lowered.call(composer) { Spacer(Modifier.width(4.dp)) }
            val dropdownSize = Modifier.size(24.dp, 14.dp)
            val expandedState = expanded
            // The angle passed with the 24 x 14 dp size is 180.0f while expanded and 0.0f
            // otherwise, so it follows the popup's visibility.
            val rotated = com.google.android.gms.internal.mlkit_common.p_2.C(
                dropdownSize,
                if (expandedState.value) 180.0f else noRotation
            )
            var dropdownInteraction = composer.rememberedValue()
            if (dropdownInteraction === empty) {
                dropdownInteraction = androidx.compose.foundation.interaction.l_2()
                composer.updateRememberedValue(dropdownInteraction)
            }
            val enabledValue = enabled
            val enabledChanged = composer.changed(enabledValue)
            val focusManagerValue = focusManager
            // toggleAction is rebuilt on first composition or when enabled or focusManager
            // changes. It also captures focusRequester, expandedState and queryState from this
            // instance at that time.
            val invalid = enabledChanged or composer.changed(focusManagerValue)
            var toggleAction = composer.rememberedValue()
            if (invalid || toggleAction === empty) {
                toggleAction = DropdownToggleAction(
                    enabledValue,
                    focusRequester,
                    focusManagerValue,
                    expandedState,
                    queryState
                )
                composer.updateRememberedValue(toggleAction)
            }
            // Unlike the clear icon, this click modifier gets null for its indication argument.
            val dropdownModifier = androidx.compose.foundation.t_2.a(
                rotated,
                dropdownInteraction as androidx.compose.foundation.interaction.k_2,
                null,
                false,
                null,
                toggleAction as () -> Unit,
                28
            )
            // Arrow icon is built once and cached
            var arrowDropDown = r1.a_2.a
            if (arrowDropDown == null) {
                val builder = androidx.compose.ui.graphics.vector.c_2.a_2(
                    "Filled.ArrowDropDown",
                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                )
                val emptyPath = androidx.compose.ui.graphics.vector.i_2.a
                val fill = r0_2(androidx.compose.ui.graphics.u_2.b)
                val pathNodes = ArrayList<Any>(32)
                pathNodes.add(androidx.compose.ui.graphics.vector.e_2.f_2(7.0f, 10.0f))
                pathNodes.add(androidx.compose.ui.graphics.vector.e_2.m_2(5.0f, 5.0f))
                pathNodes.add(androidx.compose.ui.graphics.vector.e_2.m_2(5.0f, -5.0f))
                pathNodes.add(androidx.compose.ui.graphics.vector.e_2.b_2.c)
                androidx.compose.ui.graphics.vector.c_2.a_2.a(builder, pathNodes, fill)
                // The built icon is stored in the shared field r1.a_2.a, so every instance and
                // later composition finds it non-null and skips the path building.
                arrowDropDown = builder.b()
                r1.a_2.a = arrowDropDown
            }
            m0_2.a(arrowDropDown, "Dropdown", dropdownModifier, 0L, composer, 48, 8)
            // Ends the icon row node, so the popup below is emitted as a child of the outer row.
            composer.endNode()
            // The popup exists in the composition only while expanded is true. Setting expanded to
            // false, as SuggestionClickAction does, removes it on the next recomposition.
            if (expandedState.value) {
                composer.startReplaceGroup(-642962178)
                // At density 2 this gives x = -32 and y = 72, packed as 0xFFFFFFE0_00000048.
                // Masking y stops a negative y from sign-extending over the x half.
                val densityLocal = LocalDensity
                // IntOffset packs x into the high and y into the low 32 bits
                val popupOffset =
                    (with(composer.consume(densityLocal)) { -(16.dp.toPx()) }.toInt().toLong() shl 32) or
                        (with(composer.consume(densityLocal)) { 36.dp.toPx() }.toInt().toLong() and 0xffffffffL)
                // SuggestionList receives the same listState, items, focusManager, onItemSelected,
                // anchorSize, query and expanded objects, so its clicks write into this field's
                // state.
                AndroidPopup_androidKt.b(
                    null,
                    popupOffset,
                    null,
                    null,
                    a2.g_2.b(
                        92085403,
                        SuggestionList(
                            listState,
                            items,
                            focusManagerValue,
                            onItemSelected,
                            anchorSize,
                            queryState,
                            expandedState
                        ),
                        composer
                    ),
                    composer,
                    24576,
                    13,
                )
            } else {
                composer.startReplaceGroup(-651579713)
            }
            composer.endReplaceGroup()
            // Ends the outer row node opened at the start of the body, so it must be the last
            // endNode here.
            composer.endNode()
        } else {
            // When skipping, every node and remembered value in this group is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
