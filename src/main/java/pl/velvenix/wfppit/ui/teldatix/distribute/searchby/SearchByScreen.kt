package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import binding.SearchByScreenBinding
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
     * Kept in step with state.selectedBeneficiary by the observer registered in onViewCreated.
     */
    var selectedBeneficiary: Beneficiary? = null
    /**
     * These lists are handed to the adapters by reference, and allSuggestions is shared by all
     * three adapters, so they must be filled in place rather than replaced.
     */
    val phoneSuggestions = ArrayList<Beneficiary>()
    val allSuggestions = ArrayList<Beneficiary>()
    val nameSuggestions = ArrayList<Beneficiary>()
    val householdSuggestions = ArrayList<Beneficiary>()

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
        val sharedVm = getDistributeSharedVm()
        // Every new search starts from a clean state
        sharedVm.update(
            sharedVm.value.withHouseholdIdInput(null)
                .withPhoneInput(null)
                .withNameInput(null)
                .withNameSuggestions(null)
                .withHouseholdSuggestions(null)
                .withPhoneSuggestions(null)
                .withCollectorSearch(false)
                .withSelectedWitness(null)
                .withSelectedSuggestion(null)
                .withSelectedPhoneBeneficiary(null)
                .withBeneficiaryFound(false)
                .withSelectedHousehold(null)
                .withDocument(sharedVm.documentProvider.provide("SEARCH_BY_FIELDS"))
                .withSelectedWitness(null)
                .withSelectedHouseholdId(null)
                .withSelectedName(null)
                .withWitnesses(emptyList())
                .withBeneficiaries(emptyList())
                .withSearchPhone(null)
                .withHouseholdBeneficiaries(null)
                .withNameBeneficiaries(null)
                .withPhoneBeneficiaries(null)
                .withSelectedBeneficiary(null)
                .withSelectedDocument(null)
        )
        // The toolbar is set up after the state reset above, so it starts from the cleared search
        // state.
        binding!!.toolbar.setupWithNavController(findNavController(), getAppBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Only mirrors the selected beneficiary; the view itself is not updated from this
        // observer.
        observe(getDistributeSharedVm().data) { state ->
            selectedBeneficiary = state.selectedBeneficiary
        }

        val nameAdapter = BeneficiaryNameSearchAdapter(
            requireContext(),
            nameSuggestions,
            householdSuggestions,
            allSuggestions,
            distributeConfiguration.settings.searchSettings.nameDisplayType
        )
        // Name, phone and household fields each get their own click and focus listener bound to
        // that same field.
        binding!!.enterNameEditText.setAdapter(nameAdapter)
        binding!!.enterNameEditText.onItemClickListener = SearchItemClickListener(this, binding!!.enterNameEditText, 0)
        binding!!.enterNameEditText.onFocusChangeListener = SearchFocusListener(binding!!.enterNameEditText, 0)
        val phoneAdapter = PhoneSearchAdapter(
            requireContext(),
            phoneSuggestions,
            allSuggestions
        )
        binding!!.enterPhoneNumberEditText.setAdapter(phoneAdapter)
        binding!!.enterPhoneNumberEditText.onItemClickListener = SearchItemClickListener(this, binding!!.enterPhoneNumberEditText, 0)
        binding!!.enterPhoneNumberEditText.onFocusChangeListener = SearchFocusListener(binding!!.enterPhoneNumberEditText, 0)
        val document =
            distributeConfiguration.settings.searchSettings.searchFields.householdSearch
        // The household title and hint are relabelled only when the configured household field has
        // a value; otherwise the layout's own text stays.
        if (document != null && document.value != null) {
            binding!!.searchByHouseholdIdTitle.text = getString(R.string.search_beneficiary_by, document.value)
            binding!!.enterHouseholdIdEditText.hint = getString(R.string.enter_beneficiary, document.value)
        }

        val householdAdapter = HouseholdSearchAdapter(
            requireContext(),
            phoneSuggestions,
            allSuggestions
        )
        binding!!.enterHouseholdIdEditText.setAdapter(householdAdapter)
        binding!!.enterHouseholdIdEditText.onItemClickListener = SearchItemClickListener(this, binding!!.enterHouseholdIdEditText, 0)
        binding!!.enterHouseholdIdEditText.onFocusChangeListener = SearchFocusListener(binding!!.enterHouseholdIdEditText, 0)

        val searchFields = distributeConfiguration.settings.searchSettings.searchFields

        // Each group is shown only when its field is configured and enabled; a null field hides
        // its group.
        binding!!.nameGroup.isVisible =
            searchFields.nameSearch?.enabled == true
        binding!!.phoneNumberGroup.isVisible =
            searchFields
            .phoneSearch?.enabled == true
        binding!!.householdIdGroup.isVisible =
            searchFields.householdSearch?.enabled == true
    }
}
