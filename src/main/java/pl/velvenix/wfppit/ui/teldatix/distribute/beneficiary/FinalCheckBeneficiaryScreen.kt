/*
 * Final check before a distribution: the user scans the household's card and PIN and sees whether
 * each matches. The view is built with the same lookup-or-throw pattern as the other screens, and
 * every emission of the shared view model's data is stored in state and then drawn by updateViews.
 * Tapping a card or PIN section starts a scan of that kind; once anything is scanned, Finish
 * records the final check with the view model and opens a dialog summing up each instrument. The
 * dialog's OK, Cancel and the toolbar's navigation all return to the distribute screen. cancelScan
 * hands leaving to the base screen only before any scan.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.app.AlertDialog
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import app.ui.binding.FinalCheckBeneficiaryBinding
import com.google.android.material.button.MaterialButton
import app.clicks.BaseDistributeFragment
import app.clicks.DistributeViewState
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.utils.ViewUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class FinalCheckBeneficiaryScreen :
    BaseDistributeFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var _binding: FinalCheckBeneficiaryBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Latest observed state; null until the first emission, so Finish does nothing before then and
     * cancelScan treats it as nothing scanned.
     */
    var state: DistributeViewState? = null
    /**
     * Both instrument fields are overwritten from scannedCard and scannedPin on each updateViews.
     */
    var cardInstrument: PaymentInstrument? = null
    var pinInstrument: PaymentInstrument? = null

    /**
     * Resolved on first read and then cached; that first read needs the fragment attached, as
     * requireContext throws otherwise.
     */
    val strokeColor: Lazy<Int> = lazy { ContextCompat.getColor(requireContext(), R.color.colorAccent) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.final_check_beneficiary_screen, container, false)
        // Id of the view being looked up; reported when it is missing from the layout.
        var missingId = R.id.beneficiaryInfo
        // Each lookup leaves the run block on null, keeping missingId at the failing id for the
        // exception below; root is returned only when all are found.
        run {
            val beneficiaryInfo =
                ViewBindings.findChildViewById(view, R.id.beneficiaryInfo) as BeneficiaryInfoView?
                    ?: return@run
            missingId = R.id.cancelBtn
            val cancelBtn =
                ViewBindings.findChildViewById(view, R.id.cancelBtn) as MaterialButton? ?: return@run
            missingId = R.id.cardLayout
            val cardLayout =
                ViewBindings.findChildViewById(view, R.id.cardLayout) as ConstraintLayout? ?: return@run
            missingId = R.id.cardMatched
            val cardMatched =
                ViewBindings.findChildViewById(view, R.id.cardMatched) as TextView? ?: return@run
            missingId = R.id.cardScanAgainText
            val cardScanAgainText =
                ViewBindings.findChildViewById(view, R.id.cardScanAgainText) as TextView? ?: return@run
            missingId = R.id.cardStatusText
            val cardStatusText =
                ViewBindings.findChildViewById(view, R.id.cardStatusText) as TextView? ?: return@run
            missingId = R.id.finishBtn
            val finishBtn =
                ViewBindings.findChildViewById(view, R.id.finishBtn) as MaterialButton? ?: return@run
            missingId = R.id.pinLayout
            val pinLayout =
                ViewBindings.findChildViewById(view, R.id.pinLayout) as ConstraintLayout? ?: return@run
            missingId = R.id.pinMatched
            val pinMatched =
                ViewBindings.findChildViewById(view, R.id.pinMatched) as TextView? ?: return@run
            missingId = R.id.pinScanAgainText
            val pinScanAgainText =
                ViewBindings.findChildViewById(view, R.id.pinScanAgainText) as TextView? ?: return@run
            missingId = R.id.pinStatusText
            val pinStatusText =
                ViewBindings.findChildViewById(view, R.id.pinStatusText) as TextView? ?: return@run
            missingId = R.id.progressBar
            val progressBar =
                ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: return@run
            missingId = R.id.scanCardDescription
            // The description and label views, like toolbarTitle, are only checked for presence
            // and are not kept in the binding.
            ViewBindings.findChildViewById(view, R.id.scanCardDescription) as TextView? ?: return@run
            missingId = R.id.scanCardGroup
            val scanCardGroup =
                ViewBindings.findChildViewById(view, R.id.scanCardGroup) as Group? ?: return@run
            missingId = R.id.scanCardLabel
            ViewBindings.findChildViewById(view, R.id.scanCardLabel) as TextView? ?: return@run
            missingId = R.id.scanPinDescription
            ViewBindings.findChildViewById(view, R.id.scanPinDescription) as TextView? ?: return@run
            missingId = R.id.scanPinGroup
            val scanPinGroup =
                ViewBindings.findChildViewById(view, R.id.scanPinGroup) as Group? ?: return@run
            missingId = R.id.scanPinLabel
            ViewBindings.findChildViewById(view, R.id.scanPinLabel) as TextView? ?: return@run
            missingId = R.id.toolbar
            val toolbar =
                ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@run
            missingId = R.id.toolbarTitle
            ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView? ?: return@run

            val root = view as LinearLayout
            _binding = FinalCheckBeneficiaryBinding(
                root,
                beneficiaryInfo,
                cancelBtn,
                cardLayout,
                cardMatched,
                cardScanAgainText,
                cardStatusText,
                finishBtn,
                pinLayout,
                pinMatched,
                pinScanAgainText,
                pinStatusText,
                progressBar,
                scanCardGroup,
                scanPinGroup,
                toolbar,
            )
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener { distributeSharedVm.returnToDistributeScreen() }

        binding.cancelBtn.setOnClickListener { distributeSharedVm.returnToDistributeScreen() }
        // Finishing keeps the check and shows what matched.
        binding.finishBtn.setOnClickListener { state?.let { showFinalCheckDialog(it) } }
        // Tapping a section starts a scan of its type, also after a scan, which is how scanning
        // again works.
        binding.cardLayout.setOnClickListener { startScan(ScanType.CARD_SCAN) }
        binding.pinLayout.setOnClickListener { startScan(ScanType.PIN_SCAN) }

        observe(distributeSharedVm.data) {
            // Stored before redrawing so Finish and cancelScan see the same state that is on
            // screen.
            state = it
            updateViews(it)
        }
    }

    fun updateViews(viewState: DistributeViewState) {
        cardInstrument = viewState.scannedCard
        pinInstrument = viewState.scannedPin
        binding.beneficiaryInfo.setBeneficiaryName(viewState.selectedBeneficiary?.name ?: viewState.beneficiaryName)
        binding.progressBar.isVisible = viewState.isLoading
        // A null status set counts as not scanned, since null == true is false.
        val cardScanned = viewState.scanStatuses?.contains(ScanStatus.CARD_SCANNED) == true
        val pinScanned = viewState.scanStatuses?.contains(ScanStatus.PIN_SCANNED) == true
        // Not scanned yet: the invitation to scan; scanned: the number, whether it matches and
        // its status, and a tap scans again.
        binding.scanCardGroup.isVisible = !cardScanned
        binding.scanPinGroup.isVisible = !pinScanned
        binding.cardScanAgainText.isVisible = cardScanned
        binding.pinScanAgainText.isVisible = pinScanned
        binding.cardMatched.isVisible = cardScanned
        binding.pinMatched.isVisible = pinScanned
        binding.cardStatusText.isVisible = cardScanned
        binding.pinStatusText.isVisible = pinScanned
        // Match text and colour are set even while hidden, so they are correct the moment a scan
        // makes them visible.
        setMatchText(binding.cardMatched, viewState.cardMatched, R.string.card_matched, R.string.card_does_not_match)
        setMatchText(binding.pinMatched, viewState.pinMatched, R.string.pin_matched, R.string.pin_does_not_match)
        binding.cardStatusText.text = listOfNotNull(viewState.cardBarcode, viewState.cardStatus).joinToString(" · ")
        binding.pinStatusText.text = listOfNotNull(viewState.pinBarcode, viewState.pinStatus).joinToString(" · ")
        // Enabled as soon as either the card or the PIN is scanned; both are not required.
        binding.finishBtn.isEnabled = cardScanned || pinScanned
    }

    private fun setMatchText(textView: TextView, matched: Boolean, matchedRes: Int, mismatchRes: Int) {
        // Picks text and colour from the same flag: green for a match, red otherwise.
        textView.setText(if (matched) matchedRes else mismatchRes)
        textView.setTextColor(ContextCompat.getColor(requireContext(), if (matched) R.color.buttonGreen else R.color.buttonRed))
    }

    override fun cancelScan() {
        // Leaving is only handled by the base screen when nothing has been scanned yet.
        val scanStatuses = state?.scanStatuses
        // With state or its status set null, both conditions hold and the base handling runs.
        if (scanStatuses?.contains(ScanStatus.CARD_SCANNED) != true &&
            scanStatuses?.contains(ScanStatus.PIN_SCANNED) != true
        ) {
            super.cancelScan()
        }
    }

    /**
     * Reads the lazy colour, so the first call needs an attached fragment.
     */
    fun strokeColorValue(): Int = strokeColor.value

    fun showFinalCheckDialog(viewState: DistributeViewState) {
        // Recorded before the dialog is built, so the check is kept even if the dialog layout
        // lookup throws below.
        distributeSharedVm.addFinalCheck()
        val context = requireContext()

        val isCardMatched = viewState.cardMatched
        // Matched alone is not enough for the "matched" text; the status must also be known.
        val isCardEnoughData = viewState.cardStatus != null
        val isPinMatched = viewState.pinMatched
        // Like the card, a PIN counts as having enough data only when its status is non-null.
        val isPinEnoughData = viewState.pinStatus != null

        // Inflated without a parent; the dialog supplies the window it is shown in.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_final_check_dialog, null, false)
        // Id of the view being looked up; reported when it is missing from the layout.
        var missingId = R.id.beneficiary
        // Same lookup-or-throw pattern; view1 and view2 are only checked for presence.
        run {
            val beneficiary =
                ViewBindings.findChildViewById(view, R.id.beneficiary) as TextView? ?: return@run
            missingId = R.id.beneficiaryLabel
            ViewBindings.findChildViewById(view, R.id.beneficiaryLabel) as TextView? ?: return@run
            missingId = R.id.finalCheckCardStatus
            val cardStatusText =
                ViewBindings.findChildViewById(view, R.id.finalCheckCardStatus) as TextView? ?: return@run
            missingId = R.id.finalCheckDialogTitle
            ViewBindings.findChildViewById(view, R.id.finalCheckDialogTitle) as TextView? ?: return@run
            missingId = R.id.finalCheckPinStatus
            val pinStatusText =
                ViewBindings.findChildViewById(view, R.id.finalCheckPinStatus) as TextView? ?: return@run
            missingId = R.id.okBtn
            val okBtn =
                ViewBindings.findChildViewById(view, R.id.okBtn) as LinearLayout? ?: return@run
            missingId = R.id.view1
            ViewBindings.findChildViewById(view, R.id.view1) ?: return@run
            missingId = R.id.view2
            ViewBindings.findChildViewById(view, R.id.view2) ?: return@run

            // The dialog layout's root must be a ConstraintLayout, or this cast throws.
            val layout = view as ConstraintLayout
            val dialog = AlertDialog.Builder(context).setView(layout).create()

            beneficiary.text = viewState.selectedBeneficiary?.name ?: viewState.beneficiaryName

            // A null or blank barcode hides the line, but its text is still set below.
            val isCardInstrumentEmpty = viewState.cardBarcode.isNullOrBlank()
            cardStatusText.isVisible = !isCardInstrumentEmpty

            val isPinInstrumentEmpty = viewState.pinBarcode.isNullOrBlank()
            pinStatusText.isVisible = !isPinInstrumentEmpty

            // Matched with a known status gives the matched text; matched with a null status gives
            // the unknown-status text; not matched gives the mismatch text whatever the status.
            // For example, cardMatched true with cardStatus null shows
            // card_matched_status_unknown.
            when {
                isCardMatched && isCardEnoughData -> {
                    ViewUtils.setMatchedText(cardStatusText, R.string.card_matched)
                }

                isCardMatched -> {
                    ViewUtils.setUnknownText(
                        cardStatusText,
                        R.string.card_matched_status_unknown,
                    )
                }

                else -> {
                    ViewUtils.setMismatchText(cardStatusText, R.string.card_does_not_match)
                }
            }
            when {
                isPinMatched && isPinEnoughData -> {
                    ViewUtils.setMatchedText(pinStatusText, R.string.pin_matched)
                }

                isPinMatched -> {
                    ViewUtils.setUnknownText(pinStatusText, R.string.pin_matched_status_unknown)
                }

                else -> {
                    ViewUtils.setMismatchText(pinStatusText, R.string.pin_does_not_match)
                }
            }

            // Confirming closes the dialog and the check, back at the flow's start.
            okBtn.setOnClickListener {
                // The dialog is dismissed before navigating, so it is not left open over the next
                // screen.
                dialog.dismiss()
                distributeSharedVm.returnToDistributeScreen()
            }
            dialog.show()
            // Returns from the function so the throw below runs only when a lookup failed.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {

        fun applyBorderStroke(
            drawable: Drawable,
            color: Int,
        ) {
            // Mutating first keeps the stroke change off other drawables that share the same
            // constant state.
            drawable.mutate()

            // Density is truncated to an Int, so density 2.75 gives a 2 px stroke and density 0.75
            // gives 0 px.
            val strokeWidth = 1 * Resources.getSystem().displayMetrics.density.toInt()
            // Only a LayerDrawable whose R.id.border layer is a GradientDrawable gets a stroke;
            // any other drawable is left unchanged.
            val borderDrawable = if (drawable is LayerDrawable) {
                drawable.findDrawableByLayerId(R.id.border) as? GradientDrawable
            } else {
                null
            }
            borderDrawable?.setStroke(strokeWidth, color)
        }
    }
}
