/*
 * Shows the result of a scope card distribution from a single read of the shared view model's
 * state, made when the view is created. Both the OK button and the system back button call
 * closeFlow, so the user cannot return to the card step from here.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.ConfirmationScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * Syria's scope card distribution, the end: the card handed out, to whom and by whom. OK (or back) ends
 * the flow.
 */
class SYScopecardsDistributionConfirmationScreen : SYScopecardsDistributionBaseScreen() {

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
        // The callback is registered with viewLifecycleOwner, so the back override is removed when
        // this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.closeFlow() }
        binding.okButton.setOnClickListener { viewModel.closeFlow() }
        // This is a snapshot, so the screen is not updated if the state changes afterwards.
        val state = viewModel.value
        binding.message.setText(R.string.card_successfully_distributed)
        (binding.collectorInfo as ConfirmationScreenItem).apply {
            setValue(value = state.beneficiary?.name)
            // Falls back to the PERSONAL_ID document's label when there is no beneficiary or its
            // idType is null.
            addLine(documentHelper.getDocumentByKey(state.beneficiary?.idType ?: "PERSONAL_ID").label, state.idNumber)
            addLine(getString(R.string.household), state.householdId)
            addLine(getString(R.string.card_number), state.instrument?.barcode)
        }
        // Only the collector and the distributor are shown; the witnesses list is hidden.
        binding.witnessesInfoRecyclerView.visibility = View.GONE
        (binding.distributorInfo as ConfirmationScreenItem).setValue(value = state.distributorName)
    }
}
