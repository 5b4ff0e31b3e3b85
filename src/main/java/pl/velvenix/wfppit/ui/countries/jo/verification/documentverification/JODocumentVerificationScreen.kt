/*
 * A fragment with a title and one button that opens the ID document scanner through the
 * showJODocumentScannerScreen action. It keeps no state of its own. The confirmation screen's OK
 * and the document scanner's close button both pop back to this destination without removing it,
 * so it stays on the stack under each person's verification.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

/**
 * The start of Jordan's verification (joDocumentVerificationScreen): the person's ID document is
 * scanned next.
 */
class JODocumentVerificationScreen : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.verification))
                    ProceedButton(text = stringResource(R.string.scan_id_document), onClick = {
                        findNavController().navigate(R.id.showJODocumentScannerScreen)
                    })
                }
            }
        }
}
