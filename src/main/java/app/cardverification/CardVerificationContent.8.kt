@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.cardverification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background

import androidx.compose.material3.Text

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.material3.e0_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.node.ComposeUiNode
import app.comment.ui.DistributeLeaveDialog
import app.compose.wrappers.IconLabel
import app.compose.wrappers.LabeledValue
import app.compose.wrappers.PhotoMatchTitle
import buttons.CancelButton
import buttons.ProceedButton
import checks.WeightLogger
import helpers.HashHelper
import java.util.Locale
import layout.HorizontalAlignElement
import layout.PaddingKt
import layout.PaddingValues
import layout.PaddingValuesImpl
import messages.MessageText
import nodes.NodeUpdater
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionViewState
import resources.PainterResources
import spacers.ApiComponent
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource

/** Scaffold content lambda shared by several screens; [state] and [screen] are the values it captured. */
class CardVerificationContent(
    val state: Any?,
    val screen: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /** Content of the household beneficiary selection screen. */
    private fun renderHouseholdBeneficiarySelection(o: Any?, o1: Any?, o2: Any?): Any {
        val viewState = state as BFHouseholdBeneficiarySelectionViewState
        val screen = this.screen as BFHouseholdBeneficiarySelectionScreen
        val padding = o as PaddingValues
        val composer = o1 as Composer
        var flags = o2 as Int
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            val colorsLocal = ColorsLocal.colorsLocal
            val columnModifier = fillMaxSize.background((composer.consume(colorsLocal) as WFPColors).lightBlue, RectangleShape).padding(padding)
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0,
            )
            val keyHash = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(columnModifier)
            val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, materialized, ComposeUiNode.SetModifier)
            val spacingLocal = SpacingLocal.spacingLocal
            val spacing5 = (composer.consume(spacingLocal) as WFPSpacing).spacing5
            val modifierCompanion = Modifier
            val iconSize = modifierCompanion.padding(top = spacing5).size((composer.consume(spacingLocal) as WFPSpacing).spacing10)
            val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
            // The same horizontalAlignment value also builds the HorizontalAlignElement for the
            // prompt text below, so the icon and the prompt share one alignment.
            val iconModifier = androidx.activity.b_2.j(horizontalAlignment, iconSize)
            androidx.compose.material3.m0_2.b(
                PainterResources.painter(R.drawable.family_icon, 0, composer),
                null,
                iconModifier,
                u_2.h_3,
                composer,
                3128,
                0,
            )
            // Unlike the success screen, no ":" is passed before uppercasing here.
            val householdTitle = Lowered.call(composer) { stringResource(R.string.household_information) }
                .uppercase(Locale.ROOT)
            val householdInformation = viewState.householdInformation
            // A null householdInformation is shown as an empty string, so PhotoMatchTitle never
            // receives null from this screen.
            PhotoMatchTitle(householdTitle, householdInformation ?: "", null, null, null, composer, 0, 28)
            e0_2.a(
                modifierCompanion.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing5, bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3),
                0.0f,
                (composer.consume(colorsLocal) as WFPColors).neutral90,
                composer,
                0,
                2,
            )
            val alignElement = HorizontalAlignElement(horizontalAlignment)
            Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }, modifier = alignElement, style = (composer.consume(TypographyLocal.typographyLocal) as WFPTextStyle).labelMedium) }
            // This starts from fillMaxSize rather than from the empty modifier companion that the
            // other children use.
            val listModifier = fillMaxSize.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing3)
            val contentPadding: PaddingValuesImpl = PaddingValues(start = (composer.consume(spacingLocal) as WFPSpacing).spacing5, top = (composer.consume(spacingLocal) as WFPSpacing).spacing5, end = (composer.consume(spacingLocal) as WFPSpacing).spacing5)
            val verticalArrangement = androidx.compose.foundation.layout.a_2.g(
                (composer.consume(spacingLocal) as WFPSpacing).spacing3,
            )
            // Non-short-circuit "or" so both values are recorded by the composer.
            val contentChanged = composer.changedInstance(viewState) or composer.changedInstance(screen)
            var listContent = composer.rememberedValue()
            // This lambda is rebuilt when either viewState or screen changes, because viewState is
            // passed into it as well as screen. The click handlers on the other screen check only
            // screen.
            if (contentChanged || listContent === Composer.Empty) {
                listContent = pl.velvenix.wfppit.data.db.dao.d_2(viewState, 17, screen)
                composer.updateRememberedValue(listContent)
            }
            androidx.compose.foundation.lazy.c_2.a(
                0,
                490,
                null,
                null,
                verticalArrangement,
                null,
                composer,
                null,
                listModifier,
                contentPadding,
                listContent as Function1<Any?, Unit>,
                false,
            )
            composer.endNode()
        } else {
            // When A returns false, s() is the only call and nothing above is emitted.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
