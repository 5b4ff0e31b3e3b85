/*
 * Holds composables that the ZINLI screens share. The two top bars carry the same distribution
 * title and differ only in the navigation icon and in which callback it fires. ContentWrapper adds
 * no layout of its own: it just hosts the content in a Box that uses the caller's modifier.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import pl.velvenix.wfppit.productiontest.R

/*
 * The pieces the ZINLI screens draw themselves with: their top bars, the collector's name and the
 * scan button.
 */

@Composable
fun ContentWrapper(modifier: Modifier, content: @Composable () -> Unit) = Box(modifier) { content() }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackTopBar(onBackClick: () -> Unit) {
    // The arrow's content description is the cancel string, so screen readers announce the back
    // arrow as cancel.
    TopAppBar(title = { Text(stringResource(R.string.distribute_a_lidcard)) }, navigationIcon = {
        IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.cancel_text)) }
    })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Header(onFinish: () -> Unit = {}, onClose: () -> Unit = onFinish) {
    TopAppBar(title = { Text(stringResource(R.string.distribute_a_lidcard)) }, navigationIcon = {
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, stringResource(R.string.cancel_text)) }
    })
}

@Composable
fun IdCardHeader(beneficiaryName: String) {
    Text(beneficiaryName, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
}

@Composable
fun ScannerButton(onClick: () -> Unit) {
    // The label is always the distribute string; what a tap starts depends entirely on onClick.
    Button(onClick = onClick) { Text(stringResource(R.string.distribute)) }
}
