/*
 * Starts the PIN distribution with a scan of the household's document and redraws itself from the
 * flow view model's state. A tap on the document row starts a document scan. Once the state holds
 * a household ID, the scan prompt gives way to the matched household ID row and the row stops
 * taking taps. Proceed then appears and moves on to the card scanning step. The binding lives from
 * onCreateView to onDestroyView, and onViewCreated and its observer rely on it being set.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import app.ui.binding.DistributeScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Northwest Syria's PIN distribution, the start: the household's ID read on the scanner finds its
 * members; Proceed goes on to the household's card.
 */
class NSPinsDistributionScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the view tree is not held after the view
     * is gone; the non-null assertions below need onViewCreated to run between the two.
     */
    var binding: DistributeScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbarTitle.text = getString(R.string.ns_pins_distribution)
        // The household section of the shared layout has no use on this step and stays hidden.
        binding.householdLayout.isVisible = false
        binding.documentLayout.setOnClickListener { scanBarcode(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN) }
        binding.proceedButton.setOnClickListener {
            flowViewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showNSPinsDistributionScanCardScreen))
        }
        // Each state redraws the whole screen: with householdId null the prompt shows and Proceed
        // is hidden; once a read sets householdId, the matched group shows and the document row is
        // disabled.
        observe(flowViewModel.stateFlow) { state ->
            val read = state.householdId != null
            binding.progressBar.isVisible = state.isLoading
            binding.scanDocumentGroup.isVisible = !read
            binding.matchedDocumentGroup.isVisible = read
            // The ID type label comes from the document helper's HOUSEHOLD_ID entry, not from the
            // state.
            binding.matchedIdType.text = documentHelper.findDocument("HOUSEHOLD_ID").label
            binding.matchedIdNumber.text = state.householdId
            binding.documentLayout.isEnabled = !read
            binding.proceedButton.isVisible = read
        }
    }
}
