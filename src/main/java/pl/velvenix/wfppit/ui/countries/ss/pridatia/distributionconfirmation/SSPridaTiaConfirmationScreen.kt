/*
 * Shows the last confirmation step of a card distribution. The beneficiary and card passed in the
 * navigation arguments, plus a summary read from the view model's repository, are copied into the
 * view model state, and an observer draws that state into the beneficiary and card items. The
 * binding exists only between onCreateView and onDestroyView. The view model is created in
 * onViewCreated before its state is set or observed. Pressing back goes up to the beneficiary
 * entry screen instead of popping normally.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.distributionconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.SSCardsDistributionConfirmationBinding
import di.ViewModelFactoryProvider
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment

class SSPridaTiaConfirmationScreen : BaseFragment() {

    /**
     * Holds the completed flow data, meaning the beneficiary and the card, built by the
     * select-beneficiary step.
     */
    private val args: SSPridaTiaConfirmationArgs by navArgs()
    /**
     * This is lateinit, so it must be assigned before onViewCreated runs. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactoryProvider<SSPridaTiaConfirmationViewModel>
    private lateinit var viewModel: SSPridaTiaConfirmationViewModel

    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! below relies on being
     * called inside that window.
     */
    private var binding: SSCardsDistributionConfirmationBinding? = null

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SSCardsDistributionConfirmationBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before setState and observe below, and before any back press
        // reaches the callback registered in onCreate.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            SSPridaTiaConfirmationViewModel::class.java,
            findNavController(),
            this.view
        )

        // The new state starts from the current one with loading cleared and is changed through
        // chained copies. Any field not named here keeps its previous value.
        viewModel.setState(
            (viewModel.state().copy(isLoading = false)).let { state ->
                args.pridaTiaFlowCompletionData.let { flowData ->
                    val beneficiary = flowData.beneficiary
                    val phoneNumber = beneficiary.phoneNumber
                    // Name, ID type and card number come straight from the arguments. The summary
                    // is fetched synchronously from the repository during this setup.
                    state.copy(beneficiaryFullName = beneficiary.fullName)
                        // A blank phone number is shown as missing
                        .copy(phoneNumber = if (phoneNumber != null && phoneNumber.isBlank()) null else phoneNumber)
                        .copy(idType = beneficiary.idType)
                        .copy(cardNumber = flowData.card.cardNumber)
                        .copy(summary = viewModel.repository.getSummary())
                    }
            })

        binding!!.title.text = getString(R.string.ss_distribution_title)

        // Runs on each state emission and fills the beneficiary title, its rows and the card item
        // title from that state.
        observe(viewModel.observableState()) { state ->
            val beneficiaryItem = binding!!.beneficiaryItem
            beneficiaryItem.setTitle(state.beneficiaryFullName)
            // The ID type is the label of this row and the phone number, possibly null, is its
            // value.
            beneficiaryItem.addRow(state.idType, state.phoneNumber)
            beneficiaryItem.addRow(requireContext().getString(2131952390), state.cardNumber)
            binding!!.cardItem.setTitle(state.summary)
        }

        binding!!.continueButton.setOnClickListener {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this ties the callback to the fragment's lifecycle, so it goes away with the
        // fragment. While it is registered, it takes the place of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.navigationController.navigateUp(R.id.ssBeneficiaryEntryScreen, false)
        }
    }
}
