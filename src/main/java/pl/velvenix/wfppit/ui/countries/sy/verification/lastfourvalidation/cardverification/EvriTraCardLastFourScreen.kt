/*
 * Hosts the last-four check as a fragment. It builds CardVerificationLastFourViewModel, gives it
 * the flow data from the arguments, and draws the document number, a digits input and Send result.
 * Each change in the input goes to checkLastFour. That method compares the digits with the last
 * four of the card number on record and sets the input state to success or error. Send result
 * stays disabled until the first such check, then hands off to sendResult.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import pl.velvenix.design.components.input.DigitInputState
import pl.velvenix.design.components.input.DigitsInput
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData

/**
 * The holder's card checked by its last four digits (a card whose type names its payment
 * instrument, after an earlier photo match); Send result keeps the result and opens the confirmation.
 */
class EvriTraCardLastFourScreen : BaseFragment() {

    /**
     * lateinit; it must be set before onCreateView, which builds the view model from it.
     */
    lateinit var viewModelFactory: ViewModelFactory<CardVerificationLastFourViewModel>

    lateinit var viewModel: CardVerificationLastFourViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CardVerificationLastFourViewModel::class.java,
            findNavController(), container)
        // Set before composing, since both the body and checkLastFour read it; a missing flowData
        // argument throws at the !!.
        viewModel.verificationFlowData = requireArguments().getParcelable<EvriTraFlowData>("flowData")!!
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.verification)) }) }) { padding ->
                    Column(Modifier.padding(padding).padding(16.dp)) {
                        Text("${stringResource(R.string.identifier_number)}: ${viewModel.verificationFlowData.documentNumber.orEmpty()}")
                        Text(stringResource(R.string.rw_enter_card_last_four))
                        // Backspace does nothing here. Every new value goes to checkLastFour:
                        // against a card number ending 4321, "4321" gives SUCCESS and "4320" gives
                        // ERROR.
                        DigitsInput(onValueChange = viewModel::checkLastFour, onBackspace = {}, state = state.digitInputState)
                        // Enabled once a check has run, matched or not. sendResult turns an ERROR
                        // into an unsuccessful, card-not-matched result before saving.
                        ProceedButton(text = stringResource(R.string.send_result), enabled = state.digitInputState != DigitInputState.INITIAL,
                            onClick = viewModel::sendResult)
                    }
                }
            }
        }
    }
}
