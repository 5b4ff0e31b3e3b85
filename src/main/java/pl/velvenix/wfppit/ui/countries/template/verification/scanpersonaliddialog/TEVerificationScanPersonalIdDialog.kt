/*
 * Shows a dialog that cannot be cancelled. Its layout is inflated in onCreateDialog and wired in
 * onCreateView, which the dialog-fragment lifecycle calls afterwards, so the binding already
 * exists when the buttons get their listeners. The flow data from the navigation arguments is
 * stored on the view model. Cancel only dismisses the dialog, while the scan button passes that
 * flow data on to the document selection dialog. The binding is released when the view is
 * destroyed.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.scanpersonaliddialog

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
import app.ui.binding.ScanPersonalIdDialogBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseDialogFragment
import scanpersonalid.ScanPersonalIdArgs
import app.template.verification.TEVerificationViewModel
import pl.velvenix.wfppit.mvvm.createViewModel

class TEVerificationScanPersonalIdDialog : BaseDialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<TEVerificationViewModel>

    lateinit var viewModel: TEVerificationViewModel

    private val navArgs by navArgs<ScanPersonalIdArgs>()

    private var binding: ScanPersonalIdDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            TEVerificationViewModel::class.java,
            findNavController(),
            view
        )
        // Stores the flow data on the view model so that the scan button below forwards exactly
        // what this dialog was opened with.
        viewModel.flowData = navArgs.flowData
        binding!!.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding!!.scanIdBtn.setOnClickListener {
            findNavController().navigate(
                TEVerificationScanPersonalIdDialogDirections
                    .showDocumentSelectionDialog(viewModel.flowData)
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and taps outside the dialog do not close it, so the Cancel button is the
        // only way out.
        isCancelable = false
        binding = ScanPersonalIdDialogBinding.inflate(LayoutInflater.from(context))
        return AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .create()
            .apply {
                // Makes the window background transparent so that only the inflated layout's own
                // background is drawn.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
    }
}
