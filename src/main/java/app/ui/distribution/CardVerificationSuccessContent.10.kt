package app.ui.distribution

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
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import buttons.CancelButton
import buttons.ProceedButton
import app.comment.ui.DistributeLeaveDialog
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CameraPreview
import pl.velvenix.wfppit.ui.countries.co.pridatia.documentscanner.CODocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.documentscanner.CODocumentScannerState
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessViewState
import pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionViewState
import texts.InfoText
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal
import widgets.NoMatchesInfo
import widgets.ScannerOverlay
import widgets.TextInputField

@Composable
private fun DocumentScannerContent(
    screen: CODocumentScannerScreen,
    state: CODocumentScannerState
) {
    // Children stack in call order: camera preview at the bottom, then the overlay, then the
    // controls, with the no-matches info drawn on top of everything.
    Box {
        val context = LocalContext.current
        val lifecycle = LocalLifecycleOwner.current

        CameraPreview(
            context = context,
            lifecycle = lifecycle,
            onImageAnalyzed = remember(screen) { {
                screen.onImageAnalyzed(it)
            } }
        )

        ScannerOverlay(modifier = Modifier.fillMaxSize())

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = SpacingLocal.current.spacing21),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The number is hidden while noMatches is set, so it never shows alongside the
            // no-matches info.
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

            // Takes all free height, pinning the buttons and the manual input to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Scan again is offered only while the scan is neither verified nor known to have no
            // matches.
            if (!state.scannedAndVerified && !state.noMatches) {
                ProceedButton(
                    text = stringResource(R.string.scan_again),
                    onClick = remember(screen) { { screen.onScanAgain() } },
                )
            }
            TextInputField(
                modifier = Modifier.padding(SpacingLocal.current.spacing8),
                null,
                title = stringResource(R.string.enter_number_manually),
                onTextChanged = remember(screen) { {
                    screen.onDocumentNumberChanged(it)
                } }
            )
        }

        NoMatchesInfo(isVisible = state.noMatches)
    }
}

@Composable
private fun CardVerificationSuccessContent(
    paddings: PaddingValues,
    beneficiaryScan: RalmeNoSuccessViewState,
    screen: RalmeNoSuccessScreen,
) {
    // Background comes before padding, so the light blue also fills the area under the scaffold
    // paddings. The second padding then insets only the content.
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
        IconLabel(
            imageResource = R.drawable.person_blue_icon,
            label = beneficiaryScan.beneficiaryFullName,
            modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing2),
        )

        // The colon is added before uppercasing, e.g. "Household information" becomes "HOUSEHOLD
        // INFORMATION:".
        PhotoMatchTitle(
            title = "${stringResource(R.string.household_information)}:".uppercase(),
            fieldValue = beneficiaryScan.householdInfo
        )

        InfoText(
            text = stringResource(R.string.card_matched),
            modifier = Modifier
                .padding(top = SpacingLocal.current.spacing11),
        )


        // Pushes the button row to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SpacingLocal.current.spacing4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CancelButton(
                text = stringResource(R.string.cancel_text),
                onClick = remember(screen) { { screen.onCancel() } },
            )

            ProceedButton(
                text = stringResource(R.string.distribute),
                onClick = remember(screen) { { screen.onProceed() } },
            )
        }

        // Nothing here hides the dialog after a click. It goes away only once the state reports
        // isExitFlowDialogVisible as false.
        if (beneficiaryScan.isExitFlowDialogVisible) {
            DistributeLeaveDialog(
                title = stringResource(R.string.distribute_leave_dialog_title),
                info = stringResource(R.string.distribute_leave_dialog_info),
                leftAction = stringResource(R.string.cancel_text),
                rightAction = stringResource(R.string.confirm),
                onLeftActionClick = remember(screen) { {
                    screen.onLeaveDialogDismissed()
                } },
                onRightActionClick = remember(screen) { {
                    screen.onLeaveDialogConfirmed()
                } },
            )
        }
    }
}

@Composable
private fun DuplicateIdSelectionContent(
    paddings: PaddingValues,
    screenState: GTDuplicateIdSelectionViewState,
    screen: GTDuplicateIdSelectionScreen,
) {
    // Background before padding, as above, so the colour reaches under the scaffold paddings.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorsLocal.current.lightBlue)
            .padding(paddings)
    ) {
        // Tint Unspecified keeps the drawable's own colours. A null description marks the icon as
        // decorative for accessibility.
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
            fieldValue = screenState.personalId
        )
        Divider(
            modifier = Modifier
                .padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing3),
            color = ColorsLocal.current.neutral10
        )
        Text(
            text = stringResource(R.string.select_beneficiary_from_list),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TypographyLocal.current.lightTextMedium,
        )

        // As the last child with fillMaxSize, the list takes whatever height is left below the
        // header.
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
            // Keys must be unique within beneficiaries, or LazyColumn throws on a repeated id.
            // Keying by id also lets each row keep its own remembered callback when the list
            // reorders.
            items(
                key = {
                    it.id
                },
                items = screenState.beneficiaries
            ) {
                BeneficiaryListItem(
                    beneficiaryListItem = it,
                    onProceed = remember(screen, screenState) { {
                        screen.onDuplicatedBeneficiarySelected(it, screenState)
                    } }
                )
            }
        }
    }
}
