/*
 * Shows whether the looked-up household is eligible, with its card and PIN instruments.
 * onCreateView inflates the layout, checks every required child view and builds the binding, or
 * throws with the name of the first view that is missing. onViewCreated wires the toolbar to
 * navigation, sends both exits back through the shared distribute view model and redraws on every
 * emission of its data. The binding exists only between onCreateView and onDestroyView.
 */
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
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import app.ui.binding.EligibilityCheckBinding
import com.google.android.material.button.MaterialButton
import app.clicks.BaseDistributeFragment
import app.clicks.DistributeViewState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

class EligibilityCheckBeneficiaryScreen :
    BaseDistributeFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var _binding: EligibilityCheckBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, so it must only be used while
     * the view exists.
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
        // Each lookup leaves the run block on null, so missingId still holds the id that failed;
        // for example, if cardLayout is absent the exception names cardLayout. Only when every
        // lookup succeeds does the function return root.
        run {
            val beneficiaryInfo =
                ViewBindings.findChildViewById(view, R.id.beneficiaryInfo) as BeneficiaryInfoView?
                    ?: return@run
            missingId = R.id.cardInfoTextView
            val cardInfoTextView =
                ViewBindings.findChildViewById(view, R.id.cardInfoTextView) as TextView? ?: return@run
            missingId = R.id.cardLayout
            val cardLayout =
                ViewBindings.findChildViewById(view, R.id.cardLayout) as ConstraintLayout? ?: return@run
            missingId = R.id.eligibilityBarrier
            // Checked for presence only; the barrier and toolbarTitle are not passed to the
            // binding.
            ViewBindings.findChildViewById(view, R.id.eligibilityBarrier) as Barrier? ?: return@run
            missingId = R.id.eligibilityLabel
            val eligibilityLabel =
                ViewBindings.findChildViewById(view, R.id.eligibilityLabel) as TextView? ?: return@run
            missingId = R.id.okBtn
            val okBtn =
                ViewBindings.findChildViewById(view, R.id.okBtn) as MaterialButton? ?: return@run
            missingId = R.id.pinInfoTextView
            val pinInfoTextView =
                ViewBindings.findChildViewById(view, R.id.pinInfoTextView) as TextView? ?: return@run
            missingId = R.id.pinLayout
            val pinLayout =
                ViewBindings.findChildViewById(view, R.id.pinLayout) as ConstraintLayout? ?: return@run
            missingId = R.id.progressBar
            val progressBar =
                ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: return@run
            missingId = R.id.toolbar
            val toolbar =
                ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@run
            missingId = R.id.toolbarTitle
            ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView? ?: return@run

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            val root = view as LinearLayout
            _binding = EligibilityCheckBinding(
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
        // Reached only when a lookup above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view hierarchy; binding must not be read again until the next
        // onCreateView.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        // Both leave the check, back at the flow's start.
        binding.toolbar.setNavigationOnClickListener { distributeSharedVm.returnToDistributeScreen() }
        binding.okBtn.setOnClickListener { distributeSharedVm.returnToDistributeScreen() }

        observe(distributeSharedVm.data) { updateViews(it) }
    }

    /**
     * A household found with beneficiaries is eligible; its card and PIN are shown when it has
     * them. A household not found shows what the server says of the document, when it says.
     */
    fun updateViews(state: DistributeViewState) {
        binding.progressBar.isVisible = state.isLoading
        // Prefers the selected beneficiary, else the first in the list; null when neither exists.
        val beneficiary = state.selectedBeneficiary ?: state.beneficiaries.firstOrNull()
        // Name falls back from beneficiary name to householdId to document value; with no
        // beneficiaries and householdId "H1", "H1" is shown.
        binding.beneficiaryInfo.setBeneficiaryName(beneficiary?.name ?: state.householdId ?: state.document?.value)
        val eligible = beneficiary != null
        // Eligibility rests only on whether a beneficiary was resolved above.
        binding.eligibilityLabel.setText(if (eligible) R.string.beneficiary_eligible else R.string.beneficiary_not_eligible)
        binding.eligibilityLabel.setTextColor(
            ContextCompat.getColor(requireContext(), if (eligible) R.color.buttonGreen else R.color.buttonRed))
        binding.cardLayout.isVisible = state.cardInstrument != null
        // Nulls are skipped before joining: barcode "123" with status "ACTIVE" gives "123 ·
        // ACTIVE", barcode only gives "123", and both null give an empty text.
        binding.cardInfoTextView.text = listOfNotNull(state.cardInstrument?.barcode, state.cardInstrument?.currentStatus).joinToString(" · ")
        binding.pinLayout.isVisible = state.pinInstrument != null
        binding.pinInfoTextView.text = listOfNotNull(state.pinInstrument?.barcode, state.pinInstrument?.currentStatus).joinToString(" · ")
    }
}
