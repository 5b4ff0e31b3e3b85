package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.flow.neidverify.NEPersonalIdVerifyFlowData
import app.injection2.ViewModelFactory
import app.screens.factory.NESearchByBeneficiaryScreenBinding
import distribution.documents.PridaTiaViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * The card step of Niger's card distribution by personal ID (written from the injector and hubs that
 * name it, on the search's card step layout): the holder and their ID, the household's card scanned,
 * the photo said to match, Distribute; the selection goes to the confirmation in the flow's
 * PridaTiaViewModel. Back leaves for the verification method.
 */
class NEPersonalIdBeneficiaryScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<PersonalIdScreenViewModel>
    lateinit var cardsViewModelFactory: ViewModelFactory<PridaTiaViewModel>
    lateinit var viewModel: PersonalIdScreenViewModel
    lateinit var cardsViewModel: PridaTiaViewModel

    var binding: NESearchByBeneficiaryScreenBinding? = null
    var resumeData: NEPersonalIdVerifyFlowData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NESearchByBeneficiaryScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = findNavController().getBackStackEntry(R.id.ne_cards_distribution_flow_navigation).viewModelStore
        viewModel = createViewModel(ViewModelProvider(store, viewModelFactory), PersonalIdScreenViewModel::class.java, findNavController(), view)
        cardsViewModel = createViewModel(ViewModelProvider(store, cardsViewModelFactory), PridaTiaViewModel::class.java, findNavController(), view)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener { viewModel.leave() }
        binding.proceedBtn.setOnClickListener { viewModel.leave() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.leave() }
        binding.cardLayout.setOnClickListener { viewModel.openCardScanner() }
        binding.photoMatch.photoMatchPicker.setOnCheckedChangeListener { _, _ -> verifyCard() }
        binding.distributeBtn.setOnClickListener { onForceDistributeConfirmed() }
        observe(viewModel.data) { state ->
            resumeData = state
            binding.toolbar.subtitle = listOfNotNull(state.beneficiary?.name, state.scannedBeneficiaryId).joinToString(" - ")
            refreshView()
        }
    }

    /**
     * The card distributed to the holder (the Distribute button, or DistributionClickListener's case 20
     * once confirmed); the selection goes on to the confirmation.
     */
    fun onForceDistributeConfirmed() =
        viewModel.distribute { beneficiary, card -> cardsViewModel.setSelection(beneficiary, card, null) }

    /**
     * The photo match answered: Distribute shows once it matches.
     */
    fun verifyCard() = refreshView()

    fun refreshView() {
        val binding = binding ?: return
        val state = resumeData ?: return
        binding.progressBar.isVisible = state.isLoading
        binding.cardScannedLayout.isVisible = state.isCardMatched
        binding.photoMatch.root.isVisible = state.isCardMatched
        binding.distributeBtn.isVisible = state.isCardMatched && binding.photoMatch.yesChip.isChecked
        binding.witnessesRecyclerView.isVisible = false
    }
}
