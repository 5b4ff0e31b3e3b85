package pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.wrappers.LabelValueRow
import buttons.ProceedButton
import documentverification.DocumentVerificationState
import documentverification.DocumentVerificationViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import theme.LocalSpacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentVerificationTopBar(state: DocumentVerificationState, onBackClick: () -> Unit) {
    TopAppBar(title = { Text(R.string.verify_id.text()) })
}

/**
 * The collector and the ID document number their record holds; the button confirms that the
 * document shown matches it.
 */
@Composable
fun DocumentVerificationBody(state: DocumentVerificationState, viewModel: DocumentVerificationViewModel, contentPadding: PaddingValues) {
    Column(Modifier.padding(contentPadding).padding(LocalSpacing.current.x4)) {
        LabelValueRow(R.string.name.text().uppercase(), state.beneficiaryFullName)
        LabelValueRow(R.string.household_information.text().uppercase(), state.householdInfo)
        LabelValueRow(R.string.document_number.text().uppercase(), state.cardId)
        ProceedButton(Modifier.fillMaxWidth().padding(top = LocalSpacing.current.x8), R.string.mg_id_document_matches.text()) {
            viewModel.onDocumentVerified()
        }
    }
}
