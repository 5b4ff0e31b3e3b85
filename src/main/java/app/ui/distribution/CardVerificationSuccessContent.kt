package app.ui.distribution

import androidx.compose.foundation.background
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

// Scaffold content for the document scanner, household scanner and duplicate case number screens.
class CardVerificationSuccessContent(@JvmField val kind: Int = 0, @JvmField val screen: Any = Unit, @JvmField val screen2: Any = Unit) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * The content of the screen held. No slice names the case numbers of these cases, so the case is
     * the held screen's type, as the slice over the LB document scanner picks its own; [kind] is kept.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) = Lowered.call(composer) {
        when (screen) {
            is CDSimcardsCardScannerScreen -> composeCardScanner(paddingValues)
            is CGPinDocumentScannerScreen -> composePinDocumentScanner(paddingValues)
            else -> composeDuplicateIdSelection(paddingValues)
        }
    }


    /**
     * The scaffold padding is ignored, so the camera preview fills the area behind any bars.
     */
    fun renderDocumentScanner(
        screen: HTDocumentScannerScreen,
        state: HTDocumentScannerViewState,
    ): @Composable (PaddingValues) -> Unit =
        { _ ->
            Box {
                val context = LocalContext.current
                val lifecycleOwner = LocalLifecycleOwner.current
                // Children of the Box stack in order: camera first, then the overlay, then the
                // controls, and the loading overlay last so it draws above everything.
                CameraPreview(context, lifecycleOwner) { screen.onCameraReady(it) }
                ScannerOverlay(modifier = Modifier.fillMaxSize())
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = SpacingLocal.current.spacing24),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The message is hidden while loading so no text shows beneath the loading
                    // overlay.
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
                    // The weighted spacer takes all free height, pushing the button and link to
                    // the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    // "Scan again" shows only when neither resume nor isLoading is set.
                    if (!state.resume && !state.isLoading) {
                        ProceedButton(
                            text = getLocalizedString(R.string.scan_again),
                            onClick = { screen.scanAgain() })
                    }
                    // The manual-entry link has no state condition and is shown in every state.
                    LinkText(
                        Modifier.padding(SpacingLocal.current.spacing8),
                        null,
                        getLocalizedString(R.string.enter_number_manually),
                    ) { screen.manuallyEnterNumber() }
                }
                LoadingOverlay(visible = state.isLoading)
            }

        }

    /**
     * Same layout as the document scanner, but it reads processing instead of isLoading, shows no
     * message text and forwards frames to onImageAvailable.
     */
    internal fun renderHouseholdScanner(
        screen: HTHouseholdScannerScreen,
        state: HTHouseholdScannerState,
    ): @Composable (PaddingValues) -> Unit =
        { _ ->
            Box {
                val context = LocalContext.current
                val lifecycleOwner = LocalLifecycleOwner.current
                CameraPreview(context, lifecycleOwner) { screen.onImageAvailable(it) }
                ScannerOverlay(modifier = Modifier.fillMaxSize())

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = SpacingLocal.current.spacing24),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    if (!state.resume && !state.processing) {
                        ProceedButton(
                            text = getLocalizedString(R.string.scan_again),
                            onClick = { screen.scanAgain() })
                    }
                    LinkText(
                        Modifier.padding(SpacingLocal.current.spacing8),
                        null,
                        getLocalizedString(R.string.enter_number_manually),
                    ) { screen.manuallyEnterNumber() }
                }
                LoadingOverlay(visible = state.processing)

            }

        }

    /**
     * Background is applied before the scaffold padding, so the light blue also fills the padded
     * area behind the bars.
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
                // Unspecified tint keeps the drawable's own colours, and the null description
                // marks the icon as decorative.
                Icon(modifier = Modifier.padding(top = SpacingLocal.current.spacing5)
                    .size(SpacingLocal.current.spacing10)
                    .align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.drawable.document_blue_icon),
                    contentDescription = null,
                    tint = Color.Unspecified)
                // uppercase() with no argument follows the device's default locale.
                PhotoMatchTitle(getLocalizedString(R.string.case_number).uppercase(), duplicateState.bioNumber)
                HorizontalDivider(modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing3), color = ColorsLocal.current.neutral10)
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = getLocalizedString(R.string.select_case_number_from_list),
                    style = ShapesLocal.current.labelMedium,
                )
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
                    // The index is unused and no key is given, so rows are identified by position
                    // in the list.
                    itemsIndexed(duplicateState.buckets) { _, selectionItem ->
                        when (selectionItem) {
                            is DuplicateCaseNumberSelectionItem.Bucket -> {
                                BucketListItem(
                                    item = selectionItem,
                                    duplicateCaseNumberState = duplicateState,
                                    screen = screen
                                )
                            }

                            is DuplicateCaseNumberSelectionItem.IneligibleBucket -> {
                                val context = LocalContext.current

                                // Keyed on the whole state, so the dialog call runs again whenever
                                // a different state arrives. It also runs each time this row
                                // enters composition, which in a LazyColumn means on scrolling
                                // into view, and again after scrolling out and back in. This
                                // branch draws nothing in the list itself.
                                LaunchedEffect(duplicateState) {
                                    // This child job lives in the effect's scope and is cancelled
                                    // when the row leaves composition or the key changes.
                                    launch {
                                        // A null reasons list is passed on as an empty list, so
                                        // the callee never receives null.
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

    /**
     * CM variant of the success screen. It shows the beneficiary, the household details, an
     * optional box number and a photo match question above the cancel and distribute buttons.
     */
    @Composable
    internal fun CMCardVerificationSuccessScreen(
        state: CMCardVerificationSuccessViewState,
        cmCardDistributionScreen: CMCardVerificationSuccessScreen,
        innerPadding: PaddingValues
    ) {
        // Background is applied before any padding, so the light blue fills the whole screen
        // including the innerPadding area. The explicit top of 0.dp means the content starts right
        // under innerPadding, and the spacer and label below supply the top gap.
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
            // This spacer and the label's top padding both add spacing5, so the gap above the name
            // is twice spacing5.
            Spacer(modifier = Modifier.height(SpacingLocal.current.spacing5))
            IconLabel(
                modifier = Modifier
                    .padding(
                        top = SpacingLocal.current.spacing5,
                        bottom = SpacingLocal.current.spacing2
                    ),
                iconRes = R.drawable.person_blue_icon,
                text = state.beneficiaryFullName
            )

            // The colon is appended before uppercase(), so a title such as "Household information"
            // is shown as "HOUSEHOLD INFORMATION:". Kotlin's uppercase() ignores the device
            // locale.
            PhotoMatchTitle(
                title = getLocalizedString(R.string.household_information).let {
                    "$it:".uppercase()
                },
                value = state.householdInfo
            )
            // The box row is left out entirely when there is no box number. The matched text below
            // keeps its own top padding, so the spacing stays even either way.
            state.cardBoxNumber?.let {
                LabeledValue(
                    label = getLocalizedString(R.string.box_label),
                    value = it,
                    modifier = Modifier.padding(top = SpacingLocal.current.spacing14)
                )
            }
            BoldedText(
                text = getLocalizedString(R.string.card_matched),
                modifier = Modifier
                    .padding(top = SpacingLocal.current.spacing14)
            )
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
            // SpaceBetween keeps cancel at the start edge and distribute at the end edge.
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
                // Distribute stays disabled until the state enables it. Cancel has no such gate.
                ProceedButton(
                    text = getLocalizedString(R.string.distribute),
                    enabled = state.distributeButtonEnabled,
                    onClick = cmCardDistributionScreen::onDistributeButtonClicked
                )
            }
            // The leave dialog is composed only while the state flag is set. Both of its buttons
            // report back to the screen, which decides what happens next.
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
        // The cast throws ClassCastException if kind selected this branch for a different pair.
        // Here screen is the Screen and screen2 the ViewState, the reverse of the duplicate ID
        // branch.
        val cardScannerScreen = screen as CDSimcardsCardScannerScreen
        val viewState = screen2 as CDSimcardsCardScannerViewState
        Box {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the screen, so recomposition reuses one handler and CameraPreview keeps a
            // stable callback; a new screen instance gets a new handler.
            val scanHandler = remember(cardScannerScreen) {
                ScannerStateHandler(cardScannerScreen, 1)
            }

            CameraPreview(context, lifecycleOwner, scanHandler)
            // Drawn after the preview inside the Box, so the overlay sits on top of the camera
            // image.
            ScannerOverlay(modifier = Modifier.fillMaxSize())


            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingLocal.current.spacing24),
                horizontalAlignment = Alignment.CenterHorizontally){

                // The label is hidden while loading, leaving only the progress indicator over the
                // preview.
                if (viewState.scannedCodeLabel != null && !viewState.isLoading) {
                    Text(
                        text = viewState.scannedCodeLabel, modifier = Modifier
                            .padding(horizontal = SpacingLocal.current.spacing5, vertical = SpacingLocal.current.spacing8),
                        color = ColorsLocal.current.white,
                        textAlign = TextAlign.Center,
                        style = TypographyLocal.current.labelMedium
                    )
                }

                // The weighted spacer takes the free height, pushing the button and manual input
                // to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // Offered only while resume is false and nothing is loading, so a rescan cannot
                // start during a pending request.
                if (!viewState.resume && !viewState.isLoading) {
                    ProceedButton(
                        text = getLocalizedString(R.string.scan_again),
                        onClick = remember(cardScannerScreen) { ScanAgainHandler(cardScannerScreen, 0) }
                    )
                }
                // Given value = null, so this call passes in no current text; each entered value
                // goes to InsertedCodeHandler.
                ManualCodeInput(
                    modifier = Modifier
                        .padding(SpacingLocal.current.spacing8),
                    value = null,
                    label = getLocalizedString(R.string.enter_number_manually),
                    onValueChange = remember(cardScannerScreen) { InsertedCodeHandler(cardScannerScreen) })
            }

            // Emitted last in the Box, so the indicator is drawn above the preview and controls.
            if (viewState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }

    @Composable
    private fun composeDuplicateIdSelection(paddingValues: PaddingValues) {
        // Roles are swapped here: screen holds the ViewState and screen2 the Screen. A mismatched
        // pair throws ClassCastException.
        val viewState = screen as CGDuplicateIdSelectionViewState
        val selectionScreen = screen2 as CGDuplicateIdSelectionScreen
        // Background comes before padding, so the blue fill also covers the area under the
        // scaffold insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ColorsLocal.current.lightBlue)
                .padding(paddingValues)
        ) {

            // A null content description marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(id = R.drawable.document_blue_icon),
                contentDescription = null,
                modifier = Modifier.padding(top = SpacingLocal.current.spacing5).size(SpacingLocal.current.spacing10).align(Alignment.CenterHorizontally),
                tint = Color.Unspecified
            )

            PhotoMatchTitle(
                title = getLocalizedString(R.string.personal_id).uppercase(),
                value = viewState.personalId
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing3),
                color = ColorsLocal.current.neutral10
            )

            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = getLocalizedString(R.string.select_beneficiary_from_list),
                style = TypographyLocal.current.labelMedium

            )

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
                    ComposeActionFunction(viewState, 13, selectionScreen).let { action -> { scope: LazyListScope -> action.invoke(scope); Unit } }
                }
            )
        }
    }

    @Composable
    private fun composePinDocumentScanner(paddingValues: PaddingValues) {
        // Same role order as the card scanner: screen is the Screen and screen2 the ViewState.
        val pinScannerScreen = screen as CGPinDocumentScannerScreen
        val viewState = screen2 as CGPinDocumentScannerViewState
        Box {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // Remembered per screen instance, so the camera callback survives recomposition.
            val scanHandler = remember(pinScannerScreen) {
                PinScannerStateHandler(pinScannerScreen, 1)
            }

            CameraPreview(context, lifecycleOwner, scanHandler)
            ScannerOverlay(modifier = Modifier.fillMaxSize())

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingLocal.current.spacing24),
                horizontalAlignment = Alignment.CenterHorizontally) {

                // The message is suppressed during loading so it does not show behind the progress
                // indicator.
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

                // Shown only when scanning is not resumed and not loading.
                if (!viewState.resume && !viewState.isLoading) {
                    ProceedButton(
                        text = getLocalizedString(R.string.scan_again),
                        onClick = remember(pinScannerScreen) { PinScanAgainHandler(pinScannerScreen, 0) }
                    )
                }
                // The PIN scanner receives manual input through PinInsertedCodeHandler, not the
                // camera path.
                ManualCodeInput(
                    modifier = Modifier
                        .padding(SpacingLocal.current.spacing8),
                    value = null,
                    label = getLocalizedString(R.string.enter_number_manually),
                    onValueChange = remember(pinScannerScreen) { PinInsertedCodeHandler(pinScannerScreen) })
            }

            // Last child of the Box, so it overlays everything while a request is pending.
            if (viewState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }

}
