/*
 * A screen for picking the collector from the beneficiaries found by the search, from which the
 * user can proceed, add an ID, verify the ID, pick the ID type or open the witnesses list. The
 * spinner rows are built once in onViewCreated, either one per household or one per found
 * beneficiary. Row 0 is always an empty placeholder, so every real row sits one index above its
 * source item. A selection writes the beneficiary into the shared view model. invalidateUiState
 * maps the state back to a spinner row and refreshes the Verify ID controls. onNavigateBack resets
 * the search-related state unless the current destination is the ID form.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.binding.CollectorSearchScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.displayName
import androidx.navigation.ui.NavigationUI

class MZScopecardsSearchByCollectorScreen : BaseMZScopecardsDistributeFragment() {
    private var binding: CollectorSearchScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CollectorSearchScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            // The `!!` assumes this screen is never the first entry on the back stack.
            val previousDestinationId = findNavController().previousBackStackEntry!!.destination.id
            when {
                previousDestinationId == R.id.mzScopecardsSearchResultsScreen -> {
                    return@setNavigationOnClickListener showConfirmNavigateBackDialog()
                }

                previousDestinationId == R.id.mzScopecardsModifyIdScreen -> {
                    // Coming back from the ID form uses its own confirmation dialog instead of the
                    // generic one.
                    return@setNavigationOnClickListener showConfirmOnNavigateBackDialogOnEditForm()
                }

                else -> findNavController().navigateUp()
            }
        }
        binding!!.addIdBtn.setOnClickListener {
            // The beneficiary is cleared before opening the form with ADD, so the form's registry
            // seeds from nothing and starts empty.
            viewModel.updateData { logicUnit ->
                logicUnit.copy(
                    showModifyIdIdScreen = false,
                    showProceedScreen = false,
                    beneficiary = null,
                )
            }
            findNavController().navigate(
                MZScopecardsSearchByCollectorScreenDirections.actionMZScopecardsSearchCollectorScreenToMZScopecardsModifyIdScreen(
                    IdAction.ADD
                )
            )
        }
        binding!!.dravoDorBtn.setOnClickListener {
            findNavController().navigate(MZScopecardsSearchByCollectorScreenDirections.actionMZScopecardsSearchByCollectorScreenToMZScopecardsWitnessesListScreen())
        }
        binding!!.proceedBtn.setOnClickListener {
            // This records SearchByCollectorScreen as fromPage, the same way the ID form's save
            // records its own page.
            viewModel.updateData { logicUnit ->
                logicUnit.copy(
                    showModifyIdIdScreen = false,
                    showProceedScreen = true,
                    startNavigation = viewModel.value.startNavigation.copy(fromPage = StartNavigationParameters.Page.SearchByCollectorScreen()),
                )
            }
            showProceedScreen()
        }
        binding!!.verifyIdLayout.setOnClickListener {
            // The back-press callback is turned off before entering the verification graph. The
            // graph gets the chosen ID type, or National when none is set.
            backPressCallback?.isEnabled = false
            findNavController().navigate(MZScopecardsSearchByCollectorScreenDirections.actionMZScopecardsSearchByCollectorScreenToOVRVerifyIdNavGraph(
                viewModel.value.idType ?: IdType.National
                )
            )
        }
        binding!!.verifyIdType.setOnClickListener {
            findNavController().navigate(MZScopecardsSearchByCollectorScreenDirections.actionMZScopecardsSearchCollectorScreenToSelectVerifyIdTypeScreen())
        }
        // The empty first entry makes position 0 mean "nobody selected"; onItemSelected and
        // invalidateUiState both apply the resulting offset of 1.
        val beneficiariesToDisplay = mutableListOf("")
        if(configuration.configuration.distribution.search.groupByHousehold) {
            // One row per household key, built in the map's key order, which onItemSelected relies
            // on to index back into the keys. The members are sorted by name.
            viewModel.value.beneficiariesByHousehold?.keys?.forEachIndexed { _, key ->
                val list = viewModel.value.beneficiariesByHousehold?.get(key)?.sortedBy {b -> b.name }
                var titles = ""
                if (list != null) {
                    // Names are joined with ", " and no trailing separator. For example, members
                    // Bo and Ana under key H1 give "H1: Ana, Bo", and a key whose list is null
                    // gives "H1: ".
                    list.forEachIndexed { i, beneficiary ->
                        titles += if (list.size == 1) {
                            beneficiary.name
                        } else {
                            if (i == list.size - 1) {
                                beneficiary.name
                            } else {
                                beneficiary.name+", "
                            }
                        }
                    }
                }
                beneficiariesToDisplay.add("$key: $titles")
            }
        } else {
            // Without grouping, each found beneficiary is shown through displayName using the
            // configured household display type, or NONE when none is configured.
            viewModel.value.foundBeneficiaries.map { b -> b.displayName(configuration.configuration.identifyPICollector.nameSearchDisplayHouseholdType ?: NameSearchDisplayHouseholdType.NONE) }.apply {
                beneficiariesToDisplay.addAll(this)
            }
        }
        binding!!.selectBeneficiarySpinner.adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, beneficiariesToDisplay)
        binding!!.selectBeneficiarySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 clears the beneficiary. Otherwise position − 1 indexes the household
                // keys or the found list. For example, position 2 with grouping picks the second
                // key's member whose name sorts first.
                viewModel.updateData { logicUnit ->
                    if (position == 0) {
                        return@updateData logicUnit.copy(beneficiary = null)
                    }
                    val beneficiary = if(configuration.configuration.distribution.search.groupByHousehold){
                        viewModel.value.beneficiariesByHousehold?.get(
                            viewModel.value.beneficiariesByHousehold!!.keys.toTypedArray()[position - 1]
                        )!!.sortedBy {b -> b.name }.first()
                    } else {
                        viewModel.value.foundBeneficiaries[position-1]
                    }
                    // With a non-empty grouped distribution plan, the state is returned unchanged
                    // here. The new beneficiary is built only inside the lambda given to
                    // showConfirmDifferentBeneficiaryDialog, which also drops activeDistribution
                    // and sets opGroup's household id to the first membership's id, or null.
                    if (logicUnit.distributeIncentivesGroup?.distributionPlanGroupedByBeneficiaryParticipants?.isNotEmpty() == true) {
                        showConfirmDifferentBeneficiaryDialog {
                            logicUnit.copy(
                                beneficiary = beneficiary,
                                activeDistribution = null,
                                opGroup = logicUnit.opGroup.copy(
                                    beneficiaryHouseholdId = beneficiary.householdMemberships.firstOrNull()?.householdId
                                ),
                            )
                        }
                        return@updateData logicUnit
                    }
                    logicUnit.copy(
                        beneficiary = beneficiary
                    )
                }
            }

            // A lost selection changes nothing in the state.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        observeData(viewModel.data, ::invalidateUiState)
    }

    /**
     * The collector chosen stays picked when the screen comes back (from the ID form, the witnesses,
     * the ID verification or its type). Verify ID shows once a collector is chosen, where the
     * preset verifies by the document ID, with the ID type it checks and the ID it verified.
     */
    override fun invalidateUiState(state: ScopecardsDistributeState) {
        // Updates arriving after the view is destroyed are ignored.
        val binding = binding ?: return
        // With grouping, the index is that of the household containing the beneficiary. Either way
        // the result is −1 when nothing matches, and the +1 offset then maps that to the
        // placeholder row.
        val position = if (configuration.configuration.distribution.search.groupByHousehold) {
            state.beneficiariesByHousehold?.values?.indexOfFirst { state.beneficiary in it } ?: -1
        } else state.foundBeneficiaries.indexOf(state.beneficiary)
        // The spinner is moved only when a beneficiary is set and the row differs, so a cleared
        // beneficiary never resets the spinner from here.
        if (state.beneficiary != null && binding.selectBeneficiarySpinner.selectedItemPosition != position + 1) {
            binding.selectBeneficiarySpinner.setSelection(position + 1)
        }
        binding.verifyIdLayout.isVisible = state.beneficiary != null && configuration.configuration.identifyPICollector.verifyByDocumentID.enabledConfig
        // For example, this shows "National" for no verification, or "National - 123" when
        // idVerification is true and verifiedId is "123".
        binding.verifyIdType.text = listOfNotNull((state.idType ?: IdType.National).name, state.verifiedId?.takeIf { state.idVerification == true })
            .joinToString(" - ")
    }

    override fun onNavigateBack() {
        super.onNavigateBack()
        // Returning from the ID form keeps the beneficiary and ID; otherwise the ID type,
        // participant, verification and beneficiary are cleared and the search-fields document is
        // restored.
        if(findNavController().currentDestination?.id != R.id.mzScopecardsModifyIdScreen) {
            val model = viewModel
            model.value = model.value.withIdType(null)
                .withParticipant(null)
                .withIdVerification(null)
                .withBeneficiary(null)
                .withDocument(model.idDocumentsRepository.getDocument("SEARCH_BY_FIELDS"))
        }
    }
}
