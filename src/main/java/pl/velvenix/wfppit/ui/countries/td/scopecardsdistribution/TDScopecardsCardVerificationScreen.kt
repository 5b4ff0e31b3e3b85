/*
 * Shows the card step for the chosen collector. Tapping the scan area opens the scanner in card
 * mode; the view model stores a card waiting for distribution and pops back here. The card number
 * and the distribute button appear only once a payment instrument is in the state, so distribution
 * cannot start before a card is scanned. Back clears the card and goes up.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.TdCardVerificationScreenBinding
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.DialogHelper

/**
 * The collector and the card scanned for them: the card is scanned, then given.
 */
class TDScopecardsCardVerificationScreen : TDScopecardsBaseScreen() {
    var binding: TdCardVerificationScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TdCardVerificationScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        // Leaving the card step is confirmed first (the R8 click hub's case for this screen).
        binding.toolbar.setNavigationOnClickListener { DialogHelper.showDistributeLeaveDialog(requireContext()) { viewModel.onBackPressed() } }
        // The null document keeps whatever document is already selected in the state, because
        // requestScan falls back to it.
        binding.scanCardLayout.setOnClickListener { viewModel.openScanner(ScanType.CARD_SCAN, null) }
        binding.distributeBtn.setOnClickListener { viewModel.distributeCard() }
        observe(viewModel.data) { state ->
            binding.progressBar.isVisible = state.isLoading
            binding.beneficiaryName.text = state.beneficiary?.name ?: state.beneficiaryName
            binding.cardNumber.text = state.scopecardNumber
            // Both views are keyed on paymentInstrument, so they show and hide together.
            binding.cardNumber.isVisible = state.paymentInstrument != null
            binding.distributeBtn.isVisible = state.paymentInstrument != null
        }
    }

    /**
     * Goes straight to onBackPressed, without the leave dialog the toolbar's back button shows
     * first.
     */
    override fun submit() = viewModel.onBackPressed()
}
