/*
 * Fragment for the card-scanning screen. onCreateView inflates the layout, checks that every
 * required child view is present and keeps a binding to five of them. onViewCreated then uses that
 * binding to hook the scan area to a card barcode scan and the cancel button to a shared click
 * listener. It also starts observing the flow view model's state. The binding exists only from
 * onCreateView to onDestroyView, so anything that reads it must run between those two calls.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.NsPinsDistributionScanCardScreenBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class NSPinsDistributionScanCardScreen : BaseFragment() {
    /**
     * Null before onCreateView and after onDestroyView. onViewCreated dereferences it with !!,
     * which relies on onCreateView having assigned it first.
     */
    var binding: NsPinsDistributionScanCardScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it itself.
        val view = inflater.inflate(R.layout.ns_pins_distribution_scan_card_screen, container, false)
        // Looks up each required view in turn; missingId is the one reported when absent
        var missingId = R.id.beneficiaryInfo
        val beneficiaryInfo = ViewBindings.findChildViewById(view, R.id.beneficiaryInfo) as BeneficiaryInfoView?
        if (beneficiaryInfo != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById(view, R.id.cancelBtn) as MaterialButton?
            if (cancelBtn != null) {
                missingId = R.id.cardMatched
                // Views that the binding does not keep, such as cardMatched, are only checked for
                // presence and are not stored.
                if ((ViewBindings.findChildViewById(view, R.id.cardMatched) as TextView?) != null) {
                    missingId = R.id.cardScannedLayout
                    if ((ViewBindings.findChildViewById(view, R.id.cardScannedLayout) as ConstraintLayout?) != null) {
                        missingId = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as LinearProgressIndicator?
                        if (progressBar != null) {
                            missingId = R.id.scanCardLayout
                            val scanCardLayout = ViewBindings.findChildViewById(view, R.id.scanCardLayout) as ConstraintLayout?
                            if (scanCardLayout != null) {
                                missingId = R.id.scanDistributedCardLabel
                                if ((ViewBindings.findChildViewById(view, R.id.scanDistributedCardLabel) as TextView?) != null) {
                                    missingId = R.id.textView2
                                    if ((ViewBindings.findChildViewById(view, R.id.textView2) as TextView?) != null) {
                                        missingId = R.id.toolbar
                                        if ((ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?) != null) {
                                            missingId = R.id.toolbarTitle
                                            if ((ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView?) != null) {
                                                // The cast runs only after every child was found. It
                                                // throws ClassCastException if the layout's root is
                                                // not a ConstraintLayout.
                                                val root = view as ConstraintLayout
                                                // Only the root and four children go into the
                                                // binding; the other views checked above are not
                                                // reachable through it.
                                                binding = NsPinsDistributionScanCardScreenBinding(root, beneficiaryInfo, cancelBtn, progressBar, scanCardLayout)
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
        // missingId holds the first view that was not found. For example, if only toolbar is
        // absent, every earlier check passes and the message names it as package:id/toolbar
        // instead of a raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding references to views that have been
        // destroyed, while the fragment itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the scan area starts a barcode scan of type CARD_SCAN.
        binding!!.scanCardLayout.setOnClickListener { scanBarcode(ScanType.CARD_SCAN) }
        // The pin screen uses the same listener class for its cancel button, but with 0 instead of
        // 1.
        binding!!.cancelBtn.setOnClickListener(ScanCardClickListener(this, 1))

        // Each state emitted by the flow view model is passed to CardScannedObserver, which is
        // bound to this fragment.
        observe(flowViewModel.stateFlow, CardScannedObserver(this))
    }

    companion object
}
