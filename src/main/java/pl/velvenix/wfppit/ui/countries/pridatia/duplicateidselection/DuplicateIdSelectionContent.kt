package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.BackPressCallback

/**
 * South Sudan's search by name's missing-data dialog (written from it): shown only while show is set;
 * its OK, like a dismissal, calls onDismiss.
 */
@Composable
fun DuplicateIdSelectionContent(callback: BackPressCallback, show: Boolean, onDismiss: () -> Unit) {
    if (!show) return
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = onDismiss) { Text(R.string.ok_btn.text()) } },
        title = { Text(R.string.collection_id_missing_title.text()) },
        text = { Text(R.string.collection_id_missing_explanation.text()) })
}
