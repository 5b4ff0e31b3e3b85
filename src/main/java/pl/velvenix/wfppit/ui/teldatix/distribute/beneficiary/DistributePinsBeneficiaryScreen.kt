package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.clicks.BaseDistributeFragment
import app.clicks.DistributeViewState
import distribution.DistributionResult

import com.google.android.gms.internal.mlkit_vision_barcode.th_2

import app.ui.binding.DistributePinsBeneficiaryScreenBinding

import navigation.FragmentNavigation

import pl.velvenix.wfppit.utils.formatDateOnly
import pl.velvenix.wfppit.productiontest.R

/**
 * Shows whether a PIN's payment instrument was distributed, after a barcode scan or entry of the
 * card's last 4 digits.
 */
class DistributePinsBeneficiaryScreen : BaseDistributeFragment() {

    var binding: DistributePinsBeneficiaryScreenBinding? = null

    var state: DistributeViewState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DistributePinsBeneficiaryScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        th_2.t(binding!!.toolbar, FragmentNavigation.findNavController(this), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding!!.scanBarcodeView.setName(getString(R.string.scan_barcode))
        binding!!.scanBarcodeView.setDescription(getString(R.string.brackets_placeholder, getString(R.string.card_mailer_small)))
        binding!!.scanBarcodeView.setIcon(R.drawable.barcode_icon)

        binding!!.enterDigitsView.setName(getString(R.string.enter_4_last_digits))
        binding!!.enterDigitsView.setDescription(getString(R.string.brackets_placeholder, getString(R.string.card_small)))
        binding!!.enterDigitsView.setIcon(R.drawable.ic_enter_4_last_digits)

        binding!!.scanBarcodeView.setOnClickListener {
            distributeSharedVm.enterBarcode()
        }
        // The option view and the button both lead to the same last-4-digits entry.
        binding!!.enterDigitsView.setOnClickListener {
            distributeSharedVm.enterLast4Digits()
        }
        binding!!.scanPinLayout.setOnClickListener {
            distributeSharedVm.startScanningPin()
        }
        binding!!.enterDigitsButton.setOnClickListener {
            distributeSharedVm.enterLast4Digits()
        }
        binding!!.cancelButton.setOnClickListener {
            onBackPressed()
        }

        observeData(distributeSharedVm.data) {
            state = it
            updateViews()
        }
    }

    /**
     * While a PIN is scanned, back only clears the PIN data and result and stays here. A later
     * press leaves the screen and resets the shared state.
     */
    override fun onBackPressed() {
        if (state?.isPinScanned == true) {
            distributeSharedVm.setValue(
                distributeSharedVm.getValue()
                    .withPinBarcode(null)
                    .withPinLastDigits(null)
                    .withPinScanned(false)
                    .withDistributionResult(null)
            )
        } else {
            super.onBackPressed()
            distributeSharedVm.reset()
        }
    }

    fun updateViews() {
        // Any other result, including null, leaves the status text and colour as they were.
        when (state?.distributionResult) {
            is DistributionResult.Success -> {
                binding!!.statusText.text = getString(R.string.successfully_distributed,
                    state?.distributionResult?.cardId?.formatDateOnly())
                binding!!.statusText.setTextColor(successColor)
            }
            is DistributionResult.NotDistributed -> {
                binding!!.statusText.text = getString(R.string.the_pi_was_not_distributed_yet)
                binding!!.statusText.setTextColor(warningColor)
            }
            is DistributionResult.NotFound -> {
                binding!!.statusText.text = getString(R.string.payment_instrument_not_found)
                binding!!.statusText.setTextColor(warningColor)
            }
            is DistributionResult.NoConnection -> {
                binding!!.statusText.text = getString(R.string.distribution_status_unknown_no_connection)
                binding!!.statusText.setTextColor(errorColor)
            }
            else -> Unit
        }
    }

    /**
     * Colours are resolved on first use, which requires an attached context, and are then cached
     * for this fragment instance.
     */
    private val successColor by lazy { ContextCompat.getColor(requireContext(), R.color.success_green) }
    private val warningColor by lazy { ContextCompat.getColor(requireContext(), R.color.warning_yellow) }
    private val errorColor by lazy { ContextCompat.getColor(requireContext(), R.color.error_red) }
}
