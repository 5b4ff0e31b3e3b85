/*
 * Shows the final outcome of a verification and closes the hosting activity when OK is pressed.
 * onCreateView inflates the layout and binds it by hand. onViewCreated then builds the view model
 * and reads the flow data from the navigation arguments. It maps the verification status to a
 * message, an icon and a background, and writes them into the view model's state. The observer
 * redraws from that state, and a callback registered in onCreate swallows back presses. binding
 * exists only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.confirmation

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.activity.addCallback
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.ui.binding.BfVerificationConfirmationScreenBinding
import pl.velvenix.wfppit.mvvm.createViewModel
import com.google.android.material.button.MaterialButton
import confirmation.ConfirmationData
import confirmation.ConfirmationDetails
import confirmation.ConfirmationScreenArgs
import confirmation.ConfirmationViewModel
import confirmation.userName
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType

class DorleTraConfirmationScreen : BaseFragment() {

    /**
     * lateinit and not assigned here, so it must be set before onViewCreated, or reading it
     * throws.
     */
    lateinit var vmFactory: ViewModelFactory<ConfirmationViewModel>

    /**
     * Nullable because onDestroyView clears it; the binding!! uses below depend on the view still
     * existing.
     */
    var binding: BfVerificationConfirmationScreenBinding? = null
    lateinit var viewModel: ConfirmationViewModel

    /**
     * Parses ConfirmationScreenArgs from the fragment arguments on first access, and throws
     * IllegalStateException if the fragment has no arguments.
     */
    private val viewModelDelegate by NavArgsLazy(ConfirmationScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dispatcher = requireActivity().onBackPressedDispatcher
        // Because this fragment is the lifecycle owner, the callback is active only while the
        // fragment is started, and during that time pressing back does nothing.
        dispatcher.addCallback(this) {
            // do nothing
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bf_verification_confirmation_screen, container, false)
        // Binds the layout's views, failing with the id of the first missing one
        var missingId = R.id.distributionInfo
        val distributionInfo = ViewBindings.findChildViewById(view, R.id.distributionInfo) as ConfirmationScreenItem?
        if (distributionInfo != null) {
            // missingId is advanced before each lookup, so the exception names the first view not
            // found; for example, a missing message view reports R.id.message's resource name.
            missingId = R.id.message
            val message = ViewBindings.findChildViewById(view, R.id.message) as TextView?
            if (message != null) {
                missingId = R.id.messageContainer
                val messageContainer = ViewBindings.findChildViewById(view, R.id.messageContainer) as FrameLayout?
                if (messageContainer != null) {
                    missingId = R.id.okBtn
                    val okBtn = ViewBindings.findChildViewById(view, R.id.okBtn) as MaterialButton?
                    if (okBtn != null) {
                        missingId = R.id.okBtnContainer
                        // okBtnContainer, toolbar and toolbarTitle are only checked for presence
                        // and are not passed to the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.okBtnContainer) as FrameLayout?) != null) {
                            missingId = R.id.toolbar
                            if ((ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?) != null) {
                                missingId = R.id.toolbarTitle
                                if ((ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView?) != null) {
                                    // Assumes the layout's top view is a ConstraintLayout; any
                                    // other type throws ClassCastException.
                                    val root = view as ConstraintLayout
                                    binding = BfVerificationConfirmationScreenBinding(root, distributionInfo,
                                        message, messageContainer, okBtn)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws until onCreateView runs again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is cast, so a view model of another type throws ClassCastException.
        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            ConfirmationViewModel::class.java,
            findNavController(),
            this.view
        ) as ConfirmationViewModel

        // The status picks the details; for example, SUCCESSFUL gives the successful message, the
        // accepted icon and the green background.
        val args = viewModelDelegate.flowData
        viewModel.value = viewModel.value
            .copy(userName = viewModel.userProvider.userName())
            .copy(
                details = when (args.verificationStatus) {
                    VerificationStatusType.SUCCESSFUL ->
                        ConfirmationDetails(
                            R.string.successful_verification,
                            R.drawable.ic_accepted,
                            R.drawable.background_round_green,
                        )
                    VerificationStatusType.UNSUCCESSFUL ->
                        ConfirmationDetails(
                            R.string.unsuccessful_verification,
                            R.drawable.ic_unsuccessful,
                            R.drawable.background_round_red_8dp,
                        )
                    VerificationStatusType.INCONCLUSIVE ->
                        ConfirmationDetails(
                            R.string.inconclusive_verification,
                            R.drawable.ic_info,
                            R.drawable.background_round_dark_gray,
                        )
                    else -> null
                }
            )

        // Runs on each state update, and the OK button stays disabled while the state is loading.
        observe(viewModel.data) { state: ConfirmationData ->
            binding!!.okBtn.isEnabled = !state.isLoading
            // When the status matched no case, details is null and the message, icon and
            // background keep whatever the layout set.
            state.details?.let {
                binding!!.message.setText(it.message)
                binding!!.message.setCompoundDrawablesWithIntrinsicBounds(0, it.icon, 0, 0)
                binding!!.messageContainer.setBackgroundResource(it.background)
            }
        }

        binding!!.okBtn.setOnClickListener {
            // Finishes the hosting activity instead of going back to the previous destination.
            requireActivity().finish()
        }

    }
}
