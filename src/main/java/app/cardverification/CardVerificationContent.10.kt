/*
 * Draws one of two selection screens by driving a Composer directly: invoke receives padding, the
 * composer and change flags, and picks a builder by the runtime type of state. Both builders
 * follow the same path. They first settle the change flags and skip the whole group when nothing
 * changed and the composer is skipping. Otherwise they open a reusable column node, write its
 * measure policy, locals, key hash and modifier, emit the icon, the title, the e0_2 call, the
 * instruction text and the list, and then close the node. The state and screen fields are shared
 * by both builders and must arrive as a matching pair, since each builder casts both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.cardverification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background

import androidx.compose.material3.Text

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.material3.e0_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.node.ComposeUiNode

import i1.a0_2
import i1.v0_2
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.data.db.dao.DistributionLambda
import pl.velvenix.wfppit.data.db.dao.ScreenCallbackLambda
import pl.velvenix.wfppit.ui.countries.cm.pridatia.duplicateidselection.CMDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.duplicateidselection.CmDuplicateIdSelectionState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.LBHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewState
import app.compose.wrappers.PhotoMatchTitle

import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource

/**
 * state and screen are held as Any and cast only when invoke runs. A
 * HouseholdBeneficiarySelectionViewState must come with an LBHouseholdBeneficiarySelectionScreen,
 * and any other state must be a CmDuplicateIdSelectionState with a CMDuplicateIdSelectionScreen,
 * or the casts throw ClassCastException.
 */
class CardVerificationContent(
    @JvmField val state: Any,
    @JvmField val screen: Any
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * All three arguments must be non-null, because each is passed on with !!. The result is Unit
     * from either builder.
     */
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Any state that is not the LB type, including one of an unrelated type, falls through to
        // the CM builder and meets its casts there.
        return if (state is HouseholdBeneficiarySelectionViewState) {
            buildLbHouseholdContent(paddingArg!!, composerArg!!, changedArg!!)
        } else {
            buildCmDuplicateIdContent(paddingArg!!, composerArg!!, changedArg!!)
        }
    }

    /**
     * Builds the household screen: the icon is family_icon, the title shows householdInfo, and the
     * list content comes from a remembered ScreenCallbackLambda.
     */
    private fun buildLbHouseholdContent(paddingArg: Any, composerArg: Any, changedArg: Any): Any {
        val viewState = state as HouseholdBeneficiarySelectionViewState
        val selectionScreen = screen as LBHouseholdBeneficiarySelectionScreen
        val padding = paddingArg as v0_2
        val composer = composerArg as Composer
        // flags is a var because the padding check below may add a bit before the skip test reads
        // it.
        var flags = changedArg as Int
        // If neither bit 2 nor bit 4 is set, one of them is filled in from composer.changed(padding): 4
        // when it returns true, 2 otherwise. A caller that already set either bit skips this
        // check.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        // The second argument is false only when bit 16 and bit 2 are set and bit 1 is clear,
        // whatever bit 4 is. For example, 18 or 22 gives false, while 19 or 2 gives true. When
        // composer.A returns false, the else branch calls composer.skipToGroupEnd() and nothing below runs.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val fillMaxSize = Modifier.fillMaxSize()
            val colors = ColorsLocal.colorsLocal
            // background comes before padding(padding) in the chain, so lightBlue also covers the
            // area under the incoming padding.
            val modifier = fillMaxSize.background((composer.consume(colors) as WFPColors).lightBlue, RectangleShape).padding(padding)
            // Column policy: children stack from the top and sit at the start edge unless a
            // child's own modifier places them otherwise.
            val measurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // These values are read before startReusableNode so they can be written onto the node
            // as soon as it exists.
            val materializedModifier = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Column node: create or reuse it, then apply its properties
            if (composer.applier == null) {
                // A null composer.applier always ends in NullPointerException after Lowered.invalidApplier(), so no
                // node is created or updated on that path.
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Paired with endNode at the end of this branch, so everything emitted in between
            // becomes a child of this column.
            composer.startReusableNode()
            // Only this branch calls composer.createNode(factory), and the other calls composer.useNode(). Both
            // then run the same five k2_2 calls, so the properties are written whether the node is
            // new or kept.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
            val spacing = SpacingLocal.spacingLocal
            val iconTop = (composer.consume(spacing) as WFPSpacing).spacing5
            val emptyModifier = Modifier
            // The icon gets spacing5 of space above it and a square box of spacing10 on each side.
            val iconSize = emptyModifier.padding(top = iconTop).size((composer.consume(spacing) as WFPSpacing).spacing10)
            val centerHorizontally = Alignment.CenterHorizontally
            val iconModifier = androidx.activity.b_2.j(centerHorizontally, iconSize)
            androidx.compose.material3.m0_2.b(u2.c_2.a(R.drawable.family_icon, 0, composer), null, iconModifier, u_2.h_3,
                composer, 3128, 0)
            // Kotlin's uppercase() uses the invariant locale, so the title's casing does not
            // follow the device language.
            val title = Lowered.call(composer) { stringResource(R.string.household_information) }.uppercase()
            val householdInfo = viewState.householdInfo
            // A null householdInfo is shown as an empty string, so the title row is still drawn.
            PhotoMatchTitle(title, householdInfo ?: "", null, null, null, composer, 0, 28)
            e0_2.a(
                emptyModifier.padding(top = (composer.consume(spacing) as WFPSpacing).spacing5, bottom = (composer.consume(spacing) as WFPSpacing).spacing3),
                0f,
                (composer.consume(colors) as WFPColors).neutral10,
                composer,
                0,
                2
            )
            val textModifier = a0_2(centerHorizontally)
            Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }, modifier = textModifier, style = (composer.consume(ShapesLocal.shapesLocal) as WFPTextStyle).labelMedium) }
            // Built from fillMaxSize rather than from modifier, so the list does not repeat the
            // background or the incoming padding; it only adds spacing3 on top.
            val listModifier = fillMaxSize.padding(top = (composer.consume(spacing) as WFPSpacing).spacing3)
            // Bottom is left at the PaddingValues default of zero, so the last item sits flush
            // with the end of the list area.
            val contentPadding = PaddingValues(start = (composer.consume(spacing) as WFPSpacing).spacing5, top = (composer.consume(spacing) as WFPSpacing).spacing5, end = (composer.consume(spacing) as WFPSpacing).spacing5)
            val verticalArrangement = Arrangement.spacedBy((composer.consume(spacing) as WFPSpacing).spacing3)
            // List content, remembered while state and screen stay the same
            val invalid = composer.changedInstance(viewState) or composer.changedInstance(selectionScreen)
            var content = composer.rememberedValue()
            // A new lambda is built only when either input changed or the slot still holds
            // Composer.Empty. Otherwise the stored instance is reused. The new one is stored with
            // composer.C so the next pass can find it.
            if (invalid || content === Composer.Empty) {
                content = ScreenCallbackLambda(viewState, 21, selectionScreen)
                composer.updateRememberedValue(content)
            }
            // The remembered lambda is passed as the list content, together with listModifier,
            // contentPadding and verticalArrangement.
            androidx.compose.foundation.lazy.c_2.a(0, 490, null, null, verticalArrangement, null, composer, null, listModifier,
                contentPadding, content as Function1<*, *>, false)
            composer.endNode()
        } else {
            // Skipping leaves the node and children from the previous pass untouched; no locals
            // are read and no list content is rebuilt.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds the duplicate-ID screen with the same layout as the LB builder. Only the icon
     * (document_blue_icon), the title (personal_id with personalId) and the list content (a
     * remembered DistributionLambda) differ.
     */
    private fun buildCmDuplicateIdContent(paddingArg: Any, composerArg: Any, changedArg: Any): Any {
        val viewState = state as CmDuplicateIdSelectionState
        val selectionScreen = screen as CMDuplicateIdSelectionScreen
        val padding = paddingArg as v0_2
        val composer = composerArg as Composer
        var flags = changedArg as Int
        // Worked example: a caller passing 48 has bits 2 and 4 clear, so one is added. If padding
        // is unchanged the result is 50, which masks with 0x13 to 18 and may skip. If padding
        // changed it is 52, which masks to 16 and always recomposes.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val fillMaxSize = Modifier.fillMaxSize()
            val colors = ColorsLocal.colorsLocal
            val modifier = fillMaxSize.background((composer.consume(colors) as WFPColors).lightBlue, RectangleShape).padding(padding)
            val measurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Column node: create or reuse it, then apply its properties
            if (composer.applier == null) {
                // A null composer.applier always ends in NullPointerException.
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
            val spacing = SpacingLocal.spacingLocal
            val iconTop = (composer.consume(spacing) as WFPSpacing).spacing5
            val emptyModifier = Modifier
            val iconSize = emptyModifier.padding(top = iconTop).size((composer.consume(spacing) as WFPSpacing).spacing10)
            val centerHorizontally = Alignment.CenterHorizontally
            val iconModifier = androidx.activity.b_2.j(centerHorizontally, iconSize)
            androidx.compose.material3.m0_2.b(u2.c_2.a(R.drawable.document_blue_icon, 0, composer), null, iconModifier, u_2.h_3,
                composer, 3128, 0)
            val title = Lowered.call(composer) { stringResource(R.string.personal_id) }.uppercase()
            // personalId is passed straight through, with no empty-string fallback like the one
            // used for householdInfo.
            PhotoMatchTitle(title, viewState.personalId, null, null, null, composer, 0, 28)
            e0_2.a(
                emptyModifier.padding(top = (composer.consume(spacing) as WFPSpacing).spacing5, bottom = (composer.consume(spacing) as WFPSpacing).spacing3),
                0f,
                (composer.consume(colors) as WFPColors).neutral10,
                composer,
                0,
                2
            )
            val textModifier = a0_2(centerHorizontally)
            Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }, modifier = textModifier, style = (composer.consume(ShapesLocal.shapesLocal) as WFPTextStyle).labelMedium) }
            val listModifier = fillMaxSize.padding(top = (composer.consume(spacing) as WFPSpacing).spacing3)
            val contentPadding = PaddingValues(start = (composer.consume(spacing) as WFPSpacing).spacing5, top = (composer.consume(spacing) as WFPSpacing).spacing5, end = (composer.consume(spacing) as WFPSpacing).spacing5)
            val verticalArrangement = Arrangement.spacedBy((composer.consume(spacing) as WFPSpacing).spacing3)
            // List content, remembered while state and screen stay the same
            val invalid = composer.changedInstance(viewState) or composer.changedInstance(selectionScreen)
            var content = composer.rememberedValue()
            // The lambda is rebuilt only on a changed input or when the slot holds Composer.Empty, then
            // stored with composer.C.
            if (invalid || content === Composer.Empty) {
                content = DistributionLambda(viewState, 20, selectionScreen)
                composer.updateRememberedValue(content)
            }
            androidx.compose.foundation.lazy.c_2.a(0, 490, null, null, verticalArrangement, null, composer, null, listModifier,
                contentPadding, content as Function1<*, *>, false)
            // Closes the column opened by startReusableNode; every child emitted above ends up
            // inside it.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
