/*
 * Offers the beneficiary search through name, phone and household auto-complete fields, each shown
 * or hidden by the configured search fields. Opening the view resets the shared view model's
 * search state. From then on, an observer mirrors the selected beneficiary and refills the
 * suggestion lists on every state change. The three adapters are given these same list objects
 * once, and the observer only clears and refills the lists, never reassigning them.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AutoCompleteTextView
import app.ui.binding.SearchByScreenBinding
import app.clicks.BaseDistributeFragment
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R
import search.BeneficiaryNameSearchAdapter
import searchflow.SearchFocusListener
import searchflow.SearchItemClickListener
import app.beneficiary.ui.HouseholdSearchAdapter
import app.beneficiary.ui.PhoneSearchAdapter

class SearchByScreen : BaseDistributeFragment() {

    var binding: SearchByScreenBinding? = null

    /**
     * Follows the selected beneficiary of the latest observed state.
     */
    var selectedBeneficiary: Beneficiary? = null
    /**
     * Filled with every beneficiary the observer's filter keeps. allSuggestions holds the same
     * entries, and nameSuggestions holds a deduplicated subset of them.
     */
    val phoneSuggestions = ArrayList<Beneficiary>()
    val allSuggestions = ArrayList<Beneficiary>()
    val nameSuggestions = ArrayList<Beneficiary>()
    // The names whose household a name suggestion does not show.
    val householdSuggestions = ArrayList<String?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchByScreenBinding.inflate(inflater, container)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedVm = distributeSharedVm
        // Every new search starts from a clean state
        sharedVm.setValue(
            sharedVm.value
                .withSearchByCollector(true)
                .withSelectedWitness(null)
                .withHouseholdId(null)
                .withDocument(documentHelper.findDocument("SEARCH_BY_FIELDS"))
                .withWitnesses(emptyList())
                .withBeneficiaries(emptyList())
                .withHouseholdBeneficiaries(null)
                .withSelectedBeneficiary(null)
        )
        // After the reset above, this sets up the toolbar so the navigation icon pops this screen.
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Mirrors the selected beneficiary and offers the loaded beneficiaries as suggestions.
        observe(distributeSharedVm.data) { state ->
            selectedBeneficiary = state.selectedBeneficiary
            binding!!.progressBar.visibility = if (state.isLoading) VISIBLE else GONE
            // The suggestion lists are rebuilt from scratch on each state. A beneficiary is kept if
            // at least one of name, date of birth or phone number is not blank.
            phoneSuggestions.clear()
            // All four lists are emptied before refilling, so entries from an earlier state never
            // remain.
            nameSuggestions.clear()
            allSuggestions.clear()
            householdSuggestions.clear()
            // A null allBeneficiaries gives empty lists. In the name list below, the key
            // concatenates the name, the idNumber (or the text "idNumber" when it is blank) and
            // the first household id (or "householdName" when there is none). For example, two
            // entries named Ann with no ID in household H1 both give "AnnidNumberH1", and only the
            // first is kept. An Ann with ID 123 gives "Ann123H1" and stays. A null name joins the
            // key as the text "null".
            phoneSuggestions.addAll(state.allBeneficiaries.orEmpty().filter { beneficiary ->
                !beneficiary.name.isNullOrBlank() || !beneficiary.birthDate.isNullOrBlank() || !beneficiary.phoneNumber.isNullOrBlank()
            })
            // Same-named people without an ID in the same household collapse into one entry.
            nameSuggestions.addAll(phoneSuggestions.distinctBy { beneficiary ->
                beneficiary.name + (if (beneficiary.idNumber.isNullOrBlank()) "idNumber" else beneficiary.idNumber) +
                    (beneficiary.householdMemberships.firstOrNull()?.householdId ?: "householdName")
            })
            // This copies what the filter kept, before any deduplication.
            allSuggestions.addAll(phoneSuggestions)
        }

        // The name adapter receives the configured name display type along with its lists.
        val nameAdapter = BeneficiaryNameSearchAdapter(
            requireContext(),
            nameSuggestions,
            householdSuggestions,
            allSuggestions,
            configuration.configuration.distribution.search.nameDisplayType
        )
        (binding!!.enterNameEditText as AutoCompleteTextView).setAdapter(nameAdapter)
        (binding!!.enterNameEditText as AutoCompleteTextView).onItemClickListener = SearchItemClickListener(this, binding!!.enterNameEditText as AutoCompleteTextView, 0)
        binding!!.enterNameEditText.onFocusChangeListener = SearchFocusListener(binding!!.enterNameEditText as AutoCompleteTextView, 0)
        val phoneAdapter = PhoneSearchAdapter(
            requireContext(),
            phoneSuggestions,
            allSuggestions
        )
        (binding!!.enterPhoneNumberEditText as AutoCompleteTextView).setAdapter(phoneAdapter)
        (binding!!.enterPhoneNumberEditText as AutoCompleteTextView).onItemClickListener = SearchItemClickListener(this, binding!!.enterPhoneNumberEditText as AutoCompleteTextView, 0)
        binding!!.enterPhoneNumberEditText.onFocusChangeListener = SearchFocusListener(binding!!.enterPhoneNumberEditText as AutoCompleteTextView, 0)
        // The household search entry from the configuration, whose value is used in the title and
        // hint.
        val document =
            configuration.configuration.distribution.search.searchFields.householdSearch
        // When there is no entry or no value, the title and hint keep whatever the layout set.
        if (document != null && document.value != null) {
            binding!!.searchByHouseholdIdTitle.text = getString(R.string.search_beneficiary_by, document.value)
            (binding!!.enterHouseholdIdEditText as AutoCompleteTextView).hint = getString(R.string.enter_beneficiary, document.value)
        }

        // Household suggestions come from the same phoneSuggestions list that the phone field
        // uses.
        val householdAdapter = HouseholdSearchAdapter(
            requireContext(),
            phoneSuggestions,
            allSuggestions
        )
        (binding!!.enterHouseholdIdEditText as AutoCompleteTextView).setAdapter(householdAdapter)
        (binding!!.enterHouseholdIdEditText as AutoCompleteTextView).onItemClickListener = SearchItemClickListener(this, binding!!.enterHouseholdIdEditText as AutoCompleteTextView, 0)
        binding!!.enterHouseholdIdEditText.onFocusChangeListener = SearchFocusListener(binding!!.enterHouseholdIdEditText as AutoCompleteTextView, 0)

        val searchFields = configuration.configuration.distribution.search.searchFields

        // Each group is shown only when its search field is present and enabled, so a missing
        // entry hides the group.
        binding!!.nameGroup.isVisible =
            searchFields.nameSearch?.enabled == true
        binding!!.phoneNumberGroup.isVisible =
            searchFields
            .phoneSearch?.enabled == true
        binding!!.householdIdGroup.isVisible =
            searchFields.householdSearch?.enabled == true
    }
}
