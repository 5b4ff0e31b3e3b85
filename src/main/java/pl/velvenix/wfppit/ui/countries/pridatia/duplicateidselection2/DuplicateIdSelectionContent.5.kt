@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.content.Context

import androidx.compose.material3.e0_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import i1.a0_2
import i1.v0_2

import buttons.ButtonView
import components.ManualEntryView
import components.ScannerOverlayView
import ui.witness.dravodor.ColumnContent
import labels.LabelView
import layout.SpacerView

import pl.velvenix.database.dao.ComposeActionFunction
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.common.customviews.CameraViewKt
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.CameraScanningFun
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.HouseholdScannerState
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection.DuplicateIdSelectionState
import pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection.SSDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.CardScanState
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.TDSimcardsCardScannerScreen

import theme.Colors
import theme.ColorsLocal
import theme.Spacing
import theme.SpacingLocal
import theme.Typography
import theme.TypographyLocal
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

/*
 * Composable content for the household and card scanner screens and for the
 * duplicate ID selection list.
 */
@Suppress("UNCHECKED_CAST")
class DuplicateIdSelectionContent(
    val arity: Int,
    val state: Any?,
    val screen: Any?,
) : (Any?, Any?, Any?) -> Any? {

    private fun renderTdScanner(padding: Any?, composer: Any?, changed: Any?): Any {
        // The constructor's `state` holds the screen here and `screen` holds the CardScanState, so
        // these locals shadow the fields with swapped meanings. A mismatched pair fails these
        // casts with ClassCastException before anything is drawn.
        val selectScreen = state as TDSimcardsCardScannerScreen
        val state = screen as CardScanState
        val padding = padding as v0_2
        composer as Composer
        changed as Int
        // Only bits 0 and 4 of changed decide this check. With mask 0x11 (17), the body is skipped
        // only when bit 4 is set and bit 0 is clear. For example, changed = 16 gives 16 and 17 =
        // 16, so it goes to composer.s(), while changed = 17 or 0 renders.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            // Box holding the camera preview
            val alignment = Alignment.TopStart
            val contentBoxMeasurePolicy = Lowered.boxMeasurePolicy(alignment, false)
            // Long.hashCode folds the 64-bit value to an Int by XOR of its two halves, so
            // 0x1_0000_0002 becomes 1 xor 2 = 3.
            val hash = java.lang.Long.hashCode(composer.t())
            val scope = composer.w()
            val composed = Modifier
            val modifier = composer.materialize(composed)

            val constructor = ComposeUiNode.Constructor

            // A null from composer.r() stops the render: Lowered.invalidApplier() is called and a
            // NullPointerException is thrown, so none of the node setup below runs.
            if (composer.r() == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }

            composer.q()
            // Exactly one of these two calls runs, and the constructor is passed only when
            // composer.m() is true.
            if (composer.m()) {
                composer.l(constructor)
            } else {
                composer.y()
            }

            val measurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, contentBoxMeasurePolicy, measurePolicy)
            val provideScope = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, scope, provideScope)

            val hashSetter = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, hash, hashSetter)

            val updated = ComposeUiNode.SetModifier
            Lowered.set(composer, modifier, updated)

            val context = composer.J(AndroidCompositionLocals_androidKt.b) as Context
            val owner = composer.J(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.p_2
            val scanningScreen = composer.k(selectScreen)
            var valueResult = composer.f()
            val updateResult = Composer.Empty
            // The camera callback is rebuilt only when composer.k reports true for the screen or
            // composer.f returns Composer.Empty. Otherwise the stored value is reused and composer.C is
            // not called.
            if (scanningScreen || valueResult === updateResult) {
                // The TD scanner passes 9 here, where the SO scanner passes 5 to the same
                // CameraScanningFun class.
                valueResult = CameraScanningFun(9, selectScreen)
                composer.C(valueResult)
            }
            CameraViewKt.CameraPreview(
                context,
                owner,
                valueResult as (Any?) -> Unit,
                composer,
                0
            )
            val contentBoxModifier = Modifier.fillMaxSize()
            ScannerOverlayView.ScannerOverlay(contentBoxModifier, 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
            val spacing = SpacingLocal.spacingLocal
            val modifier2 = contentBoxModifier.padding(top = (composer.J(spacing) as Spacing).topInset)
            val alignment2 = Arrangement.Top
            val alignment3 = Alignment.CenterHorizontally
            val columnMeasurePolicy =
                Lowered.columnMeasurePolicy(alignment2, alignment3, composer, 48)
            val hash2 = java.lang.Long.hashCode(composer.t())
            val scope2 = composer.w()
            val modifier3 = composer.materialize(modifier2)

            // The inner column repeats the outer box's null check and one-of-two node call, and it
            // reuses the constructor and setter objects read above.
            if (composer.r() == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }

            composer.q()
            if (composer.m()) {
                composer.l(constructor)
            } else {
                composer.y()
            }

            Lowered.set(composer, columnMeasurePolicy, measurePolicy)
            Lowered.set(composer, scope2, provideScope)
            ColumnContent.setKeyHashAndMaterialize(
                hash2,
                composer,
                hashSetter,
                composer,
                materialized
            )
            Lowered.set(composer, modifier3, updated)

            val message = state.message
            val isLoading = state.isLoading
            // The message is shown only when one is present and no load is running. A null message
            // or isLoading = true leaves this slot empty.
            if (message != null && !isLoading) {
                // Each branch passes its own number to composer.I, and both close at the single
                // composer.B below. Any new branch therefore needs exactly one composer.I call as
                // well.
                composer.I(-1781720531)
                val text = state.message
                val textStyle = (composer.J(TypographyLocal.typographyLocal) as Typography).body
                val textColor = (composer.J(ColorsLocal.colorsLocal) as Colors).messageText
                Lowered.call(composer) { Text(text, modifier = composed.padding(horizontal = (composer.J(spacing) as Spacing).contentPadding, vertical = (composer.J(spacing) as Spacing).fieldPadding), color = textColor, textAlign = TextAlign.Center, style = textStyle) }
            } else {
                composer.I(-1786572837)
            }
            composer.B()
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // The weight 1.0 passes the check above. A zero or negative weight would reach the
            // invalid weight message instead.
            SpacerView.WeightSpacer(1.0f, true, composer)
            // The scan again button appears only when scanning has stopped and nothing is loading.
            // Both flags are read from the same state object as the message above.
            if (!state.isScanning && !isLoading) {
                composer.I(-1781021698)
                val localizedString = Lowered.call(composer) { stringResource(R.string.scan_again) }
                val scannerScreen2 = composer.k(selectScreen)
                var valueResult2 = composer.f()
                // As with the camera callback, the button action is rebuilt only when the screen
                // changes or nothing has been stored yet.
                if (scannerScreen2 || valueResult2 === updateResult) {
                    valueResult2 =
                        pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.StartScanningFunction(
                            selectScreen,
                            1
                        )
                    composer.C(valueResult2)
                }
                ButtonView.ActionButton(null, localizedString, false, valueResult2 as () -> Unit, composer, 0, 5)
            } else {
                composer.I(-1786572837)
            }
            composer.B()
            val modifier5 = composed.padding((composer.J(spacing) as Spacing).fieldPadding)
            // The manual entry link has no condition, so it is shown in every state, including
            // while loading or scanning.
            val localizedString2 = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
            val scannerScreen3 = composer.k(selectScreen)
            var valueResult3 = composer.f()
            if (scannerScreen3 || valueResult3 === updateResult) {
                valueResult3 =
                    pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.ManualInputFunction(
                        selectScreen,
                        1
                    )
                composer.C(valueResult3)
            }
            ManualEntryView.ManualEntryLink(
                modifier5,
                null,
                localizedString2,
                valueResult3 as (Any?) -> Unit,
                composer,
                0
            )
            // isLoading is passed on so that the closing call of the column sees the same loading
            // flag used for the message and button conditions.
            ColumnContent.endScannerColumn(composer, isLoading, composer, 0)
        } else {
            composer.s()
        }
        return Unit
    }

    private fun renderSoScanner(padding: Any?, composer: Any?, changed: Any?): Any {
        // This uses the same swap as the TD scanner: the `state` field holds the SO screen and
        // `screen` holds the HouseholdScannerState.
        val selectScreen = state as SOVerificationHouseholdScannerScreen
        val state = screen as HouseholdScannerState
        val padding = padding as v0_2
        composer as Composer
        changed as Int
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            // Box holding the camera preview
            val alignment = Alignment.TopStart
            val contentBoxMeasurePolicy = Lowered.boxMeasurePolicy(alignment, false)
            val hash = java.lang.Long.hashCode(composer.t())
            val scope = composer.w()
            val composed = Modifier
            val modifier = composer.materialize(composed)
            
            val constructor = ComposeUiNode.Constructor
            
            if (composer.r() == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            
            composer.q()
            if (composer.m()) {
                composer.l(constructor)
            } else {
                composer.y()
            }
            
            val measurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, contentBoxMeasurePolicy, measurePolicy)
            val provideScope = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, scope, provideScope)
            
            val hashSetter = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, hash, hashSetter)
            
            val updated = ComposeUiNode.SetModifier
            Lowered.set(composer, modifier, updated)
            
            val context = composer.J(AndroidCompositionLocals_androidKt.b) as Context
            val owner = composer.J(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.p_2
            // `or` on Boolean does not short-circuit, so composer.d(false) runs on every pass even
            // when composer.k already returned true.
            val scanningScreen = composer.k(selectScreen) or composer.d(
                false
            )
            var valueResult = composer.f()
            val updateResult = Composer.Empty
            if (scanningScreen || valueResult === updateResult) {
                valueResult = CameraScanningFun(5, selectScreen)
                composer.C(valueResult)
            }
            CameraViewKt.CameraPreview(
                context,
                owner,
                valueResult as (Any?) -> Unit,
                composer,
                0
            )
            val contentBoxModifier = Modifier.fillMaxSize()
            ScannerOverlayView.ScannerOverlay(contentBoxModifier, 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
            val spacing = SpacingLocal.spacingLocal
            val modifier2 = contentBoxModifier.padding(top = (composer.J(spacing) as Spacing).topInset)
            val alignment2 = Arrangement.Top
            val alignment3 = Alignment.CenterHorizontally
            val columnMeasurePolicy =
                Lowered.columnMeasurePolicy(alignment2, alignment3, composer, 48)
            val hash2 = java.lang.Long.hashCode(composer.t())
            val scope2 = composer.w()
            val modifier3 = composer.materialize(modifier2)
            
            if (composer.r() == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            
            composer.q()
            if (composer.m()) {
                composer.l(constructor)
            } else {
                composer.y()
            }
            
            Lowered.set(composer, columnMeasurePolicy, measurePolicy)
            Lowered.set(composer, scope2, provideScope)
            ColumnContent.setKeyHashAndMaterialize(
                hash2,
                composer,
                hashSetter,
                composer,
                materialized
            )
            Lowered.set(composer, modifier3, updated)
            
            val message = state.message
            val isLoading = state.isLoading
            if (message != null && !isLoading) {
                composer.I(463946256)
                val text = state.message
                val textStyle = (composer.J(TypographyLocal.typographyLocal) as Typography).body
                val textColor = (composer.J(ColorsLocal.colorsLocal) as Colors).messageText
                Lowered.call(composer) { Text(text, modifier = composed.padding(horizontal = (composer.J(spacing) as Spacing).contentPadding, vertical = (composer.J(spacing) as Spacing).fieldPadding), color = textColor, textAlign = TextAlign.Center, style = textStyle) }
            } else {
                composer.I(458972740)
            }
            composer.B()
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            SpacerView.WeightSpacer(1.0f, true, composer)
            if (!state.isScanning && !isLoading) {
                // The SO branches use their own composer.I numbers but follow the same
                // one-call-per-branch pattern as the TD scanner.
                composer.I(464650855)
                val localizedString = Lowered.call(composer) { stringResource(R.string.scan_again) }
                val scannerScreen2 = composer.k(selectScreen)
                var valueResult2 = composer.f()
                if (scannerScreen2 || valueResult2 === updateResult) {
                    valueResult2 =
                        pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.StartScanningFunction(
                            selectScreen,
                            1
                        )
                    composer.C(valueResult2)
                }
                ButtonView.ActionButton(null, localizedString, false, valueResult2 as () -> Unit, composer, 0, 5)
            } else {
                composer.I(458972740)
            }
            composer.B()
            val modifier5 = composed.padding((composer.J(spacing) as Spacing).fieldPadding)
            val localizedString2 = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
            val scannerScreen3 = composer.k(selectScreen)
            var valueResult3 = composer.f()
            if (scannerScreen3 || valueResult3 === updateResult) {
                valueResult3 =
                    pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.ManualInputFunction(
                        selectScreen,
                        1
                    )
                composer.C(valueResult3)
            }
            ManualEntryView.ManualEntryLink(
                modifier5,
                null,
                localizedString2,
                valueResult3 as (Any?) -> Unit,
                composer,
                0
            )
            ColumnContent.endScannerColumn(composer, isLoading, composer, 0)
        } else {
            composer.s()
        }
        return Unit
    }

    /**
     * This builds the duplicate-ID screen top to bottom: icon, uppercase personal ID label,
     * divider, prompt text, then the scrollable list of candidates.
     */
    private fun renderSsSelection(padding: Any?, composer: Any?, changed: Any?): Any {
        // Unlike in the two scanners, here the `state` field really holds the
        // DuplicateIdSelectionState and `screen` holds the SS screen.
        val state = state as DuplicateIdSelectionState
        val selectScreen = screen as SSDuplicateIdSelectionScreen
        val padding = padding as v0_2
        composer as Composer
        var changed = changed as Int
        // Bits 1 and 2 carry the padding flag. When both are clear, the result of
        // composer.H(padding) fills them in as 4 or 2 before the check below.
        val selection = (changed and 6) == 0
        if (selection) {
            // A true result from composer.H marks the padding with 4 and a false result with 2.
            // Only one of the two bits is ever set here.
            val composed = if (composer.H(padding)) 4 else 2
            changed = changed or composed
        }
        // Mask 0x13 is 19, and the body is skipped only when the masked value is exactly 18. For
        // example, changed = 16 with composer.H returning false becomes 18 and is skipped. The
        // same input with H returning true becomes 20, masks to 16 and renders.
        if (composer.A(changed and 1, (changed and 0x13) != 18)) {
            val fillModifier = Modifier.fillMaxSize()
            val colorBackground = ColorsLocal.colorsLocal
            val bgQueue = (composer.J(colorBackground) as Colors).background
            val bgValue = RectangleShape
            val backgroundBrush = fillModifier.background(bgQueue, bgValue)
            // The passed-in padding is applied after the background, so the background fills the
            // whole area while the content sits inside the padding.
            val modifier = backgroundBrush.padding(padding)
            val alignment = Alignment.Start
            val columnMeasurePolicy =
                Lowered.columnMeasurePolicy(Arrangement.Top, alignment, composer, 0)
            val hash = java.lang.Long.hashCode(composer.t())
            val scope = composer.w()
            val modifier2 = composer.materialize(modifier)

            val constructor = ComposeUiNode.Constructor

            if (composer.r() == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }

            composer.q()
            if (composer.m()) {
                composer.l(constructor)
            } else {
                composer.y()
            }

            val measurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, columnMeasurePolicy, measurePolicy)
            val provideScope = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, scope, provideScope)
            val hashSetter = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, hash, hashSetter)
            val updated = ComposeUiNode.SetModifier
            Lowered.set(composer, modifier2, updated)

            val spacing = SpacingLocal.spacingLocal
            val bgQueue2 = (composer.J(spacing) as Spacing).contentPadding
            val emptyModifier = Modifier
            val modifier3 = emptyModifier.padding(top = bgQueue2)
            val bgValue2 = (composer.J(spacing) as Spacing).iconSize
            val modifier4 = modifier3.size(bgValue2)
            val alignment2 = Alignment.CenterHorizontally
            val modifier5 = androidx.activity.b_2.j(
                alignment2,
                modifier4
            )
            val icon = u2.c_2.a(
                R.drawable.document_blue_icon,
                0,
                composer
            )
            androidx.compose.material3.m0_2.b(
                icon,
                null,
                modifier5,
                androidx.compose.ui.graphics.u_2.h_3,
                composer,
                3128,
                0
            )
            // Kotlin's uppercase() uses the invariant locale, so the label does not follow the
            // device's locale-specific casing rules.
            val localizedString = Lowered.call(composer) { stringResource(R.string.personal_id) }.uppercase()

            LabelView.LabeledValue(
                localizedString,
                state.personalId,
                null,
                null,
                null,
                composer,
                0,
                28
            )
            val modifier6 = emptyModifier.padding(top = (composer.J(spacing) as Spacing).contentPadding, bottom = (composer.J(spacing) as Spacing).itemSpacing)
            val bgValue3 = (composer.J(colorBackground) as Colors).divider
            e0_2.a(
                modifier6,
                0.0f,
                bgValue3,
                composer,
                0,
                2
            )
            val alignElement = a0_2(alignment2)
            val localizedString2 = Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }
            val style = (composer.J(TypographyLocal.typographyLocal) as Typography).body
            Lowered.call(composer) { Text(localizedString2, modifier = alignElement, style = style) }
            val modifier7 = fillModifier.padding(top = (composer.J(spacing) as Spacing).itemSpacing)
            val contentPadding = PaddingValues(start = (composer.J(spacing) as Spacing).contentPadding, top = (composer.J(spacing) as Spacing).contentPadding, end = (composer.J(spacing) as Spacing).contentPadding)
            val arrangement = Arrangement.spacedBy((composer.J(spacing) as Spacing).itemSpacing)
            // Both composer.k calls always run because `or` does not short-circuit. The list
            // content lambda is rebuilt when either the state or the screen changes.
            val stateValue = composer.k(state) or composer.k(selectScreen)
            var value2 = composer.f()
            if (stateValue || value2 === Composer.Empty) {
                // The list items are built from the state captured here. A new state instance
                // therefore needs a rebuilt lambda, or the list would keep showing the old
                // entries.
                value2 = ComposeActionFunction(state, 21, selectScreen)
                composer.C(value2)
            }
            androidx.compose.foundation.lazy.c_2.a(
                0,
                490,
                null,
                null,
                arrangement,
                null,
                composer,
                null,
                modifier7,
                contentPadding,
                value2 as (Any?) -> Unit,
                false
            )
            composer.G()
        } else {
            // When the skip check fails, composer.s() runs instead and nothing below is emitted.
            composer.s()
        }
        // The result is always Unit, whichever branch runs, since the three-argument function type
        // requires an Any? return value.
        return Unit
    }

}
