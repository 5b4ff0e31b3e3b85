/*
 * Shows the outcome of one Jordan verification, read from the flow data in the fragment's
 * arguments, and sends the user back to the start of verification. The fragment has no view model:
 * onCreateView reads the parcel once and builds a Compose column from it. OK pops the back stack
 * to joDocumentVerificationScreen with inclusive false, so that screen stays and the next person
 * starts there.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.confirmation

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
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData

/**
 * The verification's outcome, kept for the next sync; OK starts the next person's verification.
 */
class JOVerificationConfirmationScreen : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing joVerificationFlowData argument throws at the !! before any view is built.
        val flowData = requireArguments().getParcelable<JOVerificationFlowData>("joVerificationFlowData")!!
        return ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.padding(16.dp)) {
                    // Any status other than the two listed, null included, shows the inconclusive
                    // text.
                    Text(stringResource(when (flowData.status) {
                        VerificationStatusType.SUCCESSFUL -> R.string.successful_verification
                        VerificationStatusType.UNSUCCESSFUL -> R.string.unsuccessful_verification
                        else -> R.string.inconclusive_verification
                    }))
                    Text("${stringResource(R.string.document_number)}: ${flowData.idNumber}")
                    ProceedButton(text = stringResource(R.string.ok_btn), onClick = {
                        findNavController().popBackStack(R.id.joDocumentVerificationScreen, false)
                    })
                }
            }
        }
    }
}
