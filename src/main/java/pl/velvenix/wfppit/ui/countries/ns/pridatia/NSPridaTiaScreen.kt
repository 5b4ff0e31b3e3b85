/*
 * Starts the card distribution by reading the collector's personal ID. A tap on the document row
 * asks the shared view model to open the scanner with the PERSONAL_ID document. The presenter
 * matches the read code against the beneficiaries; on a match it stores the beneficiary and the
 * code and returns here. The observer then shows the matched document's label and number, disables
 * the row and shows Proceed, which goes on to the beneficiary screen.
 */
package pl.velvenix.wfppit.ui.countries.ns.pridatia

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
 * Northwest Syria's card distribution, the start: the collector's personal ID read on the scanner
 * finds them; Proceed goes on to the card.
 */
class NSPridaTiaScreen : NSPridaTiaBaseScreen() {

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
        binding.toolbarTitle.text = getString(R.string.cards_distribution)
        // The household section of the shared layout has no use in this flow.
        binding.householdLayout.isVisible = false
        binding.documentLayout.setOnClickListener {
            // The presenter copies the matched code into this document, which is where the label
            // and number drawn below come from.
            getViewModel().startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, documentHelper.findDocument("PERSONAL_ID"))
        }
        binding.proceedButton.setOnClickListener {
            getViewModel().navigator.navigate(ActionOnlyNavDirections(R.id.showNSPridaTiaBeneficiaryScreen))
        }
        observe(getViewModel().data) { state ->
            val read = state.beneficiary != null
            binding.progressBar.isVisible = state.isLoading
            binding.scanDocumentGroup.isVisible = !read
            binding.matchedDocumentGroup.isVisible = read
            binding.matchedIdType.text = state.document?.label
            binding.matchedIdNumber.text = state.document?.value
            binding.documentLayout.isEnabled = !read
            binding.proceedButton.isVisible = read
        }
    }
}
