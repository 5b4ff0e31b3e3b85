/*
 * Runs the main verification step: an ID is scanned, a family relation is picked once the ID is
 * found, card digits are typed and the result is sent. User input goes to handler classes bound to
 * this fragment or straight to the shared view model, and each state the view model emits comes
 * back through render, which sets visibility and enabled flags from it. onCreateView builds the
 * binding, onViewCreated wires listeners and observers, and onDestroyView clears the binding,
 * after which render does nothing. Sending happens in the view model, which then opens the
 * confirmation screen.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import functional.Action
import functional.ValueCallback
import com.google.android.material.button.MaterialButton
import app.ui.binding.CGVerificationBinding
import app.clicks.ViewClickHandler
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView
import state.CGVerificationEvent
import androidx.navigation.fragment.NavHostFragment

class CGVerificationScreen : BaseVerificationScreen() {

    var binding: CGVerificationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val viewRoot = inflater.inflate(R.layout.cg_verification_screen, container, false)

        // Every required view must be present; the id of the first missing one is reported
        var missingId: Int
        // A missing view exits the block with return@run and missingId pointing at it, so the
        // throw below runs; success returns the root from onCreateView directly.
        run {
            missingId = R.id.addCommentBtn
            val addCommentBtn = ViewBindings.findChildViewById<MaterialButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.cardDigitalInputView
            val cardDigitalInputView = ViewBindings.findChildViewById<DigitsInputView>(viewRoot, missingId) ?: return@run
            missingId = R.id.cardFieldLabel
            val cardFieldLabel = ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.cardValidationImageView
            val cardValidationImageView = ViewBindings.findChildViewById<ImageView>(viewRoot, missingId) ?: return@run
            missingId = R.id.documentLayout
            val documentLayout = ViewBindings.findChildViewById<ConstraintLayout>(viewRoot, missingId) ?: return@run
            missingId = R.id.documentMatched
            // Views fetched without a val only have to exist: documentMatched, idTapToScanAgain,
            // identityNotFound, the four radio buttons, scanDocumentDescription, scanDocumentLabel
            // and toolbarTitle are not kept in the binding.
            ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.familyInfoRadioGroup
            val familyInfoRadioGroup = ViewBindings.findChildViewById<RadioGroup>(viewRoot, missingId) ?: return@run
            missingId = R.id.householdInfoTextView
            val householdInfoTextView = ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.idNotFoundGroup
            val idNotFoundGroup = ViewBindings.findChildViewById<Group>(viewRoot, missingId) ?: return@run
            missingId = R.id.idNumber
            val idNumber = ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.idTapToScanAgain
            ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.identityNotFound
            ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.matchedDocumentGroup
            val matchedDocumentGroup = ViewBindings.findChildViewById<Group>(viewRoot, missingId) ?: return@run
            missingId = R.id.matchedIdNumber
            val matchedIdNumber = ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.rbAdultFamilyMember
            ViewBindings.findChildViewById<RadioButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.rbMinorFamilyMember
            ViewBindings.findChildViewById<RadioButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.rbNotFamilyMember
            ViewBindings.findChildViewById<RadioButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.rbPrincipalHousehold
            ViewBindings.findChildViewById<RadioButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.scanDocumentDescription
            ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.scanDocumentGroup
            val scanDocumentGroup = ViewBindings.findChildViewById<Group>(viewRoot, missingId) ?: return@run
            missingId = R.id.scanDocumentLabel
            ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.sendResultBtn
            val sendResultBtn = ViewBindings.findChildViewById<MaterialButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(viewRoot, missingId) ?: return@run
            missingId = R.id.toolbarTitle
            ViewBindings.findChildViewById<TextView>(viewRoot, missingId) ?: return@run

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = viewRoot as ConstraintLayout
            // Arguments are positional, so their order has to match the binding constructor's
            // parameters.
            binding = CGVerificationBinding(
                root,
                addCommentBtn,
                cardDigitalInputView,
                cardFieldLabel,
                cardValidationImageView,
                documentLayout,
                familyInfoRadioGroup,
                householdInfoTextView,
                idNotFoundGroup,
                idNumber,
                matchedDocumentGroup,
                matchedIdNumber,
                scanDocumentGroup,
                sendResultBtn,
                toolbar)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held after the view is destroyed; render checks for null and
        // skips work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! assumes onCreateView finished; it throws there otherwise, so this never sees
        // null.
        val binding = this.binding!!

        NavigationUI.setupWithNavController(binding.toolbar, NavHostFragment.Companion.findNavController(this), appBarConfiguration())

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // recreated view adds exactly one new one; back presses go to CGVerificationBackHandler
        // instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { CGVerificationBackHandler(this@CGVerificationScreen)(null) }

        // Every emitted state is drawn in full by render, so the screen matches the latest state
        // alone.
        observe(viewModel.data) { render(it) }

        // Every change to the digits passes the current value to a CGVerificationInputCallback
        // built with this screen and 1.
        binding.cardDigitalInputView.onInputChanged = ValueCallback { CGVerificationInputCallback(this, 1)(it) }

        // Fires once the digits input reports it is complete.
        binding.cardDigitalInputView.onComplete = Action { CGVerificationLeaveHandler(this)() }

        binding.addCommentBtn.setOnClickListener(CGVerificationAddCommentClickHandler(1, this))

        binding.documentLayout.setOnClickListener(ViewClickHandler(29, this))

        // The send runs in the view model's scope, so it carries on even if this view is destroyed
        // meanwhile.
        binding.sendResultBtn.setOnClickListener { viewModel.onSendResult() }

        binding.familyInfoRadioGroup.setOnCheckedChangeListener(CGVerificationFamilyRadioListener(this))

    }

    /**
     * Shows the state: the ID to scan, found or not found; the family member choice once the ID is
     * found; the card digits for a family member, with whether they matched; the comment and the
     * send once there is an outcome.
     */
    private fun render(state: CGVerificationEvent) {
        // Returns without drawing when the view is gone, since the binding is null after
        // onDestroyView.
        val binding = binding ?: return
        // Found means the lookup produced verification data; an ID number alone is not enough.
        val found = state.verificationData != null
        // The scan prompt shows until an ID number is set; the two groups below split the set case
        // into found and not found.
        binding.scanDocumentGroup.visibility = if (state.idNumber == null) View.VISIBLE else View.GONE
        binding.matchedDocumentGroup.visibility = if (found) View.VISIBLE else View.GONE
        binding.matchedIdNumber.text = state.idNumber
        // Example: idNumber set and verificationData null gives scan GONE, matched GONE, not-found
        // VISIBLE; with data present, matched is VISIBLE and not-found GONE.
        binding.idNotFoundGroup.visibility = if (state.idNumber != null && !found) View.VISIBLE else View.GONE
        binding.idNumber.text = state.idNumber
        // Null when not found, which leaves the text view empty.
        binding.householdInfoTextView.text = state.verificationData?.verificationId
        // Each child of the radio group is enabled only once the ID is found, so no relation can
        // be picked before that.
        for (i in 0 until binding.familyInfoRadioGroup.childCount) {
            binding.familyInfoRadioGroup.getChildAt(i).isEnabled = found
        }
        // Needs both found data and a SUCCESSFUL status; found with any other status type leaves
        // the card label disabled.
        val isFamilyMember = found && state.statusType == CGVerificationStatusType.SUCCESSFUL
        // Input is also enabled once isConfirmed holds a value, even when isFamilyMember is false.
        binding.cardDigitalInputView.setInputEnabled(isFamilyMember || state.isConfirmed != null)
        binding.cardFieldLabel.isEnabled = isFamilyMember
        binding.cardValidationImageView.visibility = if (state.isConfirmed != null) View.VISIBLE else View.GONE
        // Example: isConfirmed true shows ic_accepted, false shows ic_denied; when null the denied
        // icon is set but hidden by the line above.
        binding.cardValidationImageView.setImageResource(if (state.isConfirmed == true) R.drawable.ic_accepted else R.drawable.ic_denied)
        // Enabled once any status type is set, whatever its value.
        binding.addCommentBtn.isEnabled = state.statusType != null
        binding.sendResultBtn.isEnabled = state.canSend
    }
}
