/*
 * Shows a name search screen where typing in an autocomplete field lists matching beneficiaries,
 * and picking one reports that beneficiary's id through beneficiarySearchCompleted. onCreateView
 * inflates and checks the layout, and onViewCreated wires the toolbar, adapter and listeners
 * before asking the view model for beneficiaries. Each list the view model delivers refills the
 * shared lists in place, so the adapter and the click handler read the same data. The observer
 * must be registered before setBeneficiariesList is called.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import backpress.BackPressCallbacks
import androidx.viewbinding.ViewBindings
import navhost.FragmentNavigation
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import search.BeneficiaryNameSearchAdapter
import viewbinding.NeSearchByNameScreenBinding
import androidx.navigation.ui.NavigationUI

class NESearchByBeneficiaryNameScreen : NESearchByBaseScreen() {

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced; a new list would leave the adapter showing old data.
     */
    private val allBeneficiaries = ArrayList<Beneficiary>()
    private val householdNames = ArrayList<Beneficiary>()
    /**
     * Filled together by toSearchingNames from each beneficiary's fullName; their joined order is
     * what the click handler maps a dropdown position onto.
     */
    private val nameMatches = ArrayList<Beneficiary>()
    private val householdMatches = ArrayList<Beneficiary>()
    private var _binding: NeSearchByNameScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Back press pops this fragment off the navigation back stack instead of running the
        // activity's default handling.
        BackPressCallbacks.register(dispatcher, this) {
            FragmentNavigation.navController(this@NESearchByBeneficiaryNameScreen).popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ne_search_by_name_screen, container, false)
        // Binds the views one by one; the first one missing is reported
        var missingId = R.id.enterNameEditText
        val enterNameEditText = ViewBindings.findChildViewById<AutoCompleteTextView>(view, R.id.enterNameEditText)
        if (enterNameEditText != null) {
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.searchByNameTitle
                if (ViewBindings.findChildViewById<TextView>(view, R.id.searchByNameTitle) != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        // The inflated layout root is assumed to be a ConstraintLayout; any other
                        // root type fails this cast.
                        val root = view as ConstraintLayout
                        _binding = NeSearchByNameScreenBinding(root, enterNameEditText, progressBar, toolbar)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId still holds the id of the first view that
        // was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding.toolbar, FragmentNavigation.navController(this), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The adapter receives the live allBeneficiaries and nameMatches lists, so later changes
        // to them only need notifyDataSetChanged.
        val searchAdapter = BeneficiaryNameSearchAdapter(
            requireContext(),
            allBeneficiaries,
            ArrayList<String?>(),
            nameMatches,
            NameSearchDisplayHouseholdType.HH_NAME
        )
        binding.enterNameEditText.setAdapter(searchAdapter)
        val nameEditText = binding.enterNameEditText
        nameEditText.setOnItemClickListener { _, _, position, _ ->
            nameEditText.dismissDropDown()
            // union keeps nameMatches first, then householdMatches, and drops repeats. With
            // nameMatches [A, B] and householdMatches [C], position 2 selects C. A position past
            // the end gives null, and then nothing is reported.
            val beneficiaryCandidate = nameMatches.union(householdMatches)
                .elementAtOrNull(position)

            beneficiaryCandidate?.let {
                beneficiarySearchCompleted.accept(it.id)
            }
        }
        val focusEditText = binding.enterNameEditText
        focusEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusEditText.showDropDown()
            }
        }
        // Each new list, with null treated as empty, rebuilds the full, name and household lists
        // before the adapter is told to refresh.
        observe(viewModel.beneficiariesList) {
            allBeneficiaries.clear()
            allBeneficiaries.addAll(it.orEmpty())
            allBeneficiaries.toSearchingNames(nameMatches, householdMatches, itemToSearchingName = Beneficiary::fullName)
            allBeneficiaries.toSearchingNames(null, householdNames, itemToSearchingName = Beneficiary::householdName)
            (binding.enterNameEditText.adapter as BeneficiaryNameSearchAdapter).notifyDataSetChanged()
        }

        // Called after observe so that the first delivered list reaches the observer above.
        viewModel.setBeneficiariesList()
    }
}
