/*
 * Builds one of two Compose pieces behind a three-argument function object, picked by the tag c
 * that each constructor sets. With tag 0 it turns a text field's scroll state, an enabled flag and
 * an interaction source into a scroll modifier, using the field's orientation and the current
 * layout direction. With tag 1 it lays out the card scanner content. That content is a box holding
 * either a camera preview with overlay or an NFC prompt, then a column with an optional camera/NFC
 * switch, a scan-again button and a manual-entry link. Fields m and n hold different types in each
 * variant, so invoke's casts only hold when the tag and the stored values come from the same
 * constructor.
 */
package androidx.compose.foundation.text

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection
import buttons.PrimaryButton
import checks.Preconditions
import functions.Lambda0
import functions.Lambda1
import functions.Lambda3
import layoutkit.BoxLayouts
import layoutkit.ContentScope
import layoutkit.Paddings
import nodes.NodeSetup
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.StringResources
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.ScreenActions
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner.CardScannerState
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner.EvriTraCardScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner.ScannerMethodCallback
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner.ScannerScreenAction
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner.ScannerScreenCallback
import scanui.NfcPrompt
import scanui.ScanMethodSwitch
import scanui.ScanOverlay
import scanui.TextAction
import spacers.Spacers
import theme.Dimens
import theme.DimensLocals

class z1_2 : Lambda3<Any?, Any?, Any?, Any?> {
    @JvmField
    val c: Int
    @JvmField
    val m: Any
    @JvmField
    val k: Boolean
    @JvmField
    val n: Any

    constructor(textFieldScrollState: c2_2, enabled: Boolean, interactionSource: androidx.compose.foundation.interaction.k_2) {
        c = 0
        m = textFieldScrollState
        k = enabled
        n = interactionSource
    }

    /**
     * The scanner variant assigns k before m, but each field ends up with the value that invoke's
     * else branch casts it to.
     */
    constructor(cameraMode: Boolean, evriTraCardScannerScreen: EvriTraCardScannerScreen, state: CardScannerState) {
        c = 1
        k = cameraMode
        m = evriTraCardScannerScreen
        n = state
    }

    /**
     * In branch 0, obj is the modifier, obj2 the composer, obj3 is unused, and the result is the
     * scroll modifier. In branch 1, obj is only cast to ContentScope, obj2 is the composer, obj3
     * carries int flags, and the result is Unit.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return when (c) {
            0 -> {
                val textFieldScrollState = m as c2_2
                // The orientation holder is read here and its value is cast to Orientation twice
                // below, once for the direction and once for the modifier.
                val orientationState = textFieldScrollState.f
                val interactionSource = n as androidx.compose.foundation.interaction.k_2
                val modifier = obj as androidx.compose.ui.g_2
                val composer = obj2 as androidx.compose.runtime.k_2
                composer.I(-2137546592)
                val notRtl = composer.J(CompositionLocalsKt.n) !== LayoutDirection.Rtl
                // Example: horizontal orientation in a left-to-right layout gives true, horizontal
                // in right-to-left gives false, and vertical gives true whatever the direction.
                val reverseDirection =
                    ((orientationState as androidx.compose.runtime.o2_2<*>).value as Orientation) == Orientation.Vertical || notRtl
                val changed = composer.H(textFieldScrollState)
                var rememberedValue = composer.f()
                val empty = androidx.compose.runtime.k_2.a_2.a
                // The scroll callback is rebuilt only when the change check on
                // textFieldScrollState is true or the slot still holds the empty marker; otherwise
                // the stored callback is reused.
                if (changed || rememberedValue === empty) {
                    rememberedValue = androidx.compose.foundation.k_2(6, textFieldScrollState)
                    composer.C(rememberedValue)
                }
                val callbackState = androidx.compose.runtime.i_2.f(rememberedValue as Lambda1<*, *>, composer)
                var rememberedValue2 = composer.f()
                // This check has no change key, so the scrollable state is built only once. It is
                // given callbackState rather than the lambda itself, so later rebuilds of the
                // lambda do not create a new scrollable state.
                if (rememberedValue2 === empty) {
                    val deltaHandler = androidx.compose.foundation.gestures.d0_2(callbackState, 0)
                    val newScrollableState = androidx.compose.foundation.gestures.j_2(deltaHandler)
                    composer.C(newScrollableState)
                    rememberedValue2 = newScrollableState
                }
                val scrollableState = rememberedValue2 as androidx.compose.foundation.gestures.c0_2
                // The non-short-circuit or runs both change checks on every pass, even when the
                // first one is already true.
                val stateChanged = composer.H(scrollableState) or composer.H(textFieldScrollState)
                var rememberedValue3 = composer.f()
                if (stateChanged || rememberedValue3 === empty) {
                    // The wrapper combining scrollableState and textFieldScrollState is rebuilt
                    // when either of them changes.
                    rememberedValue3 = a2_2(scrollableState, textFieldScrollState)
                    composer.C(rememberedValue3)
                }
                // Scrolling is only enabled when allowed and there is something to scroll.
                val scrollModifier = androidx.compose.foundation.gestures.z_2.b(
                    rememberedValue3 as a2_2,
                    (orientationState as androidx.compose.runtime.o2_2<*>).value as Orientation,
                    k && (textFieldScrollState.b as androidx.compose.runtime.l2_2).g() != 0.0f,
                    reverseDirection,
                    interactionSource
                )
                composer.B()
                // This modifier is the value that invoke returns for variant 0.
                scrollModifier
            }
            else -> {
                val evriTraCardScannerScreen = m as EvriTraCardScannerScreen
                val state = n as CardScannerState
                obj as ContentScope
                val composer2 = obj2 as androidx.compose.runtime.k_2
                val intValue = obj3 as Int
                // The flag test passes unless bits 0 and 4 read exactly 16 after masking. Example:
                // flags 16 give 16 and fail the test, while flags 17 give 17 and pass it.
                if (composer2.A(intValue and 1, (intValue and 0x11) != 16)) {
                    // The outer box's measure policy is built from alignment c_2.a_2.a with false.
                    val boxMeasurePolicy = BoxLayouts.measurePolicy(androidx.compose.ui.c_2.a_2.a, false)
                    val compositeKeyHash = composer2.t().hashCode()
                    val currentCompositionLocalMap = composer2.w()
                    val modifierCompanion = androidx.compose.ui.g_2.a_2.a
                    val materialize = ComposedModifierKt.c(composer2, modifierCompanion)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // Precondition: r() must be non-null before the node is emitted. Otherwise
                    // f1_2.b() is called, a NullPointerException is thrown and nothing below runs.
                    if (composer2.r() == null) {
                        androidx.compose.runtime.f1_2.b()
                        throw NullPointerException()
                    }
                    composer2.q()
                    if (composer2.m()) {
                        composer2.l(nodeFactory)
                    } else {
                        composer2.y()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    // The node is set up in a fixed order: measure policy, composition locals, key
                    // hash, apply, then modifier. The column at the lines below repeats the same
                    // order.
                    androidx.compose.runtime.k2_2.d(composer2, boxMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.e
                    androidx.compose.runtime.k2_2.d(composer2, currentCompositionLocalMap, setCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    androidx.compose.runtime.k2_2.a(composer2, compositeKeyHash, setKeyHash)
                    val applyNode = ComposeUiNode.Companion.h
                    androidx.compose.runtime.k2_2.c(composer2, applyNode)
                    val setModifier = ComposeUiNode.Companion.d
                    androidx.compose.runtime.k2_2.d(composer2, materialize, setModifier)
                    // cameraMode decides between the preview and the NFC prompt. Further down it
                    // also sets the button padding and whether the manual-entry link is shown.
                    val cameraMode = k
                    val empty = androidx.compose.runtime.k_2.a_2.a
                    // Camera preview when scanning by camera, otherwise the NFC prompt.
                    if (cameraMode) {
                        val lifecycleOwner = androidx.activity.b_2.n(-2097993364, composer2) as androidx.lifecycle.p_2
                        val context = composer2.J(AndroidCompositionLocals_androidKt.b) as Context
                        val changed2 = composer2.k(evriTraCardScannerScreen)
                        var rememberedValue3 = composer2.f()
                        // The preview callback is rebuilt only when the screen instance changes or
                        // nothing is stored yet.
                        if (changed2 || rememberedValue3 === empty) {
                            rememberedValue3 = ScannerScreenCallback(evriTraCardScannerScreen, 1)
                            composer2.C(rememberedValue3)
                        }
                        // The preview gets the Android context, the lifecycle owner and the
                        // remembered ScannerScreenCallback.
                        CameraPreview.render(context, lifecycleOwner, rememberedValue3 as Lambda1<*, *>, composer2, 0)
                        ScanOverlay.render(androidx.compose.foundation.layout.m_2.c, 0L, 0L, 0L, 0.0f, 0.0f, 0, composer2, 6)
                        composer2.B()
                    } else {
                        composer2.I(-2097531681)
                        // In NFC mode the box shows a prompt with the ready and details texts
                        // instead of the preview and overlay.
                        NfcPrompt.render(
                            androidx.compose.foundation.layout.m_2.c,
                            StringResources.text(R.string.ready_scan_nfc, composer2),
                            StringResources.text(R.string.scan_nfc_details, composer2),
                            composer2,
                            6
                        )
                        composer2.B()
                    }
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.m_2.c
                    val localDimens = DimensLocals.LocalDimens
                    // Only the top padding comes from Dimens.columnTopPadding. The other sides are
                    // passed as 0.
                    val columnModifier = Paddings.paddingSides(
                        fillMaxSize, 0.0f, (composer2.J(localDimens) as Dimens).columnTopPadding, 0.0f, 0.0f, 13
                    )
                    val columnPolicy: androidx.compose.foundation.layout.c_2 = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c, androidx.compose.ui.c_2.a_2.n, composer2, 48
                    )
                    val columnKeyHash = composer2.t().hashCode()
                    val columnLocals = composer2.w()
                    val columnMaterialized = ComposedModifierKt.c(composer2, columnModifier)
                    if (composer2.r() == null) {
                        androidx.compose.runtime.f1_2.b()
                        throw NullPointerException()
                    }
                    composer2.q()
                    if (composer2.m()) {
                        composer2.l(nodeFactory)
                    } else {
                        composer2.y()
                    }
                    androidx.compose.runtime.k2_2.d(composer2, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.k2_2.d(composer2, columnLocals, setCompositionLocals)
                    // applyKeyHash covers the key hash and apply steps that the box does through
                    // two separate calls.
                    NodeSetup.applyKeyHash(columnKeyHash, composer2, setKeyHash, composer2, applyNode)
                    androidx.compose.runtime.k2_2.d(composer2, columnMaterialized, setModifier)
                    // The camera/NFC switch is only offered when NFC is available and enabled.
                    val nfcHelper = evriTraCardScannerScreen.nfcHelper
                    // When the switch is hidden, state.scannerMethodType is not read on this pass.
                    if (nfcHelper != null && nfcHelper.adapter() != null && nfcHelper.adapter()!!.isEnabled) {
                        composer2.I(-495908625)
                        val cameraLabel = StringResources.text(R.string.camera, composer2)
                        val nfcLabel = StringResources.text(R.string.nfc, composer2)
                        val methodType: ScannerMethodType = state.scannerMethodType
                        val changed2 = composer2.k(evriTraCardScannerScreen)
                        var rememberedValue3 = composer2.f()
                        if (changed2 || rememberedValue3 === empty) {
                            rememberedValue3 = ScannerMethodCallback(evriTraCardScannerScreen)
                            composer2.C(rememberedValue3)
                        }
                        // The switch shows the current method type and hands changes to the
                        // remembered ScannerMethodCallback.
                        ScanMethodSwitch.render(null, methodType, rememberedValue3 as Lambda1<*, *>, cameraLabel, nfcLabel, composer2, 0)
                    } else {
                        composer2.I(-501872219)
                    }
                    composer2.B()
                    if (!(1.0f > 0.0)) {
                        Preconditions.invalidArgument("invalid weight; must be greater than zero")
                    }
                    Spacers.weightSpacer(1.0f, true, composer2)
                    val scanning = state.isScanning
                    val processing = state.isProcessing
                    // The scan-again button only appears when neither flag is set. Example:
                    // scanning false and processing true hides it.
                    if (!scanning && !processing) {
                        composer2.I(-494355897)
                        val buttonModifier: androidx.compose.ui.g_2
                        // Camera mode pads the button with zero values. NFC mode uses
                        // Dimens.buttonVerticalPadding vertically.
                        if (cameraMode) {
                            composer2.I(-494296005)
                            composer2.B()
                            buttonModifier = Paddings.paddingSymmetric(modifierCompanion, 0.0f, 0.0f, 3)
                        } else {
                            composer2.I(-494213390)
                            buttonModifier = Paddings.paddingSymmetric(
                                modifierCompanion, 0.0f, (composer2.J(localDimens) as Dimens).buttonVerticalPadding, 1
                            )
                            composer2.B()
                        }
                        val scanAgainLabel = StringResources.text(R.string.scan_again, composer2)
                        val changed2 = composer2.k(evriTraCardScannerScreen)
                        var rememberedValue3 = composer2.f()
                        // The button's action is built again only when the screen instance
                        // changes.
                        if (changed2 || rememberedValue3 === empty) {
                            rememberedValue3 = ScreenActions(evriTraCardScannerScreen, 16)
                            composer2.C(rememberedValue3)
                        }
                        PrimaryButton.render(buttonModifier, scanAgainLabel, false, rememberedValue3 as Lambda0<*>, composer2, 0, 4)
                    } else {
                        composer2.I(-501872219)
                    }
                    composer2.B()
                    // The manual-entry link is shown only in camera mode, padded on all sides by
                    // Dimens.linkPadding.
                    if (cameraMode) {
                        composer2.I(-493678206)
                        val linkModifier = Paddings.paddingAll(modifierCompanion, (composer2.J(localDimens) as Dimens).linkPadding)
                        val manualLabel = StringResources.text(R.string.enter_number_manually, composer2)
                        val changed2 = composer2.k(evriTraCardScannerScreen)
                        var rememberedValue3 = composer2.f()
                        if (changed2 || rememberedValue3 === empty) {
                            // The link action is remembered under the same screen-instance check
                            // as the other callbacks.
                            rememberedValue3 = ScannerScreenAction(evriTraCardScannerScreen, 1)
                            composer2.C(rememberedValue3)
                        }
                        TextAction.render(linkModifier, null, manualLabel, rememberedValue3 as Lambda1<*, *>, composer2, 0)
                    } else {
                        composer2.I(-501872219)
                    }
                    composer2.B()
                    // The processing flag is passed on to finishScreen after the column content.
                    NodeSetup.finishScreen(composer2, processing, composer2, 0)
                } else {
                    // This path runs when the flag test at the top of the branch fails, and no
                    // content is emitted on it.
                    composer2.s()
                }
                // Variant 1 returns Unit whichever path runs.
                Unit
            }
        }
    }
}
