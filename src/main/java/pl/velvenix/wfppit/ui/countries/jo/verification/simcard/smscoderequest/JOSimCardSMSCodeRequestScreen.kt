/*
 * Screen that shows the masked phone number and the document number and lets the user either send
 * an SMS code or enter a new phone number. onCreateView inflates the layout, checks that every
 * expected view is present and builds the binding. onViewCreated then creates the view model from
 * the view model store of the verification flow's navigation graph, gives it the flow data from
 * the navigation arguments, seeds the state and wires the buttons. The dialog for a new number
 * requests its view model from the same graph's store and with the same class. The binding lives
 * only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import app.injection2.ViewModelFactory
import app.ui.binding.JoSimCardSmsCodeRequestScreenBinding
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.setValue
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.ui.NavigationUI

internal class JOSimCardSMSCodeRequestScreen : BaseFragment() {

    /**
     * Must be assigned before onViewCreated, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactory<JOSimCardSMSCodeRequestViewModel>
    lateinit var viewModel: JOSimCardSMSCodeRequestViewModel
    private val navArgs: JOSimCardSMSCodeRequestScreenArgs by navArgs()
    /**
     * Null outside the view's lifetime; code that runs after onDestroyView has to allow for that.
     */
    var binding: JoSimCardSmsCodeRequestScreenBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.jo_sim_card_sms_code_request_screen, container, false)
        // looks up every view of the layout; the first missing one is reported by its id
        var missingId = R.id.description
        // Each lookup that returns null leaves the labelled block early, so the code after it
        // throws using whichever missingId was set last. For example, if documentLabel is missing,
        // the message names documentLabel. Views that are only checked are not kept in the
        // binding.
        run bind@{
            val description = ViewBindings.findChildViewById(view, R.id.description) as TextView? ?: return@bind
            missingId = R.id.documentIcon
            ViewBindings.findChildViewById(view, R.id.documentIcon) as ImageView? ?: return@bind
            missingId = R.id.documentLabel
            ViewBindings.findChildViewById(view, R.id.documentLabel) as TextView? ?: return@bind
            missingId = R.id.documentValue
            val documentValue = ViewBindings.findChildViewById(view, R.id.documentValue) as TextView? ?: return@bind
            missingId = R.id.mainVerifyBtn
            ViewBindings.findChildViewById(view, R.id.mainVerifyBtn) as MaterialButton? ?: return@bind
            missingId = R.id.offlineMessage
            val offlineMessage = ViewBindings.findChildViewById(view, R.id.offlineMessage) as TextView? ?: return@bind
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: return@bind
            missingId = R.id.sendCodeBtn
            val sendCodeBtn = ViewBindings.findChildViewById(view, R.id.sendCodeBtn) as MaterialButton? ?: return@bind
            missingId = R.id.title
            ViewBindings.findChildViewById(view, R.id.title) as TextView? ?: return@bind
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@bind
            missingId = R.id.toolbarTitle
            ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView? ?: return@bind
            missingId = R.id.updateNumberBtn
            val updateNumberBtn = ViewBindings.findChildViewById(view, R.id.updateNumberBtn) as MaterialButton? ?: return@bind

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            val root = view as ConstraintLayout
            binding = JoSimCardSmsCodeRequestScreenBinding(
                    root, description, documentValue, offlineMessage, progressBar, sendCodeBtn, toolbar, updateNumberBtn
            )
            // Returns from onCreateView itself, so the throw below runs only when a view was
            // missing.
            return root
        }
        // Turns the id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on onCreateView having built the binding; the toolbar is tied to this
        // fragment's NavController.
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration())
        val factory = vmFactory
        val navController = findNavController()
        val rootView = this.view
        // Forced at once by .value below. getBackStackEntry throws IllegalArgumentException if
        // that graph is not on the back stack, so this screen must be opened from within that
        // flow.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.jo_verification_pit2_flow_navigation) }
        viewModel = createViewModel(
                ViewModelProvider(backStackEntry.value.viewModelStore, factory),
                JOSimCardSMSCodeRequestViewModel::class.java,
                navController,
                rootView
        ) as JOSimCardSMSCodeRequestViewModel
        val flowData = navArgs.flowData
        // Set before anything else reads the flow data from the view model.
        viewModel.verificationFlowData = flowData

        // A null phone number is masked as an empty string.
        val phoneNumber = viewModel.getHiddenPhoneNumberInteractor.maskAllButLastFour(flowData.phoneNumber ?: "")
        // The state is replaced with a new object, so every field apart from the document number
        // and the phone number goes back to its default.
        viewModel.setValue {
            JOSimCardSMSCodeRequestViewState(documentNumber = flowData.idNumber).copy(
                    phoneNumber = phoneNumber
            )
        }

        // binding?.let skips updates that arrive after onDestroyView has cleared the binding. Only
        // the loading flag and the document number are shown here.
        observe(viewModel.data) { state ->
            binding?.let {
                it.progressBar.isVisible = state.isLoading
                it.documentValue.text = state.documentNumber
            }
        }

        // Action code 0 makes the shared listener call onSendSMSWithCode on this screen's view
        // model.
        binding!!.sendCodeBtn.setOnClickListener(JOSimCardSmsCodeClickListener(0, this))

        binding!!.updateNumberBtn.setOnClickListener {
            // A new dialog is shown on every click, with no tag.
            JOSimCardSmsCodeRequestAddCommentDialog().show(childFragmentManager, null)
        }
    }
}
