/*
 * Offers three ways forward from document verification, all starting from the screen and its view
 * model. Scanning runs ShowDocumentScannerAction(screen, 0), and adding a witness runs
 * ShowDravoDorAction(screen, 0). Editing the ID navigates to ShowLorraTraDirection with the flow
 * data held in the view model.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentverification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.documentverification.DocumentVerificationDirections
import app.documentverification.ShowDocumentScannerAction
import app.documentverification.ShowDravoDorAction
import buttons.CancelButton
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal

/**
 * The collector's ID document is scanned to match the one on record; otherwise it is edited, or
 * witnesses vouch for the collector.
 */
@Composable
fun DocumentVerificationActions(screen: LBDocumentVerificationScreen) {
    Column(Modifier.fillMaxWidth().padding(SpacingLocal.current.x4), verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x4)) {
        // The scan is the only proceed-styled button; the other two use the cancel style.
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.scan_id_document)) { ShowDocumentScannerAction(screen, 0).invoke() }
        CancelButton(Modifier.fillMaxWidth(), stringResource(R.string.edit_id)) {
            // The edit screen gets the same flow data, so the ID it saves belongs to this
            // collector.
            screen.viewModel.navigator.navigate(DocumentVerificationDirections.ShowLorraTraDirection(screen.viewModel.cardTeldaTixData))
        }
        CancelButton(Modifier.fillMaxWidth(), stringResource(R.string.add_witness)) { ShowDravoDorAction(screen, 0).invoke() }
    }
}
