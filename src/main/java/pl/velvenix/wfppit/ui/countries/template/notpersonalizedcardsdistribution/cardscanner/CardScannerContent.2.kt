/*
 * Renders a duplicate-ID selection screen as a three-argument function that receives padding
 * values, the Composer and an Int of change flags. The invoke entry picks one of two nearly
 * identical bodies by the runtime type of state, and each body casts state and screen to a
 * matching pair of view-state and screen types. Each body opens one column node, emits an icon, an
 * uppercased personal ID title, a call that takes the theme divider colour, an instruction text
 * and a list whose content lambda is remembered across recompositions, then closes the node. When
 * the padding is unchanged and the composer is skipping, the body is skipped and the earlier
 * output stays.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.foundation.layout.j_2
import androidx.compose.material3.e0_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.node.ComposeUiNode


import i1.a0_2
import i1.t0_2
import i1.v0_2

import java.util.Locale

import mg.CancelButton
import mg.ProceedButton
import app.comment.ui.DistributeLeaveDialog
import app.ui.components.CardMatchedTitle
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import pl.velvenix.wfppit.data.db.dao.ScreenCallbackLambda
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionAction
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenClickHandler
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.CardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.DistributeCallback
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.ScreenActionCallback
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionViewState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.duplicateidselection.ZWDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.duplicateidselection.ZWDuplicateIdSelectionViewState

import theme.AppColors
import theme.AppDimens
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTypography
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

/**
 * The constructor values are held as Any? and only gain types through casts inside each body, so
 * state and screen must match: a ZWDuplicateIdSelectionViewState needs a
 * ZWDuplicateIdSelectionScreen, and any other state must be a TEZINLIDuplicateIdSelectionViewState
 * with a TEZINLIDuplicateIdSelectionScreen, or the casts fail at runtime.
 */
class CardScannerContent(
    @JvmField val variant: Int,
    @JvmField val state: Any?,
    @JvmField val screen: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is the padding, p2 the Composer and p3 the Int flags, in that order; the branch depends
     * only on the type of state, so a null state goes to the TEZINLI body and fails its cast
     * there.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        if (state is ZWDuplicateIdSelectionViewState) zwDuplicateIdSelectionContent(p1, p2, p3)
        else duplicateIdSelectionContent(p1, p2, p3)

    /**
     * Returns Unit on every path; all output happens as side effects on the Composer passed in
     * compV.
     */
    private fun duplicateIdSelectionContent(paddingV: Any?, compV: Any?, flagsV: Any?): Any {
        val state = state as TEZINLIDuplicateIdSelectionViewState
        val screen = screen as TEZINLIDuplicateIdSelectionScreen

        val padding  = paddingV as v0_2
        val composer = compV  as Composer
        // flags is a var because the padding bits may be filled in below before the skip test
        // reads them.
        var flags: Int = flagsV as Int

        // Mark the padding as changed or unchanged for the skip check below
        if ((flags and 6) == 0) {
            // For example, flags 16 becomes 18 when the padding is unchanged and 20 when it
            // changed.
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }

        // The mask 0x13 keeps bits 1, 2 and 16, and skipping needs them to equal 18 (bit 16 set,
        // padding marked unchanged, bit 1 clear) while the composer is skipping; flags 18 may
        // skip, flags 20 masks to 16 and runs, flags 2 masks to 2 and runs.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val fillMax = Modifier.fillMaxSize()
            val colorsLocal = LocalAppColors
            // Background comes before padding, so the theme colour fills the whole area and only
            // the children are inset by the padding.
            val screenModifier = fillMax.background((composer.consume(colorsLocal) as AppColors).background, RectangleShape).padding(padding)
            // Children are stacked from the top and aligned to the start edge unless a child
            // modifier changes its own alignment.
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(screenModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The applier is checked before any node is created or reused.
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // A node is created only while inserting; on recomposition useNode reuses the existing
            // one, and the Lowered.set calls below apply measure policy, locals, key hash and
            // modifier to whichever node is current.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, columnMaterialized, ComposeUiNode.SetModifier)

            val dimensLocal = LocalAppDimens
            // The icon's top padding comes from screenPadding and its size from iconSize, both
            // read from LocalAppDimens.
            val iconTopPadding = (composer.consume(dimensLocal) as AppDimens).screenPadding
            val modifierCompanion = Modifier
            val iconModifier = modifierCompanion.padding(top = iconTopPadding).size((composer.consume(dimensLocal) as AppDimens).iconSize)
            val centerHorizontally = Alignment.CenterHorizontally
            val alignedIconModifier = androidx.activity.b_2.j(centerHorizontally, iconModifier)
            androidx.compose.material3.m0_2.b(
                u2.c_2.a(R.drawable.document_blue_icon, 0, composer),
                null,
                alignedIconModifier,
                u_2.h_3,
                composer,
                3128, 0
            )

            // Locale.ROOT keeps the uppercasing independent of the device locale, so the same case
            // rules apply under every language setting.
            val personalIdTitle = Lowered.call(composer) { stringResource(R.string.personal_id) }.uppercase(Locale.ROOT)
            // The uppercased label is shown with state.personalId as its value; the other optional
            // arguments are passed as null.
            PhotoMatchTitle.show(personalIdTitle, state.personalId, null, null, null, composer, 0, 28)

            // The spacing around this call is screenPadding above and itemSpacing below.
            e0_2.a(
                modifierCompanion.padding(top = (composer.consume(dimensLocal) as AppDimens).screenPadding, bottom = (composer.consume(dimensLocal) as AppDimens).itemSpacing),
                0.0f,
                (composer.consume(colorsLocal) as AppColors).divider,
                composer,
                0, 2
            )

            val textAlign = a0_2(centerHorizontally)
            Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }, modifier = textAlign, style = (composer.consume(LocalAppTypography) as AppTypography).body) }

            // The list reuses the column's fillMaxSize modifier and adds an itemSpacing gap on
            // top.
            val listModifier = fillMax.padding(top = (composer.consume(dimensLocal) as AppDimens).itemSpacing)
            // Start, top and end use screenPadding, while bottom keeps the PaddingValues default
            // of zero.
            val contentPadding = PaddingValues(start = (composer.consume(dimensLocal) as AppDimens).screenPadding, top = (composer.consume(dimensLocal) as AppDimens).screenPadding, end = (composer.consume(dimensLocal) as AppDimens).screenPadding)
            val itemArrangement = Arrangement.spacedBy((composer.consume(dimensLocal) as AppDimens).itemSpacing)
            // changedInstance compares by identity, so a new state or screen object forces new
            // list content even if it is equal to the old one; using or rather than || makes both
            // checks run on every pass, so the composer reads the same number of stored values
            // each time.
            val listChanged = composer.changedInstance(state) or composer.changedInstance(screen)
            var listContent = composer.rememberedValue()
            if (listChanged || listContent === Composer.Empty) {
                // The list content captures both state and screen, so it is rebuilt when either
                // one changes. Otherwise the stored instance from composer.rememberedValue() is reused.
                listContent = ScreenCallbackLambda(state, 28, screen)
                // Storing the new instance lets later passes with the same state and screen get it
                // back from rememberedValue.
                composer.updateRememberedValue(listContent)
            }
            // The remembered value is cast to Function1 for this call; in this body it can only be
            // the ScreenCallbackLambda built with 28.
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.lazy.c_2.a(
                0, 490, null, null, itemArrangement, null, composer, null,
                listModifier, contentPadding, listContent as Function1<Any?, Unit>, false
            )
            // Closes the node opened by startReusableNode; everything emitted since then is a
            // child of the column.
            composer.endNode()
        } else {
            // Skipping keeps this group's earlier output without running any of the calls above.
            composer.skipToGroupEnd()
        }

        // Unit is returned so the method fits the Any? result of Function3.invoke.
        return Unit
    }

    /**
     * Follows the same steps as duplicateIdSelectionContent, differing only in the ZW state and
     * screen types and in the 29 passed to ScreenCallbackLambda; a change to one body normally
     * needs the same change in the other.
     */
    private fun zwDuplicateIdSelectionContent(paddingV: Any?, compV: Any?, flagsV: Any?): Any {
        val state = state as ZWDuplicateIdSelectionViewState
        val screen = screen as ZWDuplicateIdSelectionScreen

        val padding  = paddingV as v0_2
        val composer = compV  as Composer
        var flags: Int = flagsV as Int

        // Mark the padding as changed or unchanged for the skip check below
        if ((flags and 6) == 0) {
            // Same padding-flag rule as the first body: 4 when the padding changed, 2 when it did
            // not.
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }

        // Same skip test as the first body: only a masked value of 18 together with a skipping
        // composer skips.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val fillMax = Modifier.fillMaxSize()
            val colorsLocal = LocalAppColors
            val screenModifier = fillMax.background((composer.consume(colorsLocal) as AppColors).background, RectangleShape).padding(padding)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(screenModifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // The node is created on first insertion and reused afterwards, just as in the first
            // body.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, columnMaterialized, ComposeUiNode.SetModifier)

            val dimensLocal = LocalAppDimens
            val iconTopPadding = (composer.consume(dimensLocal) as AppDimens).screenPadding
            val modifierCompanion = Modifier
            val iconModifier = modifierCompanion.padding(top = iconTopPadding).size((composer.consume(dimensLocal) as AppDimens).iconSize)
            val centerHorizontally = Alignment.CenterHorizontally
            val alignedIconModifier = androidx.activity.b_2.j(centerHorizontally, iconModifier)
            androidx.compose.material3.m0_2.b(
                u2.c_2.a(R.drawable.document_blue_icon, 0, composer),
                null,
                alignedIconModifier,
                u_2.h_3,
                composer,
                3128, 0
            )

            val personalIdTitle = Lowered.call(composer) { stringResource(R.string.personal_id) }.uppercase(Locale.ROOT)
            // The value shown under the title is the ZW state's personalId.
            PhotoMatchTitle.show(personalIdTitle, state.personalId, null, null, null, composer, 0, 28)

            e0_2.a(
                modifierCompanion.padding(top = (composer.consume(dimensLocal) as AppDimens).screenPadding, bottom = (composer.consume(dimensLocal) as AppDimens).itemSpacing),
                0.0f,
                (composer.consume(colorsLocal) as AppColors).divider,
                composer,
                0, 2
            )

            val textAlign = a0_2(centerHorizontally)
            Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }, modifier = textAlign, style = (composer.consume(LocalAppTypography) as AppTypography).body) }

            val listModifier = fillMax.padding(top = (composer.consume(dimensLocal) as AppDimens).itemSpacing)
            val contentPadding = PaddingValues(start = (composer.consume(dimensLocal) as AppDimens).screenPadding, top = (composer.consume(dimensLocal) as AppDimens).screenPadding, end = (composer.consume(dimensLocal) as AppDimens).screenPadding)
            val itemArrangement = Arrangement.spacedBy((composer.consume(dimensLocal) as AppDimens).itemSpacing)
            // Identity checks on the ZW state and screen decide whether the list content is
            // rebuilt.
            val listChanged = composer.changedInstance(state) or composer.changedInstance(screen)
            var listContent = composer.rememberedValue()
            if (listChanged || listContent === Composer.Empty) {
                // The value 29 is the only argument that differs from the first body's lambda.
                listContent = ScreenCallbackLambda(state, 29, screen)
                composer.updateRememberedValue(listContent)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.lazy.c_2.a(
                0, 490, null, null, itemArrangement, null, composer, null,
                listModifier, contentPadding, listContent as Function1<Any?, Unit>, false
            )
            // Closes the column node, so the icon, title, text and list all become its children.
            composer.endNode()
        } else {
            // Keeps this group's earlier output when the padding is unchanged and the composer is
            // skipping.
            composer.skipToGroupEnd()
        }

        // Unit matches the Any? return type of invoke.
        return Unit
    }
}
