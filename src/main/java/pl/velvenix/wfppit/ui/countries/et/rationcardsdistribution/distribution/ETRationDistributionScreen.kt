/*
 * Distribution screen that shows the beneficiary and card state and triggers distribution on the
 * shared view model. The observed cardScanned flag switches the view between toolbarLayout (no
 * card yet) and contentView (card scanned). Tapping toolbarLayout opens the scanner, and tapping
 * inputView opens card scanning with the current beneficiary. The back press is taken over for the
 * fragment's whole life and handled by resetScanState. The primary button advances the flow and
 * the secondary button distributes.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton

import app.ui.binding.CardInputScreenBinding

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus

class ETRationDistributionScreen : ETRationDistributionBaseScreen() {
    /**
     * Null outside the view's lifetime; the listeners and the observer in onViewCreated
     * dereference it with !!.
     */
    private var binding: CardInputScreenBinding? = null
    /** The distribute button's work (DistributionClickListener's case 8). */
    fun onDistributeClicked() = rationTeldaTixVM.distribute()

    fun resetScanState() {
        with(rationTeldaTixVM) {
            // The comparison with true treats null statuses as no card scanned, so that case goes
            // to previousStep. Example: statuses [BENEFICIARY_SCANNED, CARD_SCANNED] become
            // [BENEFICIARY_SCANNED] with cardScanned false, and the screen stays put.
            if (currentState().statuses?.contains(ScanStatus.CARD_SCANNED) == true) {
                updateViewState(
                    currentState().withCardScanned(false)
                            .withStatuses(listOf(ScanStatus.BENEFICIARY_SCANNED))
                )
            } else previousStep()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.et_ration_distribution_screen, container, false)
        // Binds the layout's views; the id of the first missing one is reported.
        var missingId = R.id.beneficiaryInfo
        // textView2 and toolbar are only checked for presence. The binding is built from the other
        // views it finds.
        run {
            val beneficiaryInfo = ViewBindings.findChildViewById<BeneficiaryInfoView>(rootView, R.id.beneficiaryInfo) ?: return@run
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.cancelBtn) ?: return@run
            missingId = R.id.cardInfo
            val cardInfo = ViewBindings.findChildViewById<CardInfoView>(rootView, R.id.cardInfo) ?: return@run
            missingId = R.id.cardMatched
            val cardMatched = ViewBindings.findChildViewById<TextView>(rootView, R.id.cardMatched) ?: return@run
            missingId = R.id.cardScannedLayout
            val cardScannedLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cardScannedLayout) ?: return@run
            missingId = R.id.distributeBtn
            val distributeBtn = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.distributeBtn) ?: return@run
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar) ?: return@run
            missingId = R.id.scanCardLayout
            val scanCardLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.scanCardLayout) ?: return@run
            missingId = R.id.textView2
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.textView2) == null) return@run
            missingId = R.id.toolbar
            if (ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar) == null) return@run
            missingId = R.id.toolbarTitle
            val toolbarTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.toolbarTitle) ?: return@run
            // Assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            val inflated = CardInputScreenBinding(rootView as ConstraintLayout, beneficiaryInfo, cancelBtn,
                    cardInfo, cardMatched, cardScannedLayout, distributeBtn, progressBar, scanCardLayout, toolbarTitle)
            binding = inflated
            return inflated.root
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Registered in onCreate with the fragment as lifecycle owner, so it runs once per
        // fragment instance and is active only while the fragment is started. While active, it
        // replaces the default back navigation for this screen.
        dispatcher.addCallback(this) {
            resetScanState()
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title and the secondary button's label are set in code on each view creation.
        binding!!.title.text = getString(R.string.generic_distribution)
        binding!!.secondaryButton.text = getString(R.string.distribute)
        observe(rationTeldaTixVM.data) {
            (binding!!.inputView as BeneficiaryInfoView).setBeneficiaryName(it.beneficiary?.name)
            // Exactly one of the two areas is visible: the toolbar before a card is scanned, the
            // content after.
            binding!!.toolbarLayout.isVisible = !it.cardScanned
            binding!!.contentView.isVisible = it.cardScanned
        }
        (binding!!.toolbarLayout as ConstraintLayout).setOnClickListener {
            navigate(ETRationDistributionScreenDirections.actionScanningScreenToScanner())
        }
        binding!!.primaryButton.setOnClickListener { rationTeldaTixVM.advance() }
        binding!!.secondaryButton.setOnClickListener { rationTeldaTixVM.distribute() }
        (binding!!.inputView as BeneficiaryInfoView).setOnClickListener {
            // Passes the current beneficiary, which may be null, as the argument to card scanning.
            navigate(ETRationDistributionScreenDirections.actionScanningScreenToScanCard(
                rationTeldaTixVM.currentState().beneficiary))
        }
    }
}
