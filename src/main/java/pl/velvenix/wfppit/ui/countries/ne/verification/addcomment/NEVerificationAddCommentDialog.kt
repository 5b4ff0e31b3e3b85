/*
 * Collects a comment on a verification, then sends the result with that comment and opens the
 * confirmation. The dialog reads the flow data from its arguments into its own view model and
 * copies every edit of the comment input into the view model's state. Send is enabled only for a
 * non-blank comment while nothing loads. send puts the comment into the flow data, hands it to the
 * interactor and only then navigates, passing that same data on.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.addcomment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationScreenDirections
import pl.velvenix.wfppit.ui.countries.ne.verification.interactor.SendVerificationResultInteractor

/**
 * A comment on the verification, sent with its result; the confirmation follows.
 */
class NEVerificationAddCommentDialog : BaseDialogFragment() {

    lateinit var vmFactory: ViewModelFactory<NEVerificationAddCommentDialogViewModel>

    lateinit var viewModel: NEVerificationAddCommentDialogViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ne_verification_add_comment_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this dialog rather than to a navigation graph, so its state lives only as long
        // as the dialog's view model store.
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), NEVerificationAddCommentDialogViewModel::class.java,
            findNavController(), view)
        // send reads this lateinit field, so it must be set before any tap. A bundle without
        // neVerificationFlowData fails here with a NullPointerException.
        viewModel.verificationFlowData = requireArguments().getParcelable("neVerificationFlowData")!!
        val sendButton = view.findViewById<View>(R.id.sendResultBtn)
        view.findViewById<EditText>(R.id.commentInput).addTextChangedListener(afterTextChanged = {
            viewModel.value = viewModel.value.copy(comment = it.toString())
        })
        viewModel.data.observe(viewLifecycleOwner) { state ->
            sendButton.isEnabled = state.comment.isNotBlank() && !state.isLoading
            view.findViewById<View>(R.id.progressBar).isVisible = state.isLoading
        }
        sendButton.setOnClickListener { viewModel.send() }
        view.findViewById<View>(R.id.cancelBtn).setOnClickListener { dialog?.dismiss() }
    }
}

class NEVerificationAddCommentDialogViewModel(
    private val interactor: SendVerificationResultInteractor,
) : ObservableViewModel<NEVerificationAddCommentDialogViewState>(NEVerificationAddCommentDialogViewState()) {

    lateinit var verificationFlowData: NEVerificationFlowData

    /**
     * The comment is taken from the state at the moment Send is tapped. The confirmation receives
     * the copy that includes it and opens only after execute returns.
     */
    fun send() {
        val flowData = verificationFlowData.copy(comment = value.comment)
        launchLoadingSingular {
            interactor.execute(flowData)
            navigator.navigate(NEScopecardVerificationScreenDirections.OpenVerificationConfirmationScreen(flowData))
        }
    }
}
