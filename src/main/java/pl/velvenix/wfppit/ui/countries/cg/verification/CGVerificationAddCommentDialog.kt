/*
 * Shows a dialog that cannot be cancelled, for adding a comment to the shared verification state,
 * with the text prefilled from the view model. DialogFragment calls onCreateDialog before
 * onCreateView, so the binding already exists when onCreateView uses binding!!. It uses the same
 * CGVerificationSharedFlowViewModel class and graph scope as the scanner screen, so both work on
 * one state.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import confirmation.ConfirmationScreenBinding
import dialogs.DialogWindows
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.main.NavControllerProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.fragment.NavHostFragment

class CGVerificationAddCommentDialog : BaseDialogFragment() {

  @Inject lateinit var vmFactory: ViewModelFactory<CGVerificationViewModel>
  lateinit var viewModel: CGVerificationViewModel
  var binding: ConfirmationScreenBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val factory = vmFactory
    val navController = NavHostFragment.findNavController(this)
    val backStackEntry = lazy(NavControllerProvider(this, R.id.cg_verification_flow_navigation))
    viewModel = createViewModel(
      ViewModelProvider(backStackEntry.value.viewModelStore, factory),
      CGVerificationSharedFlowViewModel::class.java,
      navController,
      view
    ) as CGVerificationViewModel

    with(binding!!) {
      confirmBtn.setOnClickListener(CGVerificationAddCommentClickHandler(0, this@CGVerificationAddCommentDialog))
      dismissBtn.setOnClickListener {
        dismiss()
      }
      // A null comment is shown as empty text.
      commentView.commentText = viewModel.currentValue().comment ?: ""
    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding here drops the view references once the view is destroyed, and
    // onCreateDialog inflates a new binding for the next dialog.
    binding = null
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Back presses and taps outside do not close the dialog, while dismissBtn closes it
    // explicitly.
    isCancelable = false
    binding = ConfirmationScreenBinding.inflate(LayoutInflater.from(context))
    return AlertDialog.Builder(requireContext())
      .setView(binding!!.root)
      .create()
      .apply { window?.let { DialogWindows.applyWindowFlags(0, it) } }
  }
}
