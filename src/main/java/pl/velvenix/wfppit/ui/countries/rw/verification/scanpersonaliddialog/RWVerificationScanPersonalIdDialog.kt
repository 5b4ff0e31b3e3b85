/*
 * Shows an alert dialog asking for a personal ID scan and forwards its two button taps to a
 * ScanPersonalIdViewModel. onCreateDialog inflates the binding and builds the dialog, and
 * onCreateView then creates the view model, copies the origin navigation argument into it and
 * wires the buttons. That order matters because onCreateView dereferences binding with !!, which
 * would throw if the dialog had not been created yet. The binding is dropped again in
 * onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification.scanpersonaliddialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.scanpersonalid.ScanPersonalIdArgs
import app.scanpersonalid.ScanPersonalIdViewModel
import app.ui.binding.ScanPersonalIdDialogBinding
import styling.WindowStyling as WindowUtils
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.mvvm.createViewModel

class RWVerificationScanPersonalIdDialog : BaseDialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<ScanPersonalIdViewModel>

    lateinit var viewModel: ScanPersonalIdViewModel
    /**
     * Navigation arguments are parsed lazily, on the first access of value.
     */
    private val viewModelDelegate: Lazy<ScanPersonalIdArgs> = navArgs()
    /**
     * Non-null only between onCreateDialog and onDestroyView.
     */
    private var binding: ScanPersonalIdDialogBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewModel = createViewModel(
                ViewModelProvider(this, vmFactory),
                ScanPersonalIdViewModel::class.java,
                findNavController(),
                view
        )
        viewModel.origin = viewModelDelegate.value.origin
        binding!!.cancelBtn.setOnClickListener {
            viewModel.dismissDialog()
        }
        binding!!.scanIdBtn.setOnClickListener {
            viewModel.selectScanId()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps will not close the dialog, so the cancel button's call to
        // dismissDialog is the way out.
        isCancelable = false
        binding = ScanPersonalIdDialogBinding.inflate(LayoutInflater.from(requireContext()))
        return AlertDialog.Builder(requireActivity())
                .setView(binding!!.root)
                .create().apply {
                    val window = this.window
                    window?.let { WindowUtils.applyStyle(0, it) }
                }
    }
}
