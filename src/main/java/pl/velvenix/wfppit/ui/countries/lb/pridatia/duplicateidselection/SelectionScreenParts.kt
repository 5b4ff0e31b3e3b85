/*
 * Provides the beneficiary selection's parts: a title bar, and a box that pads its content by the
 * padding it is given.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetHeader() {
    TopAppBar(title = { Text(stringResource(R.string.select_beneficiary)) })
}

@Composable
fun BaseContent(padding: PaddingValues, content: @Composable () -> Unit) {
    // The padding passed in keeps the content clear of the bars around it.
    Box(Modifier.padding(padding)) { content() }
}
