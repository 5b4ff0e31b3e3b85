package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.beneficiary.ui.WitnessAdapter
import app.clicks.BaseDistributeFragment
import app.ui.binding.WitnessesListBinding
import pl.velvenix.wfppit.productiontest.R
import searchflow.AddWitnessScreenArgs

/**
 * Lists the witnesses for the current distribution. The binding is set only from onCreateView
 * until onDestroyView, so the binding!! calls in onViewCreated rely on onCreateView having run
 * first.
 */
class WitnessesListScreen : BaseDistributeFragment() {
    var binding: WitnessesListBinding? = null
    var adapter: WitnessAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener { distributeSharedVm.navigateBack() }

        // A row's edit opens the form on that witness; its delete drops the witness.
        val adapter =
            WitnessAdapter(
                configuration.configuration.distribution.witnesses.count, documentHelper,
                { position, witness ->
                    findNavController().navigate(
                        R.id.dravoDorScreen, AddWitnessScreenArgs(witness.documentNumber, position).toBundle())
                },
                { witness -> distributeSharedVm.onWitnessSelected(witness) })
        binding!!.witnessesRecyclerView.adapter = adapter
        this.adapter = adapter
        binding!!.dravoDorBtn.setOnClickListener { dravoDorClicked() }
        // The witnesses are the ones the distribution goes with: on to the flow's screen.
        binding!!.proceedBtn.setOnClickListener {
            distributeSharedVm.showSearchByCollector()
            distributeSharedVm.navigateForFlow(distributeSharedVm.value.flowType)
        }

        // A null witness count falls back to quantity 1 when choosing the please_add_a_witness
        // plural form. A count of 3 uses the locale's form for 3.
        val witnessCount = configuration.configuration.distribution.witnesses.count
        binding!!.witnessesListMessage.text =
            resources.getQuantityString(R.plurals.please_add_a_witness, witnessCount ?: 1, witnessCount ?: 1)

        // An unset count counts as 1, and a null witness list as 0: until there are enough the
        // hint shows and one more can be added; then proceeding is possible.
        observe(distributeSharedVm.data) { state ->
            val witnesses = state.witnesses
            adapter.submitList(witnesses)
            val enoughWitnesses = (witnesses?.size ?: 0) >= (witnessCount ?: 1)
            binding!!.dravoDorBtn.isVisible = !enoughWitnesses
            binding!!.witnessesListMessage.isVisible = !enoughWitnesses
            binding!!.proceedBtn.isEnabled = enoughWitnesses
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WitnessesListBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * The form opened for a new witness.
     */
    fun dravoDorClicked() {
        findNavController().navigate(R.id.dravoDorScreen, AddWitnessScreenArgs().toBundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super and drops the view references for the time the fragment outlives its
        // view.
        binding = null
        adapter = null
    }
}
