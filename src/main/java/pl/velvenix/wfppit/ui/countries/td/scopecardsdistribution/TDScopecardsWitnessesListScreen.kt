/*
 * Lists the witnesses of a distribution. From it the user can open a witness, scan a witness's
 * document, go to the DravoDor screen or proceed to export. The adapter is built for each view
 * with the configured witness count and with callbacks into the shared view model. Leaving through
 * submit navigates up and clears the witnesses from the state.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.WitnessesListBinding
import pl.velvenix.wfppit.productiontest.R
import app.beneficiary.ui.WitnessAdapter
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.ScreenActionHandler

class TDScopecardsWitnessesListScreen : TDScopecardsBaseScreen() {
    var binding: WitnessesListBinding? = null
    lateinit var witnessAdapter: WitnessAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WitnessesListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is dropped, so the recycler view no longer
        // holds it.
        binding!!.witnessesRecyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        witnessAdapter = WitnessAdapter(
            configuration.configuration.distribution.witnesses.count,
            documentHelper,
            { pos: Int, _ ->
                viewModel.showWitnessDetails(pos)
            },
            { witness ->
                viewModel.documentScanRequest(witnessIndex = viewModel.value.witnesses.orEmpty().indexOf(witness))
            }
        )

        binding!!.witnessesRecyclerView.adapter = witnessAdapter
        binding!!.dravoDorBtn.setOnClickListener {
            viewModel.showDravoDorScreen()
        }
        binding!!.proceedBtn.setOnClickListener {
            viewModel.showExportScreen()
        }

        // A missing configured count falls back to 1, which picks the singular plural form in both
        // strings below.
        val witnessCount = configuration.configuration.distribution.witnesses.count ?: 1

        binding!!.witnessesListMessage.text =
            resources.getQuantityString(R.plurals.please_add_a_witness, witnessCount, witnessCount)

        binding!!.toolbar.title =
            resources.getQuantityString(R.plurals.add_witness, witnessCount)

        observe(viewModel.data, ScreenActionHandler(this, 18))
    }

    override fun submit() {
        super.submit()
        viewModel.setValue(viewModel.value.withWitnesses(null))
    }
}
