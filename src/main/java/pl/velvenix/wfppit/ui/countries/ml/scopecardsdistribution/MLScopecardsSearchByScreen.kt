/*
 * Screen for finding who collects by name. It resets the shared flow state to the search-by-fields
 * document with the staged beneficiaries, asks the view model to refresh them, and copies each
 * state's beneficiary list into the lists an autocomplete adapter was given. Picking a suggestion
 * hands that beneficiary to the view model's onBeneficiarySearched, and back closes the search
 * instead of navigating back. Only the name group is shown.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.SearchByScreenBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import scopecards.ScopecardsState
import search.BeneficiaryNameSearchAdapter
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.NavHostFragment

class MLScopecardsSearchByScreen : MLScopecardsBaseScreen(){

    /**
     * Set only between onCreateView and onDestroyView, so binding throws if it is read outside
     * that window.
     */
    private var _binding: SearchByScreenBinding? = null
    private var beneficiary: Beneficiary? = null

    /**
     * These lists are passed to the adapter once and are refilled in place by the observer, never
     * reassigned.
     */
    private val items = arrayListOf<Beneficiary>()
    private val householdIds = arrayListOf<String>()
    private val names = arrayListOf<String>()
    private val suggestions = arrayListOf<Beneficiary>()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchByScreenBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NavigationUI.setupWithNavController(binding.toolbar, NavHostFragment.Companion.findNavController(this), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Building from initial() discards whatever earlier screens left in the shared view model
        // before the search starts.
        viewModel.setValue(ScopecardsState.initial().withDocument(viewModel.availableDocuments.find("SEARCH_BY_FIELDS")).withBeneficiaries(viewModel.stagedBeneficiaries.all()))
        viewModel.refreshBeneficiaries()
        observe(viewModel.data){ state ->
            suggestions.clear()
            items.clear()
            householdIds.clear()
            names.clear()
            // A null beneficiary list leaves all four lists empty. Otherwise each beneficiary adds
            // its household ID and a "first surname" name at the same index it has in items.
            state.beneficiaries?.let { beneficiaries->
                items.addAll(beneficiaries)
                items.forEach {
                    householdIds.add(it.householdIdentifier)
                    names.add("${it.firstName} ${it.surname}")
                }
                suggestions.addAll(items)
            }
        }

        val adapter = BeneficiaryNameSearchAdapter(requireContext(), items, householdIds, suggestions, NameSearchDisplayHouseholdType.HH_ID)
        binding.enterNameEditText.setAdapter(adapter)
        val enterNameEditText = binding.enterNameEditText
        // The clicked item is cast rather than looked up in items, so an entry that is not a
        // Beneficiary leaves beneficiary null and nothing is searched.
        enterNameEditText.setOnItemClickListener { _, _, position, _ ->
            beneficiary = adapter.getItem(position) as? Beneficiary
            enterNameEditText.clearFocus()
            beneficiary?.let { viewModel.onBeneficiarySearched(it) }
        }
        val nameEditText = binding.enterNameEditText
        // Focus alone opens the whole suggestion list, without anything typed.
        nameEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                nameEditText.showDropDown()
            }
        }

        binding.nameGroup.visibility = View.VISIBLE
        binding.phoneNumberGroup.visibility = View.GONE
        binding.householdIdGroup.visibility = View.GONE
    }

    /** The beneficiary picked is searched for (DistributionClickListener's case 12). */
    fun onConfirmClicked() {
        // Nothing happens until a suggestion has been picked, and the last pick is kept between
        // clicks.
        beneficiary?.let { viewModel.onBeneficiarySearched(it) }
    }

    /**
     * Closing the search takes the place of the base screen's navigateBack.
     */
    override fun onBackPressed() {
        viewModel.closeSearch()
    }

}
