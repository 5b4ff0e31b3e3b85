/*
 * Screen listing the witnesses for who collects. The adapter is sized by the configured witness
 * count; its rows open the add-witness screen to edit, or remove a witness from the shared state.
 * A button adds a new witness, and proceed goes on to document verification. Each state update
 * resubmits the witness list. When both a beneficiary and a pending position are set, that
 * beneficiary is handed to the adapter at the position, and the position is then cleared.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import app.ui.binding.WitnessesListBinding as WitnessesListScreenBinding
import pl.velvenix.wfppit.productiontest.R
import app.beneficiary.ui.WitnessAdapter

class MLScopecardsWitnessesListScreen : MLScopecardsBaseScreen(){

    /**
     * Both this and witnessesAdapter are set only while the view exists and are cleared in
     * onDestroyView.
     */
    private var _porBinding: WitnessesListScreenBinding? = null
    val binding get() = _porBinding!!
    var witnessesAdapter: WitnessAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _porBinding = WitnessesListScreenBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _porBinding = null
        witnessesAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first callback opens the add-witness screen to edit the witness at that position.
        // The second, a row's delete, drops that witness from the list.
        val adapter = WitnessAdapter(
            configuration.configuration.distribution.witnesses.count,
            documentHelper,
            { position, witness ->
                viewModel.navigator.navigate(MLScopecardsNavigationActions.ShowMLScopecardsDravoDorScreen(position, witness.householdIdentifier))
            },
            { removedWitness ->
                viewModel.setValue(viewModel.currentState().copy(witnesses = viewModel.currentState().witnesses.orEmpty() - removedWitness))
            }
        )
        binding.witnessesRecyclerView.adapter = adapter
        witnessesAdapter = adapter

        binding.dravoDorBtn.setOnClickListener {
            viewModel.navigator.navigate(MLScopecardsNavigationActions.ShowMLScopecardsDravoDorScreen(-1, null))
        }

        binding.proceedBtn.setOnClickListener {
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsDocumentVerificationScreen))
        }

        val witnessesNumber = configuration.configuration.distribution.witnesses.count
        // The configured count picks the plural form, and a null count falls back to the form for
        // 1.
        binding.witnessesListMessage.text = resources.getQuantityString(R.plurals.please_add_a_witness, witnessesNumber ?: 1)

        observe(viewModel.data) { state ->
            adapter.submitList(state.witnesses)
            val beneficiary = state.beneficiary
            val pos = state.position
            if(beneficiary!=null){
                pos?.let{position->
                    adapter.beneficiaryAdded(beneficiary, position)
                    // Clearing the position emits a new state. With position null, this branch is
                    // skipped, so the update happens only once.
                    viewModel.setValue(viewModel.currentState().withPosition(null))
                }
            }
        }

    }

    override fun onBackPressed() {
        // Navigation back runs first. Then any pending position is dropped, so a later return to
        // this list does not apply it.
        super.onBackPressed()
        val model = viewModel
        model.setValue(model.currentState().withPosition(null))
    }
}
