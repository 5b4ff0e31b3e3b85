package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import badges.CardMatchedLabel
import buttons.CancelButton
import buttons.ProceedButton
import dialogs.ConfirmationDialog
import labels.BoxLabelText
import app.compose.wrappers.IconLabel
import labels.LabeledValue
import loading.LoadingOverlay
import scanner.ManualEntryButton
import scanner.ScannerFrame
import selectors.YesNoSelector

import pl.velvenix.database.dao.ComposeActionFunction
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.localizedString
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HouseholdScannerActions
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionAction
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionState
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

import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal

// Scaffold content: personal id header followed by the list of beneficiaries sharing that id.
fun DuplicateIdSelectionContent(
    state: DuplicateIdSelectionState,
    screen: TDSimcardsDuplicateIdSelectionScreen
): @Composable (PaddingValues) -> Unit = { padding ->
    val colors = ColorsLocal.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(padding)
    ) {
        val spacing = SpacingLocal.current
        // Color.Unspecified keeps the drawable's own colours. The null contentDescription marks
        // the icon as decorative for accessibility.
        Icon(
            painter = painterResource(R.drawable.document_blue_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(top = spacing.screenPadding)
                .size(spacing.iconSize)
                .align(Alignment.CenterHorizontally),
            tint = Color.Unspecified
        )
        // The label is uppercased with the locale-invariant uppercase(). The id value is shown as
        // given.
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
        // It sits last in a non-scrolling Column, so its height is capped by the room left under
        // the header and only the list scrolls.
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
            content = remember(state, screen) { ComposeActionFunction(state, 23, screen) }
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
        // The spacer adds to the IconLabel top padding, giving a gap of twice screenPadding above
        // the icon.
        Spacer(modifier = Modifier.height(spacing.screenPadding))
        IconLabel(
            modifier = Modifier.padding(top = spacing.screenPadding, bottom = spacing.iconLabelSpacing),
            iconRes = R.drawable.person_blue_icon,
            text = state.beneficiaryName
        )
        // The colon is added before uppercasing. Kotlin's uppercase() ignores the device locale,
        // so the result does not change with the locale.
        LabeledValue(
            (localizedString(R.string.household_information) + ":").uppercase(),
            state.householdInformation
        )
        // With no box number, no box row is drawn at all and no placeholder is left.
        state.boxNumber?.let { boxNumber ->
            BoxLabelText(
                localizedString(R.string.box_label),
                boxNumber,
                Modifier.padding(top = spacing.rowSpacing)
            )
        }
        CardMatchedLabel(
            localizedString(R.string.card_matched),
            Modifier.padding(top = spacing.rowSpacing)
        )
        // The handler is remembered per screen, so recompositions pass the same instance until
        // screen changes.
        YesNoSelector(
            modifier = Modifier.padding(top = spacing.rowSpacing),
            title = localizedString(R.string.photo_match),
            noText = localizedString(R.string.no),
            yesText = localizedString(R.string.yes),
            onAnswer = remember(screen) { ScreenEventHandler(10, screen) }
        )
        // The weighted spacer takes all spare height, which pins the button row to the bottom
        // whatever the content height.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.buttonRowPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CancelButton(
                text = localizedString(R.string.cancel_text),
                onClick = remember(screen) { CancelAction(screen, 0) }
            )
            // The button stays disabled until the state marks distribution as allowed.
            ProceedButton(
                text = localizedString(R.string.distribute),
                enabled = state.isDistributeEnabled,
                onClick = remember(screen) { DistributeAction(screen) }
            )
        }
        // The dialog exists only while the state flag is set, so closing it depends on the state
        // changing.
        if (state.showLeaveDialog) {
            ConfirmationDialog(
                title = localizedString(R.string.distribute_leave_dialog_title),
                message = localizedString(R.string.distribute_leave_dialog_info),
                dismissText = localizedString(R.string.cancel_text),
                confirmText = localizedString(R.string.confirm),
                onDismiss = remember(screen) { HouseholdScannerActions(screen, 22) },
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
        // Box draws its children in order, so the preview is drawn first and lies beneath the
        // frame, the messages and the overlay.
        CameraPreview(
            LocalContext.current,
            LocalLifecycleOwner.current,
            remember(screen) { ScannerSetupHandler(screen, 1) }
        )
        ScannerFrame(modifier = Modifier.fillMaxSize())
        val spacing = SpacingLocal.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = spacing.scannerTopPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Copying the value to a local lets the null check smart-cast it to a non-null String
            // for Text.
            val errorMessage = state.errorMessage
            // The error is hidden while loading, so it only shows once the current attempt has
            // finished.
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
            // Scan again is offered only when neither scanning nor loading is in progress.
            if (!state.isScanning && !state.isLoading) {
                ProceedButton(
                    text = localizedString(R.string.scan_again),
                    onClick = remember(screen) { DocumentScannerClickAction(screen, 0) }
                )
            }
            // Manual entry stays visible in every state, including while loading.
            ManualEntryButton(
                Modifier.padding(spacing.sectionPadding),
                null,
                localizedString(R.string.enter_number_manually),
                remember(screen) { InsertedCodeHandler(screen) }
            )
        }
        // This comes last in the Box, so the overlay is drawn above the preview, the frame and
        // both buttons.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}
