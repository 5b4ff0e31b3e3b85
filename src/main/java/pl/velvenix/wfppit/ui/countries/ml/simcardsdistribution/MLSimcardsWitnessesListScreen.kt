/*
 * Lists the witnesses added in the sim card distribution flow and lets the user remove one, add
 * another or go on. The witness list lives in the shared view model: a removal writes a new list
 * there, and each data emission redraws the adapter. The message asks for the configured required
 * number of witnesses, using 1 when none is set.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.binding.WitnessesListBinding as WitnessesListScreenBinding
import navigation.getApiScope
import pl.velvenix.wfppit.productiontest.R
import app.beneficiary.ui.WitnessAdapter
import androidx.navigation.ui.NavigationUI

class MLSimcardsWitnessesListScreen: MLSimcardsBaseScreen() {
    var binding: WitnessesListScreenBinding? = null

    /**
     * Dropped together with binding in onDestroyView.
     */
    var witnessesAdapter: WitnessAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WitnessesListScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        witnessesAdapter = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        NavigationUI.setupWithNavController(b.toolbar, getApiScope(), appBarConfiguration())

        b.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        witnessesAdapter = WitnessAdapter(configuration.getConfigType().flow.witnessConfig.requiredCount,
                documentHelper,
                { position, witness ->
                    distributeSharedVm.setValue(distributeSharedVm.currentScreenData.copy(witnesses = distributeSharedVm.currentScreenData.witnesses.toMutableList()
                            .apply {
                                removeAll {
                                    witness.personalDocumentName == it.personalDocumentName &&
                                            witness.personalDocumentNumber == it.personalDocumentNumber
                                }
                            }))
                },
                SimcardsScreenUpdater(this, 2))

        b.witnessesRecyclerView.adapter = witnessesAdapter

        b.dravoDorBtn.setOnClickListener { findNavController().navigate(
                R.id.action_witness_list_screen_to_witness_screen) }

        b.proceedBtn.setOnClickListener {
                handleNextClick(distributeSharedVm)
        }

        b.witnessesListMessage.text = resources.getQuantityString(R.plurals.please_add_a_witness, configuration.getConfigType().flow.witnessConfig.requiredCount ?: 1)

        observe(distributeSharedVm.data) {
            // The whole list is redrawn on each emission, even when the witnesses did not change.
            witnessesAdapter?.notifyDataSetChanged()
        }
    }

    override fun refresh() {
        super.refresh()
        // After going back, the witness document held in the screen data is cleared.
        distributeSharedVm.setValue(distributeSharedVm.currentScreenData.copy(witnesPersonalDocument = null))
    }
}
