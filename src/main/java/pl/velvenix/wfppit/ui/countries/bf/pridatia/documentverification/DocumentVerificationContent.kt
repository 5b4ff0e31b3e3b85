/*
 * Draws the ID check screen's top bar and body. The bar's back arrow calls onGoBackClick. The body
 * shows four label and value rows taken from DocumentVerificationState, followed by three
 * full-width buttons. Neither composable keeps any state of its own: each value comes from the
 * state passed in, and each tap goes straight to one of the caller's lambdas, so the hosting
 * screen decides what scanning, confirming a match or adding an ID does.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentverification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.wrappers.LabelValueRow
import app.injection3.DocumentVerificationState
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import theme.LocalSpacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentVerificationTopBar(onGoBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(R.string.verify_id.text()) },
        navigationIcon = { IconButton(onClick = onGoBackClick) { Icon(painterResource(R.drawable.back_arrow_blue_icon), null) } },
    )
}

/**
 * The collector and the ID document their record holds; the document shown is read by the scanner,
 * or seen to match; or an ID is added.
 */
@Composable
fun DocumentVerificationContent(
    state: DocumentVerificationState,
    contentPadding: PaddingValues,
    onScanIdClick: () -> Unit,
    onSubmitDocument: () -> Unit,
    onAddIdClick: () -> Unit,
) {
    // The scaffold's content padding is applied first and the theme's x4 spacing inside it, so the
    // rows start below the area the caller reserves, with a margin around them.
    Column(Modifier.padding(contentPadding).padding(LocalSpacing.current.x4)) {
        // Labels come from string resources and are upper-cased each time they are drawn; values
        // are shown exactly as the state holds them.
        LabelValueRow(R.string.name.text().uppercase(), state.beneficiaryFullName)
        LabelValueRow(R.string.household_information.text().uppercase(), state.householdInfo)
        LabelValueRow(R.string.document_type.text().uppercase(), state.documentType)
        LabelValueRow(R.string.document_number.text().uppercase(), state.documentNumber)
        // The first button sits x8 below the rows, twice the x4 gap used between the buttons,
        // which sets the actions apart from the record's data.
        OutlinedButton(onClick = onScanIdClick, modifier = Modifier.fillMaxWidth().padding(top = LocalSpacing.current.x8)) {
            Text(R.string.scan_id_document.text())
        }
        // Confirming the match is the ProceedButton, placed between the two outlined buttons.
        ProceedButton(Modifier.fillMaxWidth().padding(top = LocalSpacing.current.x4), R.string.mg_id_document_matches.text(), onClick = onSubmitDocument)
        OutlinedButton(onClick = onAddIdClick, modifier = Modifier.fillMaxWidth().padding(top = LocalSpacing.current.x4)) {
            Text(R.string.add_id.text())
        }
    }
}

