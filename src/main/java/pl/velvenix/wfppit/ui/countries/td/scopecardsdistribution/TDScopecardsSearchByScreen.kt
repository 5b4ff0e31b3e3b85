/*
 * Shows the name search of the distribution flow and passes picked beneficiaries to
 * TDScopecardsSearchByItemClickListener. On view creation it resets the shared state to its
 * initial form, with the search-by-fields document selected and the current beneficiary list kept
 * as search results. It then asks the view model to refresh beneficiaries. Back and toolbar
 * navigation close the search through the view model instead of navigating up.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import bindings.SearchByScreenBinding
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.ScreenUpdateContinuation
import search.BeneficiaryNameSearchAdapter
import scopecarddistribution.TDScopecardsDistributionViewState as DistributionState
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.NavHostFragment

class TDScopecardsSearchByScreen : TDScopecardsBaseScreen() {
    var beneficiary: Beneficiary? = null
    var binding: SearchByScreenBinding? = null
    val suggestions = ArrayList<Beneficiary>()
    val householdIds = ArrayList<Beneficiary>()
    val firstNames = ArrayList<Beneficiary>()
    val lastNames = ArrayList<String?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchByScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!

        NavigationUI.setupWithNavController(binding.toolbar, NavHostFragment.findNavController(this), appBarConfiguration())

        binding.toolbar.setNavigationOnClickListener {
            submit()
        }

        // value.beneficiaries is read before setValue, so the previous list survives the reset
        // into the initial state.
        viewModel.run {
            setValue(
                DistributionState.initial()
                    .withSelectedDocument(documentHelper.findDocument("SEARCH_BY_FIELDS"))
                    .withSearchResults(value.beneficiaries)
            )
            refreshBeneficiaries()
        }

        observe(viewModel.data, ScreenUpdateContinuation(this, 26))

        // The adapter receives this fragment's own list instances for first names, last names and
        // household IDs.
        val historyAdapter = BeneficiaryNameSearchAdapter(
            requireContext(),
            firstNames,
            lastNames,
            householdIds,
            NameSearchDisplayHouseholdType.HH_ID
        )

        binding.enterNameEditText.setAdapter(historyAdapter)
        binding.enterNameEditText.onItemClickListener = TDScopecardsSearchByItemClickListener(this, binding.enterNameEditText)

        // The dropdown opens on focus only when text is already typed, so an empty field shows no
        // suggestions.
        binding.enterNameEditText.setOnFocusChangeListener { view, focused ->
            if ((view as AutoCompleteTextView).text.isNotEmpty() && focused) {
                view.showDropDown()
            }
        }

        // Only the name group is shown, and the phone number and household ID inputs stay hidden.
        binding.nameGroup.visibility = View.VISIBLE
        binding.phoneNumberGroup.visibility = View.GONE
        binding.householdIdGroup.visibility = View.GONE
    }

    /**
     * This does not call super, so back leaves through closeSearchBy and never through navigateUp
     * directly.
     */
    override fun submit() {
        viewModel.closeSearchBy()
    }
}
