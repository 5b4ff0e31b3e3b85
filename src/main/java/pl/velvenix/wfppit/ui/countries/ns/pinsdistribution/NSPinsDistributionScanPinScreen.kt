/*
 * Fragment for the PIN-scanning screen. It checks its layout the same way the card screen does,
 * but keeps ten views in its binding. onViewCreated connects the scan area, the distribute button
 * and the cancel button. It then hands each state from the flow view model to a continuation that
 * updates the screen. Three lazy values are created once per fragment instance and are computed
 * only on first access. The binding is valid only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import databinding.NsPinsDistributionScanPinScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.ScreenUpdateContinuation
import state.NSPinsDistributionState

class NSPinsDistributionScanPinScreen: BaseFragment() {

    /**
     * Starts as null. Its type matches the state this screen shows.
     */
    var currentState: NSPinsDistributionState? = null

    var binding: NsPinsDistributionScanPinScreenBinding? = null

    /**
     * The provider object serves as the lazy initializer, so it runs once, on first read, and the
     * result is reused for the life of the fragment.
     */
    val beneficiaryListLazy = lazy(BeneficiaryListProvider(this))

    /**
     * requireContext throws if the fragment is not attached, so this value must first be read
     * while it is attached. After that the cached color is returned even if the fragment has been
     * detached.
     */
    val cardVerificationLazy = lazy { requireContext().getColor(R.color.buttonRed) }

    /**
     * Like beneficiaryListLazy, this is built by a provider bound to this fragment and computed at
     * most once.
     */
    val pinScanLazy = lazy(PinScanProvider(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the view is returned to the fragment machinery, which
        // attaches it to the container.
        val view = inflater.inflate(R.layout.ns_pins_distribution_scan_pin_screen, container, false)
        // Looks up each required view in turn; missingId is the one reported when absent
        var missingId = R.id.beneficiaryInfo
        val beneficiaryInfo = ViewBindings.findChildViewById(view, R.id.beneficiaryInfo) as BeneficiaryInfoView?
        if (beneficiaryInfo != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById(view, R.id.cancelBtn) as MaterialButton?
            if (cancelBtn != null) {
                missingId = R.id.cardInfo
                val cardInfo = ViewBindings.findChildViewById(view, R.id.cardInfo) as CardInfoView?
                if (cardInfo != null) {
                    missingId = R.id.cardMatched
                    // cardMatched, selectBeneficiaryFromListLabel, selectBeneficiarySpinner,
                    // textView2, toolbar and toolbarTitle are only checked for presence and are
                    // not kept in the binding.
                    if ((ViewBindings.findChildViewById(view, R.id.cardMatched) as TextView?) != null) {
                        missingId = R.id.cardStatusText
                        val cardStatusText = ViewBindings.findChildViewById(view, R.id.cardStatusText) as TextView?
                        if (cardStatusText != null) {
                            missingId = R.id.distributeBtn
                            val distributeBtn = ViewBindings.findChildViewById(view, R.id.distributeBtn) as MaterialButton?
                            if (distributeBtn != null) {
                                missingId = R.id.pinScannedLayout
                                val pinScannedLayout = ViewBindings.findChildViewById(view, R.id.pinScannedLayout) as ConstraintLayout?
                                if (pinScannedLayout != null) {
                                    missingId = R.id.progressBar
                                    val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                                    if (progressBar != null) {
                                        missingId = R.id.scanPinLayout
                                        val scanPinLayout = ViewBindings.findChildViewById(view, R.id.scanPinLayout) as ConstraintLayout?
                                        if (scanPinLayout != null) {
                                            missingId = R.id.selectBeneficiaryFromListLabel
                                            if ((ViewBindings.findChildViewById(view, R.id.selectBeneficiaryFromListLabel) as TextView?) != null) {
                                                missingId = R.id.selectBeneficiaryLayout
                                                val selectBeneficiaryLayout = ViewBindings.findChildViewById(view, R.id.selectBeneficiaryLayout) as ConstraintLayout?
                                                if (selectBeneficiaryLayout != null) {
                                                    missingId = R.id.selectBeneficiarySpinner
                                                    if ((ViewBindings.findChildViewById(view, R.id.selectBeneficiarySpinner) as Spinner?) != null) {
                                                        missingId = R.id.textView2
                                                        if ((ViewBindings.findChildViewById(view, R.id.textView2) as TextView?) != null) {
                                                            missingId = R.id.toolbar
                                                            if ((ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?) != null) {
                                                                missingId = R.id.toolbarTitle
                                                                if ((ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView?) != null) {
                                                                    // Reached only when all fifteen lookups succeed. The
                                                                    // cast throws ClassCastException if the layout root
                                                                    // is not a ConstraintLayout.
                                                                    val root = view as ConstraintLayout
                                                                    // The order of the arguments must match the
                                                                    // binding's constructor parameters, because several
                                                                    // of them share a type. For example,
                                                                    // pinScannedLayout, scanPinLayout and
                                                                    // selectBeneficiaryLayout are all ConstraintLayout,
                                                                    // so swapping two would still compile.
                                                                    binding = NsPinsDistributionScanPinScreenBinding(
                                                                        root,
                                                                        beneficiaryInfo,
                                                                        cancelBtn,
                                                                        cardInfo,
                                                                        cardStatusText,
                                                                        distributeBtn,
                                                                        pinScannedLayout,
                                                                        progressBar,
                                                                        scanPinLayout,
                                                                        selectBeneficiaryLayout
                                                                    )
                                                                    return root
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first view that was missing. For example, if only distributeBtn is absent, the
        // error reports package:id/distributeBtn.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so destroyed views are not kept alive. Code that reads binding after this point
        // will get null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scan area gets a ScanPinClickListener bound to this fragment, with argument 0.
        binding!!.scanPinLayout.setOnClickListener(ScanPinClickListener(this, 0))
        // Distribution is started through the flow view model; the click handler does nothing
        // more.
        binding!!.distributeBtn.setOnClickListener { flowViewModel.distributePin() }
        // This is the listener class the card screen uses for its cancel button, but here it is
        // built with 0 instead of 1.
        binding!!.cancelBtn.setOnClickListener(ScanCardClickListener(this, 0))

        // Each emitted state is handed to a ScreenUpdateContinuation built with this fragment and
        // 9.
        observe(flowViewModel.stateFlow, ScreenUpdateContinuation(this, 9))
    }

    companion object
}
