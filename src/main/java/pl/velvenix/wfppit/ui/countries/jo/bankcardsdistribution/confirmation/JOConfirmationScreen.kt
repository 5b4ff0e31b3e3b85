/*
 * Confirms that a card was handed out by showing the success text and the case number read from
 * the flow-data argument. OK pops the back stack to the verification method screen, so the next
 * case starts from there. The ScreenViewModel is used only for its navigator.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import app.screens.ScreenViewModel
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData

/**
 * The bank card handed out; OK goes back to the verification method for the next case (the
 * action hub names it and its OK).
 */
class JOConfirmationScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, because the ViewModelProvider is built from it.
     */
    lateinit var viewModelFactory: ViewModelFactory<ScreenViewModel>

    /**
     * Only its navigator is used, for the OK button.
     */
    lateinit var viewModel: ScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ScreenViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        val flowData = requireArguments().getParcelable<JOBankPridaTiaFlowData>("joBankPridaTiaFlowData")!!
        return ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.fillMaxSize().padding(16.dp)) {
                    // The heading is a fixed string; only the case-number row below depends on the
                    // flow data.
                    Text(R.string.card_successfully_distributed.text(), Modifier.padding(vertical = 16.dp))
                    LabelValueRow(R.string.case_number.text(), flowData.caseNumber)
                    // The weighted spacer pushes OK to the bottom of the screen.
                    Spacer(Modifier.weight(1f))
                    ProceedButton(Modifier.fillMaxWidth(), R.string.ok.text()) {
                        // Passing false keeps joVerificationMethodScreen and removes every
                        // destination above it, so the user lands on the method choice rather than
                        // on an earlier screen of this case.
                        viewModel.navigator.popBackStack(R.id.joVerificationMethodScreen, false)
                    }
                }
            }
        }
    }
}
