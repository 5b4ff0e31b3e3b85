/*
 * Draws the Compose content for many screens from one object whose integer arity picks the layout,
 * while the untyped state and screen are cast in each branch to the pair that arity expects. The
 * object is a Function3, and invoke passes the scaffold padding, the Composer and the changed
 * flags to content. content either draws a branch inline or hands all three arguments to a private
 * renderer, some of which build @Composable (PaddingValues) -> Unit lambdas and invoke them at
 * once. Four renderers drive the Composer directly: they test the changed flags to skip, open
 * layout nodes, set each node's policy, locals, key hash and modifier, remember click handlers
 * keyed on the screen instance and close every node they open. If state or screen has the wrong
 * type for the arity, or is null, composing throws ClassCastException or NullPointerException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import buttons.CancelButton
import buttons.IconTextButton
import buttons.ProceedButton
import buttons.SecondaryButton
import dialogs.ConfirmationDialog
import documentverification.ZWDocumentVerificationState
import app.compose.wrappers.IconLabel
import labels.InfoBanner
import labels.LabeledValue
import scannerui.EnterNumberManuallyButton as ManualNumberInput
import widgets.ScannerOverlay
import scanner.ScanningIndicator
import androidx.compose.ui.res.stringResource
import composeutils.Lowered
import androidx.compose.runtime.remember
import badges.CardMatchedLabel
import labels.BoxLabelText
import loading.LoadingOverlay
import scannerui.EnterNumberManuallyButton as ManualEntryButton
import widgets.ScannerOverlay as ScannerFrame
import selectors.YesNoSelector
import pl.velvenix.database.dao.ComposeActionFunction
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HouseholdScannerActions
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionAction
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionState as TDDuplicateIdSelectionState
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.TDSimcardsDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.CancelAction
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.DistributeAction
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.DocumentScannerClickAction
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.DocumentScannerState
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.InsertedCodeHandler
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.ScannerSetupHandler
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.TEDocumentScannerScreen
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.res.stringResource
import buttons.ProceedButton as ActionButton
import buttons.SecondaryButton as SecondaryActionButton
import pincollector.CGPinWelbeViaViewState as DuplicateIdSelectionState
import app.compose.wrappers.PhotoMatchTitle
import dialogs.ConfirmExitDialog
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.ZWWelbeViaScreen
import theme.LocalVerificationColor
import theme.LocalVerificationDimensions
import theme.LocalVerificationTypography
import theme.buttonRowHorizontalPadding
import theme.buttonRowVerticalPadding
import theme.iconSpacing
import theme.informationLabel
import theme.informationLabelHint
import theme.mainLabel
import theme.screenBottomPadding
import theme.screenPadding
import theme.sectionSpacing
import welbevia.WelbeViaState
import app.compose.wrappers.LocationItem
import app.ui.components.ActionRow
import theme.TextStyleLocal
import theme.locationBarBackground
import theme.spacing1
import theme.spacing4
import theme.spacing5
import theme.textSemibold
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingViewState
import androidx.compose.foundation.lazy.items
import labels.LabeledValue as InfoHeader
import theme.LocalColors
import theme.LocalSpacing
import theme.LocalTypography
import theme.contentPadding
import theme.iconSize
import theme.itemSpacing
import theme.screenBackground
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen as TEGalroViaHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionViewState as TEGalroViaHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionState
import theme.ColorsLocal
import theme.accent
import theme.background
import theme.banner
import theme.caption
import theme.compact
import theme.divider
import theme.error
import theme.extraLarge
import theme.extraSmall
import theme.giant
import theme.huge
import theme.large
import theme.medium
import theme.secondaryText
import theme.small
import theme.subtitle
import theme.tiny
import theme.body
import theme.SpacingLocal
import theme.buttonRowPadding
import theme.iconLabelSpacing
import theme.listSpacing
import theme.rowSpacing
import theme.scannerTopPadding
import theme.sectionPadding
import theme.TypographyLocal
import witness.AddWitnessState
import buttons.PrimaryButton
import components.LinkButton as OutlinedActionButton
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerState
import theme.headerOffset
import theme.statusText

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.localizedString
import scannerui.CameraScannerView as CameraPreview
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner.MZCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.DocumentScannerUiState as MZCardScannerState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.householdBeneficiaryItems
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity.RWBankCardVerificationNoIdentityScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity.RWNoIdentityState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdState as MGDuplicateIdSelectionState
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.RectangleShape
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.colorsLocal
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.shapesLocal
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.spacingLocal
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreenViewState as StartingScreenUiState
import theme.ShapesLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle
import androidx.camera.view.PreviewView
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler as CameraScanningFun
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.HouseholdScannerState
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection.SSDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.CardScanState
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.TDSimcardsCardScannerScreen
import preconditions.Preconditions
import weights.Weights
import buttons.PrimaryButtons
import theme.Colors
import theme.Spacing
import theme.Typography
import theme.local
import theme.topInset
import theme.fieldPadding
import theme.messageText

/**
 * Composable content of several screens; [arity] selects which content is rendered.
 */
class DuplicateIdSelectionContent(
    val arity: Int,
    val state: Any?,
    val screen: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /** Called by Compose as a lowered content (padding, composer, changed flags): draws the arity's content. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Lowered.call(p2 as Composer) { content(p1, p2, p3) }

    /**
     * Gets its result by switching on arity. Branches drawn inline read p1 as the scaffold's
     * PaddingValues. Delegating branches pass p1, p2 and p3 unchanged, and the renderers that
     * drive the Composer read p2 as the Composer and p3 as the changed flags. Inline branches end
     * at the shared return Unit, and delegating branches return their renderer's result.
     */
    @Composable
    fun content(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Arity decides both the layout and how state and screen are cast. A value with no branch
        // of its own, for example 5, 15 or a negative number, reaches the else branch and must
        // carry ZW document verification types, or the casts there throw.
        when (arity) {
            0 -> {
                // Arity 0 expects a DuplicateIdState in state and an MGDuplicateIdSelectionScreen
                // in screen. Any other type throws ClassCastException during composition, and so
                // does a null, because the cast is not a safe cast.
                val selectionState = state as MGDuplicateIdSelectionState
                val selectionScreen = screen as MGDuplicateIdSelectionScreen
                // p1 is the scaffold's inner padding. It is applied after background, so the
                // background colour also covers the padded area while the content stays clear of
                // the bars.
                val padding = p1 as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ColorsLocal.current.background)
                        .padding(padding),
                ) {
                    // Color.Unspecified keeps the drawable's own colours instead of tinting them,
                    // and the null content description leaves the icon out of accessibility
                    // announcements.
                    Icon(
                        painter = painterResource(R.drawable.document_blue_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = SpacingLocal.current.medium)
                            .size(SpacingLocal.current.huge)
                            .align(Alignment.CenterHorizontally),
                        tint = Color.Unspecified,
                    )
                    // personalId may be null, and orEmpty then shows an empty value instead of
                    // failing. The title is uppercased after localization, so every translation is
                    // shown in capitals.
                    LabeledValue(
                        title = localizedString(R.string.personal_id).uppercase(),
                        value = selectionState.personalId.orEmpty(),
                    )
                    // The divider has more space above (medium) than below (small), so it sits
                    // closer to the instruction text than to the ID header.
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            top = SpacingLocal.current.medium,
                            bottom = SpacingLocal.current.small,
                        ),
                        color = ColorsLocal.current.divider,
                    )
                    // Only this instruction line is centred; the other children use the Column's
                    // default start alignment except the icon, which aligns itself.
                    Text(
                        text = localizedString(R.string.select_beneficiary_from_list),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = TypographyLocal.current.subtitle,
                    )
                    // Column gives this child the height left below the header, so fillMaxSize
                    // makes the list take the rest of the screen and scroll inside it. The bottom
                    // content padding keeps the last row off the screen edge.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = SpacingLocal.current.small),
                        contentPadding = PaddingValues(
                            start = SpacingLocal.current.medium,
                            end = SpacingLocal.current.medium,
                            bottom = SpacingLocal.current.medium,
                        ),
                        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.small),
                    ) {
                        // Rows are added by duplicateIdBeneficiaryItems from the state and the
                        // screen. An empty beneficiary list leaves the header and the instruction
                        // visible above an empty list.
                        duplicateIdBeneficiaryItems(selectionState, selectionScreen)
                    }
                }
            }

            // Arity 1 swaps roles: state must hold the MZCardScannerScreen and screen the MZ
            // scanner state. The casts below follow that order.
            1 -> {
                val cardScannerScreen = state as MZCardScannerScreen
                val cardScannerState = screen as MZCardScannerState
                // Box stacks its children in declaration order: the camera preview at the bottom,
                // the scanner overlay over it and the message and button column on top.
                Box {
                    val lifecycleOwner = LocalLifecycleOwner.current
                    val context = LocalContext.current
                    // Each scanned value from the camera callback is forwarded to
                    // onBarcodeScanned. The context and lifecycle owner are read from composition
                    // locals so the preview follows this screen's lifecycle.
                    CameraPreview(context, lifecycleOwner) { cardScannerScreen.onBarcodeScanned(it) }
                    ScannerOverlay(Modifier.fillMaxSize())
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = SpacingLocal.current.giant),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // isScanning is read once into a local so the message check and the
                        // indicator below use the same value within this composition.
                        val isScanning = cardScannerState.isScanning
                        // The message is shown only when it is non-null and no scan is running.
                        // For example, message "X" with isScanning true hides the text until
                        // scanning stops.
                        if (cardScannerState.message != null && !isScanning) {
                            Text(
                                text = cardScannerState.message,
                                modifier = Modifier.padding(
                                    horizontal = SpacingLocal.current.medium,
                                    vertical = SpacingLocal.current.large,
                                ),
                                color = ColorsLocal.current.error,
                                textAlign = TextAlign.Center,
                                style = TypographyLocal.current.subtitle,
                            )
                        }
                        // weight(1f) takes all leftover height in the Column, so the buttons and
                        // indicator below sit at the bottom of the screen.
                        Spacer(modifier = Modifier.weight(1f))
                        // Scan again is offered only when neither processing nor scanning is
                        // running, so it cannot restart a scan that is still in progress. If
                        // either flag is true, the button is left out.
                        if (!cardScannerState.isProcessing && !isScanning) {
                            ProceedButton(
                                text = localizedString(R.string.scan_again),
                                onClick = { cardScannerScreen.onScanAgainTapped() },
                            )
                        }
                        // Manual entry is always offered, whatever the scanning state. Its
                        // arguments are passed by position (modifier, null, label), and the
                        // trailing lambda forwards the value it receives to
                        // onEnterNumberManuallyClick.
                        ManualNumberInput(
                            Modifier.padding(SpacingLocal.current.large),
                            null,
                            localizedString(R.string.enter_number_manually),
                        ) { cardScannerScreen.onEnterNumberManuallyClick(it) }
                        // As the last child of the Column, the indicator is placed below the
                        // manual entry button and receives the isScanning value read above.
                        ScanningIndicator(isScanning)
                    }
                }
            }

            // Arity 2 uses the same layout as arity 0 but shows the family icon and the household
            // ID, and fills the list with householdBeneficiaryItems.
            2 -> {
                val selectionState = state as MZHouseholdBeneficiarySelectionState
                val selectionScreen = screen as MZHouseholdBeneficiarySelectionScreen
                val padding = p1 as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ColorsLocal.current.background)
                        .padding(padding),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.family_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = SpacingLocal.current.medium)
                            .size(SpacingLocal.current.huge)
                            .align(Alignment.CenterHorizontally),
                        tint = Color.Unspecified,
                    )
                    // A null householdId shows as an empty value, so the header row is kept even
                    // without an ID.
                    LabeledValue(
                        title = localizedString(R.string.household_information).uppercase(),
                        value = selectionState.householdId ?: "",
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            top = SpacingLocal.current.medium,
                            bottom = SpacingLocal.current.small,
                        ),
                        color = ColorsLocal.current.divider,
                    )
                    Text(
                        text = localizedString(R.string.select_beneficiary_from_list),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = TypographyLocal.current.subtitle,
                    )
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = SpacingLocal.current.small),
                        contentPadding = PaddingValues(
                            start = SpacingLocal.current.medium,
                            end = SpacingLocal.current.medium,
                            bottom = SpacingLocal.current.medium,
                        ),
                        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.small),
                    ) {
                        // householdBeneficiaryItems adds the rows from the state and the screen
                        // inside this LazyColumn's scope.
                        householdBeneficiaryItems(selectionState, selectionScreen)
                    }
                }
            }

            // Arity 3 expects an RWNoIdentityState and an RWBankCardVerificationNoIdentityScreen.
            // bannerMessage is read into a local so the null check below smart-casts it.
            3 -> {
                val noIdentityState = state as RWNoIdentityState
                val bannerMessage = noIdentityState.bannerMessage
                val noIdentityScreen = screen as RWBankCardVerificationNoIdentityScreen
                val padding = p1 as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ColorsLocal.current.background)
                        .padding(padding),
                ) {
                    // The banner is composed only when a message exists. With null, no space is
                    // kept and the content starts at the top.
                    bannerMessage?.let {
                        InfoBanner(
                            modifier = Modifier.background(ColorsLocal.current.banner),
                            text = it,
                        )
                    }
                    // The inner Column centres its children horizontally and adds a larger bottom
                    // padding, which leaves room under the button row.
                    Column(
                        modifier = Modifier.padding(
                            start = SpacingLocal.current.medium,
                            top = SpacingLocal.current.medium,
                            end = SpacingLocal.current.medium,
                            bottom = SpacingLocal.current.large,
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A null title or description is shown as an empty string rather than
                        // failing. The title uses the accent colour, and the description below
                        // uses the secondary text colour.
                        IconLabel(
                            icon = R.drawable.no_identity_icon,
                            text = noIdentityState.title ?: "",
                            textColor = ColorsLocal.current.accent,
                        )
                        Spacer(modifier = Modifier.height(SpacingLocal.current.extraSmall))
                        Text(
                            text = noIdentityState.description ?: "",
                            modifier = Modifier.padding(top = SpacingLocal.current.tiny),
                            color = ColorsLocal.current.secondaryText,
                            style = TypographyLocal.current.body,
                        )
                        // The large fixed gap separates the retry action from the explanatory text
                        // before the flexible spacer takes over.
                        Spacer(modifier = Modifier.height(SpacingLocal.current.huge))
                        // Although its label is scan again, this button calls
                        // onOpenCameraButtonClicked on the screen.
                        IconTextButton(
                            text = localizedString(R.string.scan_again),
                            icon = R.drawable.retry_icon,
                            onClick = { noIdentityScreen.onOpenCameraButtonClicked() },
                        )
                        // weight(1f) takes the leftover height of the inner Column, so the cancel
                        // and send row sits at the bottom.
                        Spacer(modifier = Modifier.weight(1f))
                        // SpaceBetween puts Cancel at the start edge and Send result at the end
                        // edge of the row.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = SpacingLocal.current.compact),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            CancelButton(
                                text = localizedString(R.string.cancel_text),
                                onClick = { noIdentityScreen.onCancelClick() },
                            )
                            ProceedButton(
                                text = localizedString(R.string.send_result),
                                onClick = { noIdentityScreen.onSendResultClick() },
                            )
                        }
                    }
                }
                // The dialog is composed after the main Column, only while showLeaveDialog is
                // true. It stays up for as long as the state keeps that flag. Dismiss calls
                // onLeaveDialogDismiss and confirm calls onLeaveConfirmed on the screen.
                if (noIdentityState.showLeaveDialog) {
                    ConfirmationDialog(
                        title = localizedString(R.string.distribute_leave_dialog_title),
                        message = localizedString(R.string.distribute_leave_dialog_info),
                        dismissText = localizedString(R.string.cancel_text),
                        confirmText = localizedString(R.string.confirm),
                        onDismiss = { noIdentityScreen.onLeaveDialogDismiss() },
                        onConfirm = { noIdentityScreen.onLeaveConfirmed() },
                    )
                }
            }

            // The delegating branches pass all three arguments. Renderers that drive the Composer
            // read p2 as the Composer and p3 as the changed flags. The others use only p1 as the
            // padding. Arity 4 draws the RW bank card search.
            4 -> return renderBankCardSearch(p1, p2, p3)

            // Arity 6 draws the SO household scanner, which drives the Composer directly.
            6 -> return renderSoScanner(p1, p2, p3)

            // Arity 7 draws the SS duplicate ID selection. It pairs a TD selection state with an
            // SS screen.
            7 -> return renderSsSelection(p1, p2, p3)

            // Arity 8 draws the TD card scanner, built the same way as the SO scanner.
            8 -> return renderTdScanner(p1, p2, p3)

            // Arities 9, 10 and 11 build a content lambda from a factory function and invoke it at
            // once with the padding.
            9 -> return drawDuplicateIdSelection(p1, p2, p3)

            10 -> return drawCardVerificationSuccess(p1, p2, p3)

            11 -> return drawDocumentScanner(p1, p2, p3)

            // Arities 12, 13 and 14 cast p1 to PaddingValues and call a one-parameter overload of
            // the same name.
            12 -> return renderHouseholdScanner(p1, p2, p3)

            13 -> return renderBeneficiarySelection(p1, p2, p3)

            14 -> return renderDuplicateIdSelection(p1, p2, p3)

            // Arities 25 and 26 draw the CG and ZW screens with the verification theme locals.
            25 -> return composeCgContent(p1, p2, p3)

            26 -> return composeZwContent(p1, p2, p3)

            // Arity 16 draws the TE bank card starting screen, which drives the Composer directly.
            16 -> return renderStartingScreen(p1, p2, p3)

            // Arities 5, 15, 17 to 23, 27 and 28 handed on to the slices' renderers, which are
            // out: they are left out here.
            24 -> {
                // Arity 24 swaps roles: state must hold the CGPinDravoDorScreen and screen the
                // AddWitnessState.
                val witnessScreen = state as CGPinDravoDorScreen
                val witnessState = screen as AddWitnessState
                // The spacer and the row are emitted without a wrapping layout, so the composable
                // that invokes this content lays them out.
                Spacer(modifier = Modifier.height(SpacingLocal.current.medium))
                // fillMaxHeight with CenterVertically centres the buttons in the available height.
                // The bottom padding lifts that centre slightly.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(bottom = SpacingLocal.current.large),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SecondaryButton(
                        text = localizedString(R.string.cancel_text),
                        onClick = { witnessScreen.onCancel() },
                    )
                    // isLoading comes from the witness state, so the confirm button shows the
                    // loading state while the screen works. Its click still calls onConfirm.
                    ProceedButton(
                        text = localizedString(R.string.confirm),
                        isLoading = witnessState.isLoading,
                        onClick = { witnessScreen.onConfirm() },
                    )
                }
            }

            else -> {
                // Every arity without a branch of its own lands here, so state must be a
                // ZWDocumentVerificationState and screen a ZWDocumentVerificationScreen.
                val documentState = state as ZWDocumentVerificationState
                val documentScreen = screen as ZWDocumentVerificationScreen
                val padding = p1 as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ColorsLocal.current.background)
                        .padding(padding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(SpacingLocal.current.medium))
                    // personName and householdInformation are passed without a null fallback,
                    // unlike the IDs in arities 0 and 2.
                    IconLabel(
                        icon = R.drawable.person_blue_icon,
                        text = documentState.personName,
                    )
                    Spacer(modifier = Modifier.height(SpacingLocal.current.small))
                    LabeledValue(
                        title = localizedString(R.string.household_information_label).uppercase(),
                        value = documentState.householdInformation,
                    )
                    Spacer(modifier = Modifier.height(SpacingLocal.current.huge))
                    // Verify ID is the main action and calls onVerifyIdClick. The larger gaps
                    // around it set it apart from the no-ID section below.
                    IconTextButton(
                        text = localizedString(R.string.verify_id),
                        icon = R.drawable.card_scanner_icon,
                        onClick = { documentScreen.onVerifyIdClick() },
                    )
                    Spacer(modifier = Modifier.height(SpacingLocal.current.extraLarge))
                    HorizontalDivider(color = ColorsLocal.current.divider)
                    Spacer(modifier = Modifier.height(SpacingLocal.current.extraSmall))
                    // The huge side padding narrows the centred caption so it wraps into a short
                    // block.
                    Text(
                        text = localizedString(R.string.no_id_message_document_in_system),
                        modifier = Modifier.padding(
                            start = SpacingLocal.current.huge,
                            end = SpacingLocal.current.huge,
                        ),
                        textAlign = TextAlign.Center,
                        style = TypographyLocal.current.caption,
                    )
                    // The row offers two ways forward when no ID is found: add a witness, which
                    // calls onDravoDorClick, or edit the ID.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = SpacingLocal.current.extraLarge,
                                vertical = SpacingLocal.current.huge,
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        SecondaryButton(
                            text = localizedString(R.string.add_witness),
                            onClick = { documentScreen.onDravoDorClick() },
                        )
                        ProceedButton(
                            text = localizedString(R.string.edit_id),
                            onClick = { documentScreen.onEditIdClick() },
                        )
                    }
                    // weight(1f) pushes Cancel to the bottom, and the fixed spacer after it keeps
                    // a margin under the button.
                    Spacer(modifier = Modifier.weight(1f))
                    CancelButton(
                        text = localizedString(R.string.cancel_text),
                        onClick = { documentScreen.onCancelClick() },
                    )
                    Spacer(modifier = Modifier.height(SpacingLocal.current.large))
                }
                // As in arity 3, the leave dialog follows the Column and is driven by
                // showLeaveDialog. Both of its buttons call back into the document screen.
                if (documentState.showLeaveDialog) {
                    ConfirmationDialog(
                        title = localizedString(R.string.distribute_leave_dialog_title),
                        message = localizedString(R.string.distribute_leave_dialog_info),
                        dismissText = localizedString(R.string.cancel_text),
                        confirmText = localizedString(R.string.confirm),
                        onDismiss = { documentScreen.onLeaveDialogDismiss() },
                        onConfirm = { documentScreen.onLeaveConfirmed() },
                    )
                }
            }
        }
        // Every branch ends here, so callers get Unit from them.
        return Unit
    }

    // The slices' renderers take the padding alone: the switch hands them its first argument.
    @Composable
    private fun composeCgContent(p1: Any?, p2: Any?, p3: Any?): Any = composeCgContent(p1 as PaddingValues)

    /**
     * Overload resolution sends this call to the one-parameter composeZwContent below, not back
     * into this method, because the argument is PaddingValues. p2 and p3 are ignored.
     */
    @Composable
    private fun composeZwContent(p1: Any?, p2: Any?, p3: Any?): Any = composeZwContent(p1 as PaddingValues)

    // .6's contents take the state and the screen, in their own order, then the padding.
    @Composable
    private fun drawDuplicateIdSelection(p1: Any?, p2: Any?, p3: Any?): Any =
        DuplicateIdSelectionContent(state as TDDuplicateIdSelectionState, screen as TDSimcardsDuplicateIdSelectionScreen)(p1 as PaddingValues)

    /**
     * Arity 10 builds the TE card verification success lambda and invokes it in this composition.
     * state must hold the view state and screen the TE screen.
     */
    @Composable
    private fun drawCardVerificationSuccess(p1: Any?, p2: Any?, p3: Any?): Any =
        TECardVerificationSuccessContent(state as TECardVerificationSuccessViewState, screen as TECardVerificationSuccessScreen)(p1 as PaddingValues)

    /**
     * The factory's first parameter is the screen, so for arity 11 the state field must hold the
     * TEDocumentScannerScreen and the screen field the DocumentScannerState.
     */
    @Composable
    private fun drawDocumentScanner(p1: Any?, p2: Any?, p3: Any?): Any =
        DocumentScannerContent(state as TEDocumentScannerScreen, screen as DocumentScannerState)(p1 as PaddingValues)

    /**
     * Arity 4 uses only the padding. BankCardSearch reads state and screen from the object's
     * fields.
     */
    @Composable
    private fun renderBankCardSearch(p1: Any?, p2: Any?, p3: Any?): Any = BankCardSearch(p1 as PaddingValues)

    /**
     * This call resolves to the PaddingValues overload below, so it does not call itself. The same
     * holds for the two renderers that follow.
     */
    @Composable
    private fun renderHouseholdScanner(p1: Any?, p2: Any?, p3: Any?): Any = renderHouseholdScanner(p1 as PaddingValues)

    @Composable
    private fun renderBeneficiarySelection(p1: Any?, p2: Any?, p3: Any?): Any = renderBeneficiarySelection(p1 as PaddingValues)

    @Composable
    private fun renderDuplicateIdSelection(p1: Any?, p2: Any?, p3: Any?): Any = renderDuplicateIdSelection(p1 as PaddingValues)

    /**
     * Draws the TE household scanner: camera preview, overlay, status message, scan again and
     * manual entry. The padding parameter is not applied, so the Box keeps its own size.
     */
    @Composable
    private fun renderHouseholdScanner(
        @Suppress("UNUSED_PARAMETER") padding: PaddingValues,
    ) {
        // Inside this method the local names swap: the local screen is read from the state field
        // and the local state from the screen field. After this line, screen means the local, so
        // the next line must write this.screen to reach the field.
        val screen = state as TEHouseholdScannerScreen
        val state = this.screen as TEHouseholdScannerState

        Box {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // Each code from the camera is forwarded to onCodeScanned on the household scanner
            // screen.
            CameraPreview(context, lifecycleOwner) { screen.onCodeScanned(it) }

            ScannerOverlay(Modifier.fillMaxSize())

            // LocalSpacing supplies headerOffset, contentPadding and sectionPadding here, not the
            // SpacingLocal values used by the inline branches.
            val spacing = LocalSpacing.current
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = spacing.headerOffset),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // message and isLoading are read into locals; the local message gets the smart
                // cast that Text needs.
                val message = state.message
                val isLoading = state.isLoading
                // The status text is shown only when a message exists and nothing is loading.
                if (message != null && !isLoading) {
                    Text(
                        text = message,
                        modifier = Modifier.padding(
                            horizontal = spacing.contentPadding,
                            vertical = spacing.sectionPadding,
                        ),
                        color = LocalColors.current.statusText,
                        textAlign = TextAlign.Center,
                        style = LocalTypography.current.body,
                    )
                }

                // The weighted spacer takes the leftover height of the Column, so the actions sit
                // at the bottom.
                Spacer(Modifier.weight(1f))

                // Scan again appears only when neither scanning nor loading is running.
                if (!state.isScanning && !isLoading) {
                    PrimaryButton(
                        text = stringResource(R.string.scan_again),
                        onClick = { screen.onScanAgain() },
                    )
                }

                // The LinkButton, imported as OutlinedActionButton, is always shown. Its callback
                // calls onEnterNumberManually with no arguments.
                OutlinedActionButton(
                    Modifier.padding(spacing.sectionPadding),
                    null,
                    stringResource(R.string.enter_number_manually),
                ) { screen.onEnterNumberManually() }

                // LoadingOverlay is the last child of the Column and gets the isLoading value read
                // above.
                LoadingOverlay(isLoading)
            }
        }
    }

    /**
     * Lists a household's beneficiaries for the TE simcards flow, with the household ID as header.
     */
    @Composable
    private fun renderBeneficiarySelection(padding: PaddingValues) {
        // The local state and screen shadow the fields. Each initializer still reads its field,
        // because a local is not in scope until its declaration ends.
        val state = state as TEGalroViaHouseholdBeneficiarySelectionState
        val screen = screen as TEGalroViaHouseholdBeneficiarySelectionScreen
        // Colours and spacing come from LocalColors and LocalSpacing and are read once into locals
        // for the whole layout.
        val colors = LocalColors.current
        val spacing = LocalSpacing.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.screenBackground)
                .padding(padding)
        ) {
            Icon(
                painter = painterResource(R.drawable.family_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = spacing.contentPadding)
                    .size(spacing.iconSize)
                    .align(Alignment.CenterHorizontally),
                tint = Color.Unspecified,
            )

            val title = stringResource(R.string.household_information).uppercase()
            // InfoHeader is LabeledValue under an imported alias. A null householdId is shown as
            // an empty value.
            InfoHeader(title, state.householdId ?: "")

            HorizontalDivider(
                modifier = Modifier.padding(
                    top = spacing.contentPadding,
                    bottom = spacing.itemSpacing,
                ),
                color = colors.divider,
            )

            Text(
                text = stringResource(R.string.select_beneficiary_from_list),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalTypography.current.body,
            )

            // Unlike arity 2, the content padding here has a top and no bottom, so the first row
            // is inset and the last row may touch the bottom edge.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = spacing.itemSpacing),
                contentPadding = PaddingValues(
                    start = spacing.contentPadding,
                    top = spacing.contentPadding,
                    end = spacing.contentPadding,
                ),
                verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
            ) {
                // items emits one row per beneficiary, drawn by the screen's BeneficiaryItem
                // composable. An empty list gives no rows under the header.
                items(state.beneficiaries) { beneficiary ->
                    screen.BeneficiaryItem(beneficiary)
                }
            }
        }
    }

    /**
     * Same layout as renderBeneficiarySelection, but with the document icon and personalId. It
     * expects a TESimcardsDuplicateIdSelectionState and a TESimcardsDuplicateIdSelectionScreen.
     */
    @Composable
    private fun renderDuplicateIdSelection(padding: PaddingValues) {
        val state = state as TESimcardsDuplicateIdSelectionState
        val screen = screen as TESimcardsDuplicateIdSelectionScreen
        val colors = LocalColors.current
        val spacing = LocalSpacing.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.screenBackground)
                .padding(padding)
        ) {
            Icon(
                painter = painterResource(R.drawable.document_blue_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = spacing.contentPadding)
                    .size(spacing.iconSize)
                    .align(Alignment.CenterHorizontally),
                tint = Color.Unspecified,
            )

            val title = stringResource(R.string.personal_id).uppercase()
            // personalId is passed as it is, with no null fallback.
            InfoHeader(title, state.personalId)

            HorizontalDivider(
                modifier = Modifier.padding(
                    top = spacing.contentPadding,
                    bottom = spacing.itemSpacing,
                ),
                color = colors.divider,
            )

            Text(
                text = stringResource(R.string.select_beneficiary_from_list),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalTypography.current.body,
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = spacing.itemSpacing),
                contentPadding = PaddingValues(
                    start = spacing.contentPadding,
                    top = spacing.contentPadding,
                    end = spacing.contentPadding,
                ),
                verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
            ) {
                // Each beneficiary row is drawn by the screen's own BeneficiaryItem, so the row
                // layout and its clicks come from the screen.
                items(state.beneficiaries) { beneficiary ->
                    screen.BeneficiaryItem(beneficiary)
                }
            }
        }
    }

    /**
     * Draws the RW bank card starting screen: an optional location bar, a search by label and one
     * action row.
     */
    @Composable
    private fun BankCardSearch(paddingValues: PaddingValues) {
        val viewState = state as RWBankCardVerificationStartingViewState
        val screen = screen as RWBankCardVerificationStartingScreen
        // fillMaxHeight without fillMaxWidth lets the light blue background follow the content's
        // width. Background comes before the padding, so it also covers the padded area.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(ColorsLocal.current.lightBlue)
                .padding(paddingValues)
        ) {
            // The location bar is composed only when locationName is non-null.
            viewState.locationName?.let { locationName ->
                LocationItem(
                    modifier = Modifier.background(ColorsLocal.current.locationBarBackground),
                    text = locationName
                )
            }
            // spacedBy(spacing4) sets the gap between the label and the action row. The start and
            // end padding sets the side margins.
            Column(
                modifier = Modifier.padding(
                    start = SpacingLocal.current.spacing4,
                    end = SpacingLocal.current.spacing4
                ),
                verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4)
            ) {
                Text(
                    text = localizedString(R.string.search_by_with_colon),
                    modifier = Modifier.padding(
                        top = SpacingLocal.current.spacing5,
                        bottom = SpacingLocal.current.spacing1
                    ),
                    style = TextStyleLocal.current.textSemibold
                )
                // The single row searches by personal ID and calls onSearchByIdClicked on the RW
                // starting screen.
                ActionRow(
                    modifier = null,
                    iconBackground = R.drawable.document_blue_icon,
                    text = localizedString(R.string.personal_id),
                    onClick = { screen.onSearchByIdClicked() })
            }
        }
    }

    @Composable
    private fun composeCgContent(padding: PaddingValues) {
        // Precondition: state must be a DuplicateIdSelectionState and screen a
        // CGPinWelbeViaScreen. Otherwise this cast throws, and so does a null, while
        // composing.
        val state = this.state as DuplicateIdSelectionState
        // screen is read with this. because a local named state was just declared, and the field
        // name is used the same way for clarity.
        val screen = this.screen as CGPinWelbeViaScreen
        // Colours and dimensions come from the verification theme locals, not from ColorsLocal or
        // SpacingLocal.
        val colors = LocalVerificationColor.current
        val dimensions = LocalVerificationDimensions.current
        // The two padding calls add up. For example, a scaffold top padding of 56.dp plus a
        // screenPadding of 16.dp starts the content 72.dp from the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .padding(padding)
                .padding(
                    start = dimensions.screenPadding,
                    top = dimensions.screenPadding,
                    end = dimensions.screenPadding,
                    bottom = dimensions.screenBottomPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label under the person icon shows matchedKitId.
            IconLabel(
                icon = R.drawable.person_blue_icon,
                text = state.matchedKitId
            )

            Spacer(modifier = Modifier.height(dimensions.iconSpacing))

            // PhotoMatchTitle pairs the uppercased household label with householdIdentification.
            PhotoMatchTitle(stringResource(R.string.household_information_label).uppercase(), state.householdIdentification)

            Spacer(modifier = Modifier.height(dimensions.sectionSpacing))

            // The no ID in system heading is uppercased after localization and uses the hint
            // colour.
            Text(
                text = stringResource(R.string.no_id_in_the_system).uppercase(),
                color = colors.informationLabelHint,
                style = LocalVerificationTypography.current.informationLabel
            )

            Spacer(modifier = Modifier.height(dimensions.screenPadding))

            Text(
                modifier = Modifier.padding(
                    start = dimensions.screenPadding,
                    end = dimensions.screenPadding
                ),
                text = stringResource(R.string.no_id_message),
                textAlign = TextAlign.Center,
                style = LocalVerificationTypography.current.mainLabel,
            )

            // This row centres a single button. The ZW version places two buttons with
            // SpaceBetween.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensions.buttonRowHorizontalPadding,
                        vertical = dimensions.buttonRowVerticalPadding
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // wrapContentWidth keeps the add witness button at its natural width inside the
                // centred row. Its click calls dravoDor.
                ActionButton(
                    modifier = Modifier.wrapContentWidth(),
                    text = stringResource(id = R.string.add_witness),
                    onClick = { screen.dravoDor() }
                )
            }

            // weight(1f) takes the leftover height, so Cancel sits at the bottom of the padded
            // Column.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            CancelButton(
                text = stringResource(
                    id = R.string.cancel_text
                ),
                onClick = { screen.cancel() }
            )

            // ConfirmExitDialog is composed inside the Column only while showLeaveDialog is true.
            // Dismiss and confirm call dismissLeaveDialog and confirmLeave.
            if (state.showLeaveDialog) {
                ConfirmExitDialog(
                    title = stringResource(id = R.string.distribute_leave_dialog_title),
                    info = stringResource(id = R.string.distribute_leave_dialog_info),
                    cancelLabel = stringResource(id = R.string.cancel_text),
                    confirmLabel = stringResource(id = R.string.confirm),
                    onDismiss = { screen.dismissLeaveDialog() },
                    action = { screen.confirmLeave() }
                )
            }
        }
    }


    @Composable
    private fun composeZwContent(padding: PaddingValues) {
        // Precondition: state must be a WelbeViaState and screen a
        // ZWWelbeViaScreen. Otherwise this cast throws, and so does a null, while
        // composing.
        val state = this.state as WelbeViaState
        // The layout matches the CG content, but it expects a WelbeViaState and a ZWWelbeViaScreen
        // and offers an extra add ID action.
        val screen = this.screen as ZWWelbeViaScreen
        val colors = LocalVerificationColor.current
        val dimensions = LocalVerificationDimensions.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .padding(padding)
                .padding(
                    start = dimensions.screenPadding,
                    top = dimensions.screenPadding,
                    end = dimensions.screenPadding,
                    bottom = dimensions.screenBottomPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconLabel(
                icon = R.drawable.person_blue_icon,
                text = state.matchedKitId
            )

            Spacer(modifier = Modifier.height(dimensions.iconSpacing))

            PhotoMatchTitle(stringResource(R.string.household_information_label).uppercase(), state.householdIdentification)

            Spacer(modifier = Modifier.height(dimensions.sectionSpacing))

            Text(
                text = stringResource(R.string.no_id_in_the_system).uppercase(),
                color = colors.informationLabelHint,
                style = LocalVerificationTypography.current.informationLabel
            )

            Spacer(modifier = Modifier.height(dimensions.screenPadding))

            Text(
                modifier = Modifier.padding(
                    start = dimensions.screenPadding,
                    end = dimensions.screenPadding
                ),
                text = stringResource(R.string.no_id_message),
                textAlign = TextAlign.Center,
                style = LocalVerificationTypography.current.mainLabel,
            )

            // SpaceBetween sends the two actions to opposite ends of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensions.buttonRowHorizontalPadding,
                        vertical = dimensions.buttonRowVerticalPadding
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Add witness calls dravoDor. The second button calls addId.
                ActionButton(
                    text = stringResource(id = R.string.add_witness),
                    onClick = { screen.dravoDor() }
                )

                SecondaryActionButton(
                    text = stringResource(id = R.string.add_id),
                    onClick = { screen.addId() }
                )
            }

            Spacer(
                modifier = Modifier.weight(1f)
            )

            CancelButton(
                text = stringResource(
                    id = R.string.cancel_text
                ),
                onClick = { screen.cancel() }
            )

            // The leave dialog follows the same rule as in the CG content: it is shown only while
            // the state's flag is set, and its buttons call back into the screen.
            if (state.showLeaveDialog) {
                ConfirmExitDialog(
                    title = stringResource(id = R.string.distribute_leave_dialog_title),
                    info = stringResource(id = R.string.distribute_leave_dialog_info),
                    cancelLabel = stringResource(id = R.string.cancel_text),
                    confirmLabel = stringResource(id = R.string.confirm),
                    onDismiss = { screen.dismissLeaveDialog() },
                    action = { screen.confirmLeave() }
                )
            }
        }
    }

    // Scaffold content: personal id header followed by the list of beneficiaries sharing that id.
    fun DuplicateIdSelectionContent(
        state: TDDuplicateIdSelectionState,
        screen: TDSimcardsDuplicateIdSelectionScreen
    ): @Composable (PaddingValues) -> Unit = { padding ->
        val colors = ColorsLocal.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .padding(padding)
        ) {
            // spacing is read inside the Column's content. Together with colors, it gives the
            // sizes and colours for every child below.
            val spacing = SpacingLocal.current
            Icon(
                painter = painterResource(R.drawable.document_blue_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = spacing.screenPadding)
                    .size(spacing.iconSize)
                    .align(Alignment.CenterHorizontally),
                tint = Color.Unspecified
            )
            // personalId goes to LabeledValue by position, as the value after the uppercased
            // title.
            LabeledValue(
                localizedString(R.string.personal_id).uppercase(),
                state.personalId
            )
            HorizontalDivider(
                modifier = Modifier.padding(top = spacing.screenPadding, bottom = spacing.listSpacing),
                color = colors.divider
            )
            Text(
                text = localizedString(R.string.select_beneficiary_from_list),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TypographyLocal.current.body
            )
            // remember keeps one ComposeActionFunction while state and screen stay equal and
            // builds a new one when either changes. The let wraps it in a LazyListScope lambda
            // that hands the scope to its invoke.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = spacing.listSpacing),
                contentPadding = PaddingValues(
                    start = spacing.screenPadding,
                    end = spacing.screenPadding,
                    bottom = spacing.screenPadding
                ),
                verticalArrangement = Arrangement.spacedBy(spacing.listSpacing),
                content = remember(state, screen) { ComposeActionFunction(state, 23, screen) }.let { rows -> { rows.invoke(this) } }
            )
        }
    }

    // Scaffold content: summary of the matched card with the cancel / distribute actions.
    fun TECardVerificationSuccessContent(
        state: TECardVerificationSuccessViewState,
        screen: TECardVerificationSuccessScreen
    ): @Composable (PaddingValues) -> Unit = { padding ->
        val spacing = SpacingLocal.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorsLocal.current.background)
                .padding(padding)
                .padding(
                    start = spacing.screenPadding,
                    end = spacing.screenPadding,
                    bottom = spacing.sectionPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacer and the icon label's top padding both use screenPadding, so the top gap
            // is twice that value.
            Spacer(modifier = Modifier.height(spacing.screenPadding))
            IconLabel(
                modifier = Modifier.padding(top = spacing.screenPadding, bottom = spacing.iconLabelSpacing),
                iconRes = R.drawable.person_blue_icon,
                text = state.beneficiaryName
            )
            // ":" is appended before uppercasing. For example, a resource "Household" becomes
            // "HOUSEHOLD:".
            LabeledValue(
                (localizedString(R.string.household_information) + ":").uppercase(),
                state.householdInformation
            )
            // The box row is added only when boxNumber is non-null, and its top padding matches
            // the rows after it.
            state.boxNumber?.let { boxNumber ->
                BoxLabelText(
                    localizedString(R.string.box_label),
                    boxNumber,
                    Modifier.padding(top = spacing.rowSpacing)
                )
            }
            // The card matched label is always shown, because this content is drawn only after a
            // card match.
            CardMatchedLabel(
                localizedString(R.string.card_matched),
                Modifier.padding(top = spacing.rowSpacing)
            )
            // The yes or no answer goes to a ScreenEventHandler remembered per screen. The same
            // handler object is reused across recompositions until the screen instance changes.
            YesNoSelector(
                modifier = Modifier.padding(top = spacing.rowSpacing),
                title = localizedString(R.string.photo_match),
                noText = localizedString(R.string.no),
                yesText = localizedString(R.string.yes),
                onAnswer = remember(screen) { ScreenEventHandler(10, screen) }
            )
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.buttonRowPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The click handlers are remembered with the screen as key, so recomposition
                // reuses them and a new screen builds new ones.
                CancelButton(
                    text = localizedString(R.string.cancel_text),
                    onClick = remember(screen) { CancelAction(screen, 0) }
                )
                // Distribute stays disabled until the state's isDistributeEnabled is true.
                ProceedButton(
                    text = localizedString(R.string.distribute),
                    enabled = state.isDistributeEnabled,
                    onClick = remember(screen) { DistributeAction(screen) }
                )
            }
            // The dialog is composed inside the Column only while showLeaveDialog is true.
            // onDismiss is a reference to the remembered handler's invoke, and onConfirm passes
            // the remembered action itself.
            if (state.showLeaveDialog) {
                ConfirmationDialog(
                    title = localizedString(R.string.distribute_leave_dialog_title),
                    message = localizedString(R.string.distribute_leave_dialog_info),
                    dismissText = localizedString(R.string.cancel_text),
                    confirmText = localizedString(R.string.confirm),
                    onDismiss = remember(screen) { HouseholdScannerActions(screen, 22) }::invoke,
                    onConfirm = remember(screen) { DuplicateIdSelectionAction(1, screen) }
                )
            }
        }
    }

    // Scaffold content: camera preview with the scanner frame, messages and manual entry.
    fun DocumentScannerContent(
        screen: TEDocumentScannerScreen,
        state: DocumentScannerState
    ): @Composable (PaddingValues) -> Unit = { _ ->
        Box {
            // The camera setup handler is remembered per screen, so the preview gets the same
            // handler object across recompositions.
            CameraPreview(
                LocalContext.current,
                LocalLifecycleOwner.current,
                remember(screen) { ScannerSetupHandler(screen, 1) }
            )
            // ScannerFrame is ScannerOverlay under an imported alias. It fills the Box above the
            // camera preview.
            ScannerFrame(modifier = Modifier.fillMaxSize())
            val spacing = SpacingLocal.current
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = spacing.scannerTopPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // errorMessage is read into a local so the null check smart-casts it for Text.
                val errorMessage = state.errorMessage
                // An error is hidden while loading. For example, a non-null errorMessage with
                // isLoading true shows no text.
                if (errorMessage != null && !state.isLoading) {
                    Text(
                        text = errorMessage,
                        modifier = Modifier.padding(
                            horizontal = spacing.screenPadding,
                            vertical = spacing.sectionPadding
                        ),
                        color = ColorsLocal.current.error,
                        textAlign = TextAlign.Center,
                        style = TypographyLocal.current.body
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // Scan again is offered only when neither scanning nor loading is running. Its
                // click is a DocumentScannerClickAction remembered per screen.
                if (!state.isScanning && !state.isLoading) {
                    ProceedButton(
                        text = localizedString(R.string.scan_again),
                        onClick = remember(screen) { DocumentScannerClickAction(screen, 0) }
                    )
                }
                // ManualEntryButton is EnterNumberManuallyButton under a second alias. The entered
                // code goes to an InsertedCodeHandler remembered per screen.
                ManualEntryButton(
                    Modifier.padding(spacing.sectionPadding),
                    null,
                    localizedString(R.string.enter_number_manually),
                    remember(screen) { InsertedCodeHandler(screen) }
                )
            }
            // The overlay is the Box's last child, so it is drawn above the preview and the
            // controls whenever isLoading is true.
            if (state.isLoading) {
                LoadingOverlay()
            }
        }
    }

    /**
     * Draws the TD card scanner by calling the Composer directly: a Box node with the camera
     * preview and frame, then a Column node with the message, scan again, manual entry and loading
     * overlay. state must hold the TDSimcardsCardScannerScreen and screen the CardScanState.
     */
    private fun renderTdScanner(padding: Any?, composer: Any?, changed: Any?): Any {
        val selectScreen = state as TDSimcardsCardScannerScreen
        val state = screen as CardScanState
        val padding = padding as PaddingValues
        composer as Composer
        changed as Int
        // The body is skipped only when changed & 0x11 equals 16 and the composer is skipping. For
        // example, changed 16 gives 16, so the previous output is kept. Changed 17 gives 17, so
        // the body runs.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // Box holding the camera preview
            val alignment = Alignment.TopStart
            // The Box measure policy aligns children to TopStart, and the false flag is passed as
            // its second argument.
            val contentBoxMeasurePolicy = Lowered.boxMeasurePolicy(alignment, false)
            // The key hash, the current locals and the materialized modifier are taken before the
            // node opens, and the setters below store them on it.
            val hash = composer.compoundKeyHash
            val scope = composer.currentCompositionLocalMap
            val composed = Modifier
            val modifier = composer.materialize(composed)

            val constructor = ComposeUiNode.Constructor

            // A null from composer.applier stops the render: Lowered.invalidApplier() is called and a
            // NullPointerException is thrown, so none of the node setup below runs.
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }

            // Every startReusableNode is later closed by one endNode. Two nodes open here, and the
            // matching endNode calls come at the end in reverse order.
            composer.startReusableNode()
            // Exactly one of these two calls runs, and the constructor is passed only when
            // composer.inserting is true.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }

            val measurePolicy = ComposeUiNode.SetMeasurePolicy
            // Each Lowered.set call pairs a value with the ComposeUiNode setter it belongs to:
            // measure policy, locals, key hash, then modifier.
            Lowered.set(composer, contentBoxMeasurePolicy, measurePolicy)
            val provideScope = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, scope, provideScope)

            val hashSetter = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, hash, hashSetter)

            val updated = ComposeUiNode.SetModifier
            Lowered.set(composer, modifier, updated)

            // Context and lifecycle owner are read through composer.consume, as the
            // LocalContext.current reads do in the inline branches.
            val context = composer.consume(LocalContext)
            val owner = composer.consume(LocalLifecycleOwner)
            // changedInstance is true when the screen is a different instance from the last
            // composition. That forces a new camera callback.
            val scanningScreen = composer.changedInstance(selectScreen)
            var valueResult = composer.rememberedValue()
            val updateResult = Composer.Empty
            // The camera callback is rebuilt only when composer.k reports true for the screen or
            // composer.f returns Composer.Empty. Otherwise the stored value is reused and composer.C is
            // not called.
            if (scanningScreen || valueResult === updateResult) {
                // CameraScanningFun is ScreenEventHandler under an imported alias. The stored
                // handler is built with the TD screen.
                valueResult = CameraScanningFun(9, selectScreen)
                composer.updateRememberedValue(valueResult)
            }
            // The preview callback reads valueResult when it runs, so it calls whichever handler
            // this composition kept.
            Lowered.call(composer) { CameraPreview(context, owner) { preview -> (valueResult as CameraScanningFun).invoke(preview) } }
            val contentBoxModifier = Modifier.fillMaxSize()
            Lowered.call(composer) { ScannerFrame(contentBoxModifier) }
            // The spacing local is consumed from the composer each time a size is needed, not read
            // once into a value.
            val spacing = SpacingLocal.local
            val modifier2 = contentBoxModifier.padding(top = (composer.consume(spacing) as Spacing).topInset)
            val alignment2 = Arrangement.Top
            val alignment3 = Alignment.CenterHorizontally
            // The column measure policy stacks children from the top and centres them
            // horizontally.
            val columnMeasurePolicy =
                Lowered.columnMeasurePolicy(alignment2, alignment3, composer, 48)
            val hash2 = composer.compoundKeyHash
            val scope2 = composer.currentCompositionLocalMap
            val modifier3 = composer.materialize(modifier2)

            // The same applier check and node opening repeat for the Column, which is nested
            // inside the still open Box node.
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

            Lowered.set(composer, columnMeasurePolicy, measurePolicy)
            Lowered.set(composer, scope2, provideScope)
            Lowered.set(composer, hash2, hashSetter)
            Lowered.set(composer, modifier3, updated)

            // message and isLoading are read once, so the same values decide both the message and
            // the scan again condition.
            val message = state.message
            val isLoading = state.isLoading
            if (message != null && !isLoading) {
                // The conditional message sits in a replace group. Recomposition can then swap its
                // content when the condition flips, and each branch closes the group at the shared
                // endReplaceGroup.
                composer.startReplaceGroup(-1781720531)
                val text = state.message
                val textStyle = (composer.consume(TypographyLocal.local) as Typography).body
                val textColor = (composer.consume(ColorsLocal.local) as Colors).messageText
                Lowered.call(composer) { Text(text, modifier = composed.padding(horizontal = (composer.consume(spacing) as Spacing).contentPadding, vertical = (composer.consume(spacing) as Spacing).fieldPadding), color = textColor, textAlign = TextAlign.Center, style = textStyle) }
            } else {
                composer.startReplaceGroup(-1786572837)
            }
            composer.endReplaceGroup()
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The weighted spacer takes the leftover Column height, so scan again and manual entry
            // sit at the bottom.
            Weights.weightedSpacer(1.0f, true, composer)
            // Scan again is composed only when neither scanning nor loading is running, and in its
            // own replace group.
            if (!state.isScanning && !isLoading) {
                composer.startReplaceGroup(-1781021698)
                val localizedString = Lowered.call(composer) { stringResource(R.string.scan_again) }
                val scannerScreen2 = composer.changedInstance(selectScreen)
                var valueResult2 = composer.rememberedValue()
                if (scannerScreen2 || valueResult2 === updateResult) {
                    // The start scanning handler is remembered the same way as the camera
                    // callback: it is rebuilt only for a new screen instance or an empty slot.
                    valueResult2 =
                        pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.StartScanningFunction(
                            selectScreen,
                            1
                        )
                    composer.updateRememberedValue(valueResult2)
                }
                PrimaryButtons.primaryButton(null, localizedString, false, valueResult2 as () -> Unit, composer, 0, 5)
            } else {
                composer.startReplaceGroup(-1786572837)
            }
            composer.endReplaceGroup()
            // Manual entry uses fieldPadding on all sides. Its handler is remembered with the same
            // rule.
            val modifier5 = composed.padding((composer.consume(spacing) as Spacing).fieldPadding)
            val localizedString2 = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
            val scannerScreen3 = composer.changedInstance(selectScreen)
            var valueResult3 = composer.rememberedValue()
            if (scannerScreen3 || valueResult3 === updateResult) {
                valueResult3 =
                    pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.ManualInputFunction(
                        selectScreen,
                        1
                    )
                composer.updateRememberedValue(valueResult3)
            }
            Lowered.call(composer) { ManualEntryButton(modifier5, null, localizedString2, valueResult3 as (String) -> Unit) }
            // The first endNode closes the Column. The loading overlay is then emitted into the
            // Box, and the second endNode closes the Box.
            composer.endNode()
            Lowered.call(composer) { LoadingOverlay(isLoading) }
            composer.endNode()
        } else {
            // On a skip, skipToGroupEnd keeps the nodes from the last composition unchanged.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the SO household scanner with the same node structure as the TD scanner. It differs in
     * the screen and state types, the handler classes and the group keys.
     */
    private fun renderSoScanner(padding: Any?, composer: Any?, changed: Any?): Any {
        val selectScreen = state as SOVerificationHouseholdScannerScreen
        val state = screen as HouseholdScannerState
        val padding = padding as PaddingValues
        composer as Composer
        changed as Int
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // Box holding the camera preview
            val alignment = Alignment.TopStart
            val contentBoxMeasurePolicy = Lowered.boxMeasurePolicy(alignment, false)
            val hash = composer.compoundKeyHash
            val scope = composer.currentCompositionLocalMap
            val composed = Modifier
            val modifier = composer.materialize(composed)
            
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
            
            val measurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, contentBoxMeasurePolicy, measurePolicy)
            val provideScope = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, scope, provideScope)
            
            val hashSetter = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, hash, hashSetter)
            
            val updated = ComposeUiNode.SetModifier
            Lowered.set(composer, modifier, updated)
            
            val context = composer.consume(LocalContext)
            val owner = composer.consume(LocalLifecycleOwner)
            // The non-short-circuit or runs both changedInstance and changed(false) every time, so
            // the composer's slots are read in the same order on each composition.
            val scanningScreen = composer.changedInstance(selectScreen) or composer.changed(
                false
            )
            var valueResult = composer.rememberedValue()
            val updateResult = Composer.Empty
            if (scanningScreen || valueResult === updateResult) {
                // The camera callback is a ScreenEventHandler built with the SO screen, stored in
                // the remembered slot.
                valueResult = CameraScanningFun(5, selectScreen)
                composer.updateRememberedValue(valueResult)
            }
            Lowered.call(composer) { CameraPreview(context, owner) { preview -> (valueResult as CameraScanningFun).invoke(preview) } }
            val contentBoxModifier = Modifier.fillMaxSize()
            Lowered.call(composer) { ScannerFrame(contentBoxModifier) }
            val spacing = SpacingLocal.local
            val modifier2 = contentBoxModifier.padding(top = (composer.consume(spacing) as Spacing).topInset)
            val alignment2 = Arrangement.Top
            val alignment3 = Alignment.CenterHorizontally
            val columnMeasurePolicy =
                Lowered.columnMeasurePolicy(alignment2, alignment3, composer, 48)
            val hash2 = composer.compoundKeyHash
            val scope2 = composer.currentCompositionLocalMap
            val modifier3 = composer.materialize(modifier2)
            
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
            
            Lowered.set(composer, columnMeasurePolicy, measurePolicy)
            Lowered.set(composer, scope2, provideScope)
            Lowered.set(composer, hash2, hashSetter)
            Lowered.set(composer, modifier3, updated)
            
            val message = state.message
            val isLoading = state.isLoading
            if (message != null && !isLoading) {
                // These group keys differ from the TD scanner's but have the same structure: one
                // key for the message branch and one for the empty branch.
                composer.startReplaceGroup(463946256)
                val text = state.message
                val textStyle = (composer.consume(TypographyLocal.local) as Typography).body
                val textColor = (composer.consume(ColorsLocal.local) as Colors).messageText
                Lowered.call(composer) { Text(text, modifier = composed.padding(horizontal = (composer.consume(spacing) as Spacing).contentPadding, vertical = (composer.consume(spacing) as Spacing).fieldPadding), color = textColor, textAlign = TextAlign.Center, style = textStyle) }
            } else {
                composer.startReplaceGroup(458972740)
            }
            composer.endReplaceGroup()
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            Weights.weightedSpacer(1.0f, true, composer)
            if (!state.isScanning && !isLoading) {
                composer.startReplaceGroup(464650855)
                val localizedString = Lowered.call(composer) { stringResource(R.string.scan_again) }
                val scannerScreen2 = composer.changedInstance(selectScreen)
                var valueResult2 = composer.rememberedValue()
                if (scannerScreen2 || valueResult2 === updateResult) {
                    // Scan again uses the SO package's StartScanningFunction, remembered per
                    // screen instance.
                    valueResult2 =
                        pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.StartScanningFunction(
                            selectScreen,
                            1
                        )
                    composer.updateRememberedValue(valueResult2)
                }
                PrimaryButtons.primaryButton(null, localizedString, false, valueResult2 as () -> Unit, composer, 0, 5)
            } else {
                composer.startReplaceGroup(458972740)
            }
            composer.endReplaceGroup()
            val modifier5 = composed.padding((composer.consume(spacing) as Spacing).fieldPadding)
            val localizedString2 = Lowered.call(composer) { stringResource(R.string.enter_number_manually) }
            val scannerScreen3 = composer.changedInstance(selectScreen)
            var valueResult3 = composer.rememberedValue()
            if (scannerScreen3 || valueResult3 === updateResult) {
                // Manual entry uses the SO package's ManualInputFunction under the same remember
                // rule.
                valueResult3 =
                    pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.ManualInputFunction(
                        selectScreen,
                        1
                    )
                composer.updateRememberedValue(valueResult3)
            }
            Lowered.call(composer) { ManualEntryButton(modifier5, null, localizedString2, valueResult3 as (String) -> Unit) }
            // Nodes are closed in reverse order: Column, then the overlay inside the Box, then the
            // Box.
            composer.endNode()
            Lowered.call(composer) { LoadingOverlay(isLoading) }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the SS duplicate ID selection as one Column node, in the same layout as
     * renderDuplicateIdSelection. state must hold the TD duplicate ID state and screen the
     * SSDuplicateIdSelectionScreen.
     */
    private fun renderSsSelection(padding: Any?, composer: Any?, changed: Any?): Any {
        val state = state as TDDuplicateIdSelectionState
        val selectScreen = screen as SSDuplicateIdSelectionScreen
        val padding = padding as PaddingValues
        composer as Composer
        // When bits 1 and 2 of changed (mask 6) are clear, the caller gave no verdict on padding.
        // composer.changed(padding) then sets 4 if it differs from last time, otherwise 2.
        var changed = changed as Int
        val selection = (changed and 6) == 0
        if (selection) {
            val composed = if (composer.changed(padding)) 4 else 2
            changed = changed or composed
        }
        // The body is skipped when changed & 0x13 equals 18 and the composer is skipping. For
        // example, 16 with the same padding becomes 18 and skips, while 16 with new padding
        // becomes 20, gives 16 and runs.
        if ((changed and 0x13) != 18 || !composer.skipping) {
            val fillModifier = Modifier.fillMaxSize()
            val colorBackground = ColorsLocal.local
            // The background colour is consumed from ColorsLocal and drawn with RectangleShape
            // before the padding is applied.
            val bgQueue = (composer.consume(colorBackground) as Colors).background
            val bgValue = RectangleShape
            val backgroundBrush = fillModifier.background(bgQueue, bgValue)
            val modifier = backgroundBrush.padding(padding)
            val alignment = Alignment.Start
            val columnMeasurePolicy =
                Lowered.columnMeasurePolicy(Arrangement.Top, alignment, composer, 0)
            val hash = composer.compoundKeyHash
            val scope = composer.currentCompositionLocalMap
            val modifier2 = composer.materialize(modifier)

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

            val measurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, columnMeasurePolicy, measurePolicy)
            val provideScope = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, scope, provideScope)
            val hashSetter = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, hash, hashSetter)
            val updated = ComposeUiNode.SetModifier
            Lowered.set(composer, modifier2, updated)

            val spacing = SpacingLocal.local
            val bgQueue2 = (composer.consume(spacing) as Spacing).contentPadding
            val emptyModifier = Modifier
            val modifier3 = emptyModifier.padding(top = bgQueue2)
            val bgValue2 = (composer.consume(spacing) as Spacing).iconSize
            val modifier4 = modifier3.size(bgValue2)
            val alignment2 = Alignment.CenterHorizontally
            val modifier5 = Lowered.align(modifier4, alignment2)
            // The icon painter is loaded by its own Lowered.call before it is passed to Icon.
            val icon = Lowered.call(composer) { painterResource(R.drawable.document_blue_icon) }
            Lowered.call(composer) { Icon(icon, null, modifier5, Color.Unspecified) }
            val localizedString = Lowered.call(composer) { stringResource(R.string.personal_id) }.uppercase()

            // The title is uppercased after stringResource, as in the inline branches.
            Lowered.call(composer) { LabeledValue(title = localizedString, value = state.personalId) }
            val modifier6 = emptyModifier.padding(top = (composer.consume(spacing) as Spacing).contentPadding, bottom = (composer.consume(spacing) as Spacing).itemSpacing)
            val bgValue3 = (composer.consume(colorBackground) as Colors).divider
            Lowered.call(composer) { HorizontalDivider(modifier6, color = bgValue3) }
            val alignElement = Lowered.align(Modifier, alignment2)
            val localizedString2 = Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }
            val style = (composer.consume(TypographyLocal.local) as Typography).body
            Lowered.call(composer) { Text(localizedString2, modifier = alignElement, style = style) }
            // The list reuses fillModifier, so it also fills the remaining size. Its content
            // padding has a top and sides but no bottom.
            val modifier7 = fillModifier.padding(top = (composer.consume(spacing) as Spacing).itemSpacing)
            val contentPadding = PaddingValues(start = (composer.consume(spacing) as Spacing).contentPadding, top = (composer.consume(spacing) as Spacing).contentPadding, end = (composer.consume(spacing) as Spacing).contentPadding)
            val arrangement = Arrangement.spacedBy((composer.consume(spacing) as Spacing).itemSpacing)
            // Both changedInstance calls always run, because or does not short-circuit. A new
            // state or screen rebuilds the remembered row builder.
            val stateValue = composer.changedInstance(state) or composer.changedInstance(selectScreen)
            var value2 = composer.rememberedValue()
            if (stateValue || value2 === Composer.Empty) {
                value2 = ComposeActionFunction(state, 21, selectScreen)
                composer.updateRememberedValue(value2)
            }
            // The remembered ComposeActionFunction is wrapped in a LazyListScope lambda that
            // passes the scope to its invoke.
            Lowered.call(composer) { LazyColumn(modifier7, contentPadding = contentPadding, verticalArrangement = arrangement, content = (value2 as ComposeActionFunction).let { rows -> { rows.invoke(this) } }) }
            // A single endNode closes the only node opened in this renderer.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // The content of the bank card start, arity 16 (renderStartingScreen, the switch's name for it).
    private fun renderStartingScreen(p1: Any?, p2: Any?, p3: Any?): Any = startingScreenContent(p1, p2, p3)

    /**
     * Draws the TE bank card starting screen with two nested Column nodes: an outer one with the
     * optional banner and an inner padded one with the label and two action rows.
     */
    private fun startingScreenContent(o: Any?, o1: Any?, o2: Any?): Any {
        val uiState = state as StartingScreenUiState
        val startingScreen = this.screen as TEBankCardVerificationStartingScreen
        val padding = o as PaddingValues
        val composer = o1 as Composer
        var flags = o2 as Int
        // Same flag handling as in cardLastFourContent. A clear mask 6 is filled with 4 or 2 from
        // composer.changed(padding), and the body is skipped when flags & 0x13 equals 18.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        // For example, flags 16 with unchanged padding become 18, so a skipping composer keeps the
        // last output. New padding gives 20, which is not 18, so the body runs.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val fillModifier = Modifier.fillMaxHeight()
            val colorsLocal = ColorsLocal.colorsLocal
            // The light blue colour is consumed from ColorsLocal.colorsLocal, which must provide a
            // WFPColors, or the cast throws.
            val lightBlue = (composer.consume(colorsLocal) as WFPColors).lightBlue
            val rectangleShape = RectangleShape
            // fillMaxHeight, then background, then padding: the colour covers the padded area, and
            // the width follows the content.
            val background = fillModifier.background(lightBlue, rectangleShape).padding(padding)
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            val columnMeasurePolicy =
                Lowered.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(background)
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
            Lowered.set(composer, columnMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, localMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, keyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, materializedModifier, setModifier)
            // The banner sits in a replace group, with one key for the null case and another for
            // the shown case. The ColorsLocal value is consumed again for the banner colour.
            val bannerMessage = uiState.bannerMessage
            val modifierCompanion = Modifier
            if (bannerMessage == null) {
                composer.startReplaceGroup(-1943958628)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1943958627)
                InfoBanner(
                    modifierCompanion.background((composer.consume(colorsLocal) as WFPColors).bannerBackground, rectangleShape), bannerMessage, composer, 0
                )
                composer.endReplaceGroup()
            }
            val spacingLocal = SpacingLocal.spacingLocal
            // spacedBy(spacing4) sets the vertical gap between the inner Column's children, and
            // spacing4 also sets its side padding.
            val contentArrangement =
                Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).spacing4)
            val contentModifier = modifierCompanion.padding(start = (composer.consume(spacingLocal) as WFPSpacing).spacing4, end = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
            val contentMeasurePolicy =
                Lowered.columnMeasurePolicy(contentArrangement, horizontalAlignment, composer, 0)
            val contentKeyHash = composer.compoundKeyHash
            val contentLocalMap = composer.currentCompositionLocalMap
            val contentMaterializedModifier = composer.materialize(contentModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, contentMeasurePolicy, setMeasurePolicy)
            Lowered.set(composer, contentLocalMap, setLocalMap)
            Lowered.set(composer, contentKeyHash, setKeyHash)
            Lowered.set(composer, contentMaterializedModifier, setModifier)
            val searchByLabel = Lowered.call(composer) { stringResource(R.string.search_by_with_colon) }
            // The text style is read from ShapesLocal.shapesLocal and cast to WFPTextStyle. A
            // value of another type there throws ClassCastException.
            val searchByStyle = (composer.consume(ShapesLocal.shapesLocal) as WFPTextStyle).subtitle
            Lowered.call(composer) { Text(searchByLabel, modifier = modifierCompanion.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing5, bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing1), style = searchByStyle) }
            val personalIdLabel = Lowered.call(composer) { stringResource(R.string.personal_id) }
            val screenChangedForPersonalId = composer.changedInstance(startingScreen)
            var onPersonalId = composer.rememberedValue()
            val emptyValue = Composer.Empty
            // The handler is rebuilt only when composer.changedInstance(startingScreen) is true or composer.rememberedValue()
            // returns Composer.Empty. The household ID handler below follows the same rule.
            if (screenChangedForPersonalId || onPersonalId === emptyValue) {
                // The personal ID row's click is a DuplicateIdSelectionAction built with the
                // starting screen and stored in the remembered slot.
                onPersonalId = DuplicateIdSelectionAction(6, startingScreen)
                composer.updateRememberedValue(onPersonalId)
            }
            // ActionRow receives the composer and a changed value of 0 directly, with the document
            // icon and the personal ID label.
            ActionRow(null, R.drawable.document_blue_icon, personalIdLabel, onPersonalId as Function0<*>, composer, 0)
            val householdIdLabel = Lowered.call(composer) { stringResource(R.string.household_id) }
            val screenChangedForHouseholdId = composer.changedInstance(startingScreen)
            var onHouseholdId = composer.rememberedValue()
            if (screenChangedForHouseholdId || onHouseholdId === emptyValue) {
                // The household ID row gets its own remembered DuplicateIdSelectionScreenAction,
                // built with the same screen.
                onHouseholdId = DuplicateIdSelectionScreenAction(startingScreen, 27)
                composer.updateRememberedValue(onHouseholdId)
            }
            ActionRow(null, R.drawable.family_icon, householdIdLabel, onHouseholdId as Function0<*>, composer, 0)
            // Two endNode calls close the inner Column and then the outer one, matching the two
            // startReusableNode calls above.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
