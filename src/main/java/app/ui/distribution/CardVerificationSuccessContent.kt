@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.distribution

import androidx.compose.foundation.background
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.widgets.LinkText
import widgets.ScannerOverlay
import buttons.ProceedButton
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import scannerui.CameraScannerView as CameraPreview
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerState
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.AvailabilityItem
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.BucketListItem
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.DuplicateCaseNumberSelectionItem
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.DuplicateCaseNumberState
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.JODuplicateCaseNumberSelectionScreen
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import theme.spacing2
import theme.spacing3
import theme.spacing4
import theme.spacing5
import theme.spacing8
import theme.spacing10
import theme.spacing14
import theme.spacing24
import ui.overlay.LoadingOverlay
import app.compose.wrappers.PhotoMatchTitle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.comment.ui.DistributeLeaveDialog
import buttons.CancelButton
import app.compose.texts.BoldedText
import app.compose.wrappers.IconLabel
import app.compose.wrappers.LabeledValue
import app.ui.YesNoDialog
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessViewState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import pl.velvenix.database.dao.ComposeActionFunction
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerViewState
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.InsertedCodeHandler
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.ScannerStateAction as ScanAgainHandler
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.ScannerStateHandler
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.CGHouseholdBeneficiarySelectionScreen as CGDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionState as CGDuplicateIdSelectionViewState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGPinDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGPinDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.PinInsertedCodeHandler
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.PinScanAgainHandler
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.PinScannerStateHandler
import widgets.ManualCodeInput
import theme.TypographyLocal
import composeutils.Lowered
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.ui.countries.co.pridatia.documentscanner.CODocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.documentscanner.CODocumentScannerState
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessViewState
import pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionViewState
import app.compose.texts.BoldedText as InfoText
import widgets.NoMatchesInfo
import widgets.TextInputField
import theme.spacing11
import theme.spacing21
import theme.lightTextMedium
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import actions.ScreenAction
import androidx.compose.ui.node.ComposeUiNode
import buttons.PrimaryButtons
import buttons.SecondaryButtons
import dialogs.ConfirmationDialogs
import java.util.Locale
import labels.IconLabels
import labels.LabeledTexts
import labels.SectionHeaders
import messages.SuccessMessages
import paddings.ContentPadding
import paddings.PaddingModifiers
import pl.velvenix.wfppit.ui.countries.cd.distribution.DistributionLambda as DistributionAction
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CardVerificationSuccessClickAction as CMCardVerificationSuccessAction
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.CardVerificationSuccessAction
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.DistributeAction
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessViewState as HTCardVerificationSuccessState
import preconditions.Preconditions
import selectors.YesNoSelectors
import spacers.Spacers
import theme.ColorLocals
import theme.DimensionLocals
import weights.Weights
import theme.screenPadding
import theme.bottomPadding
import theme.iconBottomPadding
import theme.itemSpacing
import theme.buttonRowPadding
import theme.background
import actions.IndexedAction
import callbacks.IndexedCallback
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.ScreenActionCallback
import pl.velvenix.wfppit.ui.countries.cd.distribution.DistributionLambda as DistributionCallback
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessViewState as CardVerificationSuccessState
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.DistributeAction as JODistributeAction
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.VerificationSuccessAction
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.CaseNumberScannerAction
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.CaseNumberScannerCallback
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.CaseNumberScannerState
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen
import scannerui.EnterNumberManuallyButton
import theme.WFPColors as AppColors
import theme.scanMessage
import theme.topOffset
import theme.contentPadding
import theme.sectionPadding
import theme.WFPSpacing as AppSpacing
import theme.WFPTextStyle as AppTypography
import theme.body
import theme.screenBackground

import android.content.Context
import app.ui.DisplayText
import app.ui.ListItem
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerViewState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.ScannerInputHandler
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.ScannerResultHandler
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.DistributeCallback
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.LeaveDialogCallback
import callbacks.InfoCallback
import theme.local
import theme.spacing6
import theme.messageText
import pl.velvenix.wfppit.ui.countries.cd.distribution.DistributionLambda
import app.compose.buttons.DravoDorButton
import app.compose.buttons.IconActionButton
import app.compose.buttons.IdActionButton
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWLocalizedStrings as SessionUtils
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen
import prirotro.TEZINLIDocumentVerificationViewState as DocumentVerificationViewState
import prirotro.VerificationScreenAction
import prirotro.VerificationScreenNavigation
import theme.colorsLocal
import theme.spacingLocal
import theme.shapesLocal
import theme.xxSmall
import theme.xSmall
import theme.medium
import theme.large
import theme.xLarge
import theme.xxLarge
import theme.divider
import theme.ColorLocals as ColorsProvider
import theme.DimensionLocals as DimensionsProvider
import theme.WFPSpacing as AppDimensions
import theme.screenBottomPadding
import theme.titleSpacing
import theme.sectionSpacing
import theme.buttonsPadding
import labels.IconLabels as IconTitle
import labels.SectionHeaders as SectionHeader
import outline.LabelOutline
import spacers.Spacers as SpacerOutline
import weights.Weights as WeightOutline
import buttons.SecondaryButtons as SecondaryButton
import buttons.PrimaryButtons as PrimaryButton
import dialogs.ConfirmationDialogs as ConfirmDialog
import pl.velvenix.design.components.dropdown.SimpleDropdowns as SimpleDropdownKt
import pl.velvenix.design.components.input.InputField
import pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.label
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.placeholder
import app.renrodex.nav.SSLorraTraViewState as SSLorraTraState
import app.renrodex.nav.SSLorraTraClickListener as SSLorraTraActions
import lambdas.SSConfirmLambda
import lambdas.SSSaveLambda
import dravodor.ExitDialogVisibilityAction
import dravodor.LBDravoDorViewState
import dravodor.SaveWitnessesAction
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen
import welbeVia.TEZINLIWelbeViaViewState as WelbeViaViewState
import welbeVia.DravoDorAction
import welbeVia.LorraTraAction
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia.TEZINLIWelbeViaScreen
import theme.rowHorizontalPadding
import theme.rowVerticalPadding
import theme.buttonSpacing
import theme.alertText
import theme.titleStyle
import theme.bodyStyle
import theme.iconSpacing
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationViewState
import app.distribution.ui.ScreenActionRunnable
import app.ui.witnessform.DravoDorScreenAction
import app.ui.witnessform.WitnessFormViewState
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen
import androidx.compose.foundation.layout.fillMaxHeight
import functional.Action
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.CompositionLocalMap
import theme.WFPColors
import theme.WFPSpacing
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CardVerificationSuccessClickAction
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HouseholdScannerActions
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGDistributeAction
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGScreenAction
import app.dravito.TEZINLIDravoDorViewState
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification.TEZINLICardVerificationScreen
import cardverification3.TEZINLICardVerificationViewState as CardVerificationViewState
import cardverification3.CardVerificationAction
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.CodeInsertedHandler
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.HouseholdScannerAction
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.ScreenEffectHandler
import theme.messageStyle
import theme.LocalSpacing
import theme.LocalTypography
import theme.LocalColors
import theme.scannerTopOffset
// Scaffold content for the document scanner, household scanner and duplicate case number screens.
class CardVerificationSuccessContent(@JvmField val kind: Int = 0, @JvmField val screen: Any = Unit, @JvmField val screen2: Any = Unit) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * The content of the screen held. No slice names the case numbers of these cases, so the case is
     * the held screen's type, as the slice over the LB document scanner picks its own; [kind] is kept.
     * Jordan's PIN success (0) and case number scanner (1) go by [kind], as their cases name it.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // The screen2 checks run before the screen checks and the first match returns. An instance
        // whose screen2 is a CGPinMatchedScreen therefore draws the PIN matched layout whatever
        // screen holds, and never reaches the when below.
        if (screen2 is CGPinMatchedScreen) {
            // renderPinMatched casts screen to CGPinMatchedState, so this branch also requires
            // screen to hold that state.
            renderPinMatched(paddingValues, composer, changed)
            return
        }
        // Either object can select the JO branch, but invokeCase then chooses by kind alone. Kind
        // 0 casts screen to the success state and screen2 to the success screen, kind 1 casts
        // screen to the case number scanner and screen2 to its state, and any other kind throws
        // IllegalArgumentException.
        if (screen2 is JOPinVerificationSuccessScreen || screen is JOPinCaseNumberScannerScreen) {
            invokeCase(paddingValues, composer, changed)
            return
        }
        // renderContent reads screen as the HT success state and casts the padding argument to
        // ContentPadding before drawing.
        if (screen2 is HTCardVerificationSuccessScreen) {
            renderContent(paddingValues, composer, changed)
            return
        }
        // Unlike its neighbours, this test looks at screen rather than screen2; drawSsContent then
        // casts screen2 to the SS state.
        if (screen is SSLorraTraScreen) {
            drawSsContent(paddingValues, composer, changed)
            return
        }
        // welbeViaContent takes screen as the view state and screen2 as the screen matched here.
        if (screen2 is TEZINLIWelbeViaScreen) {
            welbeViaContent(paddingValues, composer, changed)
            return
        }
        // renderTeCardCheck takes screen as TECardVerificationViewState, with screen2 as the
        // screen matched here.
        if (screen2 is TECardVerificationScreen) {
            renderTeCardCheck(paddingValues, composer, changed)
            return
        }
        // Last of the early returns; renderMgSuccess casts screen to
        // MGCardVerificationSuccessViewState.
        if (screen2 is MGCardVerificationSuccessScreen) {
            renderMgSuccess(paddingValues, composer, changed)
            return
        }
        // Reached only when none of the checks above matched. The when runs inside the lambda
        // given to Lowered.call together with the composer, and every branch picks by the runtime
        // type of screen.
        Lowered.call(composer) {
            // Any screen value not listed, including the constructor's Unit default, falls to
            // composeDuplicateIdSelection, which casts screen to the CG duplicate ID state and
            // throws ClassCastException for anything else. The RalmeNoSuccessScreen branch
            // resolves to the private three-parameter composable that shares the class name,
            // because the constructor's first parameter is an Int and cannot take PaddingValues.
            when (screen) {
                is CDSimcardsCardScannerScreen -> composeCardScanner(paddingValues)
                is CGPinDocumentScannerScreen -> composePinDocumentScanner(paddingValues)
                is RalmeNoSuccessScreen -> CardVerificationSuccessContent(paddingValues, screen2 as RalmeNoSuccessViewState, screen)
                is GTDuplicateIdSelectionScreen -> DuplicateIdSelectionContent(paddingValues, screen2 as GTDuplicateIdSelectionViewState, screen)
                is CODocumentScannerScreen -> DocumentScannerContent(screen, screen2 as CODocumentScannerState)
                is TEZINLIDocumentVerificationScreen -> screen.Content(screen2 as DocumentVerificationViewState)
                else -> composeDuplicateIdSelection(paddingValues)
            }
        }
    }


    /**
     * Builds a composable lambda instead of drawing directly. The lambda ignores the scaffold
     * padding it receives, so the camera preview and overlay cover the whole slot. It captures
     * screen and state when it is built, so a newer state appears only after the caller builds a
     * new lambda.
     */
    fun renderDocumentScanner(
        screen: HTDocumentScannerScreen,
        state: HTDocumentScannerViewState,
    ): @Composable (PaddingValues) -> Unit =
        { _ ->
            Box {
                // Context and lifecycle owner are read from the composition locals inside the Box,
                // and both are passed to CameraPreview together with the callback.
                val context = LocalContext.current
                val lifecycleOwner = LocalLifecycleOwner.current
                // The trailing lambda forwards its argument to screen.onCameraReady. It is not
                // wrapped in remember, so each recomposition hands the preview a new lambda
                // instance.
                CameraPreview(context, lifecycleOwner) { screen.onCameraReady(it) }
                // Emitted after the preview inside the same Box, so it is drawn above the camera
                // image.
                ScannerOverlay(modifier = Modifier.fillMaxSize())
                // The Column is the Box's third child and lies above the preview and the overlay.
                // Its spacing24 top padding moves the message down from the top edge.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = SpacingLocal.current.spacing24),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The message needs both a non-null text and no loading. For example, a set
                    // scannerMessage with isLoading true shows nothing until loading ends.
                    if (state.scannerMessage != null && !state.isLoading) {
                        Text(
                            modifier = Modifier.padding(
                                horizontal = SpacingLocal.current.spacing5,
                                vertical = SpacingLocal.current.spacing8
                            ),
                            text = state.scannerMessage,
                            textAlign = TextAlign.Center,
                            color = ColorsLocal.current.white,
                            style = ShapesLocal.current.labelMedium,
                        )
                    }
                    // The weight takes all the height left in the Column, which pushes the
                    // scan-again button and the manual entry link to the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    // Scan again appears only while resume and isLoading are both false. For
                    // example, resume false with isLoading true hides it until loading finishes;
                    // its click calls screen.scanAgain.
                    if (!state.resume && !state.isLoading) {
                        ProceedButton(
                            text = getLocalizedString(R.string.scan_again),
                            onClick = { screen.scanAgain() })
                    }
                    // The manual entry link has no condition and stays composed while loading,
                    // when the loading overlay below lies over it; its click calls
                    // screen.manuallyEnterNumber.
                    LinkText(
                        Modifier.padding(SpacingLocal.current.spacing8),
                        null,
                        getLocalizedString(R.string.enter_number_manually),
                    ) { screen.manuallyEnterNumber() }
                }
                // Last child of the Box, so while state.isLoading is true the overlay lies above
                // the preview, the scanner overlay and the Column.
                LoadingOverlay(visible = state.isLoading)
            }

        }

    /**
     * Same Box layering as renderDocumentScanner but without a message line. Frames go to
     * screen.onImageAvailable, and state.processing takes the place of isLoading. It overloads the
     * private Any-typed renderHouseholdScanner further down, told apart by parameter types, and it
     * likewise ignores the scaffold padding.
     */
    internal fun renderHouseholdScanner(
        screen: HTHouseholdScannerScreen,
        state: HTHouseholdScannerState,
    ): @Composable (PaddingValues) -> Unit =
        { _ ->
            Box {
                val context = LocalContext.current
                val lifecycleOwner = LocalLifecycleOwner.current
                // Each value the preview delivers through the trailing lambda is passed on to
                // screen.onImageAvailable.
                CameraPreview(context, lifecycleOwner) { screen.onImageAvailable(it) }
                ScannerOverlay(modifier = Modifier.fillMaxSize())

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = SpacingLocal.current.spacing24),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With no message above it, this weighted spacer is the Column's first child
                    // and fills everything above the buttons.
                    Spacer(modifier = Modifier.weight(1f))
                    // Hidden while processing or while resume is true; only when both are false
                    // does scan again show, and its click calls screen.scanAgain.
                    if (!state.resume && !state.processing) {
                        ProceedButton(
                            text = getLocalizedString(R.string.scan_again),
                            onClick = { screen.scanAgain() })
                    }
                    // Always composed, whatever the state; its click calls
                    // screen.manuallyEnterNumber.
                    LinkText(
                        Modifier.padding(SpacingLocal.current.spacing8),
                        null,
                        getLocalizedString(R.string.enter_number_manually),
                    ) { screen.manuallyEnterNumber() }
                }
                // Visibility follows state.processing, the same flag that hides the scan-again
                // button, so the two never show together.
                LoadingOverlay(visible = state.processing)

            }

        }

    /**
     * Returns a composable lambda that applies the scaffold padding after the background, so the
     * light blue also fills behind the padded area. duplicateState and screen are captured when
     * the lambda is built.
     */
    fun renderDuplicateCaseNumber(
        duplicateState: DuplicateCaseNumberState,
        screen: JODuplicateCaseNumberSelectionScreen,
    ): @Composable (PaddingValues) -> Unit =
        { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ColorsLocal.current.lightBlue)
                    .padding(padding)
            ) {
                // Color.Unspecified as the tint leaves the drawable's own colors untouched; the
                // icon is spacing10 square and centered horizontally.
                Icon(modifier = Modifier.padding(top = SpacingLocal.current.spacing5)
                    .size(SpacingLocal.current.spacing10)
                    .align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.drawable.document_blue_icon),
                    contentDescription = null,
                    tint = Color.Unspecified)
                // The title is the localized case number label uppercased with Kotlin's
                // locale-independent uppercase(), shown with duplicateState.bioNumber as its
                // value.
                PhotoMatchTitle(getLocalizedString(R.string.case_number).uppercase(), duplicateState.bioNumber)
                // spacing5 above and spacing3 below separate the header block from the instruction
                // text.
                HorizontalDivider(modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing3), color = ColorsLocal.current.neutral10)
                // Centered on its own line because align applies to this single child of the
                // Column.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = getLocalizedString(R.string.select_case_number_from_list),
                    style = ShapesLocal.current.labelMedium,
                )
                // The list fills the height left under the header. Its content padding sets start,
                // top and end only, so the last item can reach the bottom edge.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = SpacingLocal.current.spacing3),
                    contentPadding = PaddingValues(
                        start = SpacingLocal.current.spacing5,
                        top = SpacingLocal.current.spacing5,
                        end = SpacingLocal.current.spacing5,
                    ),
                    verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.spacing3)
                ) {
                    // No key is passed, so rows are tracked by position: inserting a bucket at the
                    // front makes every later row recompose with a different item. The index
                    // argument is ignored.
                    itemsIndexed(duplicateState.buckets) { _, selectionItem ->
                        when (selectionItem) {
                            is DuplicateCaseNumberSelectionItem.Bucket -> {
                                // Eligible buckets get a row that receives the item, the whole
                                // state and the screen.
                                BucketListItem(
                                    item = selectionItem,
                                    duplicateCaseNumberState = duplicateState,
                                    screen = screen
                                )
                            }

                            is DuplicateCaseNumberSelectionItem.IneligibleBucket -> {
                                // Ineligible buckets draw nothing of their own. The context is
                                // read here because the LaunchedEffect block is a suspend lambda,
                                // not a composable scope, and cannot read LocalContext itself.
                                val context = LocalContext.current

                                // Keyed on duplicateState, so the effect runs when this item
                                // enters composition and again whenever a state that is not equal
                                // arrives. An item that scrolls out of the lazy list and back also
                                // runs it again, so showIneligibleBucket can be called more than
                                // once for one bucket.
                                LaunchedEffect(duplicateState) {
                                    // launch starts a child of the effect's coroutine; it is
                                    // cancelled with the effect when the key changes or the item
                                    // leaves composition.
                                    launch {
                                        // A null ineligibilityReasons list is passed on as an
                                        // empty list, so this call never hands null for the
                                        // reasons.
                                        screen.showIneligibleBucket(context,
                                            selectionItem.bucketInfo.gcaNumber,
                                            selectionItem.bucketInfo.ineligibilityReasons ?: emptyList())
                                    }
                                }

                            }

                            is DuplicateCaseNumberSelectionItem.ServiceAvailabilityMessage -> AvailabilityItem(
                                displayName = duplicateState.countryName,
                                message = selectionItem.message,
                            )
                        }
                    }
                }
            }

        }

    /**
     * Part of the card verification success content: builds the CM
     * success screen, with its household details, buttons and leave dialog (the CO case is in
     * COCardVerificationSuccessContent).
     */

    @Composable
    internal fun CMCardVerificationSuccessScreen(
        state: CMCardVerificationSuccessViewState,
        cmCardDistributionScreen: CMCardVerificationSuccessScreen,
        innerPadding: PaddingValues
    ) {
        // innerPadding is applied after the background, so the light blue covers the whole slot.
        // The second padding then adds spacing5 left and right, none at the top and spacing8 at
        // the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = ColorsLocal.current.lightBlue,
                    shape = RectangleShape
                )
                .then(Modifier.padding(innerPadding))
                .padding(
                    start = SpacingLocal.current.spacing5,
                    top = 0.dp,
                    end = SpacingLocal.current.spacing5,
                    bottom = SpacingLocal.current.spacing8
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Together with the IconLabel's own top padding, the name starts spacing5 plus
            // spacing5 below the padded top.
            Spacer(modifier = Modifier.height(SpacingLocal.current.spacing5))
            // The beneficiary name is shown next to the person icon, with spacing2 below it before
            // the household title.
            IconLabel(
                modifier = Modifier
                    .padding(
                        top = SpacingLocal.current.spacing5,
                        bottom = SpacingLocal.current.spacing2
                    ),
                iconRes = R.drawable.person_blue_icon,
                text = state.beneficiaryFullName
            )

            // The colon is added before uppercasing, so a label "Household information" becomes
            // "HOUSEHOLD INFORMATION:".
            PhotoMatchTitle(
                title = getLocalizedString(R.string.household_information).let {
                    "$it:".uppercase()
                },
                value = state.householdInfo
            )
            // A null cardBoxNumber leaves the box row out entirely, and the next element keeps
            // only its own spacing14 top padding.
            state.cardBoxNumber?.let {
                LabeledValue(
                    label = getLocalizedString(R.string.box_label),
                    value = it,
                    modifier = Modifier.padding(top = SpacingLocal.current.spacing14)
                )
            }
            // A fixed confirmation text; nothing in the state changes it.
            BoldedText(
                text = getLocalizedString(R.string.card_matched),
                modifier = Modifier
                    .padding(top = SpacingLocal.current.spacing14)
            )
            // The yes or no answer goes to cmCardDistributionScreen.notImplementedMatchPhoto
            // through a bound method reference.
            YesNoDialog(
                modifier = Modifier
                    .padding(top = SpacingLocal.current.spacing14),
                title = getLocalizedString(R.string.photo_match),
                negativeButtonLabel = getLocalizedString(R.string.no),
                positiveButtonLabel = getLocalizedString(R.string.yes),
                onResult = cmCardDistributionScreen::notImplementedMatchPhoto
            )

            // Pushes the button row to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))
            // SpaceBetween places cancel at the start edge and distribute at the end edge of the
            // full-width row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingLocal.current.spacing4),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CancelButton(
                    text = getLocalizedString(R.string.cancel_text),
                    onClick = cmCardDistributionScreen::onCancelClicked
                )
                // The only button with an enabled flag: distributeButtonEnabled false disables
                // distribute while cancel stays usable.
                ProceedButton(
                    text = getLocalizedString(R.string.distribute),
                    enabled = state.distributeButtonEnabled,
                    onClick = cmCardDistributionScreen::onDistributeButtonClicked
                )
            }
            // The dialog is composed only while isExitFlowDialogVisible is true. Its buttons go to
            // onProceedDialogDismiss and onProceedDialogConfirm on the screen; nothing in this
            // method resets the flag.
            if (state.isExitFlowDialogVisible) {
                DistributeLeaveDialog(
                    title = getLocalizedString(R.string.distribute_leave_dialog_title),
                    info = getLocalizedString(R.string.distribute_leave_dialog_info),
                    cancelText = getLocalizedString(R.string.cancel_text),
                    confirmText = getLocalizedString(R.string.confirm),
                    onCancel = cmCardDistributionScreen::onProceedDialogDismiss,
                    onConfirm = cmCardDistributionScreen::onProceedDialogConfirm,
                )
            }
        }
    }


    // This part of the class CardVerificationSuccessContent builds the
    // composable content for the card scanner, the duplicate ID selection and the PIN document scanner.

    @Composable
    private fun composeCardScanner(paddingValues: PaddingValues) {
        // Here screen holds the CD card scanner screen and screen2 its view state; any other
        // pairing throws ClassCastException at these casts.
        val cardScannerScreen = screen as CDSimcardsCardScannerScreen
        val viewState = screen2 as CDSimcardsCardScannerViewState
        Box {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the screen instance, so the same ScannerStateHandler is reused across
            // recompositions and rebuilt only when a different screen object arrives.
            val scanHandler = remember(cardScannerScreen) {
                ScannerStateHandler(cardScannerScreen, 1)
            }

            // The remembered handler object itself is passed as the preview's callback argument.
            CameraPreview(context, lifecycleOwner, scanHandler)
            ScannerOverlay(modifier = Modifier.fillMaxSize())


            // The control column lies above preview and overlay, starting spacing24 below the top.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingLocal.current.spacing24),
                horizontalAlignment = Alignment.CenterHorizontally){

                // The scanned code label shows only when it is present and nothing is loading.
                if (viewState.scannedCodeLabel != null && !viewState.isLoading) {
                    Text(
                        text = viewState.scannedCodeLabel, modifier = Modifier
                            .padding(horizontal = SpacingLocal.current.spacing5, vertical = SpacingLocal.current.spacing8),
                        color = ColorsLocal.current.white,
                        textAlign = TextAlign.Center,
                        style = TypographyLocal.current.labelMedium
                    )
                }

                // Fills the remaining height so the scan-again button and the manual input sit at
                // the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // Scan again needs resume and isLoading both false; its click handler is
                // remembered per screen like the state handler above.
                if (!viewState.resume && !viewState.isLoading) {
                    ProceedButton(
                        text = getLocalizedString(R.string.scan_again),
                        onClick = remember(cardScannerScreen) { ScanAgainHandler(cardScannerScreen, 0) }
                    )
                }
                // value is null, so the field is given no text from the state; every change goes
                // to the remembered InsertedCodeHandler for this screen.
                ManualCodeInput(
                    modifier = Modifier
                        .padding(SpacingLocal.current.spacing8),
                    value = null,
                    label = getLocalizedString(R.string.enter_number_manually),
                    onValueChange = remember(cardScannerScreen) { InsertedCodeHandler(cardScannerScreen) })
            }

            // While loading, a spinner is centered over the whole Box and drawn above the column
            // because it comes later; the controls stay composed under it.
            if (viewState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }

    /**
     * This case reads screen as the view state and screen2 as the selection screen, the reverse of
     * the scanners. invoke's fallback branch lands here for any unmatched screen value, so both
     * casts must hold or composition throws ClassCastException.
     */
    @Composable
    private fun composeDuplicateIdSelection(paddingValues: PaddingValues) {
        val viewState = screen as CGDuplicateIdSelectionViewState
        val selectionScreen = screen2 as CGDuplicateIdSelectionScreen
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ColorsLocal.current.lightBlue)
                .padding(paddingValues)
        ) {

            Icon(
                painter = painterResource(id = R.drawable.document_blue_icon),
                contentDescription = null,
                modifier = Modifier.padding(top = SpacingLocal.current.spacing5).size(SpacingLocal.current.spacing10).align(Alignment.CenterHorizontally),
                tint = Color.Unspecified
            )

            // The personal ID label is uppercased and shown with viewState.personalId as its
            // value.
            PhotoMatchTitle(
                title = getLocalizedString(R.string.personal_id).uppercase(),
                value = viewState.personalId
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing3),
                color = ColorsLocal.current.neutral10
            )

            // The instruction is centered on its own line above the list.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = getLocalizedString(R.string.select_beneficiary_from_list),
                style = TypographyLocal.current.labelMedium

            )

            // Same list frame as renderDuplicateCaseNumber: start, top and end content padding,
            // with spacing3 between items.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingLocal.current.spacing3),
                contentPadding = PaddingValues(
                    top = SpacingLocal.current.spacing5,
                    start = SpacingLocal.current.spacing5,
                    end = SpacingLocal.current.spacing5
                ),
                verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.spacing3),
                // Builds the list items from the view state and the screen
                content = remember(viewState, selectionScreen) {
                    // The ComposeActionFunction built from the view state, 13 and the screen fills
                    // the list through its invoke on the LazyListScope. Remember keyed on both
                    // objects hands LazyColumn the same content lambda until either object
                    // changes.
                    ComposeActionFunction(viewState, 13, selectionScreen).let { action -> { scope: LazyListScope -> action.invoke(scope); Unit } }
                }
            )
        }
    }

    /**
     * Same structure as composeCardScanner with the CG PIN document types; it shows scannerMessage
     * where the card scanner shows scannedCodeLabel.
     */
    @Composable
    private fun composePinDocumentScanner(paddingValues: PaddingValues) {
        // screen must be the CG PIN document scanner screen and screen2 its view state, or these
        // casts throw ClassCastException.
        val pinScannerScreen = screen as CGPinDocumentScannerScreen
        val viewState = screen2 as CGPinDocumentScannerViewState
        Box {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // The state handler is built once per screen instance and handed to the preview as its
            // callback.
            val scanHandler = remember(pinScannerScreen) {
                PinScannerStateHandler(pinScannerScreen, 1)
            }

            CameraPreview(context, lifecycleOwner, scanHandler)
            ScannerOverlay(modifier = Modifier.fillMaxSize())

            // The control column starts spacing24 below the top and centers its children.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingLocal.current.spacing24),
                horizontalAlignment = Alignment.CenterHorizontally) {

                // Hidden while loading even when a message is present.
                if (viewState.scannerMessage != null && !viewState.isLoading) {
                    Text(
                        text = viewState.scannerMessage, modifier = Modifier
                            .padding(horizontal = SpacingLocal.current.spacing5, vertical = SpacingLocal.current.spacing8),
                        color = ColorsLocal.current.white,
                        textAlign = TextAlign.Center,
                        style = TypographyLocal.current.labelMedium
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                // The button appears only when resume and isLoading are both false;
                // PinScanAgainHandler is remembered per screen.
                if (!viewState.resume && !viewState.isLoading) {
                    ProceedButton(
                        text = getLocalizedString(R.string.scan_again),
                        onClick = remember(pinScannerScreen) { PinScanAgainHandler(pinScannerScreen, 0) }
                    )
                }
                // Typed codes go to the PinInsertedCodeHandler remembered for this screen.
                ManualCodeInput(
                    modifier = Modifier
                        .padding(SpacingLocal.current.spacing8),
                    value = null,
                    label = getLocalizedString(R.string.enter_number_manually),
                    onValueChange = remember(pinScannerScreen) { PinInsertedCodeHandler(pinScannerScreen) })
            }

            // The column stays composed under the spinner while loading; only the centered
            // indicator is added.
            if (viewState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }


    /**
     * The parameter screen shadows the class field of the same name, so every screen below is the
     * CO scanner passed in by invoke, not the field.
     */
    @Composable
    private fun DocumentScannerContent(
        screen: CODocumentScannerScreen,
        state: CODocumentScannerState
    ) {
        Box {
            val context = LocalContext.current
            val lifecycle = LocalLifecycleOwner.current

            // The preview callback is remembered per screen, so recomposition keeps the same
            // lambda; each analyzed value goes to screen.onImageAnalyzed.
            CameraPreview(
                context = context,
                lifecycleOwner = lifecycle,
                onPreviewView = remember(screen) { {
                    screen.onImageAnalyzed(it)
                } }
            )

            ScannerOverlay(modifier = Modifier.fillMaxSize())

            // The control column starts spacing21 from the top, where the other scanners use
            // spacing24.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingLocal.current.spacing21),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The scanned document number is shown unless noMatches is set. For example, a
                // number with noMatches true is hidden while NoMatchesInfo is shown instead.
                if (state.documentNumber != null && !state.noMatches) {
                    Text(
                        text = state.documentNumber,
                        modifier = Modifier
                            .padding(horizontal = SpacingLocal.current.spacing5, vertical = SpacingLocal.current.spacing8),
                        color = ColorsLocal.current.white,
                        textAlign = TextAlign.Center,
                        style = TypographyLocal.current.lightTextMedium,
                    )
                }

                Spacer(modifier = Modifier.weight(1f))
                // Scan again is hidden once the document is scanned and verified, and also while
                // noMatches is true.
                if (!state.scannedAndVerified && !state.noMatches) {
                    // Uses stringResource, which follows the current configuration, where the HT
                    // scanners read labels through getLocalizedString.
                    ProceedButton(
                        text = stringResource(R.string.scan_again),
                        onClick = remember(screen) { { screen.onScanAgain() } },
                    )
                }
                // The second positional argument is null; each text change is passed to
                // screen.onDocumentNumberChanged through a lambda remembered per screen.
                TextInputField(
                    modifier = Modifier.padding(SpacingLocal.current.spacing8),
                    null,
                    title = stringResource(R.string.enter_number_manually),
                    onTextChanged = remember(screen) { {
                        screen.onDocumentNumberChanged(it)
                    } }
                )
            }

            // Last child of the Box, so while state.noMatches is true the info lies above the
            // column and the preview.
            NoMatchesInfo(isVisible = state.noMatches)
        }
    }

    /**
     * Reached from invoke for RalmeNoSuccessScreen, with screen2 cast to its view state. The name
     * matches the class, but calls with these parameter types resolve to this member.
     */
    @Composable
    private fun CardVerificationSuccessContent(
        paddings: PaddingValues,
        beneficiaryScan: RalmeNoSuccessViewState,
        screen: RalmeNoSuccessScreen,
    ) {
        // The first padding applies the scaffold insets and the second adds side and bottom
        // spacing with no top; the Spacer below supplies the top gap.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorsLocal.current.lightBlue)
                .padding(paddings)
                .padding(start = SpacingLocal.current.spacing5, end = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            //Beneficiary name
            Spacer(modifier = Modifier.height(SpacingLocal.current.spacing5))
            // The beneficiary's full name is shown next to the person icon.
            IconLabel(
                iconRes = R.drawable.person_blue_icon,
                text = beneficiaryScan.beneficiaryFullName,
                modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing2),
            )

            // The colon is added before uppercasing, so the colon comes through unchanged and only
            // the label's letters change case.
            PhotoMatchTitle(
                title = "${stringResource(R.string.household_information)}:".uppercase(),
                value = beneficiaryScan.householdInfo
            )

            // InfoText is BoldedText under an import alias; the text is fixed and spaced spacing11
            // below the household title.
            InfoText(
                text = stringResource(R.string.card_matched),
                modifier = Modifier
                    .padding(top = SpacingLocal.current.spacing11),
            )


            // Everything after this spacer sits at the bottom of the Column.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingLocal.current.spacing4),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each button lambda is remembered per screen: cancel calls screen.onCancel and
                // distribute calls screen.onProceed, and neither is given an enabled flag.
                CancelButton(
                    text = stringResource(R.string.cancel_text),
                    onClick = remember(screen) { { screen.onCancel() } },
                )

                ProceedButton(
                    text = stringResource(R.string.distribute),
                    onClick = remember(screen) { { screen.onProceed() } },
                )
            }

            // Composed only while isExitFlowDialogVisible is true. The dialog callbacks go to
            // onLeaveDialogDismissed and onLeaveDialogConfirmed, and nothing here clears the flag.
            if (beneficiaryScan.isExitFlowDialogVisible) {
                DistributeLeaveDialog(
                    title = stringResource(R.string.distribute_leave_dialog_title),
                    info = stringResource(R.string.distribute_leave_dialog_info),
                    cancelText = stringResource(R.string.cancel_text),
                    confirmText = stringResource(R.string.confirm),
                    onCancel = remember(screen) { {
                        screen.onLeaveDialogDismissed()
                    } },
                    onConfirm = remember(screen) { {
                        screen.onLeaveDialogConfirmed()
                    } },
                )
            }
        }
    }

    /**
     * The GT duplicate ID list: a header with the personal ID, then one row per beneficiary, whose
     * selection is reported to the screen together with the whole state.
     */
    @Composable
    private fun DuplicateIdSelectionContent(
        paddings: PaddingValues,
        screenState: GTDuplicateIdSelectionViewState,
        screen: GTDuplicateIdSelectionScreen,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorsLocal.current.lightBlue)
                .padding(paddings)
        ) {
            // Same header icon as the CG and JO lists, drawn with its own colors.
            Icon(
                modifier = Modifier
                    .padding(top = SpacingLocal.current.spacing5)
                    .size(SpacingLocal.current.spacing10)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = R.drawable.document_blue_icon),
                contentDescription = null,
                tint = Color.Unspecified,
            )

            PhotoMatchTitle(
                title = stringResource(R.string.personal_id).uppercase(),
                value = screenState.personalId
            )
            // Same separator spacing as the CG and JO lists, spacing5 above and spacing3 below.
            Divider(
                modifier = Modifier
                    .padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing3),
                color = ColorsLocal.current.neutral10
            )
            // The instruction uses lightTextMedium, where the CG list uses labelMedium.
            Text(
                text = stringResource(R.string.select_beneficiary_from_list),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TypographyLocal.current.lightTextMedium,
            )

            // Content padding sets start, end and bottom here, while the other two lists pad the
            // top instead.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingLocal.current.spacing3),
                contentPadding = PaddingValues(
                    start = SpacingLocal.current.spacing5,
                    end = SpacingLocal.current.spacing5,
                    bottom = SpacingLocal.current.spacing5,
                ),
                verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.spacing3),
            ) {
                // Items are keyed by it.id, so rows keep their remembered state when the list
                // reorders. Two beneficiaries with the same id make LazyColumn throw
                // IllegalArgumentException, since its keys must be unique.
                items(
                    key = {
                        it.id
                    },
                    items = screenState.beneficiaries
                ) {
                    // Each row gets its beneficiary and a proceed callback.
                    BeneficiaryListItem(
                        beneficiaryListItem = it,
                        onProceed = remember(screen, screenState) { {
                            // The remembered lambda captures the beneficiary of this slot; it is
                            // rebuilt when screen or screenState changes, and reports that
                            // beneficiary with the current state.
                            screen.onDuplicatedBeneficiarySelected(it, screenState)
                        } }
                    )
                }
            }
        }
    }


    /**
     * Draws the HT card verification success layout by driving the Composer directly: a Column
     * with beneficiary, household and box details, the photo match question, a Row of cancel and
     * distribute buttons and an optional leave dialog. Arguments arrive as Any and are cast here,
     * and the result is always Unit.
     */
    private fun renderContent(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        // screen holds the state and screen2 the screen, the reverse of the scanner cases.
        val state = screen as HTCardVerificationSuccessState
        val successScreen = screen2 as HTCardVerificationSuccessScreen
        val padding = paddingArg as ContentPadding
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Bits 1 and 2 (mask 6) are filled in from composer.changed(padding) only when the caller left
        // both clear. For example, 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(padding)) 4 else 2
        }
        // Skips the whole content when nothing it depends on has changed
        if ((changed and 19) != 18 || !composer.skipping) {
            // The body runs unless the masked flags equal 18 while composer.skipping is true.
            // Changed 16 with an unchanged padding becomes 18 and is skipped; with a changed
            // padding it becomes 20, 20 and 19 is 16, and the body runs.
            val backgroundModifier = Modifier.fillMaxSize().background(composer.consume(ColorLocals.localColors).background, RectangleShape).padding(padding)
            val localDimensions = DimensionLocals.localDimensions
            // The paddings come from the theme dimensions, screenPadding, 0, screenPadding and
            // bottomPadding, passed with the background modifier as the base.
            val contentModifier = PaddingModifiers.paddingEach(
                backgroundModifier,
                composer.consume(localDimensions).screenPadding,
                0.0f,
                composer.consume(localDimensions).screenPadding,
                composer.consume(localDimensions).bottomPadding,
                2
            )

            // Column node holding the whole screen
            val columnMeasurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            // Key hash and locals are read before the node starts, so the values set into the node
            // are those of the surrounding group.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // materialize resolves any composed modifiers against this composer before the
            // modifier is set on the node.
            val columnModifier = composer.materialize(contentModifier)
            val constructor = ComposeUiNode.Constructor
            // A node can only be built when composer.applier is non-null. Otherwise Lowered.invalidApplier() runs and
            // the call ends in NullPointerException.
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Column node. Everything emitted up to the last endNode of the body becomes
            // its child, so each startReusableNode must stay paired with one endNode.
            composer.startReusableNode()
            // The node constructor is passed only on the composer.inserting branch. The other branch
            // builds nothing.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Each Lowered.set receives a value and the ComposeUiNode setter for it; the four
            // setters are kept in locals and reused for the Row.
            Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, compositeKeyHash, setCompositeKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, columnModifier, setModifier)

            val screenPadding = composer.consume(localDimensions).screenPadding
            val modifierCompanion = Modifier
            // First child of the column, sized from screenPadding.
            Spacers.verticalSpacer(composer, modifierCompanion.width(screenPadding))
            val name = state.beneficiaryName
            // The person icon with state.beneficiaryName, padded from the theme's screenPadding
            // and iconBottomPadding.
            IconLabels.iconLabel(
                PaddingModifiers.paddingEach(modifierCompanion, 0.0f, composer.consume(localDimensions).screenPadding, 0.0f, composer.consume(localDimensions).iconBottomPadding, 5),
                R.drawable.person_blue_icon,
                0L,
                name,
                0L,
                composer,
                0,
                20
            )
            // The label gets a colon and is uppercased with Locale.ROOT, so "Household
            // information" becomes "HOUSEHOLD INFORMATION:" whatever the device locale.
            val householdTitle = (Lowered.call(composer) { stringResource(R.string.household_information) } + ":").uppercase(Locale.ROOT)
            SectionHeaders.sectionHeader(householdTitle, state.householdInformation, null, null, null, composer, 0, 28)
            // Read once into a local, so the null check and the call below see the same value and
            // Kotlin smart-casts it to non-null.
            val boxLabel = state.boxLabel
            // A null box label leaves out its labeled text. Each branch passes its own key, and
            // both end at the shared composer.endReplaceGroup() below.
            if (boxLabel == null) {
                composer.startReplaceGroup(112342211)
            } else {
                composer.startReplaceGroup(112342212)
                LabeledTexts.labeledText(
                    Lowered.call(composer) { stringResource(R.string.box_label) },
                    boxLabel,
                    PaddingModifiers.paddingEach(modifierCompanion, 0.0f, composer.consume(localDimensions).itemSpacing, 0.0f, 0.0f, 13),
                    composer,
                    0,
                    0
                )
            }
            // Closes whichever replace group the branch above opened.
            composer.endReplaceGroup()
            // The card matched message, padded on top by itemSpacing like the box row and the
            // question below.
            SuccessMessages.successMessage(
                Lowered.call(composer) { stringResource(R.string.card_matched) },
                PaddingModifiers.paddingEach(modifierCompanion, 0.0f, composer.consume(localDimensions).itemSpacing, 0.0f, 0.0f, 13),
                0L,
                0L,
                composer,
                0,
                12
            )
            // These calls happen in the same order on every pass; moving a remembered read across
            // them would shift which slot it reads.
            val photoMatchModifier = PaddingModifiers.paddingEach(modifierCompanion, 0.0f, composer.consume(localDimensions).itemSpacing, 0.0f, 0.0f, 13)
            val photoMatchTitle = Lowered.call(composer) { stringResource(R.string.photo_match) }
            val noLabel = Lowered.call(composer) { stringResource(R.string.no) }
            val yesLabel = Lowered.call(composer) { stringResource(R.string.yes) }
            // changedInstance compares by identity, so a new screen object that equals the old one
            // still rebuilds the callback.
            val photoMatchScreenChanged = composer.changedInstance(successScreen)
            var onPhotoMatchChange = composer.rememberedValue()
            val empty = Composer.Empty
            // A new callback is built only when composer.changedInstance(successScreen) is true or the value
            // read back is the Composer.Empty sentinel. Otherwise the earlier value is passed on. The
            // same pattern guards every callback below.
            if (photoMatchScreenChanged || onPhotoMatchChange === empty) {
                // DistributionAction is DistributionLambda under an import alias; it is built with
                // 9 and the screen and stored in the slot.
                onPhotoMatchChange = DistributionAction(9, successScreen)
                composer.updateRememberedValue(onPhotoMatchChange)
            }
            // The remembered value is cast to (Boolean) -> Unit, so the slot at this position must
            // hold that function type.
            YesNoSelectors.yesNoSelector(photoMatchModifier, photoMatchTitle, noLabel, yesLabel, false, onPhotoMatchChange as (Boolean) -> Unit, composer, 0, 16)
            // 1.0f > 0.0 always holds, so throwIllegalArgument is not reached as written; the
            // check and the weight passed to weightedSpacer must be edited together.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The weighted spacer takes the leftover height and pushes the button Row to the
            // bottom of the Column.
            Weights.weightedSpacer(1.0f, true, composer)

            // Row node holding the cancel and distribute buttons
            val rowModifier = Modifier.fillMaxWidth().padding(horizontal = composer.consume(localDimensions).buttonRowPadding)
            // The Row uses SpaceBetween and vertical centering; its key hash, locals and modifier
            // are read just before its node opens.
            val rowMeasurePolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val materializedRowModifier = composer.materialize(rowModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Row node inside the Column; it closes at the endNode right after the
            // distribute button.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, rowMeasurePolicy, setMeasurePolicy)
            Lowered.set(composer, rowLocalMap, setLocalMap)
            Lowered.set(composer, rowKeyHash, setCompositeKeyHash)
            Lowered.set(composer, materializedRowModifier, setModifier)
            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val cancelScreenChanged = composer.changedInstance(successScreen)
            var onCancel = composer.rememberedValue()
            if (cancelScreenChanged || onCancel === empty) {
                // The cancel click is CardVerificationSuccessAction built with the screen and 0.
                onCancel = CardVerificationSuccessAction(successScreen, 0)
                composer.updateRememberedValue(onCancel)
            }
            SecondaryButtons.secondaryButton(null, cancelText, false, onCancel as () -> Unit, composer, 0, 5)
            val distributeText = Lowered.call(composer) { stringResource(R.string.distribute) }
            // state.isDistributeEnabled fills the distribute button's enabled argument, where
            // cancel passes false in the same position.
            val distributeEnabled = state.isDistributeEnabled
            val distributeScreenChanged = composer.changedInstance(successScreen)
            var onDistribute = composer.rememberedValue()
            if (distributeScreenChanged || onDistribute === empty) {
                // DistributeAction wraps the screen for the distribute click.
                onDistribute = DistributeAction(successScreen)
                composer.updateRememberedValue(onDistribute)
            }
            PrimaryButtons.primaryButton(null, distributeText, distributeEnabled, onDistribute as () -> Unit, composer, 0, 1)
            // Closes the Row; the Column is still open, so the dialog below becomes its child.
            composer.endNode()

            // The dialog is drawn only while showLeaveDialog is set. Both branches close at the
            // composer.endReplaceGroup() that follows.
            if (state.showLeaveDialog) {
                // Dialog branch: four labels, then two remembered callbacks in a fixed order,
                // dismiss first and confirm second.
                composer.startReplaceGroup(114499843)
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val dialogCancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dialogConfirmText = Lowered.call(composer) { stringResource(R.string.confirm) }
                val dismissScreenChanged = composer.changedInstance(successScreen)
                var onDismissValue = composer.rememberedValue()
                if (dismissScreenChanged || onDismissValue === empty) {
                    // The dismiss callback is ScreenAction built with 29 and the screen.
                    onDismissValue = ScreenAction(29, successScreen)
                    composer.updateRememberedValue(onDismissValue)
                }
                val onDismiss = onDismissValue as () -> Unit
                val confirmScreenChanged = composer.changedInstance(successScreen)
                var onConfirm = composer.rememberedValue()
                if (confirmScreenChanged || onConfirm === empty) {
                    // The confirm callback uses the CM click action type under its alias, built
                    // with the HT screen and 4.
                    onConfirm = CMCardVerificationSuccessAction(successScreen, 4)
                    composer.updateRememberedValue(onConfirm)
                }
                ConfirmationDialogs.confirmationDialog(
                    null,
                    dialogTitle,
                    dialogInfo,
                    dialogCancelText,
                    dialogConfirmText,
                    onDismiss,
                    onConfirm as () -> Unit,
                    null,
                    composer,
                    0,
                    129
                )
            } else {
                // An empty group keeps starts and ends balanced when the dialog is hidden;
                // switching the flag replaces one group with the other.
                composer.startReplaceGroup(107661460)
            }
            composer.endReplaceGroup()
            // Closes the Column opened at the top of the body.
            composer.endNode()
        } else {
            // Taken only when the skip test passes, so the composer keeps everything emitted on
            // the previous pass.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Selects between the two invokeInner overloads by kind. The overload is fixed by the static
     * types after the casts, so kind 0 needs screen to be the success state and kind 1 needs
     * screen to be the case number scanner screen.
     */
    private fun invokeCase(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        return when (kind) {
            // Kind 0 passes the success state and the success screen.
            0 -> invokeInner(
                screen as CardVerificationSuccessState,
                screen2 as JOPinVerificationSuccessScreen,
                arg1 as PaddingValues,
                arg2 as Composer,
                arg3 as Int
            )

            // Kind 1 passes the scanner screen first and its state second, matching the second
            // overload's parameter order.
            1 -> invokeInner(
                screen as JOPinCaseNumberScannerScreen,
                screen2 as CaseNumberScannerState,
                arg1 as PaddingValues,
                arg2 as Composer,
                arg3 as Int
            )
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Draws the JO PIN verification success layout: case number and optional box, the photo match
     * question, cancel and distribute, and a leave dialog while the state asks for it.
     */
    private fun invokeInner(state: CardVerificationSuccessState, screen: JOPinVerificationSuccessScreen, padding: PaddingValues, composer: Composer, flags: Int): Unit {
        var dirty = flags
        // When bits 1–2 of flags are both clear, they are filled from composer.changed(padding): 4 when
        // it returns true, 2 otherwise. Callers that already set those bits keep their value.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // The second argument is false only when bits 0, 1 and 4 of dirty equal exactly 18. For
        // example, flags 16 with H false gives dirty 18, so this pass goes to composer.skipToGroupEnd() and
        // emits nothing.
        if ((dirty and 0x13) != 18 || !composer.skipping) {
            // Colors are cast to AppColors for screenBackground, and the scaffold padding is
            // applied after the background.
            val paddingA = Modifier.fillMaxSize().background((composer.consume(ColorLocals.localColors) as AppColors).screenBackground, RectangleShape).padding(padding)
            val spacingLocal = DimensionLocals.localDimensions
            // Start and end use contentPadding and the bottom uses sectionPadding; there is no top
            // padding, and the first spacer in the column supplies that gap.
            val paddingB = paddingA.padding(start = (composer.consume(spacingLocal) as AppSpacing).contentPadding, end = (composer.consume(spacingLocal) as AppSpacing).contentPadding, bottom = (composer.consume(spacingLocal) as AppSpacing).sectionPadding)

            // Column with the case details and the photo match question
            val call3 = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val t = composer.compoundKeyHash
            val scope = composer.currentCompositionLocalMap
            val modifier = composer.materialize(paddingB)
            val factoryLambda = ComposeUiNode.Constructor

            // A null composer.applier ends composition of this content with Lowered.invalidApplier() and a
            // NullPointerException, before any node is started.
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Column node, closed by the last endNode of the body.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factoryLambda)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, call3, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, scope, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, t, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, modifier, setModifier)

            val gapHeight = (composer.consume(spacingLocal) as AppSpacing).contentPadding
            val modifierCompanion = Modifier
            Spacers.verticalSpacer(composer, modifierCompanion.width(gapHeight))

            // No name is passed to the icon label here, where the other success layouts pass the
            // beneficiary's name.
            IconLabels.iconLabel(
                modifierCompanion.padding(top = (composer.consume(spacingLocal) as AppSpacing).contentPadding), R.drawable.person_blue_icon, 0L, null, 0L, composer, 0, 28
            )

            // The case number label gets a colon and is uppercased with Locale.ROOT before it
            // heads state.caseNumber.
            val labelText = (Lowered.call(composer) { stringResource(R.string.case_number_label) } + ":").uppercase(Locale.ROOT)
            SectionHeaders.sectionHeader(labelText, state.caseNumber, null, null, null, composer, 0, 28)

            // Read once so the null check and the labeled text use one value; null leaves the box
            // row out.
            val box = state.boxNumber
            if (box == null) {
                composer.startReplaceGroup(-1895913942)
            } else {
                composer.startReplaceGroup(-1895913941)
                LabeledTexts.labeledText(
                    Lowered.call(composer) { stringResource(R.string.box_label) },
                    box, modifierCompanion.padding(top = (composer.consume(spacingLocal) as AppSpacing).itemSpacing), composer, 0, 0
                )
            }
            composer.endReplaceGroup()

            val questionModifier = modifierCompanion.padding(top = (composer.consume(spacingLocal) as AppSpacing).itemSpacing)

            val strRes2 = Lowered.call(composer) { stringResource(R.string.photo_match) }
            val strRes3 = Lowered.call(composer) { stringResource(R.string.no) }
            val strRes4 = Lowered.call(composer) { stringResource(R.string.yes) }

            val matchChanged = composer.changedInstance(screen)
            val matchRemember = composer.rememberedValue()
            val empty = Composer.Empty
            // An if expression replaces the var reassignment used elsewhere, with the same rule:
            // rebuild on a new screen instance or an empty slot.
            val matchResult = if (matchChanged || matchRemember === empty) {
                // IndexedCallback built with 15 and the screen receives the selector's answer.
                val shortcutContinuation = IndexedCallback(15, screen)
                composer.updateRememberedValue(shortcutContinuation)
                shortcutContinuation
            } else matchRemember

            // The callback is cast to (Any?) -> Unit here, where the other layouts cast their
            // selector callback to (Boolean) -> Unit.
            YesNoSelectors.yesNoSelector(
                questionModifier, strRes2, strRes3, strRes4, false,
                (matchResult as (Any?) -> Unit), composer, 0, 16
            )
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Pushes the button Row to the bottom of the Column.
            Weights.weightedSpacer(1f, true, composer)

            // Row with the cancel and distribute buttons
            val rowBox = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as AppSpacing).buttonRowPadding)
            val rowLayoutResult = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val t2 = composer.compoundKeyHash
            val scope2 = composer.currentCompositionLocalMap
            val modifier2 = composer.materialize(rowBox)

            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Row node; the endNode after the distribute button closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factoryLambda)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, rowLayoutResult, setMeasurePolicy)
            Lowered.set(composer, scope2, setLocals)
            // The row gets the same setKeyHash as the column.
            Lowered.set(composer, t2, setKeyHash)
            Lowered.set(composer, modifier2, setModifier)

            val cancelStr = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val cancelChanged = composer.changedInstance(screen)
            val cancelRemember = composer.rememberedValue()
            val cancelResult = if (cancelChanged || cancelRemember === empty) {
                // The cancel click is ScreenActionCallback built with the screen and 22.
                val actionCallback = ScreenActionCallback(screen, 22)
                composer.updateRememberedValue(actionCallback)
                actionCallback
            } else cancelRemember

            SecondaryButtons.secondaryButton(null, cancelStr, false, (cancelResult as () -> Unit), composer, 0, 5)

            val distributeStr = Lowered.call(composer) { stringResource(R.string.distribute) }
            // state.isDistributeEnabled fills the distribute button's enabled argument.
            val isDistributeEnabled = state.isDistributeEnabled

            val distributeChanged = composer.changedInstance(screen)
            val distributeRemember = composer.rememberedValue()
            val distributeResult = if (distributeChanged || distributeRemember === empty) {
                val continuationB = JODistributeAction(screen)
                composer.updateRememberedValue(continuationB)
                continuationB
            } else distributeRemember

            PrimaryButtons.primaryButton(null, distributeStr, isDistributeEnabled, (distributeResult as () -> Unit), composer, 0, 1)
            // Closes the Row; the dialog group that follows stays inside the Column.
            composer.endNode()

            // Leave confirmation dialog
            if (state.isLeaveDialogVisible) {
                // The dialog branch reads four labels and remembers two callbacks in the order
                // shown; the else branch opens an empty group under its own key.
                composer.startReplaceGroup(-1894011254)

                val leaveTitleStr = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val leaveInfoStr = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val leaveCancelStr = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val leaveConfirmStr = Lowered.call(composer) { stringResource(R.string.confirm) }

                val confirmChanged = composer.changedInstance(screen)
                val confirmRemember = composer.rememberedValue()
                val confirmResult = if (confirmChanged || confirmRemember === empty) {
                    // VerificationSuccessAction built with the screen and 1 is passed first of the
                    // two dialog callbacks.
                    val adapter = VerificationSuccessAction(screen, 1)
                    composer.updateRememberedValue(adapter)
                    adapter
                } else confirmRemember

                // The dialog's two callbacks are remembered separately, and both are rebuilt when
                // composer.changedInstance(screen) reports true.
                val dialogChanged = composer.changedInstance(screen)
                val dialogRemember = composer.rememberedValue()
                val dialogResult = if (dialogChanged || dialogRemember === empty) {
                    // IndexedAction built with 27 and the screen is passed second of the two
                    // dialog callbacks.
                    val holderCallback = IndexedAction(27, screen)
                    composer.updateRememberedValue(holderCallback)
                    holderCallback
                } else dialogRemember

                ConfirmationDialogs.confirmationDialog(
                    null, leaveTitleStr, leaveInfoStr, leaveCancelStr, leaveConfirmStr,
                    (confirmResult as () -> Unit), (dialogResult as () -> Unit), null, composer, 0, 129
                )
            } else {
                composer.startReplaceGroup(-1900223685)
            }
            // Closes either the dialog group or the empty one.
            composer.endReplaceGroup()
            // Closes the Column opened near the top of the body.
            composer.endNode()
        } else {
            // The previous output is kept untouched.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the JO case number scanner: a Box with preview and overlay, a Column with message,
     * scan again and manual entry, and a loading overlay. The padding parameter is never read, so
     * the layout covers the whole slot.
     */
    private fun invokeInner(screen: JOPinCaseNumberScannerScreen, state: CaseNumberScannerState, padding: PaddingValues, composer: Composer, flags: Int): Unit {
        // This variant tests bits 0 and 4 of flags with 16 and never derives bits from padding.
        // Flags 16 skips straight to composer.skipToGroupEnd().
        if ((flags and 0x11) != 16 || !composer.skipping) {
            // Camera preview with the scanner overlay
            val boxAlignment = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val t = composer.compoundKeyHash
            val m = composer.currentCompositionLocalMap
            val modifierCompanion = Modifier
            // The Box gets the bare Modifier, so it has no size or padding of its own.
            val modifier = composer.materialize(modifierCompanion)
            val factoryLambda = ComposeUiNode.Constructor

            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Box node; the last endNode of the body closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factoryLambda)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, boxAlignment, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, m, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, t, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, modifier, setModifier)

            // Context and lifecycle owner are consumed straight from the composer and handed to
            // CameraPreview.
            val context = composer.consume(LocalContext)
            val lifecycleOwner = composer.consume(LocalLifecycleOwner)

            val camChanged = composer.changedInstance(screen)
            val camRemember = composer.rememberedValue()
            val empty = Composer.Empty
            val camResult = if (camChanged || camRemember === empty) {
                // DistributionCallback is DistributionLambda under another alias, built with 12
                // and the screen; it receives the preview's values.
                val adapter = DistributionCallback(12, screen)
                composer.updateRememberedValue(adapter)
                adapter
            } else camRemember

            Lowered.call(composer) { CameraPreview(context, lifecycleOwner, (camResult as (Any?) -> Unit)) }

            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            // Emitted after the preview in the Box, so the overlay is drawn over the camera image.
            Lowered.call(composer) { ScannerOverlay(fillMaxSize) }

            // Column with the scan message and the actions
            val spacingLocal = DimensionLocals.localDimensions
            // The control column starts topOffset below the top of the Box.
            val paddingFill = fillMaxSize.padding(top = (composer.consume(spacingLocal) as AppSpacing).topOffset)
            val column = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val t2 = composer.compoundKeyHash
            val m2 = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(paddingFill)

            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Column inside the Box; it closes before the loading overlay.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factoryLambda)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, column, setMeasurePolicy)
            Lowered.set(composer, m2, setLocals)
            Lowered.set(composer, t2, setKeyHash)
            Lowered.set(composer, columnModifier, setModifier)

            val resultText = state.message
            val isLoading = state.isLoading
            // The message shows only when present and not loading; each branch opens its own group
            // so the two cases never share slots.
            if (resultText != null && !isLoading) {
                composer.startReplaceGroup(1678926782)
                val textStyle = (composer.consume(TypographyLocal) as AppTypography).body
                val reportColor = (composer.consume(ColorLocals.localColors) as AppColors).scanMessage
                Lowered.call(composer) { Text(state.message, modifier = modifierCompanion.padding(horizontal = (composer.consume(spacingLocal) as AppSpacing).contentPadding, vertical = (composer.consume(spacingLocal) as AppSpacing).sectionPadding), color = reportColor, textAlign = TextAlign.Center, style = textStyle) }
            } else {
                composer.startReplaceGroup(1674075530)
            }
            composer.endReplaceGroup()

            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            Weights.weightedSpacer(1f, true, composer)

            // Scan again needs both isScanning and isLoading false; for example, isScanning true
            // hides it even when nothing is loading.
            if (!state.isScanning && !isLoading) {
                composer.startReplaceGroup(1679623693)
                val scanAgainStr = Lowered.call(composer) { stringResource(R.string.scan_again) }

                val scanChanged = composer.changedInstance(screen)
                val scanRemember = composer.rememberedValue()
                val scanResult = if (scanChanged || scanRemember === empty) {
                    // Scan again clicks go to CaseNumberScannerAction built with the screen and 1.
                    val adapter2 = CaseNumberScannerAction(screen, 1)
                    composer.updateRememberedValue(adapter2)
                    adapter2
                } else scanRemember

                PrimaryButtons.primaryButton(null, scanAgainStr, false, (scanResult as () -> Unit), composer, 0, 5)
            } else {
                composer.startReplaceGroup(1674075530)
            }
            composer.endReplaceGroup()

            // The manual entry button is padded by sectionPadding on every side.
            val enterPadding = modifierCompanion.padding((composer.consume(spacingLocal) as AppSpacing).sectionPadding)
            val enterNumberStr = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
            val enterChanged = composer.changedInstance(screen)
            val enterRemember = composer.rememberedValue()
            val enterResult = if (enterChanged || enterRemember === empty) {
                // CaseNumberScannerCallback built with the screen and 1 receives the entered
                // value.
                val adapter3 = CaseNumberScannerCallback(screen, 1)
                composer.updateRememberedValue(adapter3)
                adapter3
            } else enterRemember

            Lowered.call(composer) { EnterNumberManuallyButton(enterPadding, null, enterNumberStr, (enterResult as (Any?) -> Unit)) }
            // Closes the Column, so the overlay below is a direct child of the Box.
            composer.endNode()
            // Emitted last inside the Box, so it lies over the preview and the controls while
            // isLoading is true.
            Lowered.call(composer) { LoadingOverlay(isLoading) }
            // Closes the Box.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the CG PIN household scanner through the Composer; screen must be the scanner screen
     * and screen2 its state. The padding argument is never read, and the skip test masks only bits
     * 0 and 4.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderHouseholdScanner(paddingValues: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scannerScreen = screen as CGPinHouseholdScannerScreen
        val state = screen2 as CGPinHouseholdScannerViewState
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Changed 16 with composer.skipping true skips the body; 17 masks to 17 and always draws.
        // Padding takes no part, since its bits are not tested.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // Full-screen box holding the camera preview and its overlay
            val boxPolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val modifier = Modifier
            val boxModifier = composer.materialize(modifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Box node, closed by the final endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Measure policy, locals, key hash and modifier are applied in this
            // order for every node of this case.
            Lowered.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, boxKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, boxModifier, setModifier)
            val context: Context = composer.consume(LocalContext)
            val lifecycleOwner = composer.consume(LocalLifecycleOwner)
            val screenChanged = composer.changedInstance(scannerScreen)
            var onFrame = composer.rememberedValue()
            val empty = Composer.Empty
            if (screenChanged || onFrame === empty) {
                // DistributionLambda built with 6 and the screen receives preview values; it is
                // remembered per screen instance.
                onFrame = DistributionLambda(6, scannerScreen)
                composer.updateRememberedValue(onFrame)
            }
            Lowered.call(composer) { CameraPreview(context, lifecycleOwner, onFrame as Function1<Any?, Unit>) }
            val fillMaxSize = Modifier.fillMaxSize()
            Lowered.call(composer) { ScannerOverlay(fillMaxSize) }
            // Spacing comes from SpacingLocal.local here, not from DimensionLocals as in the HT
            // and JO layouts.
            val spacingLocal = SpacingLocal.local
            val columnModifier = fillMaxSize.padding(top = composer.consume(spacingLocal).spacing24)
            // Column with the scan message and the actions below the viewfinder
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumnModifier = composer.materialize(columnModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Column inside the Box; it closes before the loading overlay.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            Lowered.set(composer, columnLocals, setLocals)
            Lowered.set(composer, columnKeyHash, setKeyHash)
            Lowered.set(composer, materializedColumnModifier, setModifier)
            val message = state.scannedCodeLabel
            val isLoading = state.isLoading
            if (message != null && !isLoading) {
                // Each branch opens its own group, and the composer.endReplaceGroup() after the if closes
                // whichever one was opened. Showing or hiding the message therefore replaces
                // content rather than reusing it.
                composer.startReplaceGroup(-1109713882)
                // The message style is body from ShapesLocal.local, and its color is messageText
                // from ColorsLocal.local.
                val textStyle = composer.consume(ShapesLocal.local).body
                val textColor = composer.consume(ColorsLocal.local).messageText
                Lowered.call(composer) { Text(message, modifier = modifier.padding(horizontal = composer.consume(spacingLocal).spacing5, vertical = composer.consume(spacingLocal).spacing6), color = textColor, textAlign = TextAlign.Center, style = textStyle) }
            } else {
                composer.startReplaceGroup(-1114387628)
            }
            composer.endReplaceGroup()
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            Weights.weightedSpacer(1.0f, true, composer)
            // Scan again needs resume and isLoading both false.
            if (!state.resume && !isLoading) {
                composer.startReplaceGroup(-1109015049)
                val scanAgain = Lowered.call(composer) { stringResource(R.string.scan_again) }
                val scanScreenChanged = composer.changedInstance(scannerScreen)
                var onScanAgain = composer.rememberedValue()
                if (scanScreenChanged || onScanAgain === empty) {
                    // ScannerResultHandler built with the screen and 1 handles the scan-again
                    // click.
                    onScanAgain = ScannerResultHandler(scannerScreen, 1)
                    composer.updateRememberedValue(onScanAgain)
                }
                PrimaryButtons.primaryButton(null, scanAgain, false, onScanAgain as Function0<Unit>, composer, 0, 5)
            } else {
                composer.startReplaceGroup(-1114387628)
            }
            composer.endReplaceGroup()
            // The manual entry button is padded by spacing6 on every side.
            val manualEntryModifier = modifier.padding(composer.consume(spacingLocal).spacing6)
            val enterManually = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
            val manualScreenChanged = composer.changedInstance(scannerScreen)
            var onEnterManually = composer.rememberedValue()
            if (manualScreenChanged || onEnterManually === empty) {
                // ScannerInputHandler built with the screen and 1 receives the typed value.
                onEnterManually = ScannerInputHandler(scannerScreen, 1)
                composer.updateRememberedValue(onEnterManually)
            }
            Lowered.call(composer) { EnterNumberManuallyButton(manualEntryModifier, null, enterManually, onEnterManually as Function1<Any?, Unit>) }
            // Closes the Column.
            composer.endNode()
            // Last child of the Box, so it lies above everything while isLoading is true.
            Lowered.call(composer) { LoadingOverlay(isLoading) }
            // Closes the Box.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the CG PIN matched summary: a padded Box holding a Column with the person, household,
     * item list, box and success text, a button Row and an optional leave dialog, with a loading
     * overlay on top. screen holds the state and screen2 the screen.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderPinMatched(paddingValues: Any?, composerArg: Any?, changedArg: Any?): Any {
        val state = screen as CGPinMatchedState
        val pinMatchedScreen = screen2 as CGPinMatchedScreen
        val padding = paddingValues as PaddingValues
        val composer = composerArg as Composer
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            // When bits 1 and 2 are clear, padding is compared here: changed 16 becomes 20 if it
            // changed and 18 if not, and only 18 can skip.
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if ((changed and 0x13) != 18 || !composer.skipping) {
            val fillMaxSize = Modifier.fillMaxSize()
            // The Box gets the scaffold padding; the Column inside is built from the unpadded
            // fillMaxSize, so its background fills the Box's padded area only.
            val paddedModifier = fillMaxSize.padding(padding)
            val boxPolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(paddedModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Box, closed by the final endNode of the body.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, boxKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, boxModifier, setModifier)
            val backgroundModifier = fillMaxSize.background(composer.consume(ColorsLocal.local).background, RectangleShape)
            val spacingLocal = SpacingLocal.local
            // spacing5 at start and end and spacing6 at the bottom, with no top padding.
            val columnModifier = backgroundModifier.padding(start = composer.consume(spacingLocal).spacing5, end = composer.consume(spacingLocal).spacing5, bottom = composer.consume(spacingLocal).spacing6)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumnModifier = composer.materialize(columnModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Column inside the Box; it closes just before the loading overlay.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            Lowered.set(composer, columnLocals, setLocals)
            Lowered.set(composer, columnKeyHash, setKeyHash)
            Lowered.set(composer, materializedColumnModifier, setModifier)
            val topSpacing = composer.consume(spacingLocal).spacing5
            val modifier = Modifier
            // A spacer sized by spacing5 opens the column.
            Lowered.call(composer) { Spacer(modifier.width(topSpacing)) }
            val personLabel = state.personLabel
            // isLoading is read once and used twice: to disable distribute and to show the
            // overlay.
            val isLoading = state.isLoading
            IconLabels.iconLabel(
                modifier.padding(top = composer.consume(spacingLocal).spacing5, bottom = composer.consume(spacingLocal).spacing2),
                R.drawable.person_blue_icon, 0L, personLabel, 0L, composer, 0, 20
            )
            // uppercase() without a locale is locale-independent in Kotlin, so this matches the
            // Locale.ROOT calls elsewhere.
            val title = (Lowered.call(composer) { stringResource(R.string.household_information) } + ":").uppercase()
            SectionHeaders.sectionHeader(title, state.subtitle, null, null, null, composer, 0, 28)
            // Row of household items, spaced by the theme spacing
            Spacers.verticalSpacer(composer, modifier.height(composer.consume(spacingLocal).spacing5))
            // Items in the nested column are spaced by spacing3.
            val itemsArrangement = Arrangement.spacedBy(composer.consume(spacingLocal).spacing3)
            val fillMaxWidth = Modifier.fillMaxWidth()
            // The nested Column for the items is aligned to the start edge and fills the width.
            val itemsPolicy = Lowered.columnMeasurePolicy(itemsArrangement, Alignment.Start, composer, 0)
            val itemsKeyHash = composer.compoundKeyHash
            val itemsLocals = composer.currentCompositionLocalMap
            val itemsModifier = composer.materialize(fillMaxWidth)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the item column; it closes right after the loop.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, itemsPolicy, setMeasurePolicy)
            Lowered.set(composer, itemsLocals, setLocals)
            Lowered.set(composer, itemsKeyHash, setKeyHash)
            Lowered.set(composer, itemsModifier, setModifier)
            // One replace group with a fixed key wraps the whole loop.
            composer.startReplaceGroup(206833596)
            // One ListItem per entry in list order; an empty list leaves the nested column with no
            // children. Items carry no key, so changes are matched by position.
            for (item in state.items) {
                // The value is wrapped in DisplayText.SimpleText between the label and the
                // details.
                Lowered.call(composer) { ListItem(topText = item.label, text = DisplayText.SimpleText(item.value), bottomText = item.details) }
            }
            composer.endReplaceGroup()
            composer.endNode()
            val boxLabel = state.boxLabel
            // A null box label leaves the row out; each branch opens a group under its own key.
            if (boxLabel == null) {
                composer.startReplaceGroup(1497631509)
            } else {
                composer.startReplaceGroup(1497631510)
                LabeledTexts.labeledText(
                    Lowered.call(composer) { stringResource(R.string.box_label) },
                    boxLabel, modifier.padding(top = composer.consume(SpacingLocal.local).spacing5), composer, 0, 4
                )
            }
            composer.endReplaceGroup()
            val spacing = SpacingLocal.local
            // The pin matched message, with a spacing5 top padding.
            SuccessMessages.successMessage(
                Lowered.call(composer) { stringResource(R.string.pin_matched) },
                modifier.padding(top = composer.consume(spacing).spacing5), 0L, 0L, composer, 0, 14
            )
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            Weights.weightedSpacer(1.0f, true, composer)
            // Row with the cancel and distribute buttons
            val buttonsModifier = Modifier.fillMaxWidth().padding(horizontal = composer.consume(spacing).spacing4)
            val buttonsPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val buttonsKeyHash = composer.compoundKeyHash
            val buttonsLocals = composer.currentCompositionLocalMap
            val materializedButtonsModifier = composer.materialize(buttonsModifier)
            // A second local holding the same ComposeUiNode.Constructor is used for the Row.
            val rowConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Row; it closes after the distribute button.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, buttonsPolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, buttonsLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, buttonsKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, materializedButtonsModifier, ComposeUiNode.SetModifier)
            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val cancelChanged = composer.changedInstance(pinMatchedScreen)
            var onCancel = composer.rememberedValue()
            val empty = Composer.Empty
            if (cancelChanged || onCancel === empty) {
                // The cancel click is ScreenActionCallback built with the screen and 11.
                onCancel = ScreenActionCallback(pinMatchedScreen, 11)
                composer.updateRememberedValue(onCancel)
            }
            SecondaryButtons.secondaryButton(null, cancelText, false, onCancel as Function0<Unit>, composer, 0, 5)
            val distributeText = Lowered.call(composer) { stringResource(R.string.distribute) }
            // Distribute is disabled while loading: isLoading true gives enabled false.
            val enabled = !isLoading
            val distributeChanged = composer.changedInstance(pinMatchedScreen)
            var onDistribute = composer.rememberedValue()
            if (distributeChanged || onDistribute === empty) {
                // DistributeCallback wraps the screen for the distribute click.
                onDistribute = DistributeCallback(pinMatchedScreen)
                composer.updateRememberedValue(onDistribute)
            }
            PrimaryButtons.primaryButton(null, distributeText, enabled, onDistribute as Function0<Unit>, composer, 0, 1)
            // Closes the Row; the dialog group stays inside the Column.
            composer.endNode()
            if (state.showLeaveDialog) {
                // Dialog branch: four labels and two remembered callbacks, dismiss first.
                composer.startReplaceGroup(1499100910)
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val dialogCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dialogConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
                val dismissChanged = composer.changedInstance(pinMatchedScreen)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === empty) {
                    // LeaveDialogCallback built with the screen and 1 handles dismiss;
                    // InfoCallback built with 21 and the screen handles confirm.
                    onDismiss = LeaveDialogCallback(pinMatchedScreen, 1)
                    composer.updateRememberedValue(onDismiss)
                }
                val onDismissAction = onDismiss as Function0<Unit>
                val confirmChanged = composer.changedInstance(pinMatchedScreen)
                var onConfirm = composer.rememberedValue()
                if (confirmChanged || onConfirm === empty) {
                    onConfirm = InfoCallback(21, pinMatchedScreen)
                    composer.updateRememberedValue(onConfirm)
                }
                ConfirmationDialogs.confirmationDialog(
                    null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm,
                    onDismissAction, onConfirm as Function0<Unit>, null, composer, 0, 129
                )
            } else {
                // An empty group under its own key when the dialog is hidden.
                composer.startReplaceGroup(1491928099)
            }
            composer.endReplaceGroup()
            // Closes the Column; the overlay below is a direct child of the Box.
            composer.endNode()
            // Emitted last in the Box, so it covers the summary while isLoading is true.
            Lowered.call(composer) { LoadingOverlay(isLoading) }
            // Closes the Box.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * An extension on the TEZINLI document verification screen, called from invoke with screen as
     * receiver and screen2 cast to its view state. Each click builds an event object carrying
     * screen and passes it to onEvent.
     */
    @Composable
    private fun TEZINLIDocumentVerificationScreen.Content(
        formState: DocumentVerificationViewState
    ) {
        // StateContent gets a null title, a no-op for the no internet click and no label for it;
        // the body is built in the content lambda.
        StateContent(
            title = null,
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = ColorsLocal.colorsLocal.background)
                        .padding(paddingValues),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Spacing values come from SpacingLocal.spacingLocal, a different accessor
                    // from the other layouts.
                    Spacer(Modifier.height(SpacingLocal.spacingLocal.medium))

                    // The person's name from formState, next to the person icon.
                    IconLabel(
                        iconRes = R.drawable.person_blue_icon,
                        text = formState.personName
                    )

                    Spacer(Modifier.height(SpacingLocal.spacingLocal.xSmall))

                    // The household label comes from SessionUtils, which is ZWLocalizedStrings
                    // under an alias, and is uppercased without a colon.
                    PhotoMatchTitle(
                        title = SessionUtils
                            .getLocalizedString(R.string.household_information_label)
                            .uppercase(),
                        value = formState.householdNumber
                    )

                    Spacer(Modifier.height(SpacingLocal.spacingLocal.xxLarge))

                    // Verify ID sends a VerifyDocument event carrying screen.
                    IconActionButton(
                        label = SessionUtils.getLocalizedString(R.string.verify_id),
                        iconRes = R.drawable.card_scanner_icon,
                        onClick = { onEvent(VerificationScreenAction.VerifyDocument(screen = screen)) },
                    )

                    Spacer(Modifier.height(SpacingLocal.spacingLocal.xLarge))

                    Divider(
                        color = ColorsLocal.colorsLocal.divider
                    )

                    Spacer(Modifier.height(SpacingLocal.spacingLocal.xxSmall))

                    // The notice is centered and padded xxLarge on both sides.
                    Text(
                        SessionUtils.getLocalizedString(R.string.no_id_message_document_in_system),
                        modifier = Modifier.padding(
                            start = SpacingLocal.spacingLocal.xxLarge,
                            end = SpacingLocal.spacingLocal.xxLarge
                        ),
                        textAlign = TextAlign.Center,
                        style = ShapesLocal.shapesLocal.body
                    )

                    // Two weighted halves separated by an xxSmall spacer; with a 300 wide inner
                    // row and an 8 wide spacer, each half gets 146.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = SpacingLocal.spacingLocal.xLarge,
                                vertical = SpacingLocal.spacingLocal.xxLarge
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Add witness sends the DravoDor navigation event carrying screen.
                            DravoDorButton(
                                modifier = Modifier.fillMaxWidth(),
                                label = SessionUtils
                                    .getLocalizedString(R.string.add_witness),
                                onClick = {
                                    onEvent(
                                        VerificationScreenNavigation.DravoDor(
                                            screen = screen
                                        )
                                    )
                                },
                            )
                        }

                        Spacer(Modifier.width(SpacingLocal.spacingLocal.xxSmall))

                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            // Edit ID sends ScreenAction.EditOldId carrying screen.
                            IdActionButton(
                                modifier = Modifier.fillMaxWidth(),
                                label = SessionUtils
                                    .getLocalizedString(R.string.edit_id),
                                onClick = {
                                    onEvent(
                                        ScreenAction.EditOldId(
                                            screen = screen
                                        )
                                    )
                                },
                            )
                        }
                    }

                    // Pushes cancel to the bottom of the column.
                    Spacer(Modifier.weight(1f))

                    // Cancel sends a Dismiss event carrying screen.
                    CancelButton(
                        label = SessionUtils
                            .getLocalizedString(R.string.cancel_text),
                        onClick = {
                            onEvent(
                                ScreenActionDispatcher.Dismiss(
                                    screen = screen,
                                )
                            )
                        },
                    )

                    // Keeps a large gap under the cancel button.
                    Spacer(Modifier.height(SpacingLocal.spacingLocal.large))
                }

                if (formState.showDialogLeaveMessage) {
                    // Composed after the column, outside it, while
                    // formState.showDialogLeaveMessage is true; confirm sends LeaveConfirmed and
                    // cancel sends DismissDialog.
                    DistributeLeaveDialog(
                        title = SessionUtils
                            .getLocalizedString(R.string.distribute_leave_dialog_title),
                        info = SessionUtils
                            .getLocalizedString(R.string.distribute_leave_dialog_info),
                        cancelText = SessionUtils
                            .getLocalizedString(R.string.cancel_text),
                        confirmText = SessionUtils
                            .getLocalizedString(R.string.confirm),
                        onConfirm = {
                            onEvent(
                                VerificationScreenAction.LeaveConfirmed(screen = screen)
                            )
                        },
                        onCancel = {
                            onEvent(VerificationScreenNavigation.DismissDialog(screen = screen))
                        },
                    )
                }
            },
            noInternetClick = { },
            noInternetButtonLabel = null
        )
    }

    /**
     * Draws the SS form. Works only when screen2 is an SSLorraTraState and screen is an
     * SSLorraTraScreen. The casts below throw ClassCastException if kind does not match the
     * objects held.
     */
    private fun drawSsContent(
        padding: Any?,
        composerVal: Any?,
        changedVal: Any?
    ): Any {
        // After these two casts, screen2 and screen are used as the SS types for the rest of the
        // method.
        screen2 as SSLorraTraState
        screen as SSLorraTraScreen
        val paddingValues = padding as PaddingValues
        val composer = composerVal as Composer
        var changed = changedVal as Int
        // When bits 1 and 2 are both clear the padding is compared: changed 16 becomes 20 when
        // padding changed and 18 when it did not.
        if ((changed and 6) == 0) {
            changed =
                changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // The second argument is false only when bits 1, 2 and 16 of changed give exactly 18. For
        // example, changed = 18 gives 18 and 19 = 18, so the argument is false and the else branch
        // calls composer.skipToGroupEnd() instead of drawing. changed = 20 gives 16, so it is true.
        if ((changed and 19) != 18 || !composer.skipping) {
            // Colors are cast to AppColors for screenBackground; the scaffold padding is applied
            // after the background.
            val m160then =
                Modifier.fillMaxSize().background((composer.consume(ColorsProvider.localColors) as AppColors).screenBackground, RectangleShape).padding(paddingValues)
            // Each composer.consume(dimensions) read returns the current AppDimensions. The padding
            // below uses screenPadding for the first three sides and screenBottomPadding for the
            // last.
            val dimensions = DimensionsProvider.localDimensions
            // Read into a local and used as the second of the four padding values.
            val screenPadding = (composer.consume(dimensions) as AppDimensions).screenPadding
            val paddedModifier =
                m160then.padding((composer.consume(dimensions) as AppDimensions).screenPadding, screenPadding, (composer.consume(dimensions) as AppDimensions).screenPadding, (composer.consume(dimensions) as AppDimensions).screenBottomPadding)
            // Column holding the form
            val modifierA =
                Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val localInt =
                composer.compoundKeyHash
            val composition =
                composer.currentCompositionLocalMap
            val modifierC =
                composer.materialize(paddedModifier)
            val function0 =
                ComposeUiNode.Constructor
            // Lowered.invalidApplier() is reached only when composer.applier returns null, before any node work is
            // done.
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // Opens the Column node, closed by the last endNode of the body.
            composer.startReusableNode()
            // composer.inserting picks the branch: l(function0) when it returns true, y() otherwise. The
            // k2_2 calls after it run on both paths.
            if (composer.inserting) {
                composer.createNode(function0)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy =
                ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, modifierA, setMeasurePolicy)
            val setLocalMap =
                ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, composition, setLocalMap)
            val function2 =
                ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, localInt, function2)
            val setModifier =
                ComposeUiNode.SetModifier
            Lowered.set(composer, modifierC, setModifier)
            // The three state fields are read once and reused below.
            val personName = screen2.personName
            val dropdown = screen2.dropdown
            val documentNumber = screen2.documentNumber
            IconTitle.iconLabel(
                null,
                R.drawable.person_blue_icon,
                0L,
                personName,
                0L,
                composer,
                0,
                21
            )
            // LabelOutline.spacerAndString receives the modifier companion, titleSpacing and the
            // label resource; its string result is uppercased with Locale.ROOT.
            val titleSpacing = (composer.consume(dimensions) as AppDimensions).titleSpacing
            val modifierCompanion = Modifier
            val householdLabel = LabelOutline.spacerAndString(
                modifierCompanion,
                titleSpacing,
                composer,
                R.string.household_information_label,
                composer
            ).uppercase(
                Locale.ROOT
            )
            SectionHeader.sectionHeader(
                householdLabel,
                screen2.householdInformation,
                null,
                null,
                null,
                composer,
                0,
                28
            )
            SpacerOutline.verticalSpacer(
                composer,
                modifierCompanion.height((composer.consume(dimensions) as AppDimensions).sectionSpacing)
            )
            // Label, options, placeholder and the current selected value all come from
            // screen2.dropdown, and dropdown.onSelect is passed as the selection callback.
            SimpleDropdownKt.SimpleDropdown(
                null,
                dropdown.label,
                dropdown.options,
                dropdown.placeholder,
                dropdown.selected.value,
                false,
                false,
                null,
                dropdown.onSelect,
                null,
                composer,
                0,
                737
            )
            SpacerOutline.verticalSpacer(
                composer,
                modifierCompanion.height((composer.consume(dimensions) as AppDimensions).screenPadding)
            )
            // Field label, current text and error flag; text.value and isError.value are read
            // during composition, and onTextChange receives each edit.
            val currentKey = documentNumber.label
            val text = documentNumber.text.value
            val isError = documentNumber.isError.value
            InputField.draw(
                null,
                currentKey,
                text,
                documentNumber.onTextChange,
                false,
                isError,
                true,
                0,
                composer,
                1572864,
                145
            )
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Pushes the button Row to the bottom of the Column.
            WeightOutline.weightedSpacer(1.0f, true, composer)
            // The Row fills the width with buttonsPadding left and right.
            val modifierI = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(dimensions) as AppDimensions).buttonsPadding)
            // Row with the cancel and save buttons
            val modifierA2 = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val localInt2 =
                composer.compoundKeyHash
            val currentKey2 =
                composer.currentCompositionLocalMap
            val m2 = composer.materialize(modifierI)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // Opens the Row; it closes after the save button.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(function0)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, modifierA2, setMeasurePolicy)
            Lowered.set(composer, currentKey2, setLocalMap)
            Lowered.set(composer, localInt2, function2)
            Lowered.set(composer, m2, setModifier)
            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            // An action is created only when composer.changedInstance(screen) reports a change or the stored
            // value is the empty marker. Otherwise the instance from composer.rememberedValue() is passed again.
            // The save, dismiss and confirm actions follow the same pattern.
            val cancelChanged = composer.changedInstance(screen)
            var cancelAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (cancelChanged || cancelAction === empty) {
                // SSLorraTraActions takes the screen first. SSSaveLambda and SSConfirmLambda take
                // their number first.
                cancelAction = SSLorraTraActions(screen, 0)
                // The new action is stored in this slot so later passes reuse it.
                composer.updateRememberedValue(cancelAction)
            }
            SecondaryButton.secondaryButton(
                null,
                cancelText,
                false,
                cancelAction as () -> Unit,
                composer,
                0,
                5
            )
            // Save reads its label here, then its enabled flag below.
            val saveText = Lowered.call(composer) { stringResource(R.string.save) }
            // Only the save button is gated by screen2.isSaveEnabled. Cancel always receives
            // false in the same argument position.
            val isSaveEnabled = screen2.isSaveEnabled
            val saveChanged = composer.changedInstance(screen)
            var saveAction = composer.rememberedValue()
            if (saveChanged || saveAction === empty) {
                // SSSaveLambda built with 7 and the screen handles save.
                saveAction = SSSaveLambda(7, screen)
                composer.updateRememberedValue(saveAction)
            }
            PrimaryButton.primaryButton(
                null,
                saveText,
                isSaveEnabled,
                saveAction as () -> Unit,
                composer,
                0,
                1
            )
            // Closes the Row; the dialog group stays inside the Column.
            composer.endNode()
            if (screen2.isLeaveDialogVisible) {
                // Dialog branch: four labels, then dismiss and confirm callbacks in that order.
                composer.startReplaceGroup(-548051295)
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val labelCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val labelConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
                val dismissChanged = composer.changedInstance(screen)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    // The dismiss lambda reads screen.viewModel.currentViewState at click time,
                    // copies it with isExitFlowDialogVisible false and writes the copy back
                    // through updateViewState.
                    dismissAction = { screen.viewModel.updateViewState(screen.viewModel.currentViewState.copy(isExitFlowDialogVisible = false)) }
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                val confirmChanged = composer.changedInstance(screen)
                var confirmAction = composer.rememberedValue()
                if (confirmChanged || confirmAction === empty) {
                    // SSConfirmLambda built with 2 and the screen handles confirm.
                    confirmAction = SSConfirmLambda(2, screen)
                    composer.updateRememberedValue(confirmAction)
                }
                ConfirmDialog.confirmationDialog(
                    null,
                    dialogTitle,
                    dialogInfo,
                    labelCancel,
                    labelConfirm,
                    onDismiss,
                    confirmAction as () -> Unit,
                    null,
                    composer,
                    0,
                    129
                )
            } else {
                // An empty group under its own key while the dialog is hidden.
                composer.startReplaceGroup(-554604974)
            }
            composer.endReplaceGroup()
            // Closes the Column opened at the top of the body.
            composer.endNode()
        } else {
            // The previous output stays as it was.
            composer.skipToGroupEnd()
        }
        return Unit
    }
    /**
     * Madagascar's card success, the last case of the content group's slice .12 (its class took the
     * state as screen and the success screen as its second object, here screen2).
     */
    private fun renderMgSuccess(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        // screen2 is copied into a local first and cast to the MG screen below.
        val surfaceView = screen2
        val rectangleShape = RectangleShape
        val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
        val centerVertically: Alignment.Vertical = Alignment.CenterVertically
        val empty = Composer.Empty
        // screen holds the MG state and screen2 the MG screen; a reversed pair throws
        // ClassCastException here.
        val state = screen as MGCardVerificationSuccessViewState
        val successScreen = surfaceView as MGCardVerificationSuccessScreen
        val padding = scope as PaddingValues
        val composer = composerValue as Composer
        var changed = changedValue as Int
        if ((changed and 6) == 0) {
          changed = changed or if (composer.changed(padding)) 4 else 2
        }
        if ((changed and 0x13) != 18 || !composer.skipping) {
          // Colors are cast to WFPColors for screenBackground, and the scaffold padding follows
          // the background.
          val backgroundModifier = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.local) as WFPColors).screenBackground, rectangleShape).padding(padding)
          val spacingLocal = SpacingLocal.local
          // spacing5 at start and end and spacing8 at the bottom, with no top padding.
          val contentModifier = backgroundModifier.padding(start = (composer.consume(spacingLocal) as WFPSpacing).spacing5, end = (composer.consume(spacingLocal) as WFPSpacing).spacing5, bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing8)
          val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
          val keyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materialize(contentModifier)
          val nodeFactory = ComposeUiNode.Constructor
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          // Opens the Column; it closes at the last endNode of the body.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy: Function2<ComposeUiNode, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy
          Lowered.set(composer, columnPolicy, setMeasurePolicy)
          val setLocalMap: Function2<ComposeUiNode, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals
          Lowered.set(composer, localMap, setLocalMap)
          val setKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
          Lowered.set(composer, keyHash, setKeyHash)
          val setModifier: Function2<ComposeUiNode, Modifier, Unit> = ComposeUiNode.SetModifier
          Lowered.set(composer, materializedModifier, setModifier)
          val topSpacing = (composer.consume(spacingLocal) as WFPSpacing).spacing5
          val modifier: Modifier.Companion = Modifier
          // A spacer sized by spacing5 opens the column.
          Spacers.verticalSpacer(composer, modifier.width(topSpacing))
          val personName = state.personName
          IconLabels.iconLabel(modifier.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing5, bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing2),
              R.drawable.person_blue_icon, 0L, personName, 0L, composer, 0, 20)
          // The label gets a colon and is uppercased with Locale.ROOT before heading
          // state.householdDetails.
          val householdLabel = (Lowered.call(composer) { stringResource(R.string.household_information) } + ":").uppercase(Locale.ROOT)
          SectionHeaders.sectionHeader(householdLabel, state.householdDetails, null, null, null, composer, 0, 28)
          val boxNumber = state.boxNumber
          // A null boxNumber leaves the row out; otherwise the labeled text gets a spacing11 top
          // padding.
          if (boxNumber == null) {
            composer.startReplaceGroup(491092107)
          } else {
            composer.startReplaceGroup(491092108)
            LabeledTexts.labeledText(Lowered.call(composer) { stringResource(R.string.box_label) }, boxNumber,
                modifier.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing11), composer, 0, 0)
          }
          composer.endReplaceGroup()
          // Card matched message, spacing11 below the previous element like the question after it.
          SuccessMessages.successMessage(Lowered.call(composer) { stringResource(R.string.card_matched) },
              modifier.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing11), 0L, 0L, composer, 0, 12)
          val questionModifier = modifier.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing11)
          val photoMatchQuestion = Lowered.call(composer) { stringResource(R.string.photo_match) }
          val noLabel = Lowered.call(composer) { stringResource(R.string.no) }
          val yesLabel = Lowered.call(composer) { stringResource(R.string.yes) }
          val answerScreenChanged = composer.changedInstance(successScreen)
          var onAnswer = composer.rememberedValue()
          if (answerScreenChanged || onAnswer === empty) {
            // DistributionLambda built with 13 and the screen receives the yes or no answer.
            onAnswer = DistributionLambda(13, successScreen)
            composer.updateRememberedValue(onAnswer)
          }
          YesNoSelectors.yesNoSelector(questionModifier, photoMatchQuestion, noLabel, yesLabel, false, onAnswer as (Boolean) -> Unit, composer, 0, 16)
          if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
          }
          // Pushes the button Row to the bottom.
          Weights.weightedSpacer(1.0f, true, composer)
          val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
          val rowPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
          val rowKeyHash = composer.compoundKeyHash
          val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val rowMaterializedModifier = composer.materialize(rowModifier)
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          // Opens the Row; it closes after distribute.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Lowered.set(composer, rowPolicy, setMeasurePolicy)
          Lowered.set(composer, rowLocalMap, setLocalMap)
          Lowered.set(composer, rowKeyHash, setKeyHash)
          Lowered.set(composer, rowMaterializedModifier, setModifier)
          val cancelLabel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
          val cancelScreenChanged = composer.changedInstance(successScreen)
          var onCancel = composer.rememberedValue()
          if (cancelScreenChanged || onCancel === empty) {
            // The cancel click is MGScreenAction built with the screen and 0.
            onCancel = MGScreenAction(successScreen, 0)
            composer.updateRememberedValue(onCancel)
          }
          SecondaryButtons.secondaryButton(null, cancelLabel, false, onCancel as () -> Unit, composer, 0, 5)
          val distributeLabel = Lowered.call(composer) { stringResource(R.string.distribute) }
          // state.canDistribute fills the distribute button's enabled argument.
          val canDistribute = state.canDistribute
          val distributeScreenChanged = composer.changedInstance(successScreen)
          var onDistribute = composer.rememberedValue()
          if (distributeScreenChanged || onDistribute === empty) {
            onDistribute = MGDistributeAction(successScreen)
            composer.updateRememberedValue(onDistribute)
          }
          PrimaryButtons.primaryButton(null, distributeLabel, canDistribute, onDistribute as () -> Unit, composer, 0, 1)
          // Closes the Row.
          composer.endNode()
          if (state.showLeaveDialog) {
            composer.startReplaceGroup(493249739)
            val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
            val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
            val dialogCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val dialogConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
            val dismissScreenChanged = composer.changedInstance(successScreen)
            var onDismiss = composer.rememberedValue()
            if (dismissScreenChanged || onDismiss === empty) {
              // HouseholdScannerActions built with the screen and 5 is cast to Action<Unit> and
              // passed as a bound reference to its invoke.
              onDismiss = HouseholdScannerActions(successScreen, 5)
              composer.updateRememberedValue(onDismiss)
            }
            val dismissAction = onDismiss as Action<Unit>
            val confirmScreenChanged = composer.changedInstance(successScreen)
            var onConfirm = composer.rememberedValue()
            if (confirmScreenChanged || onConfirm === empty) {
              // CardVerificationSuccessClickAction built with the screen and 9 handles confirm.
              onConfirm = CardVerificationSuccessClickAction(successScreen, 9)
              composer.updateRememberedValue(onConfirm)
            }
            ConfirmationDialogs.confirmationDialog(null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm, dismissAction::invoke,
                onConfirm as () -> Unit, null, composer, 0, 129)
          } else {
            composer.startReplaceGroup(486406396)
          }
          composer.endReplaceGroup()
          // Closes the Column.
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        Unit
        return Unit
    }
    /**
     * The witness form's footer, the last item of its list (.12's cases 1, 2 and 7, [kind] 1: the Republic of Congo's
     * scope card witness form, 2: the Template ZINLI one, 7: Lebanon's; [screen] the form, [screen2] its state):
     * Cancel, Confirm.
     * Renders one of several layouts chosen by kind. The casts in each branch fix what screen,
     * surfaceView and scope must hold. A mismatch throws ClassCastException when the content
     * renders, not when this object is built.
     */
    fun witnessFormFooter(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        // screen2 is copied into a local that each branch casts to its state type.
        val surfaceView = screen2
        // Kinds 0, 3 and the fallback read screen as the view state and surfaceView as the screen.
        // Kinds 1, 2 and 7 take them the other way round, so swapping arguments between these groups
        // fails the casts (.12's kinds: 0 renderTeCardCheck, 3 renderZinliCardCheck, the fallback renderMgSuccess).
        val centerVertically: Alignment.Vertical = Alignment.CenterVertically
        val modifierCompanion: Modifier.Companion = Modifier
        val empty = Composer.Empty
        // Kinds 1, 2 and 7 each draw a spacer and a Row of cancel and confirm; every other kind
        // throws IllegalArgumentException before anything is emitted.
        return when (kind) {
      1 -> {
        // Kind 1 takes screen as CGDravoDorScreen and screen2 as WitnessFormViewState.
        val witnessScreen = screen as CGDravoDorScreen
        val state = surfaceView as WitnessFormViewState
        val composer = composerValue as Composer
        val changed = changedValue as Int
        // The scope argument is not read. The test masks bits 0 and 4 only: changed 16 skips while
        // composer.skipping is true, and 17 draws.
        if ((changed and 0x11) != 16 || !composer.skipping) {
          val spacingLocal = SpacingLocal.local
          Spacers.verticalSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing5))
          // The Row fills the width and the available height and keeps spacing8 at the bottom.
          val rowModifier = Modifier.fillMaxWidth().then(Modifier.fillMaxHeight()).padding(bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing8)
          val rowPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
          val keyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materialize(rowModifier)
          val nodeFactory = ComposeUiNode.Constructor
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          // Opens the Row; it closes after confirm.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Lowered.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
          Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
          Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
          val cancelLabel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
          val cancelScreenChanged = composer.changedInstance(witnessScreen)
          var onCancel = composer.rememberedValue()
          if (cancelScreenChanged || onCancel === empty) {
            // The cancel click is DravoDorScreenAction built with the screen and 1.
            onCancel = DravoDorScreenAction(witnessScreen, 1)
            composer.updateRememberedValue(onCancel)
          }
          SecondaryButtons.secondaryButton(null, cancelLabel, false, onCancel as () -> Unit, composer, 0, 5)
          val confirmLabel = Lowered.call(composer) { stringResource(R.string.confirm) }
          // state.canConfirm fills the confirm button's enabled argument.
          val canConfirm = state.canConfirm
          val confirmScreenChanged = composer.changedInstance(witnessScreen)
          var onConfirm = composer.rememberedValue()
          if (confirmScreenChanged || onConfirm === empty) {
            // ScreenActionRunnable built with 20 and the screen handles confirm.
            onConfirm = ScreenActionRunnable(20, witnessScreen)
            composer.updateRememberedValue(onConfirm)
          }
          PrimaryButtons.primaryButton(null, confirmLabel, canConfirm, onConfirm as () -> Unit, composer, 0, 1)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      2 -> {
        // Kind 2 takes screen as TEZINLIDravoDorScreen and screen2 as its view state.
        val witnessScreen = screen as TEZINLIDravoDorScreen
        val state = surfaceView as TEZINLIDravoDorViewState
        val composer = composerValue as Composer
        val changed = changedValue as Int
        if ((changed and 0x11) != 16 || !composer.skipping) {
          val spacingLocal = SpacingLocal.local
          Spacers.verticalSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing5))
          val rowModifier = Modifier.fillMaxWidth().then(Modifier.fillMaxHeight()).padding(bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing8)
          val rowPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
          val keyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materialize(rowModifier)
          val nodeFactory = ComposeUiNode.Constructor
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Lowered.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
          Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
          Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
          val cancelLabel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
          val cancelScreenChanged = composer.changedInstance(witnessScreen)
          var onCancel = composer.rememberedValue()
          if (cancelScreenChanged || onCancel === empty) {
            // The dispatcher is built with 8 and the screen, then cast to Action<Unit> and passed
            // as a bound invoke.
            onCancel = app.pridatia.actions.ScreenActionDispatcher(8, witnessScreen)
            composer.updateRememberedValue(onCancel)
          }
          SecondaryButtons.secondaryButton(null, cancelLabel, false, (onCancel as Action<Unit>)::invoke, composer, 0, 5)
          val confirmLabel = Lowered.call(composer) { stringResource(R.string.confirm) }
          val canConfirm = state.canConfirm
          val confirmScreenChanged = composer.changedInstance(witnessScreen)
          var onConfirm = composer.rememberedValue()
          if (confirmScreenChanged || onConfirm === empty) {
            // app.dravito.DravoDorAction built with the screen and 0 handles confirm.
            onConfirm = app.dravito.DravoDorAction(witnessScreen, 0)
            composer.updateRememberedValue(onConfirm)
          }
          PrimaryButtons.primaryButton(null, confirmLabel, canConfirm, (onConfirm as Action<Unit>)::invoke, composer, 0, 1)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      7 -> {
        // Kind 7 takes screen as LBDravoDorScreen and screen2 as LBDravoDorViewState.
        val witnessScreen = screen as LBDravoDorScreen
        val state = surfaceView as LBDravoDorViewState
        val composer = composerValue as Composer
        val changed = changedValue as Int
        if ((changed and 0x11) != 16 || !composer.skipping) {
          val spacingLocal = SpacingLocal.local
          Spacers.verticalSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing5))
          val rowModifier = Modifier.fillMaxWidth().then(Modifier.fillMaxHeight()).padding(bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing8)
          val rowPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
          val keyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materialize(rowModifier)
          val nodeFactory = ComposeUiNode.Constructor
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Lowered.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
          Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
          Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
          val cancelLabel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
          val cancelScreenChanged = composer.changedInstance(witnessScreen)
          var onCancel = composer.rememberedValue()
          if (cancelScreenChanged || onCancel === empty) {
            // ExitDialogVisibilityAction built with the screen and 1 handles cancel.
            onCancel = ExitDialogVisibilityAction(witnessScreen, 1)
            composer.updateRememberedValue(onCancel)
          }
          SecondaryButtons.secondaryButton(null, cancelLabel, false, (onCancel as Action<Unit>)::invoke, composer, 0, 5)
          val confirmLabel = Lowered.call(composer) { stringResource(R.string.confirm) }
          val canConfirm = state.canConfirm
          val confirmScreenChanged = composer.changedInstance(witnessScreen)
          var onConfirm = composer.rememberedValue()
          if (confirmScreenChanged || onConfirm === empty) {
            // SaveWitnessesAction wraps the screen for confirm.
            onConfirm = SaveWitnessesAction(witnessScreen)
            composer.updateRememberedValue(onConfirm)
          }
          PrimaryButtons.primaryButton(null, confirmLabel, canConfirm, onConfirm as () -> Unit, composer, 0, 1)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      else -> throw IllegalArgumentException()
        }
    }
    /**
     * The Template scope card check (.12's case 0, [screen] its state, [screen2] the screen): who collects, the
     * household, how they were identified, the card's box, Scan the card, Cancel asking to leave, the leave question.
     */
    private fun renderTeCardCheck(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val surfaceView = screen2
        val rectangleShape = RectangleShape
        val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
        val modifierCompanion: Modifier.Companion = Modifier
        val empty = Composer.Empty
        // screen holds the TE state and screen2 the TE screen.
        val state = screen as TECardVerificationViewState
        val verificationScreen = surfaceView as TECardVerificationScreen
        val padding = scope as PaddingValues
        val composer = composerValue as Composer
        var changed = changedValue as Int
        // When bits 0x6 are clear, the caller gave no change information for padding, so it is
        // compared here. 4 records it as changed and 2 as unchanged. For example, changed = 0
        // becomes 4 if composer.changed(padding) is true, and 2 otherwise.
        if ((changed and 6) == 0) {
          changed = changed or if (composer.changed(padding)) 4 else 2
        }
        if ((changed and 0x13) != 18 || !composer.skipping) {
          val backgroundModifier = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.local) as WFPColors).screenBackground, rectangleShape).padding(padding)
          val spacingLocal = SpacingLocal.local
          val topPadding = (composer.consume(spacingLocal) as WFPSpacing).spacing5
          // Modifier.padding with four positional values means start, top, end and bottom:
          // spacing5 on three sides and spacing8 at the bottom.
          val contentModifier = backgroundModifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing5, topPadding, (composer.consume(spacingLocal) as WFPSpacing).spacing5, (composer.consume(spacingLocal) as WFPSpacing).spacing8)
          val verticalTop = Arrangement.Top
          val columnPolicy = Lowered.columnMeasurePolicy(verticalTop, centerHorizontally, composer, 48)
          val keyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materialize(contentModifier)
          val nodeFactory = ComposeUiNode.Constructor
          // Emitting a node needs r() to be non-null. Otherwise Lowered.invalidApplier() runs and a
          // NullPointerException stops rendering.
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          // Opens the main Column; it closes at the last endNode of the body.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy: Function2<ComposeUiNode, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy
          Lowered.set(composer, columnPolicy, setMeasurePolicy)
          val setLocalMap: Function2<ComposeUiNode, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals
          Lowered.set(composer, localMap, setLocalMap)
          val setKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
          Lowered.set(composer, keyHash, setKeyHash)
          val setModifier: Function2<ComposeUiNode, Modifier, Unit> = ComposeUiNode.SetModifier
          Lowered.set(composer, materializedModifier, setModifier)
          // The person's name with no modifier of its own.
          IconLabels.iconLabel(null, R.drawable.person_blue_icon, 0L, state.personName, 0L, composer, 0, 21)
          Spacers.verticalSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing3))
          // Uppercased with Locale.ROOT and no colon added.
          val householdLabel = Lowered.call(composer) { stringResource(R.string.household_information_label) }.uppercase(Locale.ROOT)
          SectionHeaders.sectionHeader(householdLabel, state.householdDetails, null, null, null, composer, 0, 28)
          Spacers.verticalSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing5))
          val listArrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).spacing3)
          // The list content is remembered per state instance, so a new state object rebuilds the
          // lambda with its items.
          val stateChanged = composer.changedInstance(state)
          var listContent = composer.rememberedValue()
          if (stateChanged || listContent === empty) {
            // Items have no key; each becomes a ListItem with its top, middle and bottom texts.
            listContent = { list: LazyListScope -> list.items(state.items) { ListItem(topText = it.topText, text = DisplayText.SimpleText(it.middleText), bottomText = it.bottomText) } }
            composer.updateRememberedValue(listContent)
          }
          // The LazyColumn gets the remembered content and spacing3 between items.
          Lowered.call(composer) { LazyColumn(verticalArrangement = listArrangement, content = listContent as LazyListScope.() -> Unit) }
          Spacers.verticalSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing5))
          val boxNumber = state.boxNumber
          if (boxNumber == null) {
            composer.startReplaceGroup(-2136573360)
          } else {
            composer.startReplaceGroup(-2136573359)
            // The box row uses a plain Modifier; null boxNumber leaves it out.
            LabeledTexts.labeledText(Lowered.call(composer) { stringResource(R.string.box_label) }, boxNumber, Modifier, composer, 0, 4)
          }
          composer.endReplaceGroup()
          Spacers.verticalSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing4))
          // A nested full-width Column holds the instruction and the scan button.
          val buttonsModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
          val buttonsPolicy = Lowered.columnMeasurePolicy(verticalTop, centerHorizontally, composer, 48)
          val buttonsKeyHash = composer.compoundKeyHash
          val buttonsLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val buttonsMaterializedModifier = composer.materialize(buttonsModifier)
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          // Opens the nested Column; it closes after the scan button.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Lowered.set(composer, buttonsPolicy, setMeasurePolicy)
          Lowered.set(composer, buttonsLocalMap, setLocalMap)
          Lowered.set(composer, buttonsKeyHash, setKeyHash)
          Lowered.set(composer, buttonsMaterializedModifier, setModifier)
          val instruction = Lowered.call(composer) { stringResource(R.string.find_card_and_scan_it) }
          val instructionStyle = (composer.consume(TypographyLocal.local) as AppTypography).body
          // The instruction is centered, padded spacing5 at the sides and spacing3 below.
          Lowered.call(composer) { Text(instruction, modifier = modifierCompanion.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing5).padding(bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3), textAlign = TextAlign.Center, style = instructionStyle) }
          val scanLabel = Lowered.call(composer) { stringResource(R.string.scan_card) }
          val scanScreenChanged = composer.changedInstance(verificationScreen)
          var onScan = composer.rememberedValue()
          if (scanScreenChanged || onScan === empty) {
            // TEScreenAction built with the screen and 0 handles the scan click.
            onScan = TEScreenAction(verificationScreen, 0)
            composer.updateRememberedValue(onScan)
          }
          Lowered.call(composer) { IconActionButton(scanLabel, R.drawable.card_scanner_icon, onScan as () -> Unit) }
          // Closes the nested Column.
          composer.endNode()
          if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
          }
          Weights.weightedSpacer(1.0f, true, composer)
          // Cancel sits outside the nested column, directly in the main Column below the weighted
          // spacer.
          val cancelLabel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
          val cancelScreenChanged = composer.changedInstance(verificationScreen)
          var onCancel = composer.rememberedValue()
          if (cancelScreenChanged || onCancel === empty) {
            // ScreenActionRunnable built with 13 and the screen handles cancel.
            onCancel = ScreenActionRunnable(13, verificationScreen)
            composer.updateRememberedValue(onCancel)
          }
          SecondaryButtons.secondaryButton(null, cancelLabel, false, onCancel as () -> Unit, composer, 0, 5)
          if (state.showLeaveDialog) {
            composer.startReplaceGroup(-2134972643)
            val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
            val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
            val dialogCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val dialogConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
            val dismissScreenChanged = composer.changedInstance(verificationScreen)
            var onDismiss = composer.rememberedValue()
            if (dismissScreenChanged || onDismiss === empty) {
              // The dispatcher built with 3 and the screen handles dismiss.
              onDismiss = app.pridatia.actions.ScreenActionDispatcher(3, verificationScreen)
              composer.updateRememberedValue(onDismiss)
            }
            val dismissAction = onDismiss as Action<Unit>
            val confirmScreenChanged = composer.changedInstance(verificationScreen)
            var onConfirm = composer.rememberedValue()
            if (confirmScreenChanged || onConfirm === empty) {
              // dt.ScreenActionCallback built with 7 and the screen handles confirm.
              onConfirm = dt.ScreenActionCallback(7, verificationScreen)
              composer.updateRememberedValue(onConfirm)
            }
            ConfirmationDialogs.confirmationDialog(null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm, dismissAction::invoke,
                onConfirm as () -> Unit, null, composer, 0, 129)
          } else {
            composer.startReplaceGroup(-2141962802)
          }
          composer.endReplaceGroup()
          // Closes the main Column.
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        Unit
        return Unit
    }

    /**
     * The Template ZINLI card check (.12's case 3, [screen] its state, [screen2] the screen; the screen draws its
     * own list): who collects, the household, how they were identified, Scan the card, Cancel asking to leave.
     */
    private fun renderZinliCardCheck(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
    val surfaceView = screen2
    val rectangleShape = RectangleShape
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    val modifierCompanion: Modifier.Companion = Modifier
    // composer.rememberedValue() returns this sentinel when nothing has been remembered at the current slot yet.
    // Every cached callback below is rebuilt when its slot holds the sentinel or when its key
    // object has changed.
    val empty = Composer.Empty
        // screen holds the ZINLI state and screen2 the ZINLI screen.
        val state = screen as CardVerificationViewState
        val verificationScreen = surfaceView as TEZINLICardVerificationScreen
        val padding = scope as PaddingValues
        val composer = composerValue as Composer
        var changed = changedValue as Int
        if ((changed and 6) == 0) {
          changed = changed or if (composer.changed(padding)) 4 else 2
        }
        // Same skip test as the TE check: only a masked value of 18 with composer.skipping true
        // skips.
        if ((changed and 0x13) != 18 || !composer.skipping) {
          val backgroundModifier = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.local) as WFPColors).screenBackground, rectangleShape).padding(padding)
          val spacingLocal = SpacingLocal.local
          val topPadding = (composer.consume(spacingLocal) as WFPSpacing).spacing5
          val contentModifier = backgroundModifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing5, topPadding, (composer.consume(spacingLocal) as WFPSpacing).spacing5, (composer.consume(spacingLocal) as WFPSpacing).spacing8)
          val verticalTop = Arrangement.Top
          val columnPolicy = Lowered.columnMeasurePolicy(verticalTop, centerHorizontally, composer, 48)
          val keyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materialize(contentModifier)
          val nodeFactory = ComposeUiNode.Constructor
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy: Function2<ComposeUiNode, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy
          Lowered.set(composer, columnPolicy, setMeasurePolicy)
          val setLocalMap: Function2<ComposeUiNode, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals
          Lowered.set(composer, localMap, setLocalMap)
          val setKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
          Lowered.set(composer, keyHash, setKeyHash)
          val setModifier: Function2<ComposeUiNode, Modifier, Unit> = ComposeUiNode.SetModifier
          Lowered.set(composer, materializedModifier, setModifier)
          // The beneficiary's full name with no modifier of its own.
          IconLabels.iconLabel(null, R.drawable.person_blue_icon, 0L, state.beneficiaryFullName, 0L, composer, 0, 21)
          Spacers.verticalSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing3))
          val householdLabel = Lowered.call(composer) { stringResource(R.string.household_information_label) }.uppercase(Locale.ROOT)
          SectionHeaders.sectionHeader(householdLabel, state.householdInfo, null, null, null, composer, 0, 28)
          Spacers.verticalSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing5))
          val listArrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).spacing3)
          val stateChanged = composer.changedInstance(state)
          var listContent = composer.rememberedValue()
          if (stateChanged || listContent === empty) {
            // The identity verification items become ListItems, rebuilt when a new state instance
            // arrives.
            listContent = { list: LazyListScope -> list.items(state.identityVerificationItems) { ListItem(topText = it.topText, text = DisplayText.SimpleText(it.middleText), bottomText = it.bottomText) } }
            composer.updateRememberedValue(listContent)
          }
          Lowered.call(composer) { LazyColumn(verticalArrangement = listArrangement, content = listContent as LazyListScope.() -> Unit) }
          // Two spacers in a row, spacing5 then spacing4, where the TE layout has the box row
          // between them.
          Spacers.verticalSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing5))
          Spacers.verticalSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing4))
          val buttonsModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
          val buttonsPolicy = Lowered.columnMeasurePolicy(verticalTop, centerHorizontally, composer, 48)
          val buttonsKeyHash = composer.compoundKeyHash
          val buttonsLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val buttonsMaterializedModifier = composer.materialize(buttonsModifier)
          if (composer.applier == null) {
            Lowered.invalidApplier()
            throw NullPointerException()
          }
          // Opens the nested button Column; it closes after the scan button.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Lowered.set(composer, buttonsPolicy, setMeasurePolicy)
          Lowered.set(composer, buttonsLocalMap, setLocalMap)
          Lowered.set(composer, buttonsKeyHash, setKeyHash)
          Lowered.set(composer, buttonsMaterializedModifier, setModifier)
          val instruction = Lowered.call(composer) { stringResource(R.string.find_card_and_scan_it) }
          val instructionStyle = (composer.consume(TypographyLocal.local) as AppTypography).body
          Lowered.call(composer) { Text(instruction, modifier = modifierCompanion.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing5).padding(bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3), textAlign = TextAlign.Center, style = instructionStyle) }
          val scanLabel = Lowered.call(composer) { stringResource(R.string.scan_card) }
          val scanScreenChanged = composer.changedInstance(verificationScreen)
          var onScan = composer.rememberedValue()
          if (scanScreenChanged || onScan === empty) {
            onScan = CardVerificationAction(verificationScreen, 0)
            composer.updateRememberedValue(onScan)
          }
          // Only the action is remembered; a new lambda casting it to Action and calling invoke is
          // made on each pass.
          Lowered.call(composer) { IconActionButton(scanLabel, R.drawable.card_scanner_icon) { (onScan as Action<*>).invoke() } }
          // Closes the nested Column.
          composer.endNode()
          if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
          }
          Weights.weightedSpacer(1.0f, true, composer)
          val cancelLabel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
          val cancelScreenChanged = composer.changedInstance(verificationScreen)
          var onCancel = composer.rememberedValue()
          if (cancelScreenChanged || onCancel === empty) {
            // ScreenActionRunnable built with 25 and the screen handles cancel.
            onCancel = ScreenActionRunnable(25, verificationScreen)
            composer.updateRememberedValue(onCancel)
          }
          SecondaryButtons.secondaryButton(null, cancelLabel, false, onCancel as () -> Unit, composer, 0, 5)
          if (state.showLeaveDialog) {
            composer.startReplaceGroup(-385038631)
            val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
            val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
            val dialogCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val dialogConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
            val dismissScreenChanged = composer.changedInstance(verificationScreen)
            var onDismiss = composer.rememberedValue()
            if (dismissScreenChanged || onDismiss === empty) {
              // The dispatcher built with 12 and the screen handles dismiss.
              onDismiss = app.pridatia.actions.ScreenActionDispatcher(12, verificationScreen)
              composer.updateRememberedValue(onDismiss)
            }
            val dismissAction = onDismiss as Action<Unit>
            val confirmScreenChanged = composer.changedInstance(verificationScreen)
            var onConfirm = composer.rememberedValue()
            if (confirmScreenChanged || onConfirm === empty) {
              // dt.ScreenActionCallback built with 17 and the screen handles confirm.
              onConfirm = dt.ScreenActionCallback(17, verificationScreen)
              composer.updateRememberedValue(onConfirm)
            }
            ConfirmationDialogs.confirmationDialog(null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm, dismissAction::invoke,
                onConfirm as () -> Unit, null, composer, 0, 129)
          } else {
            composer.startReplaceGroup(-391748054)
          }
          composer.endReplaceGroup()
          // Closes the main Column.
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
    }

    // Lebanon's household scanner (.4's case; its screen draws its own).
    /** Camera preview with the household scanner overlay, status message and action buttons. */
    private fun householdScannerContent(padding: Any?, composerArg: Any?, changedArg: Any?): Any {
        val firstCapture = screen
        val secondCapture = screen2
        // The local screen shadows the field from here on, so screen means the LB scanner screen.
        val screen = firstCapture as LBHouseholdScannerScreen
        val state = secondCapture as LBHouseholdScannerViewState
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The second argument is false only when bit 4 is set and bit 0 is clear. For example,
        // changed = 16 masks to 16 and gives false, while 17 masks to 17 and gives true. When A
        // returns false, nothing is laid out and only composer.skipToGroupEnd() runs.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val boxPolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifierCompanion = Modifier
            val boxModifier = composer.materialize(modifierCompanion)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Box; the final endNode closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, localMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, hashCode, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, boxModifier, setModifier)
            val context = composer.consume(LocalContext)
            val lifecycleOwner = composer.consume(LocalLifecycleOwner)
            val screenChanged = composer.changedInstance(screen)
            var onScanned = composer.rememberedValue()
            val empty = Composer.Empty
            if (screenChanged || onScanned == empty) {
                // ScreenEffectHandler built with the screen and Kind.HANDLE_CONFIGURE receives the
                // preview's values.
                onScanned = ScreenEffectHandler(screen, ScreenEffectHandler.Kind.HANDLE_CONFIGURE)
                composer.updateRememberedValue(onScanned)
            }
            Lowered.call(composer) { CameraPreview(context, lifecycleOwner, onScanned as (Any?) -> Unit) }
            val fillMaxSize = Modifier.fillMaxSize()
            Lowered.call(composer) { ScannerOverlay(fillMaxSize) }
            val spacingLocal = SpacingLocal.LocalSpacing
            // The control column starts scannerTopOffset below the top.
            val columnModifier = fillMaxSize.padding(top = composer.consume(spacingLocal).scannerTopOffset)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val materializedColumn = composer.materialize(columnModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the Column inside the Box.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            Lowered.set(composer, columnLocalMap, setLocalMap)
            Lowered.set(composer, columnHash, setKeyHash)
            Lowered.set(composer, materializedColumn, setModifier)
            val errorMessage = state.errorMessage
            val isLoading = state.isLoading
            // The error message shows only when present and not loading.
            if (errorMessage != null && !isLoading) {
                composer.startReplaceGroup(858346583)
                val messageStyle = composer.consume(TypographyLocal.LocalTypography).messageStyle
                val messageColor = composer.consume(ColorsLocal.LocalColors).messageText
                // Padded contentPadding at the sides and bottomPadding above and below.
                Lowered.call(composer) { Text(errorMessage, modifier = modifierCompanion.padding(horizontal = composer.consume(spacingLocal).contentPadding, vertical = composer.consume(spacingLocal).bottomPadding), color = messageColor, textAlign = TextAlign.Center, style = messageStyle) }
            } else {
                composer.startReplaceGroup(853682757)
            }
            composer.endReplaceGroup()
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            Weights.weightedSpacer(1.0f, true, composer)
            // Scan again needs isScanning and isLoading both false.
            if (!state.isScanning && !isLoading) {
                composer.startReplaceGroup(859045416)
                val scanAgainText = Lowered.call(composer) { stringResource(R.string.scan_again) }
                val screenChangedForScan = composer.changedInstance(screen)
                var onScanAgain = composer.rememberedValue()
                if (screenChangedForScan || onScanAgain == empty) {
                    // HouseholdScannerAction built with the screen and 0 handles scan again.
                    onScanAgain = HouseholdScannerAction(screen, 0)
                    composer.updateRememberedValue(onScanAgain)
                }
                PrimaryButtons.primaryButton(null, scanAgainText, false, onScanAgain as () -> Unit, composer, 0, 5)
            } else {
                composer.startReplaceGroup(853682757)
            }
            composer.endReplaceGroup()
            // The manual entry button is padded by bottomPadding on every side.
            val manualEntryModifier = modifierCompanion.padding(composer.consume(spacingLocal).bottomPadding)
            val manualEntryText = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
            val screenChangedForEntry = composer.changedInstance(screen)
            var onCodeInserted = composer.rememberedValue()
            if (screenChangedForEntry || onCodeInserted == empty) {
                // CodeInsertedHandler receives the entered code as a String.
                onCodeInserted = CodeInsertedHandler(screen)
                composer.updateRememberedValue(onCodeInserted)
            }
            Lowered.call(composer) { EnterNumberManuallyButton(manualEntryModifier, null, manualEntryText, onCodeInserted as (String) -> Unit) }
            // Closes the Column.
            composer.endNode()
            // Last child of the Box, above everything while loading.
            Lowered.call(composer) { LoadingOverlay(isLoading) }
            // Closes the Box.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Household information with the "no id" notice, witness / id buttons and the leave dialog. */
    private fun welbeViaContent(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val firstCapture = screen
        val secondCapture = screen2
        val state = firstCapture as WelbeViaViewState
        // The local screen shadows the field: the field screen holds the state and screen2 the
        // screen.
        val screen = secondCapture as TEZINLIWelbeViaScreen
        val padding = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When bits 1 and 2 of changed are both clear, one of them is set from
        // composer.changed(padding): 4 if true, 2 if false. For example, changed = 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(padding)) 4 else 2
        }
        // The second argument is false only when bits 1 and 4 are set and bit 0 is clear. For
        // example, changed = 18 (2 or 16) masks to 18 and gives false, while 19 or 22 give true.
        // When A returns false, only composer.skipToGroupEnd() runs.
        if ((changed and 0x13) != 18 || !composer.skipping) {
            val fillMaxSize = Modifier.fillMaxSize()
            val colorsLocal = ColorsLocal
            val backgroundModifier = fillMaxSize.background(composer.consume(colorsLocal).screenBackground, RectangleShape).padding(padding)
            val spacingLocal = SpacingLocal
            val topPadding = composer.consume(spacingLocal).contentPadding
            // contentPadding at start, top and end, bottomPadding at the bottom.
            val columnModifier = backgroundModifier.padding(composer.consume(spacingLocal).contentPadding, topPadding, composer.consume(spacingLocal).contentPadding, composer.consume(spacingLocal).bottomPadding)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val materializedColumn = composer.materialize(columnModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the main Column; it closes at the last endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, columnLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, columnHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, materializedColumn, setModifier)
            // state.title is shown next to the person icon.
            IconLabels.iconLabel(null, R.drawable.person_blue_icon, 0L, state.title, 0L, composer, 0, 21)
            val iconSpacing = composer.consume(spacingLocal).iconSpacing
            val modifierCompanion = Modifier
            Spacers.verticalSpacer(composer, modifierCompanion.height(iconSpacing))
            val householdLabel = Lowered.call(composer) { stringResource(R.string.household_information_label) }
            val locale = Locale.ROOT
            val householdLabelUpper = householdLabel.uppercase(locale)
            SectionHeaders.sectionHeader(householdLabelUpper, state.householdInformation, null, null, null, composer, 0, 28)
            Spacers.verticalSpacer(composer, modifierCompanion.height(composer.consume(spacingLocal).titleSpacing))
            // The no ID heading is uppercased with Locale.ROOT.
            val noIdLabel = Lowered.call(composer) { stringResource(R.string.no_id_in_the_system) }.uppercase(locale)
            val typographyLocal = TypographyLocal
            val titleStyle = composer.consume(typographyLocal).titleStyle
            // Drawn in alertText color with titleStyle.
            Lowered.call(composer) { Text(noIdLabel, color = composer.consume(colorsLocal).alertText, style = titleStyle) }
            Spacers.verticalSpacer(composer, modifierCompanion.height(composer.consume(spacingLocal).contentPadding))
            val noIdMessage = Lowered.call(composer) { stringResource(R.string.no_id_message) }
            val bodyStyle = composer.consume(typographyLocal).bodyStyle
            Lowered.call(composer) { Text(noIdMessage, modifier = modifierCompanion.padding(start = composer.consume(spacingLocal).contentPadding, end = composer.consume(spacingLocal).contentPadding), textAlign = TextAlign.Center, style = bodyStyle) }
            // The Row fills the width with rowHorizontalPadding and rowVerticalPadding.
            val rowModifier = Modifier.fillMaxWidth().padding(horizontal = composer.consume(spacingLocal).rowHorizontalPadding, vertical = composer.consume(spacingLocal).rowVerticalPadding)
            val rowPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val rowHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val materializedRow = composer.materialize(rowModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the outer Row; it closes after both halves.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, rowPolicy, setMeasurePolicy)
            Lowered.set(composer, rowLocalMap, setLocalMap)
            Lowered.set(composer, rowHash, setKeyHash)
            Lowered.set(composer, materializedRow, setModifier)
            // Each half gets weight 1, so the two share the row width equally after the spacer.
            val witnessModifier = Lowered.weight(modifierCompanion, 1.0f)
            val startArrangement = Arrangement.Start
            // The local named centerVertically holds Alignment.Top, and both halves use it.
            val centerVertically = Alignment.Top
            val witnessPolicy = Lowered.rowMeasurePolicy(startArrangement, centerVertically, composer, 6)
            val witnessHash = composer.compoundKeyHash
            val witnessLocalMap = composer.currentCompositionLocalMap
            val materializedWitness = composer.materialize(witnessModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the witness half; it closes after its button.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, witnessPolicy, setMeasurePolicy)
            Lowered.set(composer, witnessLocalMap, setLocalMap)
            Lowered.set(composer, witnessHash, setKeyHash)
            Lowered.set(composer, materializedWitness, setModifier)
            val dravoDorText = Lowered.call(composer) { stringResource(R.string.add_witness) }
            val witnessButtonModifier = modifierCompanion
            val screenChanged = composer.changedInstance(screen)
            var onDravoDor = composer.rememberedValue()
            val empty = Composer.Empty
            if (screenChanged || onDravoDor == empty) {
                // DravoDorAction built with the screen and 0 handles add witness.
                onDravoDor = DravoDorAction(screen, 0)
                composer.updateRememberedValue(onDravoDor)
            }
            SecondaryButtons.secondaryButton(witnessButtonModifier, dravoDorText, false, onDravoDor as () -> Unit, composer, 6, 4)
            // Closes the witness half.
            composer.endNode()
            // A buttonSpacing gap between the two halves.
            Spacers.verticalSpacer(composer, modifierCompanion.width(composer.consume(spacingLocal).buttonSpacing))
            val addIdModifier = Lowered.weight(modifierCompanion, 1.0f)
            // The add ID half aligns its button to the end edge.
            val addIdPolicy = Lowered.rowMeasurePolicy(Arrangement.End, centerVertically, composer, 6)
            val addIdHash = composer.compoundKeyHash
            val addIdLocalMap = composer.currentCompositionLocalMap
            val materializedAddId = composer.materialize(addIdModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the add ID half.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, addIdPolicy, setMeasurePolicy)
            Lowered.set(composer, addIdLocalMap, setLocalMap)
            Lowered.set(composer, addIdHash, setKeyHash)
            Lowered.set(composer, materializedAddId, setModifier)
            val addIdText = Lowered.call(composer) { stringResource(R.string.add_id) }
            val addIdButtonModifier = modifierCompanion
            val screenChangedForId = composer.changedInstance(screen)
            var onAddId = composer.rememberedValue()
            if (screenChangedForId || onAddId == empty) {
                // LorraTraAction built with the screen and 0 handles add ID.
                onAddId = LorraTraAction(screen, 0)
                composer.updateRememberedValue(onAddId)
            }
            PrimaryButtons.primaryButton(addIdButtonModifier, addIdText, false, onAddId as () -> Unit, composer, 6, 4)
            // Closes the add ID half.
            composer.endNode()
            // Closes the outer Row.
            composer.endNode()
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            Weights.weightedSpacer(1.0f, true, composer)
            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val screenChangedForCancel = composer.changedInstance(screen)
            var onCancel = composer.rememberedValue()
            if (screenChangedForCancel || onCancel == empty) {
                // ScreenActionRunnable built with 28 and the screen handles cancel.
                onCancel = ScreenActionRunnable(28, screen)
                composer.updateRememberedValue(onCancel)
            }
            SecondaryButtons.secondaryButton(null, cancelText, false, onCancel as () -> Unit, composer, 0, 5)
            if (state.showLeaveDialog) {
                composer.startReplaceGroup(-99753300)
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val dialogCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dialogConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
                val screenChangedForDismiss = composer.changedInstance(screen)
                var onDismiss = composer.rememberedValue()
                if (screenChangedForDismiss || onDismiss == empty) {
                    // The dispatcher built with 14 and the screen handles dismiss.
                    onDismiss = app.pridatia.actions.ScreenActionDispatcher(14, screen)
                    composer.updateRememberedValue(onDismiss)
                }
                val dismissAction = (onDismiss as Action<Unit>)::invoke
                val screenChangedForConfirm = composer.changedInstance(screen)
                var onConfirm = composer.rememberedValue()
                if (screenChangedForConfirm || onConfirm == empty) {
                    // The same DravoDorAction type as the witness button, built here with 1 for
                    // confirm.
                    onConfirm = DravoDorAction(screen, 1)
                    composer.updateRememberedValue(onConfirm)
                }
                ConfirmationDialogs.confirmationDialog(
                    null, dialogTitle, dialogInfo, dialogCancel, dialogConfirm,
                    dismissAction, onConfirm as () -> Unit, null, composer, 0, 129
                )
            } else {
                composer.startReplaceGroup(-107017251)
            }
            composer.endReplaceGroup()
            // Closes the main Column.
            composer.endNode()
        } else {
            // The previous output stays as it was.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
