/*
 * Shows a read-only review of a beneficiary's document details as a Compose screen inside a
 * fragment. onCreateView builds the view model, stores the flow data on it and seeds the state
 * from the beneficiary in that data. Content then renders the name, document country and household
 * line from the state. Seeding runs each time the view is created, so these fields are rewritten
 * from the navigation arguments every time.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import di.ViewModelFactoryProvider
import navigation.findNavigationController
import java.util.Locale
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.StatefulScreen
import verification.BIDocumentVerificationScreenArgs
import verification.BIDocumentVerificationState
import verification.BIDocumentVerificationViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.state

// Document review of the Burundi cards-distribution flow.
class BIDocumentVerificationScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactoryProvider<BIDocumentVerificationViewModel>
    lateinit var viewModel: BIDocumentVerificationViewModel

    private val navArgs: BIDocumentVerificationScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            BIDocumentVerificationViewModel::class.java,
            findNavigationController(this),
            view,
        ) as BIDocumentVerificationViewModel
        // Read once and used both for the view model and for seeding the state below.
        val flowData = navArgs.flowData
        viewModel.flowData = flowData

        // Seed the screen state from the beneficiary passed in the flow data.
        val beneficiary = flowData.beneficiary
        // Locale.ROOT keeps the uppercasing the same on every device locale. For example,
        // documentCountry "bi", householdId 12 and householdName "North" give
        // selectedDocumentCountry "BI" and householdInfo "12 - North".
        viewModel.setState(
            viewModel.state
                .copy(enableDocumentCountryPicker = false)
                .copy(selectedDocumentCountry = beneficiary.documentCountry.uppercase(Locale.ROOT))
                .copy(beneficiaryFullName = beneficiary.fullName)
                .copy(householdInfo = "${beneficiary.householdId} - ${beneficiary.householdName}"),
        )

        return ComposeView(requireContext()).apply {
            setContent {
                StatefulScreen(viewModel) { state -> Content(state) }
            }
        }
    }

    @Composable
    fun Content(biDocumentVerificationState: BIDocumentVerificationState) {
        // The top bar holds only the beneficiary's full name as a title, with no back button.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Text(
                    text = biDocumentVerificationState.beneficiaryFullName,
                    style = MaterialTheme.typography.titleMedium,
                )
            },
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = 16.dp),
            ) {
                // Shows the uppercased country code and the combined household line that were
                // seeded in onCreateView.
                Text(text = biDocumentVerificationState.selectedDocumentCountry)
                Text(text = biDocumentVerificationState.householdInfo)
            }
        }
    }
}
