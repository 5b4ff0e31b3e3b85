/*
 * Shows the outcome of a card distribution from one read of the shared view model's state, not an
 * observed one. The collector item lists the beneficiary's name, the read document and the card's
 * barcode. The distributor item shows the name joined from the current user's first and last
 * names. OK calls confirm, which pops the back stack to the flow's start, that entry included.
 */
package pl.velvenix.wfppit.ui.countries.ns.pridatia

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
 * Northwest Syria's card distribution, the end: the card handed out, to whom and by whom; OK ends the
 * flow.
 */
class NSPridaTiaConfirmationScreen : NSPridaTiaBaseScreen() {

    var binding: ConfirmationScreenBinding? = null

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
        binding.okButton.setOnClickListener { getViewModel().confirm() }
        // Read once, so later state changes do not redraw this screen.
        val state = getViewModel().value
        binding.message.setText(R.string.card_successfully_distributed)
        (binding.collectorInfo as ConfirmationScreenItem).apply {
            setValue(value = state.beneficiary?.name)
            addLine(state.document?.label, state.document?.value)
            addLine(getString(R.string.card), state.card?.barcode)
        }
        // Witnesses have no part in this flow's confirmation, so their list is hidden.
        binding.witnessesInfoRecyclerView.visibility = View.GONE
        (binding.distributorInfo as ConfirmationScreenItem).setValue(value = state.distributorName)
    }
}
