/*
 * Renders the body of one of five card-scanning screens from three Any? arguments: padding, a
 * Compose Composer and an Int of changed flags. kind picks the screen and state types. invoke lays
 * out kinds 0, 1 and the fallback inline and hands 2 and 3 to renderReturnScanner and
 * renderHandoverScanner. Every path builds one tree. A box holds the camera view or NFC prompt.
 * Inside it, a column holds, as flags and state allow, a method switch, status text, spacer,
 * manual-entry button and button row. The loading overlay comes last. Group and node starts must
 * meet their ends in the written order, and remembered callbacks are read back by slot position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.co.cardsreturn.scanner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.content.Context

import androidx.compose.ui.node.ComposeUiNode

import buttons.PrimaryButtons as PrimaryButton


import androidx.compose.foundation.layout.PaddingValues

import ui.overlay.LoadingOverlay

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.StringResources
import pl.velvenix.wfppit.ui.common.customviews.CameraScannerView
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.HouseholdScannerCallback
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.CardLastFourScannerCallback
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.NoHouseholdCallback
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchCallback
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsForDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsForDistributionScannerState
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsScannerCallback
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsScannerDoneCallback
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsScannerMethodCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerActionCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerDoneCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerState
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerActionCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerDoneCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerMethodCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerState
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerDoneCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerMethodCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerState


import theme.AppColors as Colors
import theme.AppDimensions as Dimensions
import theme.LocalAppColors as LocalColors
import theme.LocalAppDimensions as LocalDimensions
import theme.LocalAppTypography as LocalTypography
import theme.AppTypography as Typography
import theme.body
import theme.itemSpacing
import theme.key
import theme.paddingAboveButtons
import theme.paddingWithoutButtons
import theme.scannerTopPadding
import theme.screenPadding
import theme.statusText

import androidx.compose.ui.text.TextStyle
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import preconditions.Preconditions
import weights.Weights
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen as COReturnScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerState as COReturnScannerState
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.scannedCards
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.canFinish
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.isScanNextBlocked
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.message
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.scannerMethod
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.isScanNextBlocked
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.scannerMethod
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize

/** The dimensions local as the cases hold it. */
private typealias ProvidableCompositionLocal = androidx.compose.runtime.CompositionLocal<Dimensions>

/**
 * Scanner content shared by several card scanner screens; [kind] selects which screen and state are rendered.
 */
@Suppress("UNCHECKED_CAST")
class CardsReturnScannerContent(
    @JvmField val cameraPreview: Boolean,
    @JvmField val context: Context,
    @JvmField val screen: BaseFragment,
    @JvmField val state: Loadable,
    @JvmField val showMethodSelector: Boolean,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    // Lays out the kind 2 body against ReturnCardsScannerScreen and ReturnCardsScannerState. If
    // screen or state is of another type, the two casts below throw ClassCastException before the
    // composer is touched. The scan-next button appears only when the state does not block the
    // next scan and nothing is loading. The done button appears whenever state.canFinish is true.
    // The camera-or-NFC choice comes from the constructor, not from the state.
    private fun renderReturnScanner(paddingValues: PaddingValues, composer: Composer, changed: Int): Any {
        val screen = this.screen as ReturnCardsScannerScreen
        val state = this.state as ReturnCardsScannerState
        // The second argument looks at bits 0 and 4 of changed only. For example, changed = 16
        // (0x10) masks to 16 and passes false; changed = 17 (0x11) masks to 17 and changed = 0
        // masks to 0, and both pass true. When composer.A returns false, only composer.skipToGroupEnd() runs
        // and nothing is laid out.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // Children of the outer box are placed from its top start corner: the camera view or
            // NFC prompt, the column, and finally the loading overlay. Later children of a box are
            // drawn above earlier ones, so the column sits over the scanner area and the overlay
            // sits over both.
            val boxMeasurePolicy: MeasurePolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            // The key hash, the local map and the materialized modifier are all read before
            // startReusableNode opens the box's group. They therefore describe the box's position
            // in its parent, not a position inside the box. Moving these reads below the node
            // start would change the values handed to the setters.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifierCompanion = Modifier
            // materialize resolves any composed parts of a modifier against this composer. The box
            // carries no modifier of its own, so the bare Modifier companion is passed and the
            // same companion is reused later as the base for padding, width and weight modifiers.
            val boxModifier = composer.materialize(modifierCompanion)
            val createNode = ComposeUiNode.Constructor
            // If composer.applier is null, Lowered.invalidApplier() runs and then a NullPointerException ends
            // rendering before any node is opened. The column and row blocks below repeat this
            // check.
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the box node. It stays open through the column, the row and the overlay, and
            // is closed by the third and last endNode of this method.
            composer.startReusableNode()
            // On the first composition at this position composer.inserting is true, and a new
            // layout node is built with ComposeUiNode.Constructor. On later passes the node
            // already in the slot table is reused through useNode, so the layout node keeps its
            // identity across recompositions.
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            // The outer box runs its steps in this fixed order: the r check, q, l(createNode) or
            // y() depending on composer.inserting, then measure policy, local map, composite key hash,
            // init and modifier. The column and row follow the same order, with ln.f_2.p covering
            // the key-hash and init steps in one call.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, compositeKeyHash, setCompositeKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, boxModifier, setModifier)
            // Composer.Empty is the sentinel that every callback block below compares against what
            // composer.rememberedValue() returned.
            val emptyValue = Composer.Empty
            // cameraPreview is a constructor val, so one instance always takes the same branch
            // here. The camera and NFC branches open groups with different keys. If a different
            // instance renders at this position and takes the other branch, the composer replaces
            // the subtree instead of trying to reuse it.
            if (cameraPreview) {
                composer.startReplaceGroup(97184267)
                val lifecycleOwner = Lowered.call(composer) { LocalLifecycleOwner.current }
                // A new ReturnCardsScannerCallback is built and handed to composer.C only when
                // composer.changedInstance(screen) is true or composer.rememberedValue() returned the sentinel. Otherwise the
                // object returned by composer.rememberedValue() is passed on unchanged. Every callback below
                // uses this same pattern.
                val screenChanged = composer.changedInstance(screen)
                var onCodeScanned = composer.rememberedValue()
                if (screenChanged || onCodeScanned === emptyValue) {
                    onCodeScanned = ReturnCardsScannerCallback(screen, 2)
                    composer.updateRememberedValue(onCodeScanned)
                }
                // CameraScannerView receives the Android context, the lifecycle owner read from
                // LocalLifecycleOwner and the remembered callback. Because generic types are
                // erased, the cast to (Any?) -> Unit only checks that the stored object is a
                // one-argument function.
                CameraScannerView(context, lifecycleOwner, onCodeScanned as (Any?) -> Unit, composer, 0)
                // ScannerFrame is composed after the camera view inside the same box and fills it,
                // so it is drawn above the preview.
                scanner.ScannerFrame(Modifier.fillMaxSize(), 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(97633457)
                // Without camera preview the box shows an NFC prompt built from the ready and
                // details strings. In that case no manual-entry button is laid out further down,
                // because that button is also gated on cameraPreview.
                scanner.NfcScanPrompt(
                    Modifier.fillMaxSize(),
                    StringResources.stringResource(R.string.ready_scan_nfc, composer),
                    StringResources.stringResource(R.string.scan_nfc_details, composer),
                    composer,
                    6
                )
                composer.endReplaceGroup()
            }
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            // Dimensions come from the theme composition local. Each composer.consume call reads
            // the value provided nearest above this position, so every padding and spacing below
            // follows whatever theme the caller supplies.
            val localDimensions: ProvidableCompositionLocal = LocalDimensions.key
            // The column fills the box and is pushed down by scannerTopPadding, so its first child
            // starts below the top edge of the scanner area.
            val columnModifier = fillMaxSize.padding(top = (composer.consume(localDimensions) as Dimensions).scannerTopPadding)
            // Column children stack from the top and are centred horizontally. This centring is
            // what places the method switch and the status text in the middle of the screen width.
            val columnMeasurePolicy = Lowered.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.CenterHorizontally,
                composer,
                48
            )
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the column as a child of the box. It is closed by the second endNode, which
            // runs right after the row is closed.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
            Lowered.set(composer, columnLocalMap, setLocalMap)
            Lowered.set(composer, columnKeyHash, setCompositeKeyHash)
            Lowered.set(composer, columnMaterialized, setModifier)
            // With showMethodSelector false, an empty group with key 2056128739 is opened and the
            // shared endReplaceGroup below closes it. The same key is reused for the empty message
            // branch and the no-camera branch, which is allowed because each of those groups sits
            // at a different position.
            if (showMethodSelector) {
                composer.startReplaceGroup(2062652813)
                val string = StringResources.stringResource(R.string.camera, composer)
                val string2 = StringResources.stringResource(R.string.nfc, composer)
                // The switch gets state.scannerMethod as its current value, the camera and NFC
                // labels, and null as its first argument. A selection calls the remembered
                // ReturnCardsScannerCallback built with screen and 0.
                val method: ScannerMethodType = state.scannerMethod
                val screenChanged = composer.changedInstance(screen)
                var onMethodSelected = composer.rememberedValue()
                if (screenChanged || onMethodSelected === emptyValue) {
                    onMethodSelected = ReturnCardsScannerCallback(screen, 0)
                    composer.updateRememberedValue(onMethodSelected)
                }
                scanner.ScannerMethodSwitch(null, method, onMethodSelected as (Any?) -> Unit, string, string2, composer, 0)
            } else {
                composer.startReplaceGroup(2056128739)
            }
            composer.endReplaceGroup()
            // message and isLoading are read once here. isLoading also feeds the scan-next rule
            // and the overlay. Example: message = "Card added" with isLoading = false shows the
            // text. The same message with isLoading = true leaves only the empty group 2056128739
            // in its place.
            val message = state.message
            val isLoading = state.isLoading
            if (message != null && !isLoading) {
                composer.startReplaceGroup(2064161397)
                val body: TextStyle = (composer.consume(LocalTypography.key) as Typography).body
                val color = (composer.consume(LocalColors.key) as Colors).statusText
                // The status text is centred, uses the theme body style and the statusText colour,
                // and is padded by itemSpacing horizontally and screenPadding vertically.
                Lowered.call(composer) { Text(message, modifier = modifierCompanion.padding(horizontal = (composer.consume(localDimensions) as Dimensions).itemSpacing, vertical = (composer.consume(localDimensions) as Dimensions).screenPadding), color = color, textAlign = TextAlign.Center, style = body) }
            } else {
                composer.startReplaceGroup(2056128739)
            }
            composer.endReplaceGroup()
            // The spacer below takes weight 1.0f, which must be greater than zero. A literal such
            // as 0f here and in the call would reach Preconditions.throwIllegalArgument with the
            // message shown.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // This weight 1.0f spacer sits between the upper items (method switch and status text)
            // and the bottom items (manual-entry button and button row). No other child of the
            // column shown here is weighted.
            Weights.weightedSpacer(1.0f, true, composer)
            // state2 is true only when the next scan is not blocked and nothing is loading. state3
            // is true when at least one row button will show. Example: isScanNextBlocked = false,
            // isLoading = true, canFinish = false gives state2 = false and state3 = false, so the
            // row stays empty. With canFinish = true instead, state3 becomes true and only the
            // done button appears.
            val state2 = !state.isScanNextBlocked && !isLoading
            val canFinish = state.canFinish
            val state3 = state2 || canFinish
            // The manual-entry button exists only with camera preview. Its bottom padding follows
            // state3: paddingAboveButtons when the row below will hold a button,
            // paddingWithoutButtons when the row is empty.
            if (cameraPreview) {
                composer.startReplaceGroup(2065115484)
                val paddedModifier = modifierCompanion.padding(horizontal = (composer.consume(localDimensions) as Dimensions).screenPadding)
                val bottomPadding: Dp
                if (state3) {
                    composer.startReplaceGroup(1729194241)
                    bottomPadding = (composer.consume(localDimensions) as Dimensions).paddingAboveButtons
                } else {
                    composer.startReplaceGroup(1729195426)
                    bottomPadding = (composer.consume(localDimensions) as Dimensions).paddingWithoutButtons
                }
                composer.endReplaceGroup()
                val buttonModifier = paddedModifier.padding(bottom = bottomPadding)
                val string = StringResources.stringResource(R.string.enter_number_manually, composer)
                val screenChanged = composer.changedInstance(screen)
                var onEnterManually = composer.rememberedValue()
                if (screenChanged || onEnterManually === emptyValue) {
                    // Manual entry on this screen is wired to a CardLastFourScannerCallback built
                    // from screen and 29. It is remembered under the same changedInstance(screen)
                    // rule as the other callbacks, so it survives recompositions while the same
                    // screen object is passed in.
                    onEnterManually = CardLastFourScannerCallback(screen, 29)
                    composer.updateRememberedValue(onEnterManually)
                }
                // ManualNumberEntry receives the padded modifier, null as its second argument, the
                // manual-entry label and the callback cast to a one-argument function.
                scanner.ManualNumberEntry(buttonModifier, null, string, onEnterManually as (Any?) -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2056128739)
                composer.endReplaceGroup()
            }
            // The button row spans the full width, with screenPadding on both sides and below it.
            // This bottom padding is separate from the padding given to the manual-entry button
            // above it.
            val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(localDimensions) as Dimensions).screenPadding).padding(bottom = (composer.consume(localDimensions) as Dimensions).screenPadding)
            val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
            // Row children are placed from the start and centred vertically, so buttons of
            // different heights line up on their middles.
            val rowMeasurePolicy = Lowered.rowMeasurePolicy(
                Arrangement.Start,
                rowAlignment,
                composer,
                48
            )
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the row as a child of the column. It is closed by the first of the three
            // endNode calls at the end of this method.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
            Lowered.set(composer, rowLocalMap, setLocalMap)
            Lowered.set(composer, rowKeyHash, setCompositeKeyHash)
            Lowered.set(composer, rowMaterialized, setModifier)
            // Layout cases for the row. If both buttons show, two weight 1.0f buttons with an
            // itemSpacing spacer between them split the width evenly. If only scan-next shows, a
            // weight 1.0f spacer takes the done button's place, so scan-next still fills half. If
            // only done shows, it is the only weighted child in the row.
            if (state2) {
                composer.startReplaceGroup(-1272797486)
                val weightModifier = Lowered.weight(modifierCompanion, 1.0f)
                val string = StringResources.stringResource(R.string.scan_next, composer)
                val screenChanged = composer.changedInstance(screen)
                var onScanNext = composer.rememberedValue()
                if (screenChanged || onScanNext === emptyValue) {
                    // The scan-next callback is cast to () -> Unit, a zero-argument function,
                    // unlike the one-argument callbacks used for scanning, the method switch and
                    // manual entry.
                    onScanNext = ReturnCardsScannerActionCallback(screen, 0)
                    composer.updateRememberedValue(onScanNext)
                }
                PrimaryButton.primaryButton(weightModifier, string, false, onScanNext as () -> Unit, composer, 0, 4)
                if (canFinish) {
                    composer.startReplaceGroup(-1272421115)
                    Lowered.call(composer) { Spacer(modifierCompanion.width((composer.consume(localDimensions) as Dimensions).itemSpacing)) }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1272287071)
                    Lowered.call(composer) { Spacer(Lowered.weight(modifierCompanion, 1.0f)) }
                    composer.endReplaceGroup()
                }
            } else {
                // Key -1282968121 is used for both the empty scan-next branch and the empty done
                // branch. Each opens here and is closed by the endReplaceGroup that follows its
                // if/else.
                composer.startReplaceGroup(-1282968121)
            }
            composer.endReplaceGroup()
            // The done button depends only on canFinish. It still shows while isLoading is true or
            // the next scan is blocked, because, unlike scan-next, it does not check either of
            // those values.
            if (canFinish) {
                composer.startReplaceGroup(-1272099180)
                val weightModifier = Lowered.weight(modifierCompanion, 1.0f)
                val string = StringResources.stringResource(R.string.done_scanning, composer)
                val screenChanged = composer.changedInstance(screen)
                var onDoneScanning = composer.rememberedValue()
                if (screenChanged || onDoneScanning === emptyValue) {
                    onDoneScanning = ReturnCardsScannerDoneCallback(screen, 0)
                    composer.updateRememberedValue(onDoneScanning)
                }
                PrimaryButton.primaryButton(weightModifier, string, false, onDoneScanning as () -> Unit, composer, 0, 4)
            } else {
                composer.startReplaceGroup(-1282968121)
            }
            composer.endReplaceGroup()
            // Closing order: this endNode closes the row and the next closes the column. The box
            // is left open, so LoadingOverlay is composed as its last child, after the column and
            // the scanner view.
            composer.endNode()
            composer.endNode()
            // LoadingOverlay receives the same isLoading value that hid the status text and the
            // scan-next button, so all three respond to the same loading state.
            LoadingOverlay(isLoading, composer, 0)
            composer.endNode()
        } else {
            // When skipping, the output of the previous composition for this whole group is kept,
            // including every remembered callback. Nothing in the state is read on this path.
            composer.skipToGroupEnd()
        }
        // Unit is returned as Any so that invoke can pass it straight back as its own result.
        return Unit
    }

    // Lays out the kind 3 body for SRFHandoverCardsScannerScreen and SRFHandoverCardsScannerState
    // with the same tree and visibility rules as renderReturnScanner. Only the group keys and
    // callbacks differ. Scans use NoHouseholdCallback(25, screen) and the switch uses
    // SRFHandoverCardsScannerMethodCallback. Manual entry uses
    // SRFHandoverCardsScannerCallback(screen, 1), scan-next uses
    // SRFHandoverCardsScannerActionCallback, and done uses
    // SRFHandoverCardsScannerDoneCallback(screen).
    private fun renderHandoverScanner(paddingValues: PaddingValues, composer: Composer, changed: Int): Any {
        val screen = this.screen as SRFHandoverCardsScannerScreen
        val state = this.state as SRFHandoverCardsScannerState
        // The || short-circuits: composer.skipping is read only when the masked flags equal 16.
        // Example: changed = 1 masks to 1 and lays out without asking the composer. changed = 18
        // (0x12) masks to 16, so layout happens only if composer.skipping is false.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val boxMeasurePolicy: MeasurePolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifierCompanion = Modifier
            val boxModifier = composer.materialize(modifierCompanion)
            val createNode = ComposeUiNode.Constructor
            // A null composer.applier runs Lowered.invalidApplier() and then throws NullPointerException before the
            // outer box is opened.
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the box, which is closed by the last endNode of this method after the loading
            // overlay has been composed inside it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, compositeKeyHash, setCompositeKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, boxModifier, setModifier)
            val emptyValue = Composer.Empty
            // The camera branch key -753433172 and the NFC branch key -752983982 differ, so the
            // composer treats the two branches as separate content rather than as one subtree to
            // update.
            if (cameraPreview) {
                composer.startReplaceGroup(-753433172)
                val lifecycleOwner = Lowered.call(composer) { LocalLifecycleOwner.current }
                val screenChanged = composer.changedInstance(screen)
                var onCodeScanned = composer.rememberedValue()
                // The NoHouseholdCallback is rebuilt only when composer.changedInstance(screen) is true or
                // composer.rememberedValue() returned the sentinel. Otherwise the stored object is reused.
                if (screenChanged || onCodeScanned === emptyValue) {
                    onCodeScanned = NoHouseholdCallback(25, screen)
                    composer.updateRememberedValue(onCodeScanned)
                }
                CameraScannerView(context, lifecycleOwner, onCodeScanned as (Any?) -> Unit, composer, 0)
                scanner.ScannerFrame(Modifier.fillMaxSize(), 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-752983982)
                scanner.NfcScanPrompt(
                    Modifier.fillMaxSize(),
                    StringResources.stringResource(R.string.ready_scan_nfc, composer),
                    StringResources.stringResource(R.string.scan_nfc_details, composer),
                    composer,
                    6
                )
                composer.endReplaceGroup()
            }
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            val localDimensions: ProvidableCompositionLocal = LocalDimensions.key
            // Column top padding and every later spacing are read again from the dimensions local
            // at each use. A theme with different values changes all of them at once.
            val columnModifier = fillMaxSize.padding(top = (composer.consume(localDimensions) as Dimensions).scannerTopPadding)
            val columnMeasurePolicy = Lowered.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.CenterHorizontally,
                composer,
                48
            )
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
            Lowered.set(composer, columnLocalMap, setLocalMap)
            Lowered.set(composer, columnKeyHash, setCompositeKeyHash)
            Lowered.set(composer, columnMaterialized, setModifier)
            // Method selection for this screen goes through SRFHandoverCardsScannerMethodCallback
            // built with screen and 0. It is remembered in its own slot after the scan callback's
            // slot.
            if (showMethodSelector) {
                composer.startReplaceGroup(-635358462)
                val string = StringResources.stringResource(R.string.camera, composer)
                val string2 = StringResources.stringResource(R.string.nfc, composer)
                val method: ScannerMethodType = state.scannerMethod
                val screenChanged = composer.changedInstance(screen)
                var onMethodSelected = composer.rememberedValue()
                if (screenChanged || onMethodSelected === emptyValue) {
                    onMethodSelected = SRFHandoverCardsScannerMethodCallback(screen, 0)
                    composer.updateRememberedValue(onMethodSelected)
                }
                scanner.ScannerMethodSwitch(null, method, onMethodSelected as (Any?) -> Unit, string, string2, composer, 0)
            } else {
                composer.startReplaceGroup(-641864680)
            }
            composer.endReplaceGroup()
            val message = state.message
            val isLoading = state.isLoading
            // The text is shown only when message is non-null and isLoading is false. In every
            // other case the empty group -641864680 is opened here instead and closed just below.
            if (message != null && !isLoading) {
                composer.startReplaceGroup(-633849878)
                val body: TextStyle = (composer.consume(LocalTypography.key) as Typography).body
                val color = (composer.consume(LocalColors.key) as Colors).statusText
                Lowered.call(composer) { Text(state.message, modifier = modifierCompanion.padding(horizontal = (composer.consume(localDimensions) as Dimensions).itemSpacing, vertical = (composer.consume(localDimensions) as Dimensions).screenPadding), color = color, textAlign = TextAlign.Center, style = body) }
            } else {
                composer.startReplaceGroup(-641864680)
            }
            composer.endReplaceGroup()
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            Weights.weightedSpacer(1.0f, true, composer)
            // Example for this screen: isScanNextBlocked = true, isLoading = false, canFinish =
            // true gives state2 = false and state3 = true. Scan-next is hidden, done is shown, and
            // with camera preview the manual-entry button keeps paddingAboveButtons.
            val state2 = !state.isScanNextBlocked && !isLoading
            val canFinish = state.canFinish
            val state3 = state2 || canFinish
            if (cameraPreview) {
                composer.startReplaceGroup(-632895791)
                val paddedModifier = modifierCompanion.padding(horizontal = (composer.consume(localDimensions) as Dimensions).screenPadding)
                val bottomPadding: Dp
                // The two padding choices open groups with different keys, -1821521684 and
                // -1821520499. Both are closed by the single endReplaceGroup right after the
                // if/else.
                if (state3) {
                    composer.startReplaceGroup(-1821521684)
                    bottomPadding = (composer.consume(localDimensions) as Dimensions).paddingAboveButtons
                } else {
                    composer.startReplaceGroup(-1821520499)
                    bottomPadding = (composer.consume(localDimensions) as Dimensions).paddingWithoutButtons
                }
                composer.endReplaceGroup()
                val buttonModifier = paddedModifier.padding(bottom = bottomPadding)
                val string = StringResources.stringResource(R.string.enter_number_manually, composer)
                val screenChanged = composer.changedInstance(screen)
                var onEnterManually = composer.rememberedValue()
                if (screenChanged || onEnterManually === emptyValue) {
                    onEnterManually = SRFHandoverCardsScannerCallback(screen, 1)
                    composer.updateRememberedValue(onEnterManually)
                }
                scanner.ManualNumberEntry(buttonModifier, null, string, onEnterManually as (Any?) -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-641864680)
                composer.endReplaceGroup()
            }
            val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(localDimensions) as Dimensions).screenPadding).padding(bottom = (composer.consume(localDimensions) as Dimensions).screenPadding)
            val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
            val rowMeasurePolicy = Lowered.rowMeasurePolicy(
                Arrangement.Start,
                rowAlignment,
                composer,
                48
            )
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
            Lowered.set(composer, rowLocalMap, setLocalMap)
            Lowered.set(composer, rowKeyHash, setCompositeKeyHash)
            Lowered.set(composer, rowMaterialized, setModifier)
            // If state2 is true and canFinish is false, the weight 1.0f spacer under key
            // 1667441102 stands where the done button would be. It holds scan-next at half the row
            // width rather than stretching it.
            if (state2) {
                composer.startReplaceGroup(1666930687)
                val weightModifier = Lowered.weight(modifierCompanion, 1.0f)
                val string = StringResources.stringResource(R.string.scan_next, composer)
                val screenChanged = composer.changedInstance(screen)
                var onScanNext = composer.rememberedValue()
                if (screenChanged || onScanNext === emptyValue) {
                    onScanNext = SRFHandoverCardsScannerActionCallback(screen, 0)
                    composer.updateRememberedValue(onScanNext)
                }
                PrimaryButton.primaryButton(weightModifier, string, false, onScanNext as () -> Unit, composer, 0, 4)
                if (canFinish) {
                    composer.startReplaceGroup(1667307058)
                    Lowered.call(composer) { Spacer(modifierCompanion.width((composer.consume(localDimensions) as Dimensions).itemSpacing)) }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1667441102)
                    Lowered.call(composer) { Spacer(Lowered.weight(modifierCompanion, 1.0f)) }
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(1656777908)
            }
            composer.endReplaceGroup()
            if (canFinish) {
                composer.startReplaceGroup(1667628993)
                val weightModifier = Lowered.weight(modifierCompanion, 1.0f)
                val string = StringResources.stringResource(R.string.done_scanning, composer)
                val screenChanged = composer.changedInstance(screen)
                var onDoneScanning = composer.rememberedValue()
                if (screenChanged || onDoneScanning === emptyValue) {
                    // SRFHandoverCardsScannerDoneCallback is built from screen alone, unlike the
                    // two-argument callbacks in this method. Its result is still cast to a
                    // zero-argument function for the button.
                    onDoneScanning = SRFHandoverCardsScannerDoneCallback(screen)
                    composer.updateRememberedValue(onDoneScanning)
                }
                PrimaryButton.primaryButton(weightModifier, string, false, onDoneScanning as () -> Unit, composer, 0, 4)
            } else {
                composer.startReplaceGroup(1656777908)
            }
            composer.endReplaceGroup()
            // Three endNode calls match the three startReusableNode calls: the row, then the
            // column, then, after LoadingOverlay, the box.
            composer.endNode()
            composer.endNode()
            LoadingOverlay(isLoading, composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on kind. 0 renders the COReturnScanner screen, 1 the AddCardsForDistribution
     * scanner, 2 the ReturnCards scanner, 3 the SRFHandover scanner, and any other value,
     * including negatives, falls to the SRFAddCards scanner. Each branch casts p1 to PaddingValues, p2 to
     * Composer and p3 to Int before doing anything else, so a null or differently typed argument throws
     * at that cast. The return value is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // kind is a constructor val, so one instance always renders the same screen. If the screen
        // or state passed in does not fit the chosen kind, the first casts of that branch throw
        // ClassCastException.
        return when (kind) {
            0 -> {
                // Kind 0 renders COReturnScannerScreen with COReturnScannerState. It differs from
                // the other kinds in two ways. It has no status message. Its done button depends
                // on whether state.scannedCards is empty, not on canFinish.
                val screen = this.screen as COReturnScannerScreen
                val state = this.state as COReturnScannerState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                // Bits 0 and 4 of changed drive this call. For example, changed = 17 masks to 17
                // and passes true, while changed = 16 passes false and leads to composer.skipToGroupEnd() only.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val boxMeasurePolicy: MeasurePolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifierCompanion = Modifier
                    val boxModifier = composer.materialize(modifierCompanion)
                    val createNode = ComposeUiNode.Constructor
                    // A null composer.applier runs Lowered.invalidApplier() and then throws NullPointerException, so
                    // no node is opened.
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    // Box node for kind 0. It stays open until the last endNode in this branch, so
                    // the column and the overlay both become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, compositeKeyHash, setCompositeKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, boxModifier, setModifier)
                    val emptyValue = Composer.Empty
                    // Scans on this screen go to COReturnScannerCallback built with screen and 2.
                    // Manual entry further down uses the same class built with 0, each held in its
                    // own remembered slot.
                    if (cameraPreview) {
                        composer.startReplaceGroup(118985597)
                        val lifecycleOwner = Lowered.call(composer) { LocalLifecycleOwner.current }
                        val screenChanged = composer.changedInstance(screen)
                        var onCodeScanned = composer.rememberedValue()
                        // The COReturnScannerCallback is rebuilt only when composer.changedInstance(screen) is
                        // true or composer.rememberedValue() returned the sentinel.
                        if (screenChanged || onCodeScanned === emptyValue) {
                            onCodeScanned = COReturnScannerCallback(screen, 2)
                            composer.updateRememberedValue(onCodeScanned)
                        }
                        CameraScannerView(context, lifecycleOwner, onCodeScanned as (Any?) -> Unit, composer, 0)
                        scanner.ScannerFrame(Modifier.fillMaxSize(), 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(119434787)
                        scanner.NfcScanPrompt(
                            Modifier.fillMaxSize(),
                            StringResources.stringResource(R.string.ready_scan_nfc, composer),
                            StringResources.stringResource(R.string.scan_nfc_details, composer),
                            composer,
                            6
                        )
                        composer.endReplaceGroup()
                    }
                    // The column below fills the box under scannerTopPadding, as in the other
                    // kinds, and uses the same createNode constructor as the box.
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val localDimensions: ProvidableCompositionLocal = LocalDimensions.key
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(localDimensions) as Dimensions).scannerTopPadding)
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.CenterHorizontally,
                        composer,
                        48
                    )
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, columnLocalMap, setLocalMap)
                    Lowered.set(composer, columnKeyHash, setCompositeKeyHash)
                    Lowered.set(composer, columnMaterialized, setModifier)
                    // Unlike the other kinds, each branch of the method selector closes its own
                    // group. No shared endReplaceGroup follows the if/else, yet each path still
                    // has exactly one start and one end.
                    if (showMethodSelector) {
                        composer.startReplaceGroup(-852759809)
                        val string = StringResources.stringResource(R.string.camera, composer)
                        val string2 = StringResources.stringResource(R.string.nfc, composer)
                        val method: ScannerMethodType = state.scannerMethod
                        val screenChanged = composer.changedInstance(screen)
                        var onMethodSelected = composer.rememberedValue()
                        if (screenChanged || onMethodSelected === emptyValue) {
                            // The selector's callback is COReturnScannerMethodCallback built with
                            // screen and 0. It is rebuilt only when the screen instance changes or
                            // the slot is still empty.
                            onMethodSelected = COReturnScannerMethodCallback(screen, 0)
                            composer.updateRememberedValue(onMethodSelected)
                        }
                        scanner.ScannerMethodSwitch(null, method, onMethodSelected as (Any?) -> Unit, string, string2, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-859297771)
                        composer.endReplaceGroup()
                    }
                    // isLoading is read, but no message is. The empty group with key -859297771
                    // stands where the other kinds place the status text.
                    val isLoading = state.isLoading
                    composer.startReplaceGroup(-859297771)
                    composer.endReplaceGroup()
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0f, true, composer)
                    val state2 = !state.isScanNextBlocked && !isLoading
                    // noCardsScanned plays the part of canFinish. Example: an empty scannedCards
                    // list with scan-next allowed gives state2 = true and state3 = true, and the
                    // row holds scan-next plus a weight 1.0f spacer with no done button. One
                    // scanned card adds the done button.
                    val noCardsScanned = state.scannedCards.isEmpty()
                    val state3 = state2 || !noCardsScanned
                    // In this kind the camera group is closed by the shared endReplaceGroup after
                    // the if/else, not inside the branch. Its padding sub-group is still closed
                    // inside.
                    if (cameraPreview) {
                        composer.startReplaceGroup(-850292302)
                        val paddedModifier = modifierCompanion.padding(horizontal = (composer.consume(localDimensions) as Dimensions).screenPadding)
                        val bottomPadding: Dp
                        if (state3) {
                            composer.startReplaceGroup(-27419185)
                            bottomPadding = (composer.consume(localDimensions) as Dimensions).paddingAboveButtons
                        } else {
                            composer.startReplaceGroup(-27418000)
                            bottomPadding = (composer.consume(localDimensions) as Dimensions).paddingWithoutButtons
                        }
                        composer.endReplaceGroup()
                        val buttonModifier = paddedModifier.padding(bottom = bottomPadding)
                        val string = StringResources.stringResource(R.string.enter_number_manually, composer)
                        val screenChanged = composer.changedInstance(screen)
                        var onEnterManually = composer.rememberedValue()
                        if (screenChanged || onEnterManually === emptyValue) {
                            onEnterManually = COReturnScannerCallback(screen, 0)
                            composer.updateRememberedValue(onEnterManually)
                        }
                        // Manual entry gets the padding chosen from state3. With no cards scanned
                        // and state2 false, that padding is paddingWithoutButtons.
                        scanner.ManualNumberEntry(buttonModifier, null, string, onEnterManually as (Any?) -> Unit, composer, 0)
                    } else {
                        composer.startReplaceGroup(-859297771)
                    }
                    composer.endReplaceGroup()
                    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(localDimensions) as Dimensions).screenPadding).padding(bottom = (composer.consume(localDimensions) as Dimensions).screenPadding)
                    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
                    val rowMeasurePolicy = Lowered.rowMeasurePolicy(
                        Arrangement.Start,
                        rowAlignment,
                        composer,
                        48
                    )
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, rowLocalMap, setLocalMap)
                    Lowered.set(composer, rowKeyHash, setCompositeKeyHash)
                    Lowered.set(composer, rowMaterialized, setModifier)
                    // Scan-next for kind 0 calls COReturnScannerActionCallback built with screen
                    // and 0. The spacer after it depends on whether any card has been scanned.
                    if (state2) {
                        composer.startReplaceGroup(70140996)
                        val weightModifier = Lowered.weight(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.scan_next, composer)
                        val screenChanged = composer.changedInstance(screen)
                        var onScanNext = composer.rememberedValue()
                        if (screenChanged || onScanNext === emptyValue) {
                            onScanNext = COReturnScannerActionCallback(screen, 0)
                            composer.updateRememberedValue(onScanNext)
                        }
                        PrimaryButton.primaryButton(weightModifier, string, false, onScanNext as () -> Unit, composer, 0, 4)
                        if (!noCardsScanned) {
                            composer.startReplaceGroup(70517367)
                            Lowered.call(composer) { Spacer(modifierCompanion.width((composer.consume(localDimensions) as Dimensions).itemSpacing)) }
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(70651411)
                            Lowered.call(composer) { Spacer(Lowered.weight(modifierCompanion, 1.0f)) }
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(59924729)
                    }
                    composer.endReplaceGroup()
                    // The done button shows as soon as state.scannedCards has any element,
                    // whatever isLoading or isScanNextBlocked say.
                    if (!noCardsScanned) {
                        composer.startReplaceGroup(70840046)
                        val weightModifier = Lowered.weight(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.done_scanning, composer)
                        val screenChanged = composer.changedInstance(screen)
                        var onDoneScanning = composer.rememberedValue()
                        if (screenChanged || onDoneScanning === emptyValue) {
                            // The done callback for this kind is a HouseholdScannerCallback built
                            // with screen and 17, cast to a zero-argument function for the button.
                            onDoneScanning = HouseholdScannerCallback(screen, 17)
                            composer.updateRememberedValue(onDoneScanning)
                        }
                        PrimaryButton.primaryButton(weightModifier, string, false, onDoneScanning as () -> Unit, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(59924729)
                    }
                    composer.endReplaceGroup()
                    // The first endNode closes the row and the second closes the column. The box
                    // remains open for LoadingOverlay and closes at the third endNode.
                    composer.endNode()
                    composer.endNode()
                    LoadingOverlay(isLoading, composer, 0)
                    composer.endNode()
                } else {
                    // When this branch skips, kind 0 keeps its earlier output, and none of its
                    // state properties are read.
                    composer.skipToGroupEnd()
                }
                // The branch value Unit becomes the value of the when, and so invoke's return
                // value.
                Unit
            }

            // Kind 1 renders AddCardsForDistributionScannerScreen with
            // AddCardsForDistributionScannerState. It follows the same tree and visibility rules
            // as renderReturnScanner, including the status text and the canFinish-driven done
            // button.
            1 -> {
                val screen = this.screen as AddCardsForDistributionScannerScreen
                val state = this.state as AddCardsForDistributionScannerState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                // changed = 16 masks to 16 and passes false, which leads to composer.skipToGroupEnd() only.
                // changed = 0 passes true.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val boxMeasurePolicy: MeasurePolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifierCompanion = Modifier
                    val boxModifier = composer.materialize(modifierCompanion)
                    val createNode = ComposeUiNode.Constructor
                    // A null composer.applier runs Lowered.invalidApplier() and then throws NullPointerException
                    // before anything is laid out.
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    // Box node for kind 1. It is closed last, after the row, the column and the
                    // loading overlay.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, compositeKeyHash, setCompositeKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, boxModifier, setModifier)
                    val emptyValue = Composer.Empty
                    if (cameraPreview) {
                        composer.startReplaceGroup(1384848251)
                        // Scans for this kind go to NoHouseholdCallback built with 16 and screen.
                        // It is remembered in the first slot that this branch uses.
                        val lifecycleOwner = Lowered.call(composer) { LocalLifecycleOwner.current }
                        val screenChanged = composer.changedInstance(screen)
                        var onCodeScanned = composer.rememberedValue()
                        // The NoHouseholdCallback is rebuilt only when composer.changedInstance(screen) is true
                        // or composer.rememberedValue() returned the sentinel.
                        if (screenChanged || onCodeScanned === emptyValue) {
                            onCodeScanned = NoHouseholdCallback(16, screen)
                            composer.updateRememberedValue(onCodeScanned)
                        }
                        CameraScannerView(context, lifecycleOwner, onCodeScanned as (Any?) -> Unit, composer, 0)
                        scanner.ScannerFrame(Modifier.fillMaxSize(), 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1385297441)
                        scanner.NfcScanPrompt(
                            Modifier.fillMaxSize(),
                            StringResources.stringResource(R.string.ready_scan_nfc, composer),
                            StringResources.stringResource(R.string.scan_nfc_details, composer),
                            composer,
                            6
                        )
                        composer.endReplaceGroup()
                    }
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val localDimensions: ProvidableCompositionLocal = LocalDimensions.key
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(localDimensions) as Dimensions).scannerTopPadding)
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.CenterHorizontally,
                        composer,
                        48
                    )
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, columnLocalMap, setLocalMap)
                    Lowered.set(composer, columnKeyHash, setCompositeKeyHash)
                    Lowered.set(composer, columnMaterialized, setModifier)
                    if (showMethodSelector) {
                        composer.startReplaceGroup(1716409469)
                        val string = StringResources.stringResource(R.string.camera, composer)
                        val string2 = StringResources.stringResource(R.string.nfc, composer)
                        // The selector shows the state's current scannerMethod. Choosing an option
                        // calls AddCardsScannerMethodCallback built with screen and 0.
                        val method: ScannerMethodType = state.scannerMethod
                        val screenChanged = composer.changedInstance(screen)
                        var onMethodSelected = composer.rememberedValue()
                        if (screenChanged || onMethodSelected === emptyValue) {
                            onMethodSelected = AddCardsScannerMethodCallback(screen, 0)
                            composer.updateRememberedValue(onMethodSelected)
                        }
                        scanner.ScannerMethodSwitch(null, method, onMethodSelected as (Any?) -> Unit, string, string2, composer, 0)
                    } else {
                        composer.startReplaceGroup(1710149267)
                    }
                    composer.endReplaceGroup()
                    val message = state.message
                    val isLoading = state.isLoading
                    // message = null hides the text even when nothing is loading, and the empty
                    // group 1710149267 is opened instead. A non-null message is hidden while
                    // isLoading is true.
                    if (message != null && !isLoading) {
                        composer.startReplaceGroup(1717918053)
                        val body: TextStyle = (composer.consume(LocalTypography.key) as Typography).body
                        val color = (composer.consume(LocalColors.key) as Colors).statusText
                        Lowered.call(composer) { Text(state.message, modifier = modifierCompanion.padding(horizontal = (composer.consume(localDimensions) as Dimensions).itemSpacing, vertical = (composer.consume(localDimensions) as Dimensions).screenPadding), color = color, textAlign = TextAlign.Center, style = body) }
                    } else {
                        composer.startReplaceGroup(1710149267)
                    }
                    composer.endReplaceGroup()
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0f, true, composer)
                    // Example: isScanNextBlocked = false, isLoading = false, canFinish = false
                    // gives state2 = true and state3 = true. Scan-next shows with a weight 1.0f
                    // spacer beside it, and manual entry keeps paddingAboveButtons.
                    val state2 = !state.isScanNextBlocked && !isLoading
                    val canFinish = state.canFinish
                    val state3 = state2 || canFinish
                    // With camera preview, manual entry calls AddCardsScannerCallback built with
                    // screen and 0. As in kind 0, this group is closed by the shared
                    // endReplaceGroup after the if/else.
                    if (cameraPreview) {
                        composer.startReplaceGroup(1718872140)
                        val paddedModifier = modifierCompanion.padding(horizontal = (composer.consume(localDimensions) as Dimensions).screenPadding)
                        val bottomPadding: Dp
                        if (state3) {
                            composer.startReplaceGroup(1856572433)
                            bottomPadding = (composer.consume(localDimensions) as Dimensions).paddingAboveButtons
                        } else {
                            composer.startReplaceGroup(1856573618)
                            bottomPadding = (composer.consume(localDimensions) as Dimensions).paddingWithoutButtons
                        }
                        composer.endReplaceGroup()
                        val buttonModifier = paddedModifier.padding(bottom = bottomPadding)
                        val string = StringResources.stringResource(R.string.enter_number_manually, composer)
                        val screenChanged = composer.changedInstance(screen)
                        var onEnterManually = composer.rememberedValue()
                        if (screenChanged || onEnterManually === emptyValue) {
                            onEnterManually = AddCardsScannerCallback(screen, 0)
                            composer.updateRememberedValue(onEnterManually)
                        }
                        scanner.ManualNumberEntry(buttonModifier, null, string, onEnterManually as (Any?) -> Unit, composer, 0)
                    } else {
                        composer.startReplaceGroup(1710149267)
                    }
                    composer.endReplaceGroup()
                    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(localDimensions) as Dimensions).screenPadding).padding(bottom = (composer.consume(localDimensions) as Dimensions).screenPadding)
                    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
                    val rowMeasurePolicy = Lowered.rowMeasurePolicy(
                        Arrangement.Start,
                        rowAlignment,
                        composer,
                        48
                    )
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    // Row node for kind 1, nested in the column. It is closed by the first of the
                    // three endNode calls in this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, rowLocalMap, setLocalMap)
                    Lowered.set(composer, rowKeyHash, setCompositeKeyHash)
                    Lowered.set(composer, rowMaterialized, setModifier)
                    if (state2) {
                        composer.startReplaceGroup(1689853634)
                        val weightModifier = Lowered.weight(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.scan_next, composer)
                        val screenChanged = composer.changedInstance(screen)
                        var onScanNext = composer.rememberedValue()
                        if (screenChanged || onScanNext === emptyValue) {
                            // Scan-next for this kind is wired to DocumentPhotoMatchCallback built
                            // with 6 and screen, cast to a zero-argument function.
                            onScanNext = DocumentPhotoMatchCallback(6, screen)
                            composer.updateRememberedValue(onScanNext)
                        }
                        PrimaryButton.primaryButton(weightModifier, string, false, onScanNext as () -> Unit, composer, 0, 4)
                        if (canFinish) {
                            composer.startReplaceGroup(1690230005)
                            Lowered.call(composer) { Spacer(modifierCompanion.width((composer.consume(localDimensions) as Dimensions).itemSpacing)) }
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1690364049)
                            Lowered.call(composer) { Spacer(Lowered.weight(modifierCompanion, 1.0f)) }
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(1679946871)
                    }
                    composer.endReplaceGroup()
                    if (canFinish) {
                        composer.startReplaceGroup(1690551940)
                        val weightModifier = Lowered.weight(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.done_scanning, composer)
                        val screenChanged = composer.changedInstance(screen)
                        var onDoneScanning = composer.rememberedValue()
                        if (screenChanged || onDoneScanning === emptyValue) {
                            // The done button calls AddCardsScannerDoneCallback built with screen
                            // and 0, and appears whenever state.canFinish is true.
                            onDoneScanning = AddCardsScannerDoneCallback(screen, 0)
                            composer.updateRememberedValue(onDoneScanning)
                        }
                        PrimaryButton.primaryButton(weightModifier, string, false, onDoneScanning as () -> Unit, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(1679946871)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    // The overlay follows the row and column closes, so it is a child of the box
                    // and is placed above the column.
                    LoadingOverlay(isLoading, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kinds 2 and 3 cast the three arguments the same way and pass them on. Their layout
            // lives in renderReturnScanner and renderHandoverScanner, which return Unit as well.
            2 -> renderReturnScanner(p1 as PaddingValues, p2 as Composer, p3 as Int)
            3 -> renderHandoverScanner(p1 as PaddingValues, p2 as Composer, p3 as Int)
            else -> {
                // Every kind outside 0 to 3, for example 4 or -1, lands here and renders
                // SRFAddCardsScannerScreen with SRFAddCardsScannerState. An instance built for
                // another screen type fails at these two casts.
                val screen = this.screen as SRFAddCardsScannerScreen
                val state = this.state as SRFAddCardsScannerState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                // changed = 0x11 masks to 17, not 16, so this branch lays out even when
                // composer.skipping is true. changed = 0x10 lays out only if composer.skipping is
                // false.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val boxMeasurePolicy: MeasurePolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifierCompanion = Modifier
                    val boxModifier = composer.materialize(modifierCompanion)
                    val createNode = ComposeUiNode.Constructor
                    // A null composer.applier runs Lowered.invalidApplier() and then throws NullPointerException, so
                    // no node is opened.
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    // Box node for the fallback kind. The camera view or NFC prompt, the column
                    // and the overlay all become its children before the last endNode closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, compositeKeyHash, setCompositeKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, boxModifier, setModifier)
                    val emptyValue = Composer.Empty
                    if (cameraPreview) {
                        // Scans for this kind go to NoHouseholdCallback built with 28 and screen.
                        // It is rebuilt only when a different screen instance arrives or the slot
                        // is empty.
                        composer.startReplaceGroup(1525557436)
                        val lifecycleOwner = Lowered.call(composer) { LocalLifecycleOwner.current }
                        val screenChanged = composer.changedInstance(screen)
                        var onCodeScanned = composer.rememberedValue()
                        // The NoHouseholdCallback is rebuilt only when composer.changedInstance(screen) is true
                        // or composer.rememberedValue() returned the sentinel.
                        if (screenChanged || onCodeScanned === emptyValue) {
                            onCodeScanned = NoHouseholdCallback(28, screen)
                            composer.updateRememberedValue(onCodeScanned)
                        }
                        CameraScannerView(context, lifecycleOwner, onCodeScanned as (Any?) -> Unit, composer, 0)
                        scanner.ScannerFrame(Modifier.fillMaxSize(), 0L, 0L, 0L, 0.0f, 0.0f, 0, composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1526006626)
                        scanner.NfcScanPrompt(
                            Modifier.fillMaxSize(),
                            StringResources.stringResource(R.string.ready_scan_nfc, composer),
                            StringResources.stringResource(R.string.scan_nfc_details, composer),
                            composer,
                            6
                        )
                        composer.endReplaceGroup()
                    }
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val localDimensions: ProvidableCompositionLocal = LocalDimensions.key
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(localDimensions) as Dimensions).scannerTopPadding)
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.CenterHorizontally,
                        composer,
                        48
                    )
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, columnLocalMap, setLocalMap)
                    Lowered.set(composer, columnKeyHash, setCompositeKeyHash)
                    Lowered.set(composer, columnMaterialized, setModifier)
                    if (showMethodSelector) {
                        composer.startReplaceGroup(1188104978)
                        val string = StringResources.stringResource(R.string.camera, composer)
                        val string2 = StringResources.stringResource(R.string.nfc, composer)
                        val method: ScannerMethodType = state.scannerMethod
                        val screenChanged = composer.changedInstance(screen)
                        var onMethodSelected = composer.rememberedValue()
                        if (screenChanged || onMethodSelected === emptyValue) {
                            // Method selection calls SRFAddCardsScannerMethodCallback built with
                            // screen and 0. It is skipped entirely, along with its remembered
                            // slot, when showMethodSelector is false.
                            onMethodSelected = SRFAddCardsScannerMethodCallback(screen, 0)
                            composer.updateRememberedValue(onMethodSelected)
                        }
                        scanner.ScannerMethodSwitch(null, method, onMethodSelected as (Any?) -> Unit, string, string2, composer, 0)
                    } else {
                        composer.startReplaceGroup(1181607688)
                    }
                    composer.endReplaceGroup()
                    val message = state.message
                    val isLoading = state.isLoading
                    // The text needs both a non-null message and isLoading false. Otherwise the
                    // empty group 1181607688 takes its place and is closed just below.
                    if (message != null && !isLoading) {
                        composer.startReplaceGroup(1189613562)
                        val body: TextStyle = (composer.consume(LocalTypography.key) as Typography).body
                        val color = (composer.consume(LocalColors.key) as Colors).statusText
                        Lowered.call(composer) { Text(state.message, modifier = modifierCompanion.padding(horizontal = (composer.consume(localDimensions) as Dimensions).itemSpacing, vertical = (composer.consume(localDimensions) as Dimensions).screenPadding), color = color, textAlign = TextAlign.Center, style = body) }
                    } else {
                        composer.startReplaceGroup(1181607688)
                    }
                    composer.endReplaceGroup()
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0f, true, composer)
                    // Example: isScanNextBlocked = true, isLoading = true, canFinish = false gives
                    // state2 = false and state3 = false. No row buttons show, and manual entry, if
                    // present, gets paddingWithoutButtons.
                    val state2 = !state.isScanNextBlocked && !isLoading
                    val canFinish = state.canFinish
                    val state3 = state2 || canFinish
                    if (cameraPreview) {
                        composer.startReplaceGroup(1190567649)
                        val paddedModifier = modifierCompanion.padding(horizontal = (composer.consume(localDimensions) as Dimensions).screenPadding)
                        val bottomPadding: Dp
                        if (state3) {
                            composer.startReplaceGroup(1146793692)
                            bottomPadding = (composer.consume(localDimensions) as Dimensions).paddingAboveButtons
                        } else {
                            composer.startReplaceGroup(1146794877)
                            bottomPadding = (composer.consume(localDimensions) as Dimensions).paddingWithoutButtons
                        }
                        composer.endReplaceGroup()
                        val buttonModifier = paddedModifier.padding(bottom = bottomPadding)
                        val string = StringResources.stringResource(R.string.enter_number_manually, composer)
                        val screenChanged = composer.changedInstance(screen)
                        var onEnterManually = composer.rememberedValue()
                        if (screenChanged || onEnterManually === emptyValue) {
                            // Manual entry for this kind calls SRFAddCardsScannerCallback built
                            // with screen and 0. Like renderReturnScanner, this kind closes the
                            // camera group inside the branch.
                            onEnterManually = SRFAddCardsScannerCallback(screen, 0)
                            composer.updateRememberedValue(onEnterManually)
                        }
                        scanner.ManualNumberEntry(buttonModifier, null, string, onEnterManually as (Any?) -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1181607688)
                        composer.endReplaceGroup()
                    }
                    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(localDimensions) as Dimensions).screenPadding).padding(bottom = (composer.consume(localDimensions) as Dimensions).screenPadding)
                    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
                    val rowMeasurePolicy = Lowered.rowMeasurePolicy(
                        Arrangement.Start,
                        rowAlignment,
                        composer,
                        48
                    )
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, rowLocalMap, setLocalMap)
                    Lowered.set(composer, rowKeyHash, setCompositeKeyHash)
                    Lowered.set(composer, rowMaterialized, setModifier)
                    if (state2) {
                        composer.startReplaceGroup(-2080858609)
                        val weightModifier = Lowered.weight(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.scan_next, composer)
                        val screenChanged = composer.changedInstance(screen)
                        var onScanNext = composer.rememberedValue()
                        if (screenChanged || onScanNext === emptyValue) {
                            // Scan-next for this kind calls DocumentPhotoMatchCallback built with
                            // 11 and screen. It is shown only while state2 is true.
                            onScanNext = DocumentPhotoMatchCallback(11, screen)
                            composer.updateRememberedValue(onScanNext)
                        }
                        PrimaryButton.primaryButton(weightModifier, string, false, onScanNext as () -> Unit, composer, 0, 4)
                        if (canFinish) {
                            composer.startReplaceGroup(-2080482238)
                            Lowered.call(composer) { Spacer(modifierCompanion.width((composer.consume(localDimensions) as Dimensions).itemSpacing)) }
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-2080348194)
                            Lowered.call(composer) { Spacer(Lowered.weight(modifierCompanion, 1.0f)) }
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(-2091002460)
                    }
                    composer.endReplaceGroup()
                    if (canFinish) {
                        composer.startReplaceGroup(-2080160303)
                        val weightModifier = Lowered.weight(modifierCompanion, 1.0f)
                        val string = StringResources.stringResource(R.string.done_scanning, composer)
                        val screenChanged = composer.changedInstance(screen)
                        var onDoneScanning = composer.rememberedValue()
                        if (screenChanged || onDoneScanning === emptyValue) {
                            // The done button calls SRFAddCardsScannerDoneCallback built with
                            // screen and 0, and is shown whenever canFinish is true.
                            onDoneScanning = SRFAddCardsScannerDoneCallback(screen, 0)
                            composer.updateRememberedValue(onDoneScanning)
                        }
                        PrimaryButton.primaryButton(weightModifier, string, false, onDoneScanning as () -> Unit, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(-2091002460)
                    }
                    composer.endReplaceGroup()
                    // Closes the row, then the column. The box stays open so the loading overlay
                    // is composed inside it before the final endNode.
                    composer.endNode()
                    composer.endNode()
                    LoadingOverlay(isLoading, composer, 0)
                    composer.endNode()
                } else {
                    // A skipped pass keeps the fallback kind's previous layout and remembered
                    // callbacks unchanged.
                    composer.skipToGroupEnd()
                }
                // The Unit value of this branch is what invoke returns for every kind handled
                // here.
                Unit
            }
        }
    }
}
