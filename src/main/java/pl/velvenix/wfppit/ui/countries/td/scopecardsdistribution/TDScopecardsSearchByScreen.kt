package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import bindings.SearchByScreenBinding
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import eb.i_2
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.ScreenUpdateContinuation
import search.BeneficiaryNameSearchAdapter
import state.DistributionState

/**
 * Name search screen for the flow. Only the name group is shown; the phone and household ID groups
 * are hidden.
 */
class TDScopecardsSearchByScreen : TDScopecardsBaseScreen() {
    private var beneficiary: Beneficiary? = null
    private var binding: SearchByScreenBinding? = null
    private val suggestions = ArrayList<String>()
    private val householdIds = ArrayList<String>()
    private val firstNames = ArrayList<String>()
    private val lastNames = ArrayList<String>()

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

        th_2.t(binding.toolbar, i_2.q(this), appBarConfiguration())

        binding.toolbar.setNavigationOnClickListener {
            submit()
        }

        // Each view creation replaces the shared flow state with a fresh initial state. That state
        // has SEARCH_BY_FIELDS selected and the current search results, so earlier distribution
        // state is discarded.
        viewModel.run {
            setValue(
                DistributionState.initial()
                    .withSelectedDocument(documentFactory.create("SEARCH_BY_FIELDS"))
                    .withSearchResults(beneficiarySearch.results())
            )
            refreshBeneficiaries()
        }

        observe(viewModel.data, ScreenUpdateContinuation(this, 26))

        val historyAdapter = BeneficiaryNameSearchAdapter(
            requireContext(),
            firstNames,
            lastNames,
            householdIds,
            NameSearchDisplayHouseholdType.HH_ID
        )

        binding.enterNameEditText.setAdapter(historyAdapter)
        // The dropdown position is passed straight to beneficiaryResults, so the adapter order
        // must match the result order. Firing IME_ACTION_DONE then acts as if the user confirmed
        // the entry.
        binding.enterNameEditText.setOnItemClickListener { parent, view, position, id ->
            viewModel.beneficiaryResults.select(position)
            binding.enterNameEditText.let {
                it.dismissDropDown()
                it.onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
        }

        // The dropdown reopens on focus only when text is already entered.
        binding.enterNameEditText.setOnFocusChangeListener { view, focused ->
            if ((view as AutoCompleteTextView).text.isNotEmpty() && focused) {
                view.showDropDown()
            }
        }

        binding.nameGroup.visibility = View.VISIBLE
        binding.phoneNumberGroup.visibility = View.GONE
        binding.householdIdGroup.visibility = View.GONE
    }

    /**
     * This does not call super, so leaving closes through closeSearchBy instead of a plain
     * navigateUp.
     */
    override fun submit() {
        viewModel.closeSearchBy()
    }
}
