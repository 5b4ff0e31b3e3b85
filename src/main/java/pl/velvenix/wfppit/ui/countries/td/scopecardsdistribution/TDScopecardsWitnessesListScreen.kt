package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.WitnessesListScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.ScreenActionHandler
import app.beneficiary.ui.WitnessAdapter

/**
 * Lists the added witnesses and lets the user add, view or scan one, or proceed to export.
 */
class TDScopecardsWitnessesListScreen : TDScopecardsBaseScreen() {
    private var binding: WitnessesListScreenBinding? = null
    lateinit var witnessAdapter: WitnessAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WitnessesListScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter receives requiredCount as configured, even when it is null. Only the texts
        // below fall back to 1.
        witnessAdapter = WitnessAdapter(
            configuration.settings().distribution.witnesses.requiredCount,
            documentHelper,
            { pos: Int ->
                viewModel.showWitnessDetails(pos)
            },
            { pos: Int ->
                viewModel.documentScanRequest(witnessIndex = pos)
            }
        )

        binding!!.witnessesRecyclerView.adapter = witnessAdapter
        binding!!.dravoDorBtn.setOnClickListener {
            viewModel.showDravoDorScreen()
        }
        binding!!.proceedBtn.setOnClickListener {
            viewModel.showExportScreen()
        }

        // A missing requiredCount counts as 1, so the plurals pick the singular form. A count of 3
        // selects the plural wording.
        val witnessCount = configuration.settings().distribution.witnesses.requiredCount ?: 1

        binding!!.witnessesListMessage.text =
            resources.getQuantityString(R.plurals.please_add_a_witness, witnessCount)

        binding!!.toolbarTitle.text =
            resources.getQuantityString(R.plurals.add_witness, witnessCount)

        observe(viewModel.data, ScreenActionHandler(this, 18))
    }

    /**
     * Witnesses are cleared after navigating up, so returning to this screen starts with an empty
     * list.
     */
    override fun submit() {
        super.submit()
        viewModel.setValue(viewModel.value.withWitnesses(null))
    }
}
