package pl.velvenix.wfppit.ui.countries.cg.verification

import app.ui.handlers.UiActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.material.button.MaterialButton
import app.ui.binding.CGVerificationBinding
import app.clicks.ViewClickHandler
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView

class CGVerificationScreen : BaseVerificationScreen() {

    private var binding: CGVerificationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val viewRoot = inflater.inflate(R.layout.cg_verification_screen, container, false)

        // Every required view must be present; the id of the first missing one is reported
        var missingId: Int
        run {
            // missingId is updated before every lookup so the thrown message names the exact view
            // that is absent.
            missingId = R.id.addCommentBtn
            val addCommentBtn = wa_2.C<MaterialButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.cardDigitalInputView
            val cardDigitalInputView = wa_2.C<DigitsInputView>(viewRoot, missingId) ?: return@run
            missingId = R.id.cardFieldLabel
            val cardFieldLabel = wa_2.C<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.cardValidationImageView
            val cardValidationImageView = wa_2.C<ImageView>(viewRoot, missingId) ?: return@run
            missingId = R.id.documentLayout
            val documentLayout = wa_2.C<ConstraintLayout>(viewRoot, missingId) ?: return@run
            missingId = R.id.documentMatched
            // Views looked up without a val, such as this one, the scan-again text, the four radio
            // buttons and the toolbar title, are only required to exist. They are not kept in the
            // binding.
            wa_2.C<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.familyInfoRadioGroup
            val familyInfoRadioGroup = wa_2.C<RadioGroup>(viewRoot, missingId) ?: return@run
            missingId = R.id.householdInfoTextView
            val householdInfoTextView = wa_2.C<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.idNotFoundGroup
            val idNotFoundGroup = wa_2.C<Group>(viewRoot, missingId) ?: return@run
            missingId = R.id.idNumber
            val idNumber = wa_2.C<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.idTapToScanAgain
            wa_2.C<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.identityNotFound
            wa_2.C<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.matchedDocumentGroup
            val matchedDocumentGroup = wa_2.C<Group>(viewRoot, missingId) ?: return@run
            missingId = R.id.matchedIdNumber
            val matchedIdNumber = wa_2.C<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.rbAdultFamilyMember
            // The radio buttons are checked one by one even though only their group is kept, so a
            // layout missing one of them fails here.
            wa_2.C<RadioButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.rbMinorFamilyMember
            wa_2.C<RadioButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.rbNotFamilyMember
            wa_2.C<RadioButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.rbPrincipalHousehold
            wa_2.C<RadioButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.scanDocumentDescription
            wa_2.C<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.scanDocumentGroup
            val scanDocumentGroup = wa_2.C<Group>(viewRoot, missingId) ?: return@run
            missingId = R.id.scanDocumentLabel
            wa_2.C<TextView>(viewRoot, missingId) ?: return@run
            missingId = R.id.sendResultBtn
            val sendResultBtn = wa_2.C<MaterialButton>(viewRoot, missingId) ?: return@run
            missingId = R.id.toolbar
            val toolbar = wa_2.C<Toolbar>(viewRoot, missingId) ?: return@run
            missingId = R.id.toolbarTitle
            wa_2.C<TextView>(viewRoot, missingId) ?: return@run

            // Assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            val root = viewRoot as ConstraintLayout
            // The argument order must match the binding's constructor. Several parameters share a
            // type, such as the three Groups and several TextViews, so a swap would still compile.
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
            // Leaving onCreateView from inside run means the throw below runs only after a failed
            // lookup.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(missingId))
    }

    override fun D() {
        super.D()
        // From here on the binding is null, so any binding!! access afterwards throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having set the binding.
        val binding = this.binding!!

        th_2.t(binding.toolbar, eb.i_2.q(this), appBarConfiguration())

        n7.a_2.f(T().onBackPressedDispatcher, this, CGVerificationBackPressHandler(this))

        observe(viewModel.stateFlow, UiActionHandler(19, this))

        binding.cardDigitalInputView.onDigitsChanged = CGVerificationInputCallback(this, 1)

        binding.cardDigitalInputView.onDigitsCompleted = CGVerificationLeaveHandler(this)

        binding.addCommentBtn.setOnClickListener(CGVerificationAddCommentClickHandler(1, this))

        binding.documentLayout.setOnClickListener(ViewClickHandler(29, this))

        binding.sendResultBtn.setOnClickListener(CGVerificationSendResultClickHandler(this, 0))

        binding.familyInfoRadioGroup.setOnCheckedChangeListener(CGVerificationFamilyRadioListener(this))

    }
}
