/*
 * The first search screen of the distribution flow. Every time its view is created, it reloads the
 * site's beneficiaries when needed and resets most of the flow's state in the shared view model.
 * Three autocomplete fields (name, phone number and household id), each backed by its own adapter,
 * let the user pick a beneficiary. A pick is stored in selectedBeneficiary and passed to
 * viewModel.onBeneficiarySearched. The fragment owns the suggestion lists handed to the adapters,
 * and invalidateUiState refills them from each state update. The configuration decides which field
 * groups are shown and can relabel the household id field.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import app.beneficiary.ui.HouseholdSearchAdapter
import app.beneficiary.ui.PhoneSearchAdapter
import androidx.navigation.fragment.findNavController
import app.ui.binding.SearchByScreenBinding
import search.BeneficiaryNameSearchAdapter
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import androidx.navigation.ui.NavigationUI

class MZScopecardsSearchByScreen : BaseMZScopecardsDistributeFragment() {
    private var binding: SearchByScreenBinding? = null
    private var selectedBeneficiary: Beneficiary? = null

    /**
     * These lists are filled in place, by clear and addAll, in invalidateUiState; the same
     * instances are handed to the adapters, so they are never replaced.
     */
    private val nameSuggestions = arrayListOf<Beneficiary>()

    private val householdIdSuggestions = arrayListOf<Beneficiary>()

    private val firstNameSuggestions = arrayListOf<Beneficiary>()

    private val phoneNumberSuggestions = arrayListOf<Beneficiary>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchByScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // reset data
        val model = viewModel
        // The flow starts over (left, or a card given) with the site's beneficiaries dropped, or asked to
        // refresh them (the witnesses list's Proceed with ID documents given): loaded again.
        if (model.value.beneficiaries.isEmpty() || model.value.shouldRefreshBeneficiaries) model.refreshBeneficiaries()
        // The refresh check runs before this reset, and withRefreshBeneficiaries(false) clears the
        // flag, so the next return reloads only if the list is empty or the flag is set again. The
        // reset runs on every view creation, including returns from later screens, and restores
        // the search-fields document.
        model.value = model.value.withIdType(null)
            .withParticipant(null)
            .withWitnessId(null)
            .withCollector(null)
            .withHouseholdId(null)
            .withRefreshBeneficiaries(false)
            .withIdVerification(null)
            .hideModifyIdScreen()
            .withDocument(model.idDocumentsRepository.getDocument("SEARCH_BY_FIELDS"))
            .withIdVerification(null)
            .withInternetConnection(null)
            .hideProceedScreen()
            .withSearchedBeneficiaries(emptyList())
            .withCollectors(emptyList())
            .withSelectedHousehold(null)
            .withDistributeWithoutReferral(null)
            .withActiveDistribution(null)
            .withBeneficiary(null)
            .hideCollectorSelectionScreen()
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            when {
                // If the finished screen is anywhere in the back stack, back pops to the start
                // screen and keeps it. Otherwise back asks for confirmation when the results
                // screen is directly below, or simply navigates up. The `!!` assumes this screen
                // is never the first entry on the back stack.
                findNavController().currentBackStack.value.any {backStackEntry -> backStackEntry.destination.id == R.id.distributionFinishedScreen} -> findNavController().popBackStack(R.id.mzScopecardsStartScreen, false)
                findNavController().previousBackStackEntry!!.destination.id == R.id.mzScopecardsSearchResultsScreen -> showConfirmNavigateBackDialog()
                else -> findNavController().navigateUp()
            }
        }

        observeData(viewModel.data, ::invalidateUiState)

        // The name adapter gets the first-name list and the household list by reference. It also
        // gets a new list of names mapped from the phone suggestions at this moment. The display
        // type falls back to NONE when none is configured.
        val nameSearchAdapter = BeneficiaryNameSearchAdapter(requireContext(), firstNameSuggestions, ArrayList(phoneNumberSuggestions.map { it.name }), householdIdSuggestions, configuration.configuration.identifyPICollector.nameSearchDisplayHouseholdType ?: NameSearchDisplayHouseholdType.NONE)
        (binding!!.enterNameEditText as AutoCompleteTextView).apply {
            setAdapter(nameSearchAdapter)
            // Each adapter's item is cast to Beneficiary, so the adapters must hold Beneficiary
            // items.
            setOnItemClickListener {_, _, position: Int, _ ->
                selectedBeneficiary = adapter.getItem(position) as Beneficiary
                viewModel.onBeneficiarySearched(selectedBeneficiary!!)
            }
            // Focusing the field opens the suggestions before anything is typed.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showDropDown()
                }
            }
        }

        val phoneNumberSearchAdapter = PhoneSearchAdapter(requireContext(), nameSuggestions, householdIdSuggestions)
        (binding!!.enterPhoneNumberEditText as AutoCompleteTextView)
                .apply {
                    setAdapter(phoneNumberSearchAdapter)
                    setOnItemClickListener {_, _, position: Int, _ ->
                        selectedBeneficiary = adapter.getItem(position) as Beneficiary
                        viewModel.onBeneficiarySearched(selectedBeneficiary!!)
                    }
                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            showDropDown()
                        }
                    }
                }
        // The title and hint are relabelled only when the household-id option has a label;
        // otherwise the layout's text stays.
        configuration.configuration.identifyPICollector.searchByFields.searchByHouseholdId?.label?.also { householdIdLabel ->
            binding!!.searchByHouseholdIdTitle.text = getString(R.string.search_beneficiary_by, householdIdLabel)
            (binding!!.enterHouseholdIdEditText as AutoCompleteTextView).hint = getString(R.string.enter_beneficiary, householdIdLabel)
        }
        val householdSearchAdapter = HouseholdSearchAdapter(requireContext(), nameSuggestions, householdIdSuggestions)
        (binding!!.enterHouseholdIdEditText as AutoCompleteTextView)
            .apply {
                setAdapter(householdSearchAdapter)
                setOnItemClickListener {_, _, position: Int, _ ->
                    selectedBeneficiary = adapter.getItem(position) as Beneficiary
                    viewModel.onBeneficiarySearched(selectedBeneficiary!!)
                }
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showDropDown()
                    }
                }
            }
        configuration.configuration.identifyPICollector.searchByFields.also { searchByOptions ->
            binding!!.nameGroup.visibility = if (searchByOptions.searchByBeneficiaryName != null) View.VISIBLE else View.GONE
            binding!!.phoneNumberGroup.visibility = if (searchByOptions.searchByBeneficiaryPhoneNumber != null) View.VISIBLE else View.GONE
            binding!!.householdIdGroup.visibility = if (searchByOptions.searchByHouseholdId != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * The fields search the site's beneficiaries kept on the device.
     */
    override fun invalidateUiState(state: ScopecardsDistributeState) {
        super.invalidateUiState(state)
        binding?.progressBar?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // Both name lists get the full beneficiary list on every update, so they always mirror
        // state.beneficiaries.
        listOf(nameSuggestions, firstNameSuggestions).forEach {
            it.clear()
            it.addAll(state.beneficiaries)
        }
    }
}
