/*
 * Drives PIN distribution: it confirms the household's card and then takes a PIN to distribute.
 * Each emission of distributeSharedVm.data is stored in state, and updateViews derives the card
 * status text, the PIN sections and the distribute button from it. A back press first discards a
 * scanned PIN and keeps the card confirmation; otherwise it leaves the screen and resets the
 * shared state. The binding lives only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import android.widget.ArrayAdapter
import androidx.core.view.isVisible

import app.clicks.BaseDistributeFragment
import app.clicks.DistributeViewState
import app.distribution.ui.DistributePinsBeneficiarySelectionListener
import app.navigation.NavigationEvent

import app.ui.binding.DistributePinsBeneficiaryScreenBinding

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.NavHostFragment

/**
 * The pins distribution: the household's card confirmed by its mailer's barcode or its last 4
 * digits, then the PIN scanned and distributed.
 */
class DistributePinsBeneficiaryScreen : BaseDistributeFragment() {

    /**
     * Cleared in onDestroyView; every binding!! assumes the view still exists.
     */
    var binding: DistributePinsBeneficiaryScreenBinding? = null

    /**
     * Null until the first emission; updateViews returns early until then.
     */
    var state: DistributeViewState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DistributePinsBeneficiaryScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The up-arrow listener is set after setupWithNavController so it replaces that call's
        // handler and goes through onBackPressed.
        NavigationUI.setupWithNavController(binding!!.toolbar, NavHostFragment.findNavController(this), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The two option views are the binding's buttons cast by the extension properties at the
        // end of the file.
        binding!!.scanBarcodeView.setName(getString(R.string.scan_barcode))
        binding!!.scanBarcodeView.setDescription(getString(R.string.brackets_placeholder, getString(R.string.card_mailer_small)))
        binding!!.scanBarcodeView.setIcon(R.drawable.barcode_icon)

        binding!!.enterDigitsView.setName(getString(R.string.enter_4_last_digits))
        binding!!.enterDigitsView.setDescription(getString(R.string.brackets_placeholder, getString(R.string.card_small)))
        binding!!.enterDigitsView.setIcon(R.drawable.ic_enter_4_last_digits)

        binding!!.scanBarcodeView.setOnClickListener {
            startScan(ScanType.CARD_MAILER_SCAN)
        }
        // The option view leads to the last-4-digits entry.
        binding!!.enterDigitsView.setOnClickListener {
            distributeSharedVm.navigator.navigate(NavigationEvent(R.id.showEnterDigitsScreen))
        }
        binding!!.scanPinLayout.setOnClickListener {
            startScan(ScanType.PIN_SCAN)
        }
        binding!!.cancelButton.setOnClickListener {
            onBackPressed()
        }
        // The PIN scanned, or the household's, goes to the beneficiary once the card is confirmed.
        binding!!.distributeButton.setOnClickListener {
            val pin = state?.scannedPin ?: state?.pinInstrument
            // This is the same condition that shows distributeButton in updateViews, so a click
            // changes nothing unless both parts hold.
            if (state?.cardValid == true && pin != null) {
                distributeSharedVm.distribute(pin, state?.idNumber, state?.beneficiaryId, state?.selectedBeneficiary)
            }
        }

        // Entry 0 stays empty so the spinner starts with nothing chosen.
        binding!!.selectBeneficiarySpinner.adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText,
            listOf("") + distributeSharedVm.value.beneficiaries.map { it.name.orEmpty() })
        // The spinner list is built once here; later emissions do not refresh it.
        binding!!.selectBeneficiarySpinner.onItemSelectedListener = DistributePinsBeneficiarySelectionListener(this)

        // Each emission replaces the stored state and then redraws, so updateViews always reads
        // the newest snapshot.
        observeData(distributeSharedVm.data) {
            state = it
            updateViews()
        }
    }

    override fun onBackPressed() {
        // Clears the PIN barcode, its validity, the scanned PIN and the PIN_SCANNED status
        // together, leaving the card confirmation so the user can rescan just the PIN.
        if (state?.isPinScanned == true) {
            distributeSharedVm.setValue(
                distributeSharedVm.getValue()
                    .withPinBarcode(null)
                    .withPinValid(false)
                    .withScannedPin(null)
                    .withScanned(state?.scanStatuses?.minus(ScanStatus.PIN_SCANNED))
            )
        } else {
            super.onBackPressed()
            // Runs only when no PIN is scanned, after navigating back.
            distributeSharedVm.resetState()
        }
    }

    fun updateViews() {
        // The shadowing non-null local lets the rest of the method skip safe calls.
        val state = state ?: return
        (binding!!.beneficiaryInfoView as BeneficiaryInfoView).setBeneficiaryName(state.selectedBeneficiary?.name)
        binding!!.progressBar.isVisible = state.isLoading
        // Shown only with two or more beneficiaries and none selected; with exactly one it stays
        // hidden.
        binding!!.selectBeneficiaryLayout.isVisible = state.beneficiaries.size > 1 && state.selectedBeneficiary == null
        // The card confirmed, refused, or not yet given; its status as the server last knew it.
        when {
            state.cardValid -> {
                // A card status of X appends " (X)" to the matched text; a null status appends
                // nothing.
                binding!!.cardStatusText.text = getString(R.string.card_matched) +
                    (state.cardStatus?.let { " ($it)" } ?: "")
                binding!!.cardStatusText.setTextColor(successColor)
            }
            // A barcode that is present but did not validate is shown as not found.
            state.cardBarcode != null -> {
                binding!!.cardStatusText.text = getString(R.string.payment_instrument_not_found)
                binding!!.cardStatusText.setTextColor(errorColor)
            }
            else -> binding!!.cardStatusText.text = ""
        }
        val pin = state.scannedPin ?: state.pinInstrument
        // The scan-PIN option appears once the card is confirmed and disappears as soon as the PIN
        // validates, when the scanned section takes its place.
        binding!!.scanPinLayout.isVisible = state.cardValid && !state.pinValid
        binding!!.pinScannedLayout.isVisible = state.pinValid
        // Shows the scanned PIN's barcode, or else the household's, and is empty when there is
        // neither.
        binding!!.pinDistributionDescription.text = pin?.barcode.orEmpty()
        binding!!.distributeButton.isVisible = state.cardValid && pin != null
    }

    /**
     * The colors are lazy because requireContext needs an attached fragment; the first read comes
     * from updateViews after the view exists.
     */
    private val successColor by lazy { ContextCompat.getColor(requireContext(), R.color.success_green) }
    private val warningColor by lazy { ContextCompat.getColor(requireContext(), R.color.warning_yellow) }
    private val errorColor by lazy { ContextCompat.getColor(requireContext(), R.color.error_red) }
}

// The pins step's two choices as the screen names them: the binding holds the card mailer's
// barcode and the card's last 4 digits as its scan-barcode and enter-digits buttons.
private val DistributePinsBeneficiaryScreenBinding.scanBarcodeView get() = scanBarcodeButton as DocumentGridItemView
private val DistributePinsBeneficiaryScreenBinding.enterDigitsView get() = enterDigitsButton as DocumentGridItemView
