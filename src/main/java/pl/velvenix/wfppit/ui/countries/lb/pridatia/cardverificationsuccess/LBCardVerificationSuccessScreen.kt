package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Summary shown before the card is handed out. Its header state is derived the same way as on the
 * verification screen, without the verification details.
 */
class LBCardVerificationSuccessScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<LBCardVerificationSuccessViewModel>

    lateinit var viewModel: LBCardVerificationSuccessViewModel

    private val args: LBCardVerificationSuccessScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screenViewModel = kotlin.jvm.internal.a_2.h(
                ViewModelProvider(this, viewModelFactory),
                LBCardVerificationSuccessViewModel::class.java,
                findNavController(),
                view
        ) as LBCardVerificationSuccessViewModel
        viewModel = screenViewModel
        val flowData = args.lbPridaTiaFlowData
        // Stored so the distribute step can pass the same flow data to the interactor and the
        // confirmation screen.
        screenViewModel.cardTeldaTixData = flowData
        val beneficiary = flowData.beneficiary
        // Household id 12 with size 5 shows as "12 - 5". The alternative phone number is used
        // whenever it is non-null.
        screenViewModel.updateState(
                screenViewModel.currentState()
                        .copy(isLoading = false)
                        .copy(beneficiaryCode = beneficiary.code.uppercase())
                        .copy(beneficiaryFullName = beneficiary.fullName)
                        .copy(imageUrl = beneficiary.imageUrl)
                        .copy(phoneNumber = beneficiary.alternativePhoneNumber ?: beneficiary.phoneNumber)
                        .copy(householdInfo = "${beneficiary.householdId} - ${beneficiary.householdSize}")
                        .copy(cardBoxNumber = flowData.cardBox.number)
        )
        return ComposeView(requireContext()).apply {
            // Recomposes whenever the view model emits a new state.
            setContent { SuccessScreen(viewModel.state.collectAsState().value) }
        }
    }

    @Composable
    fun SuccessScreen(state: State) {
        Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { Text(text = state.beneficiaryCode) }
        ) { paddingValues ->
            LazyColumn(
                    modifier = Modifier.padding(paddingValues)
            ) {
                // Fixed order: name, phone, household, card box number.
                item {
                    Text(state.beneficiaryFullName)
                }
                item {
                    Text(state.phoneNumber)
                }
                item {
                    Text(state.householdInfo)
                }
                item {
                    Text(state.cardBoxNumber)
                }
            }
        }
    }
}
