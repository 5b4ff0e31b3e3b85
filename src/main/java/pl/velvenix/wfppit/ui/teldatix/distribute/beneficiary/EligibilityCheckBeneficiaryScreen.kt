package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DistributeInfoBinding
import callbacks.LambdaDispatcher
import app.dispatch3.ScreenClickListener
import com.google.android.gms.internal.mlkit_vision_barcode.ToolbarSetup
import com.google.android.gms.internal.mlkit_vision_common.ViewBindingUtils
import com.google.android.material.button.MaterialButton
import components.ApiComponent
import distribute.ActionClickListener
import app.clicks.BaseDistributeFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * Eligibility-check step of the distribution flow. Its views are bound by hand, and a view missing
 * from the layout fails the screen at creation.
 */
class EligibilityCheckBeneficiaryScreen :
    BaseDistributeFragment() {

    var _binding: DistributeInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.eligibility_check_beneficiary_screen, container, false)
        // Id of the view being looked up; reported when it is missing from the layout.
        var missingId = R.id.beneficiaryInfo
        // Each lookup leaves this block on null, so missingId then holds the first id not found
        // and execution falls through to the throw.
        run {
            val beneficiaryInfo =
                ViewBindingUtils.findChildViewById(view, R.id.beneficiaryInfo) as BeneficiaryInfoView?
                    ?: return@run
            missingId = R.id.cardInfoTextView
            val cardInfoTextView =
                ViewBindingUtils.findChildViewById(view, R.id.cardInfoTextView) as TextView? ?: return@run
            missingId = R.id.cardLayout
            val cardLayout =
                ViewBindingUtils.findChildViewById(view, R.id.cardLayout) as ConstraintLayout? ?: return@run
            missingId = R.id.eligibilityBarrier
            // Looked up only to require its presence; it is not kept in the binding.
            ViewBindingUtils.findChildViewById(view, R.id.eligibilityBarrier) as Barrier? ?: return@run
            missingId = R.id.eligibilityLabel
            val eligibilityLabel =
                ViewBindingUtils.findChildViewById(view, R.id.eligibilityLabel) as TextView? ?: return@run
            missingId = R.id.okBtn
            val okBtn =
                ViewBindingUtils.findChildViewById(view, R.id.okBtn) as MaterialButton? ?: return@run
            missingId = R.id.pinInfoTextView
            val pinInfoTextView =
                ViewBindingUtils.findChildViewById(view, R.id.pinInfoTextView) as TextView? ?: return@run
            missingId = R.id.pinLayout
            val pinLayout =
                ViewBindingUtils.findChildViewById(view, R.id.pinLayout) as ConstraintLayout? ?: return@run
            missingId = R.id.progressBar
            val progressBar =
                ViewBindingUtils.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: return@run
            missingId = R.id.toolbar
            val toolbar =
                ViewBindingUtils.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@run
            missingId = R.id.toolbarTitle
            ViewBindingUtils.findChildViewById(view, R.id.toolbarTitle) as TextView? ?: return@run

            // The layout root must be a LinearLayout, otherwise this cast throws.
            val root = view as LinearLayout
            _binding = DistributeInfoBinding(
                root,
                beneficiaryInfo,
                cardInfoTextView,
                cardLayout,
                eligibilityLabel,
                okBtn,
                pinInfoTextView,
                pinLayout,
                progressBar,
                toolbar,
            )
            return root
        }
        // Reached only when a required view was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarSetup.setupWithNavController(
            binding.toolbar,
            ApiComponent.findNavController(this),
            appBarConfiguration(),
        )
        binding.toolbar.setNavigationOnClickListener(ScreenClickListener(5, this))
        binding.actionButton.setOnClickListener(ActionClickListener(5, this))

        observeState(viewModel().state, LambdaDispatcher(13, this))
    }

    override fun cancelScan() {
        super.cancelScan()
        // The view model is told of the cancellation after the base screen has handled it.
        viewModel().onScanCancelled()
    }
}
