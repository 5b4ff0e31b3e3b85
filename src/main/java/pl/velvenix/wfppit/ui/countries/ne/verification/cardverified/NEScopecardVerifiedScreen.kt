/*
 * Shows the screen after a card check, where the user says whether the card photo matches and then
 * sends the verification result. onCreateView inflates the layout and builds the binding by hand.
 * onViewCreated then wires the toolbar, creates the view model, gives it the flow data from the
 * navigation arguments and copies the card number into its state. The photo-match chips rewrite
 * the view model's flow data with a status and a reason, and they enable the two action buttons.
 * Both button listeners call the view model's send, which uses the rewritten data.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverified

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavArgsLazy
import com.google.android.material.button.MaterialButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.NeScopecardVerificationScreenBinding.PhotoMatch as PhotoMatchBinding
import com.google.android.material.chip.ChipGroup
import app.ui.binding.NeScopecardVerifiedScreenBinding
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationScreenDirections
import pl.velvenix.wfppit.ui.countries.ne.verification.currentState
import pl.velvenix.wfppit.ui.countries.ne.verification.updateState
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.ScreenClickListener
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.ScreenUpdateContinuation
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

class NEScopecardVerifiedScreen : BaseFragment() {
    /**
     * Arguments are parsed lazily from the fragment's bundle on first access. A null bundle fails
     * here with IllegalStateException, and a bundle without the flow data fails inside fromBundle.
     */
    private val navArgs: NEScopecardVerifiedScreenArgs by NavArgsLazy(NEScopecardVerifiedScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    @Inject
    lateinit var vmFactory: ViewModelFactory<NEScopecardVerifiedViewModel>

    /**
     * Assigned in onViewCreated; the click listeners read it on each click, so it must be set
     * before any button can be pressed.
     */
    lateinit var viewModel: NEScopecardVerifiedViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This reads binding, so it relies on onCreateView having already set _binding.
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            NEScopecardVerifiedViewModel::class.java,
            findNavController(),
            this.view
        )
        // The flow data is stored on the view model before the chip listener is attached, because
        // that listener copies the stored value rather than the navigation argument.
        val verificationFlowData = navArgs.neVerificationFlowData
        viewModel.verificationFlowData = verificationFlowData
        viewModel.updateState(viewModel.currentState().copy(cardNumber = verificationFlowData.cardNumber))

        observe(viewModel.data, ScreenUpdateContinuation(this, 7))
        // The photo on the card is the collector's or not: the verification's outcome, which the
        // result sent takes.
        ((binding.photoMatchLayout as PhotoMatchBinding).photoMatchPicker as ChipGroup)
            .setOnCheckedChangeListener { group, checkedId ->
                val matched = checkedId == binding.photoMatchLayout.yesChip.id
                // Checking the yes chip gives SUCCESSFUL with a null reason. Any other id gives
                // UNSUCCESSFUL with PHOTO_NOT_MATCHED, and that includes View.NO_ID when the
                // selection is cleared.
                viewModel.verificationFlowData = viewModel.verificationFlowData.copy(
                    verificationStatus = if (matched) VerificationStatusType.SUCCESSFUL else VerificationStatusType.UNSUCCESSFUL,
                    verificationUnsuccessfulReason = if (matched) null else VerificationUnsuccessfulReason.PHOTO_NOT_MATCHED)
                // Both buttons are enabled only while some chip is checked. Clearing the selection
                // disables them again, while the flow data keeps the unsuccessful status written
                // above.
                binding.sendResultBtn.isEnabled = group.checkedChipId != View.NO_ID
                binding.proceedBtn.isEnabled = group.checkedChipId != View.NO_ID
            }

        (binding.sendResultBtn as MaterialButton).setOnClickListener(SendResultClickListener(this))
        // Proceed and send result get separate listener objects, but both end in
        // onSendResultClick.
        val nextBtnListener = ProceedClickListener(this)
        (binding.proceedBtn as MaterialButton).setOnClickListener(nextBtnListener)
        (binding.addCommentBtn as MaterialButton).setOnClickListener(ScreenClickListener(9, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be released while the fragment instance lives
        // on; any binding access after this throws.
        _binding = null
    }

    private var _binding: NeScopecardVerifiedScreenBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.ne_scopecard_verified_screen, container, false)
        // Id of the first required child that is missing from the layout
        var missingId = R.id.addCommentBtn
        // Each lookup sets missingId before it runs, so a return@run leaves missingId naming the
        // first view not found. Leaving the run block normally therefore always means a lookup
        // failed, because success returns root from the whole function.
        run {
            val addCommentBtn = ViewBindings.findChildViewById(view, R.id.addCommentBtn) as MaterialButton? ?: return@run
            missingId = R.id.documentIcon
            // Some views are looked up only to require that they exist; their results are not
            // passed into the binding.
            ViewBindings.findChildViewById(view, R.id.documentIcon) as ImageView? ?: return@run
            missingId = R.id.documentLabel
            ViewBindings.findChildViewById(view, R.id.documentLabel) as TextView? ?: return@run
            missingId = R.id.documentLayout
            ViewBindings.findChildViewById(view, R.id.documentLayout) as ConstraintLayout? ?: return@run
            missingId = R.id.documentValue
            val documentValue = ViewBindings.findChildViewById(view, R.id.documentValue) as TextView? ?: return@run
            missingId = R.id.photoMatchLayout
            val photoMatchView = ViewBindings.findChildViewById<View>(view, R.id.photoMatchLayout) ?: return@run
            // The photo-match section is a nested layout with its own binding type, built from the
            // view just found.
            val photoMatchLayout = PhotoMatchBinding.bind(photoMatchView)
            missingId = R.id.proceedBtn
            val proceedBtn = ViewBindings.findChildViewById(view, R.id.proceedBtn) as MaterialButton? ?: return@run
            missingId = R.id.sendResultBtn
            val sendResultBtn = ViewBindings.findChildViewById(view, R.id.sendResultBtn) as MaterialButton? ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@run
            missingId = R.id.toolbarTitle
            ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView? ?: return@run
            // The cast requires the layout's top element to be a ConstraintLayout.
            val root = view as ConstraintLayout
            _binding = NeScopecardVerifiedScreenBinding(root, addCommentBtn, documentValue, photoMatchLayout, proceedBtn, sendResultBtn, toolbar)
            return root
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
