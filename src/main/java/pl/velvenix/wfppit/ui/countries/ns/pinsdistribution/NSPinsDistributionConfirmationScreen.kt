/*
 * Shows the final summary of the PIN distribution from one snapshot of the flow state, taken when
 * the view is created; later state changes are not observed. The collector block lists the chosen
 * member, the household ID and the PIN barcode. The distributor block shows the signed-in user's
 * name, and OK calls confirm, which closes the flow.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.ConfirmationScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * Northwest Syria's PIN distribution, the end: the PIN handed out, to whom and by whom; OK ends the
 * flow.
 */
class NSPinsDistributionConfirmationScreen : BaseFragment() {

    var binding: ConfirmationScreenBinding? = null

    /**
     * The flow view model shared by all steps, under this screen's name.
     */
    val vm: BaseNSPinsTeldaTixViewModel get() = flowViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfirmationScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        (binding.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        binding.okButton.setOnClickListener { vm.confirm() }
        val state = vm.value
        binding.message.setText(R.string.pin_successfully_distributed)
        (binding.collectorInfo as ConfirmationScreenItem).apply {
            setValue(value = state.currentBeneficiary?.name)
            addLine(getString(R.string.household), state.householdId)
            addLine(getString(R.string.pin), state.pin?.barcode)
        }
        // The witnesses list stays hidden on this screen.
        binding.witnessesInfoRecyclerView.visibility = View.GONE
        (binding.distributorInfo as ConfirmationScreenItem).setValue(value = state.distributorName)
    }
}
