/*
 * Builds the body of a scanner screen by driving a Compose Composer by hand. The body is an outer
 * box that holds either a camera preview with a progress overlay or an NFC prompt, then a
 * full-size column of optional controls, then a loading overlay. The class is a three-argument
 * function, and invoke picks one of six near-identical branches by variant. Each branch casts
 * screen and state to one country's types and builds that country's callbacks. Groups and nodes
 * open and close in matching pairs, and the only state carried between passes is the callbacks
 * remembered in the composer's slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner

import androidx.compose.foundation.layout.padding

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner


import buttons.PrimaryButtons
import ui.overlay.LoadingOverlay
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.PinScannerCameraHandler as UiActionHandler
import weights.Weights

import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle

import scannerui.EnterNumberManuallyButton as ManualEntryButton
import scannerui.ScannerMethodToggle as ScannerButtons
import scannerui.NfcScanInfo as ScannerMessage
import widgets.ScannerOverlay as ScannerProgress

import pl.velvenix.wfppit.main.BaseFragment as BaseScreen
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionStrings as SessionUtils
import scannerui.CameraScannerView as CameraPreview
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMCameraResultCallback
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMCardScannerState
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMManualEntryCallback
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMScanAgainAction
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMScannerMethodCallback
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCameraResultCallback
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCardScannerScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCardScannerViewState
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTManualEntryCallback
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTScanAgainAction
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTScannerMethodCallback
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCameraResultCallback
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBScanAgainAction
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBScannerCallback
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PECameraResultCallback
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PECardScannerScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PECardScannerState
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PEManualEntryCallback
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PEScanAgainAction
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PEScannerMethodCallback
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECameraResultCallback
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerState
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TEScanAgainAction
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TEScannerCallback
import composeutils.Lowered
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.materialize
import preconditions.Preconditions
import theme.spacing5
import theme.spacing8
import theme.spacing24

/**
 * Scaffold content shared by the card and PIN scanner screens; [variant] selects
 * which country's screen and view state are used.
 */
class CGPinScannerContent(
    val cameraSupported: Boolean,
    val screen: BaseScreen,
    val state: Loadable,
    val showMethodSelector: Boolean,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the layout for variant 4, which invoke hands over unchanged, using
     * PECardScannerScreen and PECardScannerState. Both casts throw ClassCastException when screen
     * or state holds another type, so variant and the constructor arguments must agree. Every
     * absent optional element in this method opens the one key 1337956144.
     */
    private fun invokePeScanner(padding: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scannerScreen = screen as PECardScannerScreen
        val viewState = state as PECardScannerState
        // Every later step goes through this one composer. The cast throws ClassCastException if
        // composerArg is any other object, before any group or node is touched.
        val composer = composerArg as Composer
        // The flags arrive boxed as Any?. A null or non-Int value makes this cast throw, so
        // nothing is composed and no skip happens.
        val changed = changedArg as Int
        // The second argument is false only for bit 4 set with bit 0 clear; for example, 16 gives
        // false and 17 gives true. When composer.A returns false, only composer.skipToGroupEnd() runs.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // The box's measure policy, key hash, composition locals and materialized modifier are
            // all captured before composer.startReusableNode(). The four Lowered.set calls then
            // write them into the node once it has been created or reused.
            val boxMeasurePolicy = Lowered.boxMeasurePolicy(Alignment.Companion.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The outer box gets only the bare Modifier. Its size comes from its children, each of
            // which is given fillMaxSize below.
            val materialized = composer.materialize(Modifier)
            // The same constructor is kept for the column node further down, so both nodes are
            // built from ComposeUiNode.Constructor.
            val constructor = ComposeUiNode.Constructor
            // A null from composer.applier makes Lowered.invalidApplier() run and then throws NullPointerException
            // before any node setup.
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the box node. It stays open through the camera or NFC child, the whole column
            // and the loading overlay. The second composer.endNode() at the end of this branch
            // closes it, while the first composer.endNode() closes the column opened later.
            composer.startReusableNode()
            // On the first pass composer.inserting is true and a fresh node is built. On later
            // passes the node already at this position is reused. The four setters after this run
            // on both paths, so a reused node still picks up a changed policy, locals, key hash or
            // modifier.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, localMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, compositeKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, materialized, setModifier)
            // cameraSupported is copied once and the copy decides three things in one pass:
            // preview or NFC prompt, the scan-again button padding, and whether manual entry
            // appears. For example, false gives the NFC prompt, x12 vertical button padding and no
            // manual-entry button.
            val camera = cameraSupported
            val empty = Composer.Empty
            if (camera) {
                composer.startReplaceGroup(1330425803)
                // The lifecycle owner and Context are read from LocalLifecycleOwner and
                // LocalContext inside the camera group. They come from whatever provides those
                // locals above this content, and they are read only on the camera path.
                val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                val context = composer.consume(LocalContext)
                // changedInstance compares scannerScreen with the instance recorded on the last
                // pass. When a different screen object arrives, a new callback capturing it
                // replaces the remembered one, so the preview is not left calling an old screen.
                val screenChanged = composer.changedInstance(scannerScreen)
                var onResult = composer.rememberedValue()
                // The callback is rebuilt only when composer.changedInstance(scannerScreen) returns true or the
                // value from composer.rememberedValue() is Empty; otherwise the earlier PECameraResultCallback
                // is reused.
                if (screenChanged || onResult === empty) {
                    onResult = PECameraResultCallback(scannerScreen, 1)
                    composer.updateRememberedValue(onResult)
                }
                // CameraPreview receives the Context, the lifecycle owner and the remembered
                // callback cast to (Any?) -> Unit. ScannerProgress is added right after it in the
                // same group, so on the camera path both are children of the box, and the later
                // one sits above the preview.
                Lowered.call(composer) { CameraPreview(context, lifecycleOwner, onResult as (Any?) -> Unit) }
                Lowered.call(composer) { ScannerProgress(Modifier.fillMaxSize()) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1330887486)
                // Without a camera, the box's first child is the NFC prompt. It fills the box and
                // shows the ready_scan_nfc and scan_nfc_details strings, resolved through
                // stringResource during this pass.
                Lowered.call(composer) { ScannerMessage(
                    Modifier.fillMaxSize(),
                    Lowered.call(composer) { stringResource(R.string.ready_scan_nfc) },
                    Lowered.call(composer) { stringResource(R.string.scan_nfc_details) },
                ) }
                composer.endReplaceGroup()
            }
            val fillMaxSize = Modifier.fillMaxSize()
            val spacingLocal = SpacingLocal
            // The column fills the box and starts spacing24 below its top. Because it shares the
            // box with the preview or prompt, its controls are laid over that child rather than
            // beside it.
            val columnModifier = fillMaxSize.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing24)
            val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.CenterHorizontally, composer, 48)
            val compositeKeyHash2 = composer.compoundKeyHash
            val localMap2 = composer.currentCompositionLocalMap
            // Materializing columnModifier binds fillMaxSize and the top padding to the inner
            // node. It is done after the box's setters ran, so the box keeps its bare modifier.
            val materialized2 = composer.materialize(columnModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the column node inside the box. Each optional element below becomes one of its
            // children, stacked from the top and centred horizontally by the policy chosen just
            // above.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
            Lowered.set(composer, localMap2, setLocalMap)
            Lowered.set(composer, compositeKeyHash2, setKeyHash)
            Lowered.set(composer, materialized2, setModifier)
            // On the present path the selector uses its own key; when the selector is hidden, the
            // shared key 1337956144 is opened instead. Both paths close with the composer.endReplaceGroup()
            // below.
            if (showMethodSelector) {
                // When the selector is shown, ScannerButtons receives the camera and NFC labels,
                // the current scannerType, a remembered PEScannerMethodCallback and a null first
                // argument. scannerType is read only inside this group.
                composer.startReplaceGroup(1344155834)
                val cameraLabel = Lowered.call(composer) { stringResource(R.string.camera) }
                val nfcLabel = Lowered.call(composer) { stringResource(R.string.nfc) }
                val scannerType = viewState.scannerType
                val screenChanged = composer.changedInstance(scannerScreen)
                var onMethodSelected = composer.rememberedValue()
                if (screenChanged || onMethodSelected === empty) {
                    // PEScannerMethodCallback takes only the screen, as PEScanAgainAction does
                    // later. The camera and manual-entry callbacks in this method also receive an
                    // integer.
                    onMethodSelected = PEScannerMethodCallback(scannerScreen)
                    composer.updateRememberedValue(onMethodSelected)
                }
                Lowered.call(composer) { ScannerButtons(null, scannerType, onMethodSelected as (Any?) -> Unit, cameraLabel, nfcLabel) }
            } else {
                composer.startReplaceGroup(1337956144)
            }
            composer.endReplaceGroup()
            // scannedCode is read here only for the null check. The Text below reads
            // scannedCodeLabel again into label, so the displayed text comes from a second read of
            // the same property.
            val scannedCode = viewState.scannedCodeLabel
            val isLoading = viewState.isLoading
            // For example, a non-null label while isLoading is true shows nothing, and the label
            // appears on the first pass after loading turns false. A null label never shows,
            // whatever isLoading is.
            if (scannedCode != null && !isLoading) {
                composer.startReplaceGroup(1345664418)
                val label = viewState.scannedCodeLabel
                // The label is styled with labelMedium from the object consumed through
                // ShapesLocal and coloured white from ColorsLocal. Its padding takes spacing5
                // horizontally and spacing8 vertically from SpacingLocal.
                val labelStyle = (composer.consume(ShapesLocal) as WFPTextStyle).labelMedium
                val white = (composer.consume(ColorsLocal) as WFPColors).white
                Lowered.call(composer) { Text(label, modifier = Modifier.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing5, vertical = (composer.consume(spacingLocal) as WFPSpacing).spacing8), color = white, textAlign = TextAlign.Center, style = labelStyle) }
            } else {
                composer.startReplaceGroup(1337956144)
            }
            composer.endReplaceGroup()
            // Guards the same 1.0f literal passed to weightedSpacer; both must change together and
            // stay above zero.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The weighted spacer takes up the column's leftover height. The selector and label
            // stay at the top, and the scan-again and manual-entry buttons are pushed to the
            // bottom.
            Weights.weightedSpacer(1.0f, true, composer)
            // Shown only when resume is false and isLoading is false.
            if (!viewState.resume && !isLoading) {
                composer.startReplaceGroup(1346378162)
                val buttonModifier: Modifier
                // On the camera path the nested group opens and closes before the modifier is
                // built. On the NFC path x12 is read inside the group, and that value becomes the
                // button's vertical padding.
                if (camera) {
                    composer.startReplaceGroup(1346438054)
                    composer.endReplaceGroup()
                    buttonModifier = Modifier.padding()
                } else {
                    composer.startReplaceGroup(1346520669)
                    buttonModifier = Modifier.padding(vertical = (composer.consume(spacingLocal) as WFPSpacing).x12)
                    composer.endReplaceGroup()
                }
                // The scan_again label, the chosen padding and the remembered PEScanAgainAction
                // are passed to PrimaryButtons.primaryButton. The false and the trailing 0 and 4
                // are passed as they stand.
                val scanAgainLabel = Lowered.call(composer) { stringResource(R.string.scan_again) }
                val screenChanged = composer.changedInstance(scannerScreen)
                var onScanAgain = composer.rememberedValue()
                if (screenChanged || onScanAgain === empty) {
                    onScanAgain = PEScanAgainAction(scannerScreen)
                    composer.updateRememberedValue(onScanAgain)
                }
                PrimaryButtons.primaryButton(buttonModifier, scanAgainLabel, false, onScanAgain as () -> Unit, composer, 0, 4)
            } else {
                composer.startReplaceGroup(1337956144)
            }
            composer.endReplaceGroup()
            // Manual entry exists only on the camera path. Without a camera the shared 1337956144
            // group is opened instead, so the column's last child is whatever the scan-again step
            // produced.
            if (camera) {
                composer.startReplaceGroup(1347056318)
                // spacing8 pads the manual-entry button on all four sides, unlike the label, which
                // uses separate horizontal and vertical values.
                val manualModifier = Modifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing8)
                val manualLabel = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
                val screenChanged = composer.changedInstance(scannerScreen)
                var onManualEntry = composer.rememberedValue()
                if (screenChanged || onManualEntry === empty) {
                    // PEManualEntryCallback is built with the screen and 0. It is remembered in
                    // its own slot inside this group, separate from the camera callback built
                    // earlier with 1.
                    onManualEntry = PEManualEntryCallback(scannerScreen, 0)
                    composer.updateRememberedValue(onManualEntry)
                }
                // ManualEntryButton receives the padding, a null second argument, the
                // enter_number_manually label and the remembered callback cast to (Any?) -> Unit.
                Lowered.call(composer) { ManualEntryButton(manualModifier, null, manualLabel, onManualEntry as (Any?) -> Unit) }
            } else {
                composer.startReplaceGroup(1337956144)
            }
            composer.endReplaceGroup()
            // The column and the box end, the loading overlay over them, with the isLoading value read once above.
            composer.endNode()
            Lowered.call(composer) { LoadingOverlay(isLoading) }
            // The second composer.endNode() closes the box. LoadingOverlay has just been added as
            // the box's last child, so it is laid over both the preview or prompt and the column.
            composer.endNode()
        } else {
            // On a skipped pass no groups are opened and no remembered slots are read. The nodes
            // and callbacks from the previous pass stay exactly as they were.
            composer.skipToGroupEnd()
        }
        // Both the composed and the skipped path return Unit to fit the Any? result of the
        // function type.
        return Unit
    }

    /**
     * The composer calls this with the scaffold's padding, the Composer and the changed flags.
     * Each branch is a full copy of one layout and differs only in its casts, group keys,
     * callbacks and the state fields it reads. For example, variant 3 takes the LB branch, variant
     * 4 goes to invokePeScanner, and 5 or -1 falls to the else branch with the TE types.
     */
    override fun invoke(padding: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                // Variant 0 requires CGPinScannerScreen and CGPinScannerViewState. If the screen
                // or state passed to the constructor has another type, the cast throws
                // ClassCastException before anything is composed.
                val scannerScreen = screen as CGPinScannerScreen
                val viewState = state as CGPinScannerViewState
                val composer = composerArg as Composer
                // This cast throws if changedArg is null or not an Int, so callers must always
                // pass the flags as an Int.
                val changed = changedArg as Int
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, changed = 16 gives 16 and 0x11 = 16, so false; changed = 17
                // gives 17, so true; changed = 0 gives 0, so true. The low bit alone is the first
                // argument. When composer.A returns false, the whole layout is skipped and only
                // composer.skipToGroupEnd() runs.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // The outer node uses Alignment.Companion.TopStart with false. The camera preview or
                    // the NFC message is its first child, and the column follows inside it.
                    val boxMeasurePolicy = Lowered.boxMeasurePolicy(Alignment.Companion.TopStart, false)
                    // These four values describe the box and are applied to it after
                    // composer.startReusableNode(). The column later reads its own fresh set
                    // rather than reusing these.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    // If composer.applier returns null, Lowered.invalidApplier() runs and then a NullPointerException
                    // is thrown, so none of the node setup below happens on that path.
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    // composer.inserting chooses between composer.createNode(constructor) and composer.useNode(). The
                    // setters that follow run on both paths.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, compositeKeyHash, setKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, materialized, setModifier)
                    // This one read of cameraSupported drives the preview choice, the scan-again
                    // padding and the manual-entry group in this branch.
                    val camera = cameraSupported
                    // Empty is compared by identity with each value from composer.rememberedValue(). A callback
                    // is rebuilt and passed to composer.C() only when that value is Empty or
                    // composer.changedInstance(scannerScreen) returns true; otherwise the earlier instance is
                    // cast and reused. Each callback below follows this rule with its own
                    // composer.rememberedValue() read, in a fixed order.
                    val empty = Composer.Empty
                    if (camera) {
                        // The camera path opens 299429349 before it reads the lifecycle owner, where the
                        // NFC path calls composer.startReplaceGroup(299891032). Both paths end in composer.endReplaceGroup().
                        // The lifecycle owner and the Context both feed CameraPreview.
                        composer.startReplaceGroup(299429349)
                        val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                        val context = composer.consume(LocalContext)
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onResult = composer.rememberedValue()
                        if (screenChanged || onResult === empty) {
                            // UiActionHandler is the import alias for PinScannerCameraHandler. It
                            // is built with 17 and the screen, then reused on later passes while
                            // the same screen instance keeps arriving.
                            onResult = UiActionHandler(17, scannerScreen)
                            composer.updateRememberedValue(onResult)
                        }
                        Lowered.call(composer) { CameraPreview(context, lifecycleOwner, onResult as (Any?) -> Unit) }
                        // ScannerProgress shares the camera group with the preview. On the NFC
                        // path it is never added, and only ScannerMessage fills the box before the
                        // column.
                        Lowered.call(composer) { ScannerProgress(Modifier.fillMaxSize()) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(299891032)
                        Lowered.call(composer) { ScannerMessage(
                            Modifier.fillMaxSize(),
                            Lowered.call(composer) { stringResource(R.string.ready_scan_nfc) },
                            Lowered.call(composer) { stringResource(R.string.scan_nfc_details) },
                        ) }
                        composer.endReplaceGroup()
                    }
                    val fillMaxSize = Modifier.fillMaxSize()
                    val spacingLocal = SpacingLocal
                    // spacingLocal keeps SpacingLocal for the whole branch. It is consumed again
                    // for the label, the scan-again button and manual-entry padding, each time
                    // inside the group that needs the value.
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing24)
                    // The column's measure policy comes from
                    // Arrangement.Top with Alignment.Companion.CenterHorizontally. It is
                    // set on the inner node with the setters captured for the outer one.
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.CenterHorizontally, composer, 48)
                    // The key hash is read again here, after the outer node's setters ran, rather
                    // than reusing compositeKeyHash.
                    val compositeKeyHash2 = composer.compoundKeyHash
                    val localMap2 = composer.currentCompositionLocalMap
                    val materialized2 = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, localMap2, setLocalMap)
                    Lowered.set(composer, compositeKeyHash2, setKeyHash)
                    Lowered.set(composer, materialized2, setModifier)
                    // Every optional element below has the same shape. The present branch opens
                    // its own composer.I key, the absent branch opens the variant's shared key
                    // 1588929482, and both fall through to one composer.endReplaceGroup(). Keep one composer.endReplaceGroup()
                    // for each composer.I() when adding or removing an element.
                    if (showMethodSelector) {
                        composer.startReplaceGroup(1595113300)
                        // The camera and NFC labels are resolved only while the selector group is
                        // present. When it is hidden, stringResource is not called for them.
                        val cameraLabel = Lowered.call(composer) { stringResource(R.string.camera) }
                        val nfcLabel = Lowered.call(composer) { stringResource(R.string.nfc) }
                        // scannerType is the only view-state value ScannerButtons receives, and it
                        // is passed in the second position.
                        val scannerType = viewState.scannerType
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onMethodSelected = composer.rememberedValue()
                        if (screenChanged || onMethodSelected === empty) {
                            // ScannerCallback is built here with 2 and again for manual entry with
                            // 0. The two sit in different groups, so they are separate remembered
                            // instances.
                            onMethodSelected = ScannerCallback(scannerScreen, 2)
                            composer.updateRememberedValue(onMethodSelected)
                        }
                        // ScannerButtons receives a null first argument, the current scannerType,
                        // the remembered callback cast to (Any?) -> Unit and the two labels, in
                        // that order.
                        Lowered.call(composer) { ScannerButtons(null, scannerType, onMethodSelected as (Any?) -> Unit, cameraLabel, nfcLabel) }
                    } else {
                        composer.startReplaceGroup(1588929482)
                    }
                    composer.endReplaceGroup()
                    val scannedCode = viewState.scannedCodeLabel
                    // isLoading is read once here and drives the scanned-code label, the
                    // scan-again button and the loading overlay, so all three see the same value in one
                    // pass.
                    val isLoading = viewState.isLoading
                    if (scannedCode != null && !isLoading) {
                        composer.startReplaceGroup(1596621884)
                        // label reads scannedCodeLabel again instead of using scannedCode. The
                        // null check above and the text shown therefore come from two reads of the
                        // same property.
                        val label = viewState.scannedCodeLabel
                        // The text style comes from labelMedium on the value consumed through
                        // ShapesLocal, cast to WFPTextStyle. The colour is white from ColorsLocal.
                        val labelStyle = (composer.consume(ShapesLocal) as WFPTextStyle).labelMedium
                        val white = (composer.consume(ColorsLocal) as WFPColors).white
                        Lowered.call(composer) { Text(label, modifier = Modifier.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing5, vertical = (composer.consume(spacingLocal) as WFPSpacing).spacing8), color = white, textAlign = TextAlign.Center, style = labelStyle) }
                    } else {
                        composer.startReplaceGroup(1588929482)
                    }
                    composer.endReplaceGroup()
                    // The weight given to Weights.weightedSpacer must be greater than zero. This
                    // guard tests its own copy of the 1.0f literal, so a new weight has to be
                    // written in both places. The spacer sits after the scanned-code label and
                    // before the buttons.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0f, true, composer)
                    // The scan-again button appears only while resume is false and isLoading
                    // is false. While loading, neither this button nor the scanned-code label is
                    // present.
                    if (!viewState.resume && !isLoading) {
                        composer.startReplaceGroup(1597335628)
                        val buttonModifier: Modifier
                        // On the camera path, the nested group is opened and closed at once, and
                        // the modifier uses zero offsets. On the NFC path, spacing12 is read
                        // inside the nested group before composer.endReplaceGroup(). Both paths leave the group
                        // balanced.
                        if (camera) {
                            composer.startReplaceGroup(1597395520)
                            composer.endReplaceGroup()
                            buttonModifier = Modifier.padding()
                        } else {
                            composer.startReplaceGroup(1597478135)
                            // x12 is the NFC path's vertical padding for the scan-again button.
                            // The camera path passes an empty padding instead, so only the NFC
                            // layout gets extra space around the button.
                            buttonModifier = Modifier.padding(vertical = (composer.consume(spacingLocal) as WFPSpacing).x12)
                            composer.endReplaceGroup()
                        }
                        val scanAgainLabel = Lowered.call(composer) { stringResource(R.string.scan_again) }
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onScanAgain = composer.rememberedValue()
                        if (screenChanged || onScanAgain === empty) {
                            // ScannerAction(scannerScreen, 1) follows the same remember rule and
                            // must be a () -> Unit for PrimaryButtons.primaryButton.
                            onScanAgain = ScannerAction(scannerScreen, 1)
                            composer.updateRememberedValue(onScanAgain)
                        }
                        // PrimaryButtons.primaryButton is called directly with the composer,
                        // unlike the other widgets, which go through Lowered.call. The remembered
                        // ScannerAction is cast to () -> Unit.
                        PrimaryButtons.primaryButton(buttonModifier, scanAgainLabel, false, onScanAgain as () -> Unit, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(1588929482)
                    }
                    composer.endReplaceGroup()
                    // Manual entry opens group 1598013784 when a camera is present; otherwise the
                    // shared 1588929482 takes its place.
                    if (camera) {
                        composer.startReplaceGroup(1598013784)
                        // spacing8 pads the manual-entry button evenly on every side.
                        val manualModifier = Modifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing8)
                        val manualLabel = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onManualEntry = composer.rememberedValue()
                        if (screenChanged || onManualEntry === empty) {
                            // The same ScannerCallback class as the selector, built with 0 here.
                            // Its slot belongs to this group, so hiding the selector does not
                            // change which instance is reused.
                            onManualEntry = ScannerCallback(scannerScreen, 0)
                            composer.updateRememberedValue(onManualEntry)
                        }
                        // ManualEntryButton gets the padding, a null second argument, the
                        // enter_number_manually label and the remembered callback.
                        Lowered.call(composer) { ManualEntryButton(manualModifier, null, manualLabel, onManualEntry as (Any?) -> Unit) }
                    } else {
                        composer.startReplaceGroup(1588929482)
                    }
                    composer.endReplaceGroup()
                    // The column and the box end, the loading overlay over them; it gets the isLoading
                    // value read once above.
                    composer.endNode()
                    // The overlay receives the isLoading value read once before the label check,
                    // so it agrees with what the label and the scan-again button did in this pass.
                    Lowered.call(composer) { LoadingOverlay(isLoading) }
                    // Closes the box opened first in this branch. The two composer.endNode() calls
                    // must stay in this order to match the two composer.startReusableNode() calls.
                    composer.endNode()
                } else {
                    // A skipped pass leaves the previous tree and all remembered callbacks in
                    // place and reads no view state.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Variant 1 builds the same structure with the CM types. Every absent optional element
            // uses key 931961724, and the scan-again button depends on isScanning rather than
            // resume.
            1 -> {
                val scannerScreen = screen as CMCardScannerScreen
                // The cast throws ClassCastException unless the state passed in is a
                // CMCardScannerState.
                val viewState = state as CMCardScannerState
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // This is the same skip test as the other branches. Only flags equal to 16 after
                // masking with 0x11, together with a skipping composer, jump to the group end.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val boxMeasurePolicy = Lowered.boxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, compositeKeyHash, setKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, materialized, setModifier)
                    val camera = cameraSupported
                    val empty = Composer.Empty
                    // The camera path opens 924424439 and the NFC path opens 924886122. Each is
                    // closed inside its own branch, before the column starts.
                    if (camera) {
                        composer.startReplaceGroup(924424439)
                        val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                        val context = composer.consume(LocalContext)
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onResult = composer.rememberedValue()
                        if (screenChanged || onResult === empty) {
                            // CMCameraResultCallback gets the screen and 1. It is rebuilt only
                            // when the screen instance changes or its slot is still Empty.
                            onResult = CMCameraResultCallback(scannerScreen, 1)
                            composer.updateRememberedValue(onResult)
                        }
                        Lowered.call(composer) { CameraPreview(context, lifecycleOwner, onResult as (Any?) -> Unit) }
                        Lowered.call(composer) { ScannerProgress(Modifier.fillMaxSize()) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(924886122)
                        Lowered.call(composer) { ScannerMessage(
                            Modifier.fillMaxSize(),
                            Lowered.call(composer) { stringResource(R.string.ready_scan_nfc) },
                            Lowered.call(composer) { stringResource(R.string.scan_nfc_details) },
                        ) }
                        composer.endReplaceGroup()
                    }
                    val fillMaxSize = Modifier.fillMaxSize()
                    val spacingLocal = SpacingLocal
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing24)
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.CenterHorizontally, composer, 48)
                    val compositeKeyHash2 = composer.compoundKeyHash
                    val localMap2 = composer.currentCompositionLocalMap
                    val materialized2 = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, localMap2, setLocalMap)
                    Lowered.set(composer, compositeKeyHash2, setKeyHash)
                    Lowered.set(composer, materialized2, setModifier)
                    // The selector group 938154470 and the shared 931961724 are different keys.
                    // Toggling showMethodSelector therefore replaces one group with the other
                    // rather than reusing the slot.
                    if (showMethodSelector) {
                        composer.startReplaceGroup(938154470)
                        val cameraLabel = Lowered.call(composer) { stringResource(R.string.camera) }
                        val nfcLabel = Lowered.call(composer) { stringResource(R.string.nfc) }
                        val scannerType = viewState.scannerType
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onMethodSelected = composer.rememberedValue()
                        if (screenChanged || onMethodSelected === empty) {
                            // CMScannerMethodCallback is built with the screen and 0. The CG and
                            // LB branches pass 2 to their selector callbacks, so the integer
                            // differs between branches.
                            onMethodSelected = CMScannerMethodCallback(scannerScreen, 0)
                            composer.updateRememberedValue(onMethodSelected)
                        }
                        Lowered.call(composer) { ScannerButtons(null, scannerType, onMethodSelected as (Any?) -> Unit, cameraLabel, nfcLabel) }
                    } else {
                        // 931961724 is opened by every absent optional element in this branch.
                        // Because it never equals a present element's key, showing or hiding an
                        // element swaps its whole group.
                        composer.startReplaceGroup(931961724)
                    }
                    composer.endReplaceGroup()
                    val scannedCode = viewState.scannedCodeLabel
                    val isLoading = viewState.isLoading
                    // The label group is 939663054. The label shows only when scannedCodeLabel is
                    // non-null and isLoading is false, as in the other branches.
                    if (scannedCode != null && !isLoading) {
                        composer.startReplaceGroup(939663054)
                        val label = viewState.scannedCodeLabel
                        val labelStyle = (composer.consume(ShapesLocal) as WFPTextStyle).labelMedium
                        val white = (composer.consume(ColorsLocal) as WFPColors).white
                        Lowered.call(composer) { Text(label, modifier = Modifier.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing5, vertical = (composer.consume(spacingLocal) as WFPSpacing).spacing8), color = white, textAlign = TextAlign.Center, style = labelStyle) }
                    } else {
                        composer.startReplaceGroup(931961724)
                    }
                    composer.endReplaceGroup()
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0f, true, composer)
                    // For example, isScanning false with isLoading false shows the button.
                    // isScanning true hides it even after loading ends. This branch never reads a
                    // resume field.
                    if (!viewState.isScanning && !isLoading) {
                        composer.startReplaceGroup(940376798)
                        val buttonModifier: Modifier
                        if (camera) {
                            composer.startReplaceGroup(940436690)
                            composer.endReplaceGroup()
                            buttonModifier = Modifier.padding()
                        } else {
                            composer.startReplaceGroup(940519305)
                            buttonModifier = Modifier.padding(vertical = (composer.consume(spacingLocal) as WFPSpacing).x12)
                            composer.endReplaceGroup()
                        }
                        val scanAgainLabel = Lowered.call(composer) { stringResource(R.string.scan_again) }
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onScanAgain = composer.rememberedValue()
                        if (screenChanged || onScanAgain === empty) {
                            // CMScanAgainAction takes only the screen. Its slot lives in group
                            // 940376798, so it is kept only while the button stays visible.
                            onScanAgain = CMScanAgainAction(scannerScreen)
                            composer.updateRememberedValue(onScanAgain)
                        }
                        // The button gets the camera-dependent padding, the scan_again label and
                        // the remembered action, with the same false, 0 and 4 as the other
                        // branches.
                        PrimaryButtons.primaryButton(buttonModifier, scanAgainLabel, false, onScanAgain as () -> Unit, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(931961724)
                    }
                    composer.endReplaceGroup()
                    // Without a camera, the shared 931961724 group replaces manual entry.
                    if (camera) {
                        composer.startReplaceGroup(941054954)
                        val manualModifier = Modifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing8)
                        val manualLabel = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onManualEntry = composer.rememberedValue()
                        if (screenChanged || onManualEntry === empty) {
                            // CMManualEntryCallback is a class separate from the selector's
                            // CMScannerMethodCallback and takes only the screen.
                            onManualEntry = CMManualEntryCallback(scannerScreen)
                            composer.updateRememberedValue(onManualEntry)
                        }
                        Lowered.call(composer) { ManualEntryButton(manualModifier, null, manualLabel, onManualEntry as (Any?) -> Unit) }
                    } else {
                        composer.startReplaceGroup(931961724)
                    }
                    composer.endReplaceGroup()
                    // The first composer.endNode() closes the column. LoadingOverlay then goes
                    // into the box, and the second composer.endNode() closes the box.
                    composer.endNode()
                    Lowered.call(composer) { LoadingOverlay(isLoading) }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Variant 2 uses HTCardScannerScreen and HTCardScannerViewState and key 1663885108 for
            // absent elements. Like variant 0, it gates the scan-again button on resume.
            2 -> {
                val scannerScreen = screen as HTCardScannerScreen
                val viewState = state as HTCardScannerViewState
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The flags and the composer's skipping state decide whether this branch composes
                // at all. If it does not, only composer.skipToGroupEnd() runs.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val boxMeasurePolicy = Lowered.boxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, compositeKeyHash, setKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, materialized, setModifier)
                    val camera = cameraSupported
                    val empty = Composer.Empty
                    if (camera) {
                        composer.startReplaceGroup(1656349807)
                        val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                        val context = composer.consume(LocalContext)
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onResult = composer.rememberedValue()
                        if (screenChanged || onResult === empty) {
                            // HTCameraResultCallback is built with the screen and 1 and is kept
                            // across passes while the same screen arrives.
                            onResult = HTCameraResultCallback(scannerScreen, 1)
                            composer.updateRememberedValue(onResult)
                        }
                        Lowered.call(composer) { CameraPreview(context, lifecycleOwner, onResult as (Any?) -> Unit) }
                        Lowered.call(composer) { ScannerProgress(Modifier.fillMaxSize()) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1656811490)
                        Lowered.call(composer) { ScannerMessage(
                            Modifier.fillMaxSize(),
                            Lowered.call(composer) { stringResource(R.string.ready_scan_nfc) },
                            Lowered.call(composer) { stringResource(R.string.scan_nfc_details) },
                        ) }
                        composer.endReplaceGroup()
                    }
                    val fillMaxSize = Modifier.fillMaxSize()
                    val spacingLocal = SpacingLocal
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing24)
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.CenterHorizontally, composer, 48)
                    val compositeKeyHash2 = composer.compoundKeyHash
                    val localMap2 = composer.currentCompositionLocalMap
                    val materialized2 = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, localMap2, setLocalMap)
                    Lowered.set(composer, compositeKeyHash2, setKeyHash)
                    Lowered.set(composer, materialized2, setModifier)
                    // The selector opens 1670079838 when shown and the shared 1663885108 when
                    // hidden. Both end in the one composer.endReplaceGroup() after the branch.
                    if (showMethodSelector) {
                        composer.startReplaceGroup(1670079838)
                        val cameraLabel = Lowered.call(composer) { stringResource(R.string.camera) }
                        val nfcLabel = Lowered.call(composer) { stringResource(R.string.nfc) }
                        val scannerType = viewState.scannerType
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onMethodSelected = composer.rememberedValue()
                        if (screenChanged || onMethodSelected === empty) {
                            // HTScannerMethodCallback is built with the screen and 0.
                            onMethodSelected = HTScannerMethodCallback(scannerScreen, 0)
                            composer.updateRememberedValue(onMethodSelected)
                        }
                        Lowered.call(composer) { ScannerButtons(null, scannerType, onMethodSelected as (Any?) -> Unit, cameraLabel, nfcLabel) }
                    } else {
                        composer.startReplaceGroup(1663885108)
                    }
                    composer.endReplaceGroup()
                    val scannedCode = viewState.scannedCodeLabel
                    val isLoading = viewState.isLoading
                    // isLoading here is the single read made on the line above. The label, the
                    // button and the overlay all use it.
                    if (scannedCode != null && !isLoading) {
                        composer.startReplaceGroup(1671588422)
                        val label = viewState.scannedCodeLabel
                        val labelStyle = (composer.consume(ShapesLocal) as WFPTextStyle).labelMedium
                        val white = (composer.consume(ColorsLocal) as WFPColors).white
                        Lowered.call(composer) { Text(label, modifier = Modifier.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing5, vertical = (composer.consume(spacingLocal) as WFPSpacing).spacing8), color = white, textAlign = TextAlign.Center, style = labelStyle) }
                    } else {
                        composer.startReplaceGroup(1663885108)
                    }
                    composer.endReplaceGroup()
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0f, true, composer)
                    // For example, resume true hides the button even when loading is done. resume
                    // false with isLoading false shows it.
                    if (!viewState.resume && !isLoading) {
                        composer.startReplaceGroup(1672302166)
                        val buttonModifier: Modifier
                        if (camera) {
                            composer.startReplaceGroup(1672362058)
                            composer.endReplaceGroup()
                            buttonModifier = Modifier.padding()
                        } else {
                            composer.startReplaceGroup(1672444673)
                            buttonModifier = Modifier.padding(vertical = (composer.consume(spacingLocal) as WFPSpacing).x12)
                            composer.endReplaceGroup()
                        }
                        val scanAgainLabel = Lowered.call(composer) { stringResource(R.string.scan_again) }
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onScanAgain = composer.rememberedValue()
                        if (screenChanged || onScanAgain === empty) {
                            // HTScanAgainAction, like HTManualEntryCallback below, takes only the
                            // screen.
                            onScanAgain = HTScanAgainAction(scannerScreen)
                            composer.updateRememberedValue(onScanAgain)
                        }
                        PrimaryButtons.primaryButton(buttonModifier, scanAgainLabel, false, onScanAgain as () -> Unit, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(1663885108)
                    }
                    composer.endReplaceGroup()
                    // With a camera, manual entry opens 1672980322 and follows the button. Without
                    // one, the shared key closes out the column.
                    if (camera) {
                        composer.startReplaceGroup(1672980322)
                        val manualModifier = Modifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing8)
                        val manualLabel = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onManualEntry = composer.rememberedValue()
                        if (screenChanged || onManualEntry === empty) {
                            // HTManualEntryCallback is remembered in its own slot inside the
                            // manual-entry group and rebuilt when the screen instance changes.
                            onManualEntry = HTManualEntryCallback(scannerScreen)
                            composer.updateRememberedValue(onManualEntry)
                        }
                        Lowered.call(composer) { ManualEntryButton(manualModifier, null, manualLabel, onManualEntry as (Any?) -> Unit) }
                    } else {
                        composer.startReplaceGroup(1663885108)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // The overlay is added after the column closes and before the box closes,
                    // making it the box's last child.
                    Lowered.call(composer) { LoadingOverlay(isLoading) }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Variant 3 uses LBCardScannerScreen and LBCardScannerViewState and key 1294412620 for
            // absent elements. It gates the scan-again button on resume.
            3 -> {
                val scannerScreen = screen as LBCardScannerScreen
                val viewState = state as LBCardScannerViewState
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val boxMeasurePolicy = Lowered.boxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, compositeKeyHash, setKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, materialized, setModifier)
                    val camera = cameraSupported
                    val empty = Composer.Empty
                    if (camera) {
                        composer.startReplaceGroup(1286875335)
                        val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                        val context = composer.consume(LocalContext)
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onResult = composer.rememberedValue()
                        if (screenChanged || onResult === empty) {
                            // LBCameraResultCallback is built with the screen and 1.
                            onResult = LBCameraResultCallback(scannerScreen, 1)
                            composer.updateRememberedValue(onResult)
                        }
                        Lowered.call(composer) { CameraPreview(context, lifecycleOwner, onResult as (Any?) -> Unit) }
                        Lowered.call(composer) { ScannerProgress(Modifier.fillMaxSize()) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1287337018)
                        Lowered.call(composer) { ScannerMessage(
                            Modifier.fillMaxSize(),
                            Lowered.call(composer) { stringResource(R.string.ready_scan_nfc) },
                            Lowered.call(composer) { stringResource(R.string.scan_nfc_details) },
                        ) }
                        composer.endReplaceGroup()
                    }
                    val fillMaxSize = Modifier.fillMaxSize()
                    val spacingLocal = SpacingLocal
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing24)
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.CenterHorizontally, composer, 48)
                    val compositeKeyHash2 = composer.compoundKeyHash
                    val localMap2 = composer.currentCompositionLocalMap
                    val materialized2 = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, localMap2, setLocalMap)
                    Lowered.set(composer, compositeKeyHash2, setKeyHash)
                    Lowered.set(composer, materialized2, setModifier)
                    if (showMethodSelector) {
                        composer.startReplaceGroup(1300605366)
                        val cameraLabel = Lowered.call(composer) { stringResource(R.string.camera) }
                        val nfcLabel = Lowered.call(composer) { stringResource(R.string.nfc) }
                        val scannerType = viewState.scannerType
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onMethodSelected = composer.rememberedValue()
                        if (screenChanged || onMethodSelected === empty) {
                            // LBScannerCallback serves both the selector, built with 2, and manual
                            // entry, built with 0. The two sit in separate groups and separate
                            // slots.
                            onMethodSelected = LBScannerCallback(scannerScreen, 2)
                            composer.updateRememberedValue(onMethodSelected)
                        }
                        Lowered.call(composer) { ScannerButtons(null, scannerType, onMethodSelected as (Any?) -> Unit, cameraLabel, nfcLabel) }
                    } else {
                        composer.startReplaceGroup(1294412620)
                    }
                    composer.endReplaceGroup()
                    val scannedCode = viewState.scannedCodeLabel
                    val isLoading = viewState.isLoading
                    // The label group 1302113950 is opened only for a non-null scannedCodeLabel
                    // while loading is false.
                    if (scannedCode != null && !isLoading) {
                        composer.startReplaceGroup(1302113950)
                        val label = viewState.scannedCodeLabel
                        val labelStyle = (composer.consume(ShapesLocal) as WFPTextStyle).labelMedium
                        val white = (composer.consume(ColorsLocal) as WFPColors).white
                        Lowered.call(composer) { Text(label, modifier = Modifier.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing5, vertical = (composer.consume(spacingLocal) as WFPSpacing).spacing8), color = white, textAlign = TextAlign.Center, style = labelStyle) }
                    } else {
                        composer.startReplaceGroup(1294412620)
                    }
                    composer.endReplaceGroup()
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0f, true, composer)
                    // resume true or isLoading true hides the button. For example, resume false
                    // with isLoading false shows it.
                    if (!viewState.resume && !isLoading) {
                        composer.startReplaceGroup(1302827694)
                        val buttonModifier: Modifier
                        if (camera) {
                            composer.startReplaceGroup(1302887586)
                            composer.endReplaceGroup()
                            buttonModifier = Modifier.padding()
                        } else {
                            composer.startReplaceGroup(1302970201)
                            // Only the NFC path reads x12, inside group 1302970201.
                            buttonModifier = Modifier.padding(vertical = (composer.consume(spacingLocal) as WFPSpacing).x12)
                            composer.endReplaceGroup()
                        }
                        val scanAgainLabel = Lowered.call(composer) { stringResource(R.string.scan_again) }
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onScanAgain = composer.rememberedValue()
                        if (screenChanged || onScanAgain === empty) {
                            // LBScanAgainAction is built with the screen and 1.
                            onScanAgain = LBScanAgainAction(scannerScreen, 1)
                            composer.updateRememberedValue(onScanAgain)
                        }
                        PrimaryButtons.primaryButton(buttonModifier, scanAgainLabel, false, onScanAgain as () -> Unit, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(1294412620)
                    }
                    composer.endReplaceGroup()
                    if (camera) {
                        composer.startReplaceGroup(1303505850)
                        val manualModifier = Modifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing8)
                        val manualLabel = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onManualEntry = composer.rememberedValue()
                        if (screenChanged || onManualEntry === empty) {
                            // This is the same class as the selector callback, built with 0.
                            // Changing either integer affects only that one site.
                            onManualEntry = LBScannerCallback(scannerScreen, 0)
                            composer.updateRememberedValue(onManualEntry)
                        }
                        Lowered.call(composer) { ManualEntryButton(manualModifier, null, manualLabel, onManualEntry as (Any?) -> Unit) }
                    } else {
                        composer.startReplaceGroup(1294412620)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // LoadingOverlay receives the isLoading value read before the label check.
                    Lowered.call(composer) { LoadingOverlay(isLoading) }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Variant 4 is delegated to invokePeScanner, which takes the same three arguments and
            // returns Unit like the other branches.
            4 -> return invokePeScanner(padding, composerArg, changedArg)
            else -> {
                // Any variant other than 0 to 4, negatives included, ends up here and requires
                // TECardScannerScreen and TECardScannerState. Absent elements use key 423201399.
                val scannerScreen = screen as TECardScannerScreen
                val viewState = state as TECardScannerState
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // This branch uses the same skip test on the changed flags as every other branch.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val boxMeasurePolicy = Lowered.boxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, compositeKeyHash, setKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, materialized, setModifier)
                    val camera = cameraSupported
                    val empty = Composer.Empty
                    if (camera) {
                        // The camera group is -1992202510 and the NFC group is -1991740827. Each
                        // is closed before the column node starts.
                        composer.startReplaceGroup(-1992202510)
                        val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                        val context = composer.consume(LocalContext)
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onResult = composer.rememberedValue()
                        if (screenChanged || onResult === empty) {
                            // TECameraResultCallback is built with the screen and 1.
                            onResult = TECameraResultCallback(scannerScreen, 1)
                            composer.updateRememberedValue(onResult)
                        }
                        Lowered.call(composer) { CameraPreview(context, lifecycleOwner, onResult as (Any?) -> Unit) }
                        Lowered.call(composer) { ScannerProgress(Modifier.fillMaxSize()) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1991740827)
                        Lowered.call(composer) { ScannerMessage(
                            Modifier.fillMaxSize(),
                            Lowered.call(composer) { stringResource(R.string.ready_scan_nfc) },
                            Lowered.call(composer) { stringResource(R.string.scan_nfc_details) },
                        ) }
                        composer.endReplaceGroup()
                    }
                    val fillMaxSize = Modifier.fillMaxSize()
                    val spacingLocal = SpacingLocal
                    val columnModifier = fillMaxSize.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing24)
                    val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.CenterHorizontally, composer, 48)
                    val compositeKeyHash2 = composer.compoundKeyHash
                    val localMap2 = composer.currentCompositionLocalMap
                    val materialized2 = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    Lowered.set(composer, localMap2, setLocalMap)
                    Lowered.set(composer, compositeKeyHash2, setKeyHash)
                    Lowered.set(composer, materialized2, setModifier)
                    if (showMethodSelector) {
                        composer.startReplaceGroup(429406049)
                        val cameraLabel = Lowered.call(composer) { stringResource(R.string.camera) }
                        val nfcLabel = Lowered.call(composer) { stringResource(R.string.nfc) }
                        // This branch reads viewState.method where the others read scannerType,
                        // and passes it to ScannerButtons in the same position.
                        val scannerType = viewState.method
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onMethodSelected = composer.rememberedValue()
                        if (screenChanged || onMethodSelected === empty) {
                            // TEScannerCallback is built with 2 here and with 0 for manual entry
                            // below. The two are separate remembered instances in separate groups.
                            onMethodSelected = TEScannerCallback(scannerScreen, 2)
                            composer.updateRememberedValue(onMethodSelected)
                        }
                        Lowered.call(composer) { ScannerButtons(null, scannerType, onMethodSelected as (Any?) -> Unit, cameraLabel, nfcLabel) }
                    } else {
                        composer.startReplaceGroup(423201399)
                    }
                    composer.endReplaceGroup()
                    val scannedCode = viewState.scannedCodeLabel
                    val isLoading = viewState.isLoading
                    // The label group 430914633 opens only for a non-null label while isLoading is
                    // false. Otherwise 423201399 stands in.
                    if (scannedCode != null && !isLoading) {
                        composer.startReplaceGroup(430914633)
                        val label = viewState.scannedCodeLabel
                        val labelStyle = (composer.consume(ShapesLocal) as WFPTextStyle).labelMedium
                        val white = (composer.consume(ColorsLocal) as WFPColors).white
                        Lowered.call(composer) { Text(label, modifier = Modifier.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing5, vertical = (composer.consume(spacingLocal) as WFPSpacing).spacing8), color = white, textAlign = TextAlign.Center, style = labelStyle) }
                    } else {
                        composer.startReplaceGroup(423201399)
                    }
                    composer.endReplaceGroup()
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0f, true, composer)
                    // As in variant 1, the button is gated on isScanning, not resume. For example,
                    // isScanning false and isLoading false shows it.
                    if (!viewState.isScanning && !isLoading) {
                        composer.startReplaceGroup(431628377)
                        val buttonModifier: Modifier
                        if (camera) {
                            composer.startReplaceGroup(431688269)
                            composer.endReplaceGroup()
                            buttonModifier = Modifier.padding()
                        } else {
                            composer.startReplaceGroup(431770884)
                            buttonModifier = Modifier.padding(vertical = (composer.consume(spacingLocal) as WFPSpacing).x12)
                            composer.endReplaceGroup()
                        }
                        val scanAgainLabel = Lowered.call(composer) { stringResource(R.string.scan_again) }
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onScanAgain = composer.rememberedValue()
                        if (screenChanged || onScanAgain === empty) {
                            // TEScanAgainAction is built with the screen and 1.
                            onScanAgain = TEScanAgainAction(scannerScreen, 1)
                            composer.updateRememberedValue(onScanAgain)
                        }
                        PrimaryButtons.primaryButton(buttonModifier, scanAgainLabel, false, onScanAgain as () -> Unit, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(423201399)
                    }
                    composer.endReplaceGroup()
                    // With a camera, manual entry opens 432306533. Otherwise the shared 423201399
                    // is opened, so the column ends after the scan-again slot.
                    if (camera) {
                        composer.startReplaceGroup(432306533)
                        val manualModifier = Modifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing8)
                        val manualLabel = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
                        val screenChanged = composer.changedInstance(scannerScreen)
                        var onManualEntry = composer.rememberedValue()
                        if (screenChanged || onManualEntry === empty) {
                            // This is the same TEScannerCallback class as the selector, built with
                            // 0 and held in the manual-entry group's own slot.
                            onManualEntry = TEScannerCallback(scannerScreen, 0)
                            composer.updateRememberedValue(onManualEntry)
                        }
                        Lowered.call(composer) { ManualEntryButton(manualModifier, null, manualLabel, onManualEntry as (Any?) -> Unit) }
                    } else {
                        composer.startReplaceGroup(423201399)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // The overlay sits in the box after the column has closed, so it is laid over
                    // the whole layout of this branch.
                    Lowered.call(composer) { LoadingOverlay(isLoading) }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                // Both the composed and the skipped path of the else branch end by returning Unit.
                return Unit
            }
        }
    }
}
