/*
 * Entry screen of the flow, where the user finds a beneficiary by name. Creating the view resets
 * the state to a fresh one holding the SEARCH_BY_FIELDS document and reloads beneficiaries. Each
 * state update refills the suggestion lists, which the adapter holds by reference, and then
 * notifies the adapter. Picking a suggestion hands the beneficiary to the view model, and back
 * resets the whole flow.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.core.view.isVisible
import search.BeneficiaryNameSearchAdapter
import app.ui.binding.SearchByScreenBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType

class CDSearchByScreen : CDDistributeBaseScreen() {
    var binding: SearchByScreenBinding? = null
    /**
     * The adapter holds these lists by reference, so they are refilled in place and never
     * replaced; householdIds and surnames are not filled here.
     */
    val allSuggestions: MutableList<Beneficiary> = mutableListOf()
    val householdIds: MutableList<Beneficiary> = mutableListOf()
    val names: MutableList<Beneficiary> = mutableListOf()
    val surnames: MutableList<String?> = mutableListOf()
    private var selectedBeneficiary: Beneficiary? = null
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchByScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener { refreshState() }
        val viewModel = this.viewModel
        // The whole state is replaced, so anything left from an earlier pass through the flow is
        // dropped each time this view is created.
        viewModel.updateState(
            ScannerState.initial().withDocument(viewModel.documentHelper.findDocument("SEARCH_BY_FIELDS"))
        )
        viewModel.refreshBeneficiaries()
        observe(this.viewModel.stateLiveData) { state ->
            binding!!.progressBar.isVisible = state.isLoading
            binding!!.enterNameEditText.isEnabled = !state.isLoading
            // The beneficiaries with a name are offered, each once by name and household.
            allSuggestions.clear()
            allSuggestions.addAll(state.beneficiaries.filter { !it.name.isNullOrBlank() })
            names.clear()
            // The key is the name joined to the first household ID: two entries named Ana in
            // household 7 give one suggestion, Ana in households 7 and 9 give two, and no
            // membership gives the key Ananull.
            names.addAll(allSuggestions.distinctBy { it.name + it.householdMemberships.firstOrNull()?.householdId })
            (binding!!.enterNameEditText as AutoCompleteTextView).adapter?.let { (it as BeneficiaryNameSearchAdapter).notifyDataSetChanged() }
        }

        val beneficiaryNameSearchAdapter = BeneficiaryNameSearchAdapter(
            requireContext(),
            names,
            surnames,
            householdIds,
            NameSearchDisplayHouseholdType.HH_ID
        )
        (binding!!.enterNameEditText as AutoCompleteTextView).setAdapter(beneficiaryNameSearchAdapter)
        val enterNameEditText = binding!!.enterNameEditText as AutoCompleteTextView
        enterNameEditText.onItemClickListener = ItemClickListener(enterNameEditText)
        val focusedEditText = binding!!.enterNameEditText as AutoCompleteTextView
        // Gaining focus opens the suggestions, so the list shows before any typing.
        focusedEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) focusedEditText.showDropDown()
        }

        // Only the name search, whose suggestions show the household ID, is offered.
        binding!!.householdIdGroup.setVisibility(View.GONE)
        binding!!.nameGroup.setVisibility(View.VISIBLE)
        binding!!.phoneNumberGroup.setVisibility(View.GONE)
    }

    /**
     * Picking a suggestion clears focus and closes the dropdown; the household of the beneficiary
     * picked is the one a card goes to.
     */
    private inner class ItemClickListener(
        private val textView: AutoCompleteTextView
    ) : AdapterView.OnItemClickListener {
        public override fun onItemClick(
            adapterView: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            textView.clearFocus()
            // The item is taken from the adapter at the clicked position, which follows the
            // adapter's current list.
            viewModel.onHouseholdChosen(textView.adapter.getItem(position) as Beneficiary)
        }
    }

    public override fun refreshState() {
        // Unlike the base screen, this does not just go back: it pops to the distribute screen and
        // starts from the initial state.
        viewModel.reset()
    }
}
