/*
 * Screen for a found collector in the sim card distribution flow. It requests the collector's last
 * distribution date whenever its view is created. Its buttons lead to the witness list, to the id
 * form in edit mode, to id verification and to the next step. On back, refresh goes back and then
 * clears the collector and beneficiary unless the step below is the id form.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.binding.CollectorSearchScreenBinding
import navigation.getApiScope
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.ui.NavigationUI

class MLSimcardsSearchByCollectorScreen: MLSimcardsBaseScreen() {

    var binding: CollectorSearchScreenBinding? = null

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

        val b = binding!!

        NavigationUI.setupWithNavController(b.toolbar, getApiScope(), appBarConfiguration())

        // navigateUp goes straight to the NavController, so unlike system back it does not run
        // refresh.
        b.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        b.dravoDorBtn.setOnClickListener {
            findNavController().navigate(R.id.action_search_by_collector_screen_to_witness_list_screen)
        }

        b.addIdBtn.setOnClickListener {
            // The add button and the id row both open the same form in Edit mode with no first
            // argument.
            findNavController().navigate(R.id.action_search_by_collector_screen_to_modify_id_screen,
                    ModifyIdScreenArgs(null, ActionType.Edit).toBundle())
        }

        b.idLayout.setOnClickListener {
            findNavController().navigate(R.id.action_search_by_collector_screen_to_modify_id_screen,
                    ModifyIdScreenArgs(null, ActionType.Edit).toBundle())
        }

        b.verifyIdLayout.setOnClickListener {
            distributeSharedVm.handleVerifyIdClick()
        }

        b.proceedBtn.setOnClickListener {
            handleNextClick(distributeSharedVm)
        }
        val vm = distributeSharedVm
        val collectorId =  vm.currentScreenData.beneficiary?.collectorId

        // Called on every view creation, with a null id when no beneficiary or collector id is
        // set.
        vm.getLastDistributionDate(collectorId)

        observe(distributeSharedVm.data, SimcardsScreenUpdater(this, 1))
    }

    override fun refresh() {
        super.refresh()
        // Checked after super.refresh has asked to go back.
        val wasCollectorIdConfirmationStep = getApiScope().previousBackStackEntry?.destination?.id == R.id.mlSimcardsModifyIdScreen
        if (!wasCollectorIdConfirmationStep)
            distributeSharedVm.setValue(distributeSharedVm.currentScreenData
                    .copy(memberOfHouseHold = null,
                            collectorId = null,
                            completed = null,
                            beneficiary = null,
                            nextStepInstruction = distributeSharedVm.translations.getMessage("SEARCH_BY_FIELDS")))
    }

}
