/*
 * Shows the PIN-scanning step of a pins distribution flow. It inflates a layout, checks that every
 * expected child view exists, and keeps the ones it uses in a SearchByScreenBinding that lives
 * from onCreateView to onDestroyView. onViewCreated wires the toolbar, scan area and buttons to
 * the shared viewModel, then observes viewModel.data so that render draws each emitted
 * ScreenState. The toolbar's navigation icon runs restartScanning, which clears the PIN first and,
 * on a later press, clears the beneficiary and card and hands over to the base screen.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.view.isVisible
import androidx.navigation.ui.NavigationUI
import com.google.android.material.button.MaterialButton

import binding.SearchByScreenBinding


import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import state.ScreenState
import androidx.navigation.fragment.NavHostFragment

class SYPinsDistributionScanPinScreen : SYPinsDistributionBaseScreen() {

    /**
     * Null outside the view's lifetime; onViewCreated dereferences it with !!, so it relies on
     * onCreateView having set it first.
     */
    @JvmField
    var binding: SearchByScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.sy_pins_distribution_scan_pin_screen,
            container,
            false
        )
        // Id of the view being looked up, reported when the layout lacks it
        var missingId = R.id.beneficiaryInfo
        // Each step sets missingId before its lookup, so a failed lookup leaves the run block with
        // missingId naming the absent view. For example, if boxNumber is absent the block exits at
        // that step with missingId equal to R.id.boxNumber. Views checked only against null must
        // exist in the layout but are not kept in the binding.
        run {
            val beneficiaryInfo = ViewBindings.findChildViewById(view, missingId) as BeneficiaryInfoView? ?: return@run
            missingId = R.id.boxInfoLayout
            if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? == null) return@run
            missingId = R.id.boxLabel
            if (ViewBindings.findChildViewById(view, missingId) as TextView? == null) return@run
            missingId = R.id.boxNumber
            val boxNumber = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById(view, missingId) as MaterialButton? ?: return@run
            missingId = R.id.cardMatched
            if (ViewBindings.findChildViewById(view, missingId) as TextView? == null) return@run
            missingId = R.id.cardStatusText
            val cardStatusText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.distributeBtn
            val distributeBtn = ViewBindings.findChildViewById(view, missingId) as MaterialButton? ?: return@run
            missingId = R.id.householdInfoLayout
            if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? == null) return@run
            missingId = R.id.householdLabel
            if (ViewBindings.findChildViewById(view, missingId) as TextView? == null) return@run
            missingId = R.id.householdValue
            val householdValue = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.pinScannedLayout
            val pinScannedLayout = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById(view, missingId) as ProgressBar? ?: return@run
            missingId = R.id.scanPinLayout
            val scanPinLayout = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.textView2
            if (ViewBindings.findChildViewById(view, missingId) as TextView? == null) return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, missingId) as Toolbar? ?: return@run
            missingId = R.id.toolbarTitle
            if (ViewBindings.findChildViewById(view, missingId) as TextView? == null) return@run
            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException rather than the missing-view error below.
            val root = view as ConstraintLayout
            binding = SearchByScreenBinding(
                root,
                beneficiaryInfo,
                boxNumber,
                cancelBtn,
                cardStatusText,
                distributeBtn,
                householdValue,
                pinScannedLayout,
                progressBar,
                scanPinLayout,
                toolbar
            )
            // Returns from onCreateView directly, so the code after the block runs only when a
            // lookup ended it early.
            return root
        }
        // getResourceName gives the full package:type/entry name for the id, which makes the error
        // message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener set on the next line replaces the one NavigationUI installs, so the
        // navigation icon steps back through the scan instead of navigating up.
        NavigationUI.setupWithNavController(binding!!.toolbar, NavHostFragment.findNavController(this), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener { restartScanning() }

        binding!!.scanPinLayout.setOnClickListener { requestScan(ScanType.PIN_SCAN) }

        binding!!.cancelBtn.setOnClickListener { viewModel.closeFlow() }

        binding!!.distributeBtn.setOnClickListener { viewModel.distribute() }

        // render runs for each ScreenState that viewModel.data emits.
        observe(viewModel.data) { render(it) }
    }

    /**
     * Two-stage undo: with a PIN read, only the PIN fields are cleared and the screen stays; with
     * none, the beneficiary and card fields are cleared and the base class's restartScanning runs.
     */
    override fun restartScanning() {
        with(viewModel) {
            if (value.pinScanned) {
                setValue(
                    value.withPin(null)
                        .withPinCard(null)
                        .withPinScanned(false)
                        .withPinStatus(null)
                )
            } else {
                setValue(
                    value.withBeneficiary(null)
                        .withHousehold(null)
                        .withCardScanned(false)
                        .withCardStatus(null)
                )
                // Runs after setValue, so the base class sees the cleared card state.
                super.restartScanning()
            }
        }
    }

    /** The collector, the household's scope card read, and whether its PIN is read yet. */
    private fun render(state: ScreenState) {
        // Returns silently when an emission arrives after the view is destroyed and binding is
        // null.
        val binding = binding ?: return
        binding.progressBar.isVisible = state.isLoading
        binding.beneficiaryInfo.setBeneficiaryName(state.beneficiary?.name)
        // Gives the HOUSEHOLD_ID document the household id, or an empty string when the id is
        // null; apply changes the object that findDocument returns.
        val householdDocument = documentHelper.findDocument("HOUSEHOLD_ID").apply { value = state.householdId ?: "" }
        // Falls back to the PERSONAL_ID label when there is no beneficiary or no idType.
        binding.beneficiaryInfo.addDocuments(documentHelper.getDocumentByKey(state.beneficiary?.idType ?: "PERSONAL_ID").label,
            listOf(householdDocument, state.scanDocument))
        binding.householdValue.text = state.householdId
        binding.boxNumber.text = state.card?.boxNumber
        binding.cardStatusText.text = state.card?.barcode
        // The scan prompt and the scanned-PIN layout are never visible together: pinScanned picks
        // exactly one.
        binding.scanPinLayout.isVisible = !state.pinScanned
        binding.pinScannedLayout.isVisible = state.pinScanned
        // Distribute is enabled only when the PIN is scanned and nothing is loading; with
        // pinScanned true and isLoading true it stays disabled.
        binding.distributeBtn.isEnabled = state.pinScanned && !state.isLoading
    }
}
