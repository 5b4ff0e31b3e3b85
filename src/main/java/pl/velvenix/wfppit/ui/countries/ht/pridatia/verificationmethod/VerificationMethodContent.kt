/*
 * Composables for choosing how the collector is found. A top bar takes a navigation icon from the
 * caller, and a column holds two buttons that pass each tap to the callback given.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.verificationmethod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(navigationIcon: @Composable () -> Unit, text: String) {
    // Qualified by package so it calls Material 3's bar rather than itself.
    androidx.compose.material3.TopAppBar(title = { Text(text) }, navigationIcon = navigationIcon)
}

/**
 * The household's document scanned, or the collector looked up by name.
 */
@Composable
fun VerificationMethodScreenContent(
    paddingValues: PaddingValues,
    onScanDocumentButtonClicked: () -> Unit,
    onEnterDocumentNumberButtonClicked: () -> Unit,
) {
    // The scaffold's padding is applied first, then 16 dp inside it.
    Column(Modifier.fillMaxWidth().padding(paddingValues).padding(16.dp)) {
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.scan_household_id)) { onScanDocumentButtonClicked() }
        // The search-by-name button calls onEnterDocumentNumberButtonClicked, so that callback is
        // the one that opens the name search.
        ProceedButton(Modifier.fillMaxWidth().padding(top = 8.dp), stringResource(R.string.search_by_name)) { onEnterDocumentNumberButtonClicked() }
    }
}
