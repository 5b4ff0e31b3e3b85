/*
 * Shows a comment dialog in a verification flow. onCreateDialog inflates the binding and wraps it
 * in an AlertDialog with a transparent background. onCreateView runs after that and relies on the
 * binding being there. It wires the buttons, hands the navigation argument's flow data to the view
 * model, and sets the title and hint. A tap on send goes through SendCommentClickListener, which
 * reads this dialog's binding and view model. onDestroyView clears the binding.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.addcomment

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import databinding.ConfirmationScreenBinding
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

class DorleTraAddCommentDialog : BaseDialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<DorleTraAddCommentViewModel>
    lateinit var viewModel: DorleTraAddCommentViewModel

    private val commentArgs: DorleTraAddCommentDialogArgs by navArgs()

    /**
     * This is public so SendCommentClickListener can read the typed comment. It is null outside
     * the span from onCreateDialog to onDestroyView.
     */
    var binding: ConfirmationScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            DorleTraAddCommentViewModel::class.java,
            findNavController(),
            view
        )
        binding!!.comment.setOnClickListener { dismiss() }
        binding!!.send.setOnClickListener(SendCommentClickListener(this))
        // The view model needs this flow data before onCommentAdded runs, because it copies the
        // data to add the comment.
        viewModel.verificationFlowData = commentArgs.dorleTraFlowData
        binding!!.title.text = getString(R.string.add_comment)
        binding!!.commentView.setCommentHint(getString(R.string.comment_box_hint))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ConfirmationScreenBinding.inflate(LayoutInflater.from(context))

        val alert = AlertDialog.Builder(requireContext()).setView(binding!!.root).create()
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return alert
    }
}
