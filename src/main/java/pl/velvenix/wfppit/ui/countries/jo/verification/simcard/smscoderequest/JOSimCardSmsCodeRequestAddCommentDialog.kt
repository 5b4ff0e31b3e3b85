/*
 * Non-cancellable dialog where the user types a new phone number to send the SMS code to.
 * onCreateDialog inflates the binding and sets its root as the AlertDialog's content.
 * onCreateView, which runs after it, requests the view model from the verification flow graph's
 * store, the same one the request screen uses, and wires the buttons. The positive button passes
 * the typed text to onSendSMSWithCodeForNewNumber, and the negative button dismisses the dialog
 * through the shared click listener.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import dialogbinding.ConfirmationScreenBinding
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.productiontest.R
import windowstyle.setup

internal class JOSimCardSmsCodeRequestAddCommentDialog : BaseDialogFragment() {

    lateinit var vmFactory: ViewModelFactory<JOSimCardSMSCodeRequestViewModel>
    lateinit var viewModel: JOSimCardSMSCodeRequestViewModel
    var binding: ConfirmationScreenBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps do not close the dialog; only the negative button does in
        // this code.
        isCancelable = false
        // The binding is created here, not in onCreateView, because onCreateView reads it and runs
        // afterwards.
        binding = ConfirmationScreenBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(requireContext())
        val alertDialog = builder.setView(binding!!.root).create()

        alertDialog.window?.let { window -> setup(0, window) }

        return alertDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // vmFactory must already be set, or reading it throws
        // UninitializedPropertyAccessException.
        val factory = vmFactory
        val navController = findNavController()
        val rootView = view
        // Forced at once by .value below; it throws IllegalArgumentException if the flow graph is
        // not on the back stack.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.jo_verification_pit2_flow_navigation) }
        viewModel = createViewModel(
                ViewModelProvider(backStackEntry.value.viewModelStore, factory),
                JOSimCardSMSCodeRequestViewModel::class.java,
                navController,
                rootView
        ) as JOSimCardSMSCodeRequestViewModel

        // Action code 1 makes the shared listener dismiss this dialog.
        binding!!.negativeButton.setOnClickListener(JOSimCardSmsCodeClickListener(1, this))

        binding!!.positiveButton.setOnClickListener {
            val newNumber = binding!!.commentView.commentText

            // Nothing here turns clicks back on, so the button stays unclickable for the rest of
            // this dialog's life.
            it.isClickable = false // avoid multiple click
            // The typed text is passed on as it is, with no check in this class.
            viewModel.onSendSMSWithCodeForNewNumber(newNumber)
        }
        binding!!.titleText.text = getString(R.string.include_the_new_phone_number)
        binding!!.commentView.setCommentHint(getString(R.string.insert_the_phone_number))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding is not used after the view is gone.
        binding = null
    }

}
