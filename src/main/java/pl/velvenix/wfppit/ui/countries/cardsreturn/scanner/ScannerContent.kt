/*
 * Builds one of four card-scanning screens by driving a Compose Composer by hand. Each layout is a
 * box holding either a camera preview with a frame or an NFC prompt. Over that sits a column with
 * an optional camera/NFC switch, an optional message, a manual-entry field pushed toward the
 * bottom, and a row of action buttons, followed by a loading overlay. The screenType field decides
 * which screen and view-state types the generic screen and viewState are cast to, and which rules
 * pick the buttons. User input flows back through remembered lambdas into the screen's handlers,
 * while everything shown is read from the state passed in. Node starts and ends, and replace-group
 * starts and ends, must stay paired in the order written, because the composer matches them by
 * position from one recomposition to the next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.cardsreturn.scanner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.LifecycleOwner

import buttons.PrimaryButton


import androidx.compose.foundation.layout.PaddingValues

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment as BaseScreen
import pl.velvenix.wfppit.mvvm.Loadable as ViewState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.localizedString
import pl.velvenix.wfppit.ui.common.customviews.CameraScannerView
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerViewState
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner.SRFDestroyCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner.SRFDestroyCardsScannerViewState
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerViewState

import ui.overlay.LoadingOverlay

import scanner.ManualNumberEntry
import scanner.NfcScanPrompt
import scanner.ScannerFrame
import scanner.ScannerMethodSwitch

import theme.AppColors
import theme.AppDimensions
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppDimensions
import theme.LocalAppTypography
import composeutils.Lowered
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.LocalLifecycleOwner
import buttons.PrimaryButtons.primaryButton as PrimaryButton
import preconditions.Preconditions
import weights.Weights
import theme.body
import theme.itemSpacing
import theme.largeSpacing
import theme.screenPadding
import theme.screenTopPadding
import theme.secondaryText
import theme.smallSpacing
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen as CGReturnScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerState as CGReturnScannerViewState
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.onCodeScanned
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.onScannerMethodChanged
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.onNumberEnteredManually
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.onScanNextClicked
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.onDoneScanningClicked
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.scannerMethodType
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.isScanning
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.scannedCards
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.onCodeScanned
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.onScannerMethodChanged
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.onNumberEnteredManually
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.onScanNextClicked
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.onDoneScanningClicked
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.scannerMethodType
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.message
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.isScanning
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.hasScannedCards

/**
 * Scanner content shared by several card scanner screens; [screenType] selects which screen
 * (and view state) the layout is built for.
 */
class ScannerContent(
    val isCameraMode: Boolean,
    val context: Context,
    val screen: BaseScreen,
    val viewState: ViewState,
    val showScannerMethodSwitch: Boolean,
    val screenType: Int,
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * Called with the composer and an Int bitmask; the PaddingValues argument is not read. Each
     * case emits the same skeleton of box, column and row nodes, so a layout change made in one
     * case usually needs the matching change in the other three.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(unused: PaddingValues, composer: Composer, flags: Int) {
        // Values 0, 1 and 2 pick fixed pairs of screen and state types. Any other value, negative
        // ones included, falls to the handed-over branch. If screen or viewState is not of the
        // type the chosen branch expects, the `as` cast throws ClassCastException before anything
        // is emitted, so screenType must agree with the objects passed in.
        when (screenType) {
            0 -> {
                // CGReturnScannerScreen is an import alias of ReturnScannerScreen, so this case
                // and case 1 cast the screen to the same class. They differ in the state type,
                // which here is the class imported as CGReturnScannerViewState.
                val scannerScreen = screen as CGReturnScannerScreen
                val state = viewState as CGReturnScannerViewState
                // The body is skipped only when flags masked with 0x11 equals exactly 16 and the
                // composer reports skipping. For example, flags 0x10 gives 16, so a skipping
                // composer jumps to the group end. Flags 0x11 gives 17 and flags 0 gives 0, so
                // both of those always emit the content.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    // The outermost node is a box with a TopStart measure policy and an empty
                    // modifier. Its children, in order, are the camera or NFC background, the
                    // column, and finally the loading overlay.
                    val boxMeasurePolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash and the composition-local map are read here, before the node is
                    // started, and are written into the node once it has been created or reused.
                    val boxHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val emptyModifier = Modifier
                    // Composer.materialize resolves the modifier against this composer. The box
                    // uses the bare Modifier, so it has no padding or size of its own.
                    val boxModifier = composer.materialize(emptyModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Node emission needs an applier. When there is none, Lowered.invalidApplier
                    // is called before any node is started.
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    // Each startReusableNode here has exactly one endNode near the end of the
                    // case. Nodes close in reverse order (row, then column, then this box), so
                    // moving an endNode would move the content after it to a different parent.
                    composer.startReusableNode()
                    // On first composition the composer is inserting, and a new layout node is
                    // built through ComposeUiNode.Constructor. On later passes the node already at
                    // this position is reused instead.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The four values captured above are written into the node through the
                    // ComposeUiNode setters, in this order: measure policy, resolved locals, key
                    // hash, modifier. The column and the row repeat the same four writes.
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, boxLocalMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, boxHash, setCompositeKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, boxModifier, setModifier)
                    // Camera mode is fixed for this instance. It picks the background here and
                    // also decides whether the manual-entry field is emitted further down.
                    val cameraMode = isCameraMode
                    val empty = Composer.Empty
                    // The camera side and the NFC side open replace groups under different keys.
                    // When isCameraMode differs between passes, the composer therefore replaces
                    // the background content instead of trying to update it in place.
                    if (cameraMode) {
                        composer.startReplaceGroup(1916167069)
                        // The lifecycle owner is read from LocalLifecycleOwner at this position
                        // and handed to CameraScannerView along with the context field.
                        val lifecycleOwner = Lowered.call(composer) { LocalLifecycleOwner.current }
                        // Remember pattern. The lambda is rebuilt only when scannerScreen is a
                        // different instance from the previous pass, or when nothing has been
                        // stored yet (the slot holds Composer.Empty). Otherwise the stored lambda
                        // is returned, so the camera view keeps receiving the same function
                        // object.
                        val changed = composer.changedInstance(scannerScreen)
                        var onCodeScanned = composer.rememberedValue()
                        if (changed || onCodeScanned === empty) {
                            onCodeScanned = { code: String -> scannerScreen.onCodeScanned(code) }
                            composer.updateRememberedValue(onCodeScanned)
                        }
                        // Codes read by the camera go straight to scannerScreen.onCodeScanned. The
                        // frame is emitted right after the camera view, as the next child of the
                        // box.
                        CameraScannerView(context, lifecycleOwner, onCodeScanned as (String) -> Unit, composer, 0)
                        ScannerFrame(Modifier.fillMaxSize(), 0L, 0L, 0L, 0.0F, 0.0F, 0, composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1916616259)
                        // Without camera mode, the NFC prompt fills the box and shows two
                        // localized texts. Both are resolved through stringResource at this point
                        // in the composition.
                        NfcScanPrompt(
                            Modifier.fillMaxSize(),
                            Lowered.call(composer) { stringResource(R.string.ready_scan_nfc) },
                            Lowered.call(composer) { stringResource(R.string.scan_nfc_details) },
                            composer,
                            6,
                        )
                        composer.endReplaceGroup()
                    }
                    // The column lies over the background. It fills the box, is padded at the top
                    // by screenTopPadding from LocalAppDimensions, and stacks its children from
                    // the top, centred horizontally.
                    val fillMaxSize = Modifier.fillMaxSize()
                    val dimensionsLocal = LocalAppDimensions
                    // Dimensions come from composer.consume cast to AppDimensions. The same local
                    // is read again for every spacing below instead of being kept in a variable.
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(dimensionsLocal) as AppDimensions).screenTopPadding)
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The column gets the same four node writes as the box, here with its own
                    // measure policy and the top-padded modifier.
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, columnLocalMap, setLocals)
                    Lowered.set(composer, columnHash, setCompositeKeyHash)
                    Lowered.set(composer, columnMaterialized, setModifier)
                    // The switch appears only when showScannerMethodSwitch is true. It displays
                    // state.scannerMethodType and forwards taps to
                    // scannerScreen.onScannerMethodChanged. This content never changes the
                    // selection itself; it redraws only from the state it is given.
                    if (showScannerMethodSwitch) {
                        composer.startReplaceGroup(944421663)
                        val cameraLabel = Lowered.call(composer) { stringResource(R.string.camera) }
                        val nfcLabel = Lowered.call(composer) { stringResource(R.string.nfc) }
                        // The selected method is read from the state on each pass, so the switch
                        // always reflects the latest state handed to this class.
                        val scannerMethodType = state.scannerMethodType
                        val changed = composer.changedInstance(scannerScreen)
                        // Same reuse rule as the scan callback: a new lambda is created only for a
                        // new screen instance or on the first pass.
                        var onScannerMethodChanged = composer.rememberedValue()
                        if (changed || onScannerMethodChanged === empty) {
                            onScannerMethodChanged = { type: ScannerMethodType -> scannerScreen.onScannerMethodChanged(type) }
                            composer.updateRememberedValue(onScannerMethodChanged)
                        }
                        ScannerMethodSwitch(
                            null,
                            scannerMethodType,
                            onScannerMethodChanged as (ScannerMethodType) -> Unit,
                            cameraLabel,
                            nfcLabel,
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // With the switch hidden, an empty group under its own key is opened and
                        // closed, so the composer sees a group in this position either way.
                        composer.startReplaceGroup(937883701)
                        composer.endReplaceGroup()
                    }
                    // isLoading is read once. It feeds both canScanNext and the LoadingOverlay
                    // emitted after the column is closed.
                    val isLoading = state.isLoading
                    composer.startReplaceGroup(937883701)
                    composer.endReplaceGroup()
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The spacer is given weight 1.0 with fill true and is the only weighted child
                    // of the column. It takes the leftover height, which places the manual-entry
                    // field and the button row at the bottom of the screen.
                    Weights.weightedSpacer(1.0F, true, composer)
                    // Scan next is offered only when neither a scan nor loading is in progress.
                    // For example, isScanning false and isLoading false gives true; either one
                    // being true gives false.
                    val canScanNext = !state.isScanning && !isLoading
                    // Whether any cards were scanned is judged from the size of the scannedCards
                    // list. An empty list hides the Done button and changes the spacer used after
                    // Scan next.
                    val noScannedCards = state.scannedCards.isEmpty()
                    // The row has at least one button when Scan next is offered or cards exist.
                    // For example, while scanning with zero cards the value is false and the row
                    // stays empty.
                    val hasButtons = canScanNext || !noScannedCards
                    // The manual-entry field exists only in camera mode. In NFC mode the button
                    // row follows the spacer directly.
                    if (cameraMode) {
                        composer.startReplaceGroup(946889170)
                        // The field is inset by screenPadding on both sides, matching the row's
                        // horizontal padding below.
                        val manualEntryModifier = emptyModifier.padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding)
                        val bottomPadding: Dp
                        // The bottom gap depends on whether the row below shows anything. With
                        // buttons it is smallSpacing; with an empty row it is largeSpacing, so the
                        // field does not sit against the bottom edge. For example, during a scan
                        // with no cards the value is largeSpacing.
                        if (hasButtons) {
                            // The two padding choices open groups under distinct keys. The single
                            // endReplaceGroup right after the if closes whichever one was opened.
                            composer.startReplaceGroup(169101743)
                            bottomPadding = (composer.consume(dimensionsLocal) as AppDimensions).smallSpacing
                        } else {
                            composer.startReplaceGroup(169102928)
                            bottomPadding = (composer.consume(dimensionsLocal) as AppDimensions).largeSpacing
                        }
                        composer.endReplaceGroup()
                        // Bottom padding is added after the horizontal padding, so the field is
                        // inset on three sides.
                        val paddedManualEntryModifier = manualEntryModifier.padding(bottom = bottomPadding)
                        val manualEntryLabel = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
                        val changed = composer.changedInstance(scannerScreen)
                        // The manual-entry callback follows the same remember rule and passes the
                        // typed text unchanged to scannerScreen.onNumberEnteredManually.
                        var onNumberEntered = composer.rememberedValue()
                        if (changed || onNumberEntered === empty) {
                            onNumberEntered = { number: String -> scannerScreen.onNumberEnteredManually(number) }
                            composer.updateRememberedValue(onNumberEntered)
                        }
                        ManualNumberEntry(
                            paddedManualEntryModifier, null, manualEntryLabel, onNumberEntered as (String) -> Unit, composer, 0
                        )
                    } else {
                        // The NFC side opens an empty group here. The shared endReplaceGroup that
                        // follows closes either this group or the camera-side group, so each path
                        // must open exactly one.
                        composer.startReplaceGroup(937883701)
                    }
                    composer.endReplaceGroup()
                    // The button row spans the full width. It is inset horizontally and at the
                    // bottom by the same screenPadding value, read twice from LocalAppDimensions.
                    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding).padding(bottom = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding)
                    val centerVertically = Alignment.CenterVertically
                    // Buttons are laid out from the start edge and centred vertically within the
                    // row.
                    val rowMeasurePolicy = Lowered.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, rowLocalMap, setLocals)
                    Lowered.set(composer, rowHash, setCompositeKeyHash)
                    Lowered.set(composer, rowMaterialized, setModifier)
                    // Worked cases for the row. When both buttons show, each has weight 1 and a
                    // fixed itemSpacing gap sits between them, so they split the rest of the width
                    // equally. When only Scan next shows, it shares the width with a weighted
                    // spacer and takes half, on the start side. When only Done shows, it fills the
                    // row.
                    if (canScanNext) {
                        composer.startReplaceGroup(1867322468)
                        val buttonModifier = Lowered.weight(emptyModifier, 1.0F)
                        val scanNextLabel = Lowered.call(composer) { stringResource(R.string.scan_next) }
                        val changed = composer.changedInstance(scannerScreen)
                        var onScanNext = composer.rememberedValue()
                        if (changed || onScanNext === empty) {
                            // The click handler calls scannerScreen.onScanNextClicked. It is kept
                            // across passes until the screen instance changes.
                            onScanNext = { scannerScreen.onScanNextClicked() }
                            composer.updateRememberedValue(onScanNext)
                        }
                        PrimaryButton(buttonModifier, scanNextLabel, false, onScanNext as () -> Unit, composer, 0, 4)
                        // When Done will follow, a fixed gap of itemSpacing separates the two
                        // buttons. Without Done, a spacer of weight 1 takes the other half of the
                        // row.
                        if (!noScannedCards) {
                            composer.startReplaceGroup(1867698839)
                            Lowered.call(composer) { Spacer(emptyModifier.width((composer.consume(dimensionsLocal) as AppDimensions).itemSpacing)) }
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1867832883)
                            Lowered.call(composer) { Spacer(Lowered.weight(emptyModifier, 1.0F)) }
                            composer.endReplaceGroup()
                        }
                    } else {
                        // With Scan next hidden, an empty group is opened. The shared
                        // endReplaceGroup below closes it, or closes the Scan next group on the
                        // other path.
                        composer.startReplaceGroup(1857106201)
                    }
                    composer.endReplaceGroup()
                    // Done is shown whenever the list is non-empty, even while scanning or
                    // loading. For example, isScanning true with two cards shows only Done, at
                    // full width.
                    if (!noScannedCards) {
                        composer.startReplaceGroup(1868021518)
                        val buttonModifier = Lowered.weight(emptyModifier, 1.0F)
                        val doneLabel = Lowered.call(composer) { stringResource(R.string.done_scanning) }
                        val changed = composer.changedInstance(scannerScreen)
                        var onDone = composer.rememberedValue()
                        if (changed || onDone === empty) {
                            // The Done handler calls scannerScreen.onDoneScanningClicked with no
                            // arguments. The state that drives the screen is not passed along from
                            // here.
                            onDone = { scannerScreen.onDoneScanningClicked() }
                            composer.updateRememberedValue(onDone)
                        }
                        PrimaryButton(buttonModifier, doneLabel, false, onDone as () -> Unit, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(1857106201)
                    }
                    composer.endReplaceGroup()
                    // The first endNode closes the row and the second closes the column. The box
                    // stays open for the overlay.
                    composer.endNode()
                    composer.endNode()
                    // The overlay is emitted after the column and before the box is closed, so it
                    // is the box's last child. It is composed on every non-skipped pass and
                    // receives isLoading rather than being added only when loading.
                    LoadingOverlay(isLoading, composer, 0)
                    // Closes the outer box opened at the start of the case.
                    composer.endNode()
                } else {
                    // Skipping leaves the nodes emitted on the previous pass as they were. None of
                    // the state above is read.
                    composer.skipToGroupEnd()
                }
            }
            // Same layout and button rules as case 0. Only the view-state type,
            // ReturnScannerViewState, and the group key numbers differ, so edits made to either
            // case usually belong in both.
            1 -> {
                val scannerScreen = screen as ReturnScannerScreen
                val state = viewState as ReturnScannerViewState
                // The same skip test applies. For example, flags 0x01 masks to 1, which is not 16,
                // so the content is emitted even on a skipping composer.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val boxMeasurePolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val emptyModifier = Modifier
                    // The box is given the bare Modifier after materialize, leaving its size to
                    // its measure policy and children.
                    val boxModifier = composer.materialize(emptyModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    // Inserting is true only when this position has no node yet. Otherwise useNode
                    // takes the existing node, and the writes below update it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, boxLocalMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, boxHash, setCompositeKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, boxModifier, setModifier)
                    // Switching camera mode between passes replaces the background group and adds
                    // or removes the manual-entry field further down.
                    val cameraMode = isCameraMode
                    val empty = Composer.Empty
                    if (cameraMode) {
                        composer.startReplaceGroup(-1818431779)
                        val lifecycleOwner = Lowered.call(composer) { LocalLifecycleOwner.current }
                        // changedInstance compares scannerScreen with the value recorded on the
                        // previous pass. Handing over a new screen object rebuilds all four
                        // callbacks in this case.
                        val changed = composer.changedInstance(scannerScreen)
                        var onCodeScanned = composer.rememberedValue()
                        if (changed || onCodeScanned === empty) {
                            onCodeScanned = { code: String -> scannerScreen.onCodeScanned(code) }
                            composer.updateRememberedValue(onCodeScanned)
                        }
                        // CameraScannerView is given the context field, not a context read from
                        // the composition.
                        CameraScannerView(context, lifecycleOwner, onCodeScanned as (String) -> Unit, composer, 0)
                        ScannerFrame(Modifier.fillMaxSize(), 0L, 0L, 0L, 0.0F, 0.0F, 0, composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1817982589)
                        NfcScanPrompt(
                            Modifier.fillMaxSize(),
                            Lowered.call(composer) { stringResource(R.string.ready_scan_nfc) },
                            Lowered.call(composer) { stringResource(R.string.scan_nfc_details) },
                            composer,
                            6,
                        )
                        composer.endReplaceGroup()
                    }
                    val fillMaxSize = Modifier.fillMaxSize()
                    val dimensionsLocal = LocalAppDimensions
                    // The column's top inset comes from the same LocalAppDimensions read as the
                    // box content, taken at this position.
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(dimensionsLocal) as AppDimensions).screenTopPadding)
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, columnLocalMap, setLocals)
                    Lowered.set(composer, columnHash, setCompositeKeyHash)
                    Lowered.set(composer, columnMaterialized, setModifier)
                    // The method switch is driven by the constructor flag, not by the state. When
                    // the flag is false, the user cannot change the method from this content.
                    if (showScannerMethodSwitch) {
                        composer.startReplaceGroup(-16591393)
                        val cameraLabel = Lowered.call(composer) { stringResource(R.string.camera) }
                        val nfcLabel = Lowered.call(composer) { stringResource(R.string.nfc) }
                        val scannerMethodType = state.scannerMethodType
                        val changed = composer.changedInstance(scannerScreen)
                        var onScannerMethodChanged = composer.rememberedValue()
                        if (changed || onScannerMethodChanged === empty) {
                            // The selected ScannerMethodType is passed as it is to
                            // scannerScreen.onScannerMethodChanged.
                            onScannerMethodChanged = { type: ScannerMethodType -> scannerScreen.onScannerMethodChanged(type) }
                            composer.updateRememberedValue(onScannerMethodChanged)
                        }
                        ScannerMethodSwitch(
                            null,
                            scannerMethodType,
                            onScannerMethodChanged as (ScannerMethodType) -> Unit,
                            cameraLabel,
                            nfcLabel,
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // This empty group keeps the group count the same as the path that shows
                        // the switch.
                        composer.startReplaceGroup(-23133323)
                        composer.endReplaceGroup()
                    }
                    // A single read of isLoading keeps the Scan next button and the overlay
                    // consistent within this pass.
                    val isLoading = state.isLoading
                    composer.startReplaceGroup(-23133323)
                    composer.endReplaceGroup()
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0F, true, composer)
                    // Example: isScanning true and isLoading false gives false. With three scanned
                    // cards, hasButtons is still true, the field gets smallSpacing below it, and
                    // the row shows only Done at full width.
                    val canScanNext = !state.isScanning && !isLoading
                    val noScannedCards = state.scannedCards.isEmpty()
                    // Example: isLoading true with an empty list gives false, so the field gets
                    // largeSpacing and the row stays empty while the overlay receives true.
                    val hasButtons = canScanNext || !noScannedCards
                    if (cameraMode) {
                        composer.startReplaceGroup(-14123886)
                        val manualEntryModifier = emptyModifier.padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding)
                        val bottomPadding: Dp
                        // The bottom gap is chosen from hasButtons, not from canScanNext alone, so
                        // a Done-only row still counts as having buttons.
                        if (hasButtons) {
                            composer.startReplaceGroup(1385027311)
                            bottomPadding = (composer.consume(dimensionsLocal) as AppDimensions).smallSpacing
                        } else {
                            composer.startReplaceGroup(1385028496)
                            bottomPadding = (composer.consume(dimensionsLocal) as AppDimensions).largeSpacing
                        }
                        composer.endReplaceGroup()
                        val paddedManualEntryModifier = manualEntryModifier.padding(bottom = bottomPadding)
                        val manualEntryLabel = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
                        val changed = composer.changedInstance(scannerScreen)
                        var onNumberEntered = composer.rememberedValue()
                        if (changed || onNumberEntered === empty) {
                            // Text typed by hand reaches scannerScreen.onNumberEnteredManually
                            // through this remembered lambda.
                            onNumberEntered = { number: String -> scannerScreen.onNumberEnteredManually(number) }
                            composer.updateRememberedValue(onNumberEntered)
                        }
                        ManualNumberEntry(
                            paddedManualEntryModifier, null, manualEntryLabel, onNumberEntered as (String) -> Unit, composer, 0
                        )
                    } else {
                        composer.startReplaceGroup(-23133323)
                    }
                    composer.endReplaceGroup()
                    // Horizontal and bottom insets of the row use the same screenPadding value as
                    // the manual-entry field's sides.
                    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding).padding(bottom = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding)
                    val centerVertically = Alignment.CenterVertically
                    val rowMeasurePolicy = Lowered.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, rowLocalMap, setLocals)
                    Lowered.set(composer, rowHash, setCompositeKeyHash)
                    Lowered.set(composer, rowMaterialized, setModifier)
                    // Example: not scanning, not loading and zero cards gives Scan next followed
                    // by a weighted spacer, so Scan next covers half the row on the start side and
                    // Done is absent.
                    if (canScanNext) {
                        composer.startReplaceGroup(-996944860)
                        val buttonModifier = Lowered.weight(emptyModifier, 1.0F)
                        val scanNextLabel = Lowered.call(composer) { stringResource(R.string.scan_next) }
                        val changed = composer.changedInstance(scannerScreen)
                        var onScanNext = composer.rememberedValue()
                        if (changed || onScanNext === empty) {
                            onScanNext = { scannerScreen.onScanNextClicked() }
                            composer.updateRememberedValue(onScanNext)
                        }
                        PrimaryButton(buttonModifier, scanNextLabel, false, onScanNext as () -> Unit, composer, 0, 4)
                        // With at least one card, a fixed gap is placed before Done. With none,
                        // the weighted spacer fills the space Done would have used.
                        if (!noScannedCards) {
                            composer.startReplaceGroup(-996568489)
                            Lowered.call(composer) { Spacer(emptyModifier.width((composer.consume(dimensionsLocal) as AppDimensions).itemSpacing)) }
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-996434445)
                            Lowered.call(composer) { Spacer(Lowered.weight(emptyModifier, 1.0F)) }
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(-1007165095)
                    }
                    composer.endReplaceGroup()
                    // Done depends only on the list being non-empty. It is independent of
                    // isScanning and isLoading.
                    if (!noScannedCards) {
                        composer.startReplaceGroup(-996245810)
                        val buttonModifier = Lowered.weight(emptyModifier, 1.0F)
                        val doneLabel = Lowered.call(composer) { stringResource(R.string.done_scanning) }
                        val changed = composer.changedInstance(scannerScreen)
                        var onDone = composer.rememberedValue()
                        if (changed || onDone === empty) {
                            onDone = { scannerScreen.onDoneScanningClicked() }
                            composer.updateRememberedValue(onDone)
                        }
                        PrimaryButton(buttonModifier, doneLabel, false, onDone as () -> Unit, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(-1007165095)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    // The overlay is the box's last child, emitted after the column has been
                    // closed.
                    LoadingOverlay(isLoading, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The destroy-cards case differs from cases 0 and 1. It can show a message text, it
            // has no Done button, it does not read any list of scanned cards, and the field's
            // bottom gap depends only on canScanNext.
            2 -> {
                val scannerScreen = screen as SRFDestroyCardsScannerScreen
                val state = viewState as SRFDestroyCardsScannerViewState
                // The same 0x11 mask test: the content is skipped only for a masked value of 16 on
                // a skipping composer.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val boxMeasurePolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val emptyModifier = Modifier
                    val boxModifier = composer.materialize(emptyModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, boxLocalMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, boxHash, setCompositeKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, boxModifier, setModifier)
                    val cameraMode = isCameraMode
                    val empty = Composer.Empty
                    if (cameraMode) {
                        // As in the other cases, camera and NFC backgrounds sit in groups with
                        // different keys, so toggling camera mode swaps the content.
                        composer.startReplaceGroup(1266186817)
                        val lifecycleOwner = Lowered.call(composer) { LocalLifecycleOwner.current }
                        val changed = composer.changedInstance(scannerScreen)
                        var onCodeScanned = composer.rememberedValue()
                        if (changed || onCodeScanned === empty) {
                            // Scanned codes go to this screen's onCodeScanned. The lambda is
                            // rebuilt only when the screen instance changes.
                            onCodeScanned = { code: String -> scannerScreen.onCodeScanned(code) }
                            composer.updateRememberedValue(onCodeScanned)
                        }
                        CameraScannerView(context, lifecycleOwner, onCodeScanned as (String) -> Unit, composer, 0)
                        ScannerFrame(Modifier.fillMaxSize(), 0L, 0L, 0L, 0.0F, 0.0F, 0, composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1266636007)
                        NfcScanPrompt(
                            Modifier.fillMaxSize(),
                            Lowered.call(composer) { stringResource(R.string.ready_scan_nfc) },
                            Lowered.call(composer) { stringResource(R.string.scan_nfc_details) },
                            composer,
                            6,
                        )
                        composer.endReplaceGroup()
                    }
                    val fillMaxSize = Modifier.fillMaxSize()
                    val dimensionsLocal = LocalAppDimensions
                    // The column is padded at the top by screenTopPadding, as in the other cases.
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(dimensionsLocal) as AppDimensions).screenTopPadding)
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, columnLocalMap, setLocals)
                    Lowered.set(composer, columnHash, setCompositeKeyHash)
                    Lowered.set(composer, columnMaterialized, setModifier)
                    if (showScannerMethodSwitch) {
                        // Here the switch path opens its group and leaves it open. The
                        // endReplaceGroup after the if closes either that group or the empty one
                        // opened in the else.
                        composer.startReplaceGroup(-1756663145)
                        val cameraLabel = Lowered.call(composer) { stringResource(R.string.camera) }
                        val nfcLabel = Lowered.call(composer) { stringResource(R.string.nfc) }
                        val scannerMethodType = state.scannerMethodType
                        val changed = composer.changedInstance(scannerScreen)
                        var onScannerMethodChanged = composer.rememberedValue()
                        if (changed || onScannerMethodChanged === empty) {
                            // Method changes are forwarded to this screen's
                            // onScannerMethodChanged. The displayed value is always
                            // state.scannerMethodType.
                            onScannerMethodChanged = { type: ScannerMethodType -> scannerScreen.onScannerMethodChanged(type) }
                            composer.updateRememberedValue(onScannerMethodChanged)
                        }
                        ScannerMethodSwitch(
                            null,
                            scannerMethodType,
                            onScannerMethodChanged as (ScannerMethodType) -> Unit,
                            cameraLabel,
                            nfcLabel,
                            composer,
                            0,
                        )
                    } else {
                        composer.startReplaceGroup(-1763172339)
                    }
                    composer.endReplaceGroup()
                    // The message is shown only when it is not null and nothing is loading. For
                    // example, a non-null message with isLoading true is hidden, and the overlay
                    // receives true.
                    val message = state.message
                    val isLoading = state.isLoading
                    if (message != null && !isLoading) {
                        composer.startReplaceGroup(-1755154561)
                        val text = state.message
                        // The message uses the body text style and the secondaryText colour from
                        // the app theme locals. It is centred and padded by itemSpacing
                        // horizontally and screenPadding vertically.
                        val textStyle = (composer.consume(LocalAppTypography) as AppTypography).body
                        val textColor = (composer.consume(LocalAppColors) as AppColors).secondaryText
                        Lowered.call(composer) { Text(text, modifier = emptyModifier.padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).itemSpacing, vertical = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding), color = textColor, textAlign = TextAlign.Center, style = textStyle) }
                    } else {
                        composer.startReplaceGroup(-1763172339)
                    }
                    // This end closes the message group or the empty else group. Each side opens
                    // exactly one.
                    composer.endReplaceGroup()
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The weighted spacer sits after the message, so the message stays near the
                    // top while the field and the row go to the bottom.
                    Weights.weightedSpacer(1.0F, true, composer)
                    // In this case canScanNext alone decides whether the row has any content,
                    // because there is no Done button.
                    val canScanNext = !state.isScanning && !isLoading
                    if (cameraMode) {
                        composer.startReplaceGroup(-1754200474)
                        val manualEntryModifier = emptyModifier.padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding)
                        val bottomPadding: Dp
                        // Example: isScanning true gives canScanNext false, so the field gets
                        // largeSpacing and the row below is empty. Not scanning and not loading
                        // gives smallSpacing and a Scan next button.
                        if (canScanNext) {
                            composer.startReplaceGroup(81969847)
                            bottomPadding = (composer.consume(dimensionsLocal) as AppDimensions).smallSpacing
                        } else {
                            composer.startReplaceGroup(81971032)
                            bottomPadding = (composer.consume(dimensionsLocal) as AppDimensions).largeSpacing
                        }
                        composer.endReplaceGroup()
                        val paddedManualEntryModifier = manualEntryModifier.padding(bottom = bottomPadding)
                        val manualEntryLabel = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
                        val changed = composer.changedInstance(scannerScreen)
                        var onNumberEntered = composer.rememberedValue()
                        if (changed || onNumberEntered === empty) {
                            // Manually entered numbers go to this screen's
                            // onNumberEnteredManually, with the same remember rule as the other
                            // callbacks.
                            onNumberEntered = { number: String -> scannerScreen.onNumberEnteredManually(number) }
                            composer.updateRememberedValue(onNumberEntered)
                        }
                        ManualNumberEntry(
                            paddedManualEntryModifier, null, manualEntryLabel, onNumberEntered as (String) -> Unit, composer, 0
                        )
                    } else {
                        composer.startReplaceGroup(-1763172339)
                    }
                    composer.endReplaceGroup()
                    // The row keeps the same insets as in the other cases even though it holds at
                    // most one button.
                    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding).padding(bottom = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding)
                    val centerVertically = Alignment.CenterVertically
                    val rowMeasurePolicy = Lowered.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, rowLocalMap, setLocals)
                    Lowered.set(composer, rowHash, setCompositeKeyHash)
                    Lowered.set(composer, rowMaterialized, setModifier)
                    // When Scan next is offered it always comes with a weighted spacer, so it
                    // takes half the row width on the start side. Otherwise the row has no
                    // children.
                    if (canScanNext) {
                        composer.startReplaceGroup(486484372)
                        val buttonModifier = Lowered.weight(emptyModifier, 1.0F)
                        val scanNextLabel = Lowered.call(composer) { stringResource(R.string.scan_next) }
                        val changed = composer.changedInstance(scannerScreen)
                        var onScanNext = composer.rememberedValue()
                        if (changed || onScanNext === empty) {
                            onScanNext = { scannerScreen.onScanNextClicked() }
                            composer.updateRememberedValue(onScanNext)
                        }
                        PrimaryButton(buttonModifier, scanNextLabel, false, onScanNext as () -> Unit, composer, 0, 4)
                        // The spacer's group is nested inside the Scan next group and closed right
                        // after. The outer group is closed by the shared end below.
                        composer.startReplaceGroup(486994787)
                        Lowered.call(composer) { Spacer(Lowered.weight(emptyModifier, 1.0F)) }
                        composer.endReplaceGroup()
                    } else {
                        // With Scan next hidden, an empty group under its own key balances the end
                        // that follows.
                        composer.startReplaceGroup(476328617)
                    }
                    composer.endReplaceGroup()
                    // The first endNode closes the row and the second closes the column. The
                    // overlay is then added to the still-open box.
                    composer.endNode()
                    composer.endNode()
                    // Receives the same isLoading that hid the message and Scan next during this
                    // pass.
                    LoadingOverlay(isLoading, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The handed-over case, chosen for any screenType other than 0, 1 or 2. It
                // combines the message text of case 2 with the two-button row of cases 0 and 1,
                // and it decides about scanned cards from state.hasScannedCards instead of a list.
                val scannerScreen = screen as SRFHandedOverCardsScannerScreen
                val state = viewState as SRFHandedOverCardsScannerViewState
                // The same mask test as the other cases. A masked value of 16 with a skipping
                // composer leaves the previous content in place.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val boxMeasurePolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val emptyModifier = Modifier
                    val boxModifier = composer.materialize(emptyModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, boxLocalMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, boxHash, setCompositeKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, boxModifier, setModifier)
                    val cameraMode = isCameraMode
                    val empty = Composer.Empty
                    if (cameraMode) {
                        composer.startReplaceGroup(1073055207)
                        val lifecycleOwner = Lowered.call(composer) { LocalLifecycleOwner.current }
                        val changed = composer.changedInstance(scannerScreen)
                        var onCodeScanned = composer.rememberedValue()
                        if (changed || onCodeScanned === empty) {
                            // Codes from the camera reach this screen's onCodeScanned through the
                            // remembered lambda.
                            onCodeScanned = { code: String -> scannerScreen.onCodeScanned(code) }
                            composer.updateRememberedValue(onCodeScanned)
                        }
                        CameraScannerView(context, lifecycleOwner, onCodeScanned as (String) -> Unit, composer, 0)
                        ScannerFrame(Modifier.fillMaxSize(), 0L, 0L, 0L, 0.0F, 0.0F, 0, composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1073504397)
                        NfcScanPrompt(
                            Modifier.fillMaxSize(),
                            Lowered.call(composer) { stringResource(R.string.ready_scan_nfc) },
                            Lowered.call(composer) { stringResource(R.string.scan_nfc_details) },
                            composer,
                            6,
                        )
                        composer.endReplaceGroup()
                    }
                    val fillMaxSize = Modifier.fillMaxSize()
                    val dimensionsLocal = LocalAppDimensions
                    // The column keeps the same top padding and centring as in the other three
                    // cases.
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(dimensionsLocal) as AppDimensions).screenTopPadding)
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, columnLocalMap, setLocals)
                    Lowered.set(composer, columnHash, setCompositeKeyHash)
                    Lowered.set(composer, columnMaterialized, setModifier)
                    // As in case 2, the switch path leaves its group open, and the end after the
                    // if closes whichever group was started.
                    if (showScannerMethodSwitch) {
                        composer.startReplaceGroup(-1123646103)
                        val cameraLabel = Lowered.call(composer) { stringResource(R.string.camera) }
                        val nfcLabel = Lowered.call(composer) { stringResource(R.string.nfc) }
                        val scannerMethodType = state.scannerMethodType
                        val changed = composer.changedInstance(scannerScreen)
                        var onScannerMethodChanged = composer.rememberedValue()
                        if (changed || onScannerMethodChanged === empty) {
                            onScannerMethodChanged = { type: ScannerMethodType -> scannerScreen.onScannerMethodChanged(type) }
                            composer.updateRememberedValue(onScannerMethodChanged)
                        }
                        ScannerMethodSwitch(
                            null,
                            scannerMethodType,
                            onScannerMethodChanged as (ScannerMethodType) -> Unit,
                            cameraLabel,
                            nfcLabel,
                            composer,
                            0,
                        )
                    } else {
                        composer.startReplaceGroup(-1130161249)
                    }
                    composer.endReplaceGroup()
                    val message = state.message
                    val isLoading = state.isLoading
                    // The message is shown only when it is non-null and not loading. The local
                    // read is what is displayed, so the check and the text come from the same
                    // value.
                    if (message != null && !isLoading) {
                        composer.startReplaceGroup(-1122137519)
                        val text = message
                        // The style and colour come from LocalAppTypography and LocalAppColors,
                        // read at this position.
                        val textStyle = (composer.consume(LocalAppTypography) as AppTypography).body
                        val textColor = (composer.consume(LocalAppColors) as AppColors).secondaryText
                        Lowered.call(composer) { Text(text, modifier = emptyModifier.padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).itemSpacing, vertical = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding), color = textColor, textAlign = TextAlign.Center, style = textStyle) }
                    } else {
                        composer.startReplaceGroup(-1130161249)
                    }
                    composer.endReplaceGroup()
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The only weighted child of the column, pushing the field and buttons below
                    // the message to the bottom.
                    Weights.weightedSpacer(1.0F, true, composer)
                    val canScanNext = !state.isScanning && !isLoading
                    // Card presence is taken as a ready-made boolean from the state. No list is
                    // inspected in this case.
                    val hasScannedCards = state.hasScannedCards
                    // Example: scanning with hasScannedCards true gives true, so the field gets
                    // smallSpacing and the row shows only Done. Scanning with false gives
                    // largeSpacing and an empty row.
                    val hasButtons = canScanNext || hasScannedCards
                    if (cameraMode) {
                        // Unlike cases 0 to 2, each side of this if closes its own group. Either
                        // pattern works as long as every path opens and closes exactly one group.
                        composer.startReplaceGroup(-1121183432)
                        val manualEntryModifier = emptyModifier.padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding)
                        val bottomPadding: Dp
                        if (hasButtons) {
                            // The padding choice opens a nested group under a key for each choice.
                            // The endReplaceGroup after this if closes it before the field is
                            // emitted.
                            composer.startReplaceGroup(1626410405)
                            bottomPadding = (composer.consume(dimensionsLocal) as AppDimensions).smallSpacing
                        } else {
                            composer.startReplaceGroup(1626411590)
                            bottomPadding = (composer.consume(dimensionsLocal) as AppDimensions).largeSpacing
                        }
                        composer.endReplaceGroup()
                        val paddedManualEntryModifier = manualEntryModifier.padding(bottom = bottomPadding)
                        val manualEntryLabel = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
                        val changed = composer.changedInstance(scannerScreen)
                        var onNumberEntered = composer.rememberedValue()
                        if (changed || onNumberEntered === empty) {
                            // The typed number is handed to this screen's onNumberEnteredManually.
                            // The lambda is recreated only for a new screen instance.
                            onNumberEntered = { number: String -> scannerScreen.onNumberEnteredManually(number) }
                            composer.updateRememberedValue(onNumberEntered)
                        }
                        ManualNumberEntry(
                            paddedManualEntryModifier, null, manualEntryLabel, onNumberEntered as (String) -> Unit, composer, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1130161249)
                        composer.endReplaceGroup()
                    }
                    // Full-width row, inset horizontally and at the bottom by screenPadding.
                    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding).padding(bottom = (composer.consume(dimensionsLocal) as AppDimensions).screenPadding)
                    val centerVertically = Alignment.CenterVertically
                    val rowMeasurePolicy = Lowered.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, rowLocalMap, setLocals)
                    Lowered.set(composer, rowHash, setCompositeKeyHash)
                    Lowered.set(composer, rowMaterialized, setModifier)
                    // Example: not scanning, not loading and hasScannedCards true gives Scan next,
                    // an itemSpacing gap and Done, each button with weight 1, sharing the width
                    // equally.
                    if (canScanNext) {
                        composer.startReplaceGroup(-201961810)
                        val buttonModifier = Lowered.weight(emptyModifier, 1.0F)
                        val scanNextLabel = Lowered.call(composer) { stringResource(R.string.scan_next) }
                        val changed = composer.changedInstance(scannerScreen)
                        var onScanNext = composer.rememberedValue()
                        if (changed || onScanNext === empty) {
                            onScanNext = { scannerScreen.onScanNextClicked() }
                            composer.updateRememberedValue(onScanNext)
                        }
                        PrimaryButton(buttonModifier, scanNextLabel, false, onScanNext as () -> Unit, composer, 0, 4)
                        // With no scanned cards, the weighted spacer replaces Done, so Scan next
                        // keeps to half the row.
                        if (hasScannedCards) {
                            composer.startReplaceGroup(-201585439)
                            Lowered.call(composer) { Spacer(emptyModifier.width((composer.consume(dimensionsLocal) as AppDimensions).itemSpacing)) }
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-201451395)
                            Lowered.call(composer) { Spacer(Lowered.weight(emptyModifier, 1.0F)) }
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(-212123517)
                    }
                    composer.endReplaceGroup()
                    // Done is shown whenever hasScannedCards is true, whatever isScanning and
                    // isLoading are.
                    if (hasScannedCards) {
                        composer.startReplaceGroup(-201263504)
                        val buttonModifier = Lowered.weight(emptyModifier, 1.0F)
                        val doneLabel = Lowered.call(composer) { stringResource(R.string.done_scanning) }
                        val changed = composer.changedInstance(scannerScreen)
                        var onDone = composer.rememberedValue()
                        if (changed || onDone === empty) {
                            // The click is passed to this screen's onDoneScanningClicked. The
                            // handler is reused across passes with the same screen instance.
                            onDone = { scannerScreen.onDoneScanningClicked() }
                            composer.updateRememberedValue(onDone)
                        }
                        PrimaryButton(buttonModifier, doneLabel, false, onDone as () -> Unit, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(-212123517)
                    }
                    composer.endReplaceGroup()
                    // Closes the row and then the column, leaving the box open for the overlay.
                    composer.endNode()
                    composer.endNode()
                    // The last child of the box, emitted with the isLoading value read earlier in
                    // this pass.
                    LoadingOverlay(isLoading, composer, 0)
                    composer.endNode()
                } else {
                    // Skipping keeps all nodes and remembered callbacks from the last emitted pass
                    // unchanged.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
