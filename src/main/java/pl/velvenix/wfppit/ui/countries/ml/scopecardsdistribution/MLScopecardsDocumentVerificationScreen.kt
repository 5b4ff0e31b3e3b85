/*
 * Shows the ID of the beneficiary chosen to collect and offers to verify it, edit it, or proceed
 * to the card check. The binding exists only between onCreateView and onDestroyView, and
 * onViewCreated wires every button. The screen redraws from the view model's state whenever that
 * state changes.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.TdDocumentVerificationScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The ID of who collects on record (or added for them): scanned to verify it, edited on the ID
 * form, or taken as shown; the card's check follows.
 */
class MLScopecardsDocumentVerificationScreen : MLScopecardsBaseScreen() {
    var binding: TdDocumentVerificationScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TdDocumentVerificationScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once they are destroyed, while the fragment itself may stay on the
        // back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), operation)
        binding.toolbar.setNavigationOnClickListener(ScopecardsClickListener(1, this))
        // startScan records a non-card scan type and clears the previous scanned code and result.
        // The code read next therefore goes to onDocumentScanned, which compares it with the
        // chosen beneficiary's idNumber, ignoring case.
        binding.verifyBtn.setOnClickListener { viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, viewModel.currentState().document) }
        binding.editIdBtn.setOnClickListener {
            viewModel.navigator.navigate(MLScopecardsNavigationActions.ShowMLScopecardsModifyIdScreen(MLScopecardsModifyIdOperationType.EDIT))
        }
        binding.proceedBtn.setOnClickListener {
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsCardVerificationScreen))
        }
        observe(viewModel.state) { state ->
            binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            binding.beneficiaryName.text = state.beneficiary?.fullName
            // An ID added or edited on the form takes precedence over the record. With "A123" on
            // record and "B456" added, "B456" and its type are shown.
            binding.documentType.text = state.beneficiaryDocument?.label ?: state.beneficiary?.idType
            binding.documentNumber.text = state.beneficiaryDocument?.value ?: state.beneficiary?.idNumber
        }
    }

    /**
     * Back to who collects: their choice is dropped.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the navigation back, and with false it clears only the chosen beneficiary.
        // The household groups stay, so the choice screen lists the same people again.
        viewModel.navigateBack(false)
    }
}
