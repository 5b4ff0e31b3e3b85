/*
 * Lists the witnesses held in the flow state and lets the user add, edit and remove them until the
 * configured count is reached, then confirm. Editing opens the witness form with the item's
 * position and document number, and removing writes back the list without that witness. Each state
 * update resubmits the list and decides which buttons show.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.beneficiary.ui.WitnessAdapter
import androidx.core.view.isVisible
import app.ui.binding.WitnessesListBinding
import pl.velvenix.wfppit.productiontest.R

class CDWitnessesListScreen : CDDistributeBaseScreen() {

    private var binding: WitnessesListBinding? = null

    /**
     * Cleared with the binding so neither outlives the view.
     */
    private var witnessesAdapter: WitnessAdapter? = null

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WitnessesListBinding.inflate(inflater, container)
        return binding!!.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        witnessesAdapter = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removal takes out the first equal witness, and a null list counts as empty.
        val adapter =
            WitnessAdapter(
                configuration.configuration.distribution.witnesses.count, documentHelper,
                { position: Int, witness ->
                    viewModel.navigator.navigate(CDDistributionDestinations.ShowCDDravoDorScreen(position, witness.documentNumber))
                }
            ) { witness ->
                viewModel.updateState(viewModel.currentState().withWitnesses(viewModel.currentState().witnesses.orEmpty() - witness))
            }
        binding!!.witnessesRecyclerView.adapter = adapter
        witnessesAdapter = adapter
        binding!!.dravoDorBtn.setOnClickListener {
            BaseCDDistributeViewModel.showDravoDorScreen(viewModel)
        }
        binding!!.proceedBtn.setOnClickListener {
            viewModel.confirmWitnesses()
        }
        val numberOfWitnesses = configuration.configuration.distribution.witnesses.count
        // With no configured count, 1 is used both for choosing the plural form and for the number
        // shown.
        binding!!.witnessesListMessage.setText(
            resources.getQuantityString(
                R.plurals.please_add_a_witness,
                numberOfWitnesses ?: 1, numberOfWitnesses ?: 1
            )
        )
        // Until there are enough witnesses one more can be added; then the card is checked next.
        observe(viewModel.stateLiveData) { state ->
            adapter.submitList(state.witnesses)
            // With a count of 2, one witness gives false, so the add button and message show and
            // proceed is disabled; a second witness hides them and enables proceed.
            val enoughWitnesses = (state.witnesses?.size ?: 0) >= (numberOfWitnesses ?: 1)
            binding!!.dravoDorBtn.isVisible = !enoughWitnesses
            binding!!.witnessesListMessage.isVisible = !enoughWitnesses
            binding!!.proceedBtn.isEnabled = enoughWitnesses
        }
    }

    public override fun refreshState() {
        // Goes back first, then sets witnesses to null, so leaving this screen drops the list
        // entered.
        super.refreshState()
        val viewModel = this.viewModel
        viewModel.updateState(viewModel.currentState().withWitnesses(null))
    }
}
