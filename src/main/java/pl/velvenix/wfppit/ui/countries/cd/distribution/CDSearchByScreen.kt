package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import search.BeneficiaryNameSearchAdapter
import app.ui.binding.SearchByScreenBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType

/**
 * Search screen of the flow. Back from here resets the whole flow instead of popping one screen.
 */
class CDSearchByScreen : CDDistributeBaseScreen() {
    private var binding: SearchByScreenBinding? = null
    private val allSuggestions: MutableList<Any> = mutableListOf()
    private val householdIds: MutableList<Any> = mutableListOf()
    private val names: MutableList<Any> = mutableListOf()
    private val surnames: MutableList<Any> = mutableListOf()
    private var selectedBeneficiary: Beneficiary? = null
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchByScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), navController())
        binding!!.toolbar.setNavigationOnClickListener { refreshState() }
        val viewModel = this.viewModel
        // Each view creation replaces the state with a fresh initial one holding the
        // SEARCH_BY_FIELDS document, dropping anything from an earlier pass, then reloads
        // beneficiaries.
        viewModel.updateState(
            ScannerState.initial().withDocument(viewModel.documentHelper.documentByType("SEARCH_BY_FIELDS"))
        )
        viewModel.refreshBeneficiaries()
        observe(this.viewModel.stateLiveData) { }

        val beneficiaryNameSearchAdapter = BeneficiaryNameSearchAdapter(
            requireContext(),
            names,
            surnames,
            householdIds,
            NameSearchDisplayHouseholdType.HH_ID
        )
        binding!!.enterNameEditText.setAdapter(beneficiaryNameSearchAdapter)
        val enterNameEditText = binding!!.enterNameEditText
        enterNameEditText.onItemClickListener = ItemClickListener(enterNameEditText)
        val focusedEditText = binding!!.enterNameEditText
        // The suggestion dropdown opens as soon as the field gains focus, before any typing.
        focusedEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) focusedEditText.showDropDown()
        }

        // Only the household id search is offered; the name and phone groups stay hidden.
        binding!!.householdIdGroup.setVisibility(View.VISIBLE)
        binding!!.nameGroup.setVisibility(View.GONE)
        binding!!.phoneNumberGroup.setVisibility(View.GONE)
    }

    /**
     * Picking a suggestion only clears focus and closes the dropdown; no beneficiary is selected
     * here.
     */
    private inner class ItemClickListener(
        private val textView: AutoCompleteTextView
    ) : AdapterView.OnItemClickListener {
        public override fun onItemClick(
            adapterView: AdapterView<*>, view: View, position: Int, id: Long
        ) {
            textView.clearFocus()
        }
    }

    /**
     * Does not call super: instead of one pop, reset() returns to the distribute screen and clears
     * state and registry.
     */
    public override fun refreshState() {
        viewModel.reset()
    }
}
