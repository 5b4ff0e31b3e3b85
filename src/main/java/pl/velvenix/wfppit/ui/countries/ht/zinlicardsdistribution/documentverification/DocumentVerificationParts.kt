/*
 * Supplies the state, the navigation and the composable body of the ZINLI document check. The body
 * shows the collector's name and household, plus a spinner while loading. Its two buttons only
 * call the callbacks they are given, scan or skip. The directions object bundles the flow data for
 * the document scanner step.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentverification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData

data class DocumentVerificationState(
    val isLoading: Boolean = true,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
)

object DocumentVerificationFragmentDirections {
    fun goToDocumentScanner2(flowData: HTZINLIPridaTiaFlowData): NavDirections = object : NavDirections {
        override val actionId = R.id.goToDocumentScanner2
        // The bundle is built once, when the directions object is created, and is read under the
        // key flowData.
        override val arguments = bundleOf("flowData" to flowData)
    }
}

/**
 * The collector's name and household, and the ways on: scan their ID document, or skip.
 */
@Composable
fun DocumentVerificationContentView(
    beneficiaryFullName: String,
    householdInfo: String,
    isLoading: Boolean,
    onSkipClick: () -> Unit,
    onScanClick: () -> Unit,
) {
    // Below the top bar: the screen gives its content no padding.
    Column(Modifier.fillMaxWidth().padding(top = 64.dp).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The spinner appears above the details while loading, but the buttons stay enabled during
        // loading.
        if (isLoading) CircularProgressIndicator()
        Text(beneficiaryFullName, fontWeight = FontWeight.Bold)
        Text(householdInfo)
        Button(onClick = onScanClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.scan_id_document)) }
        OutlinedButton(onClick = onSkipClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.skip)) }
    }
}
