/*
 * Shows a non-cancelable mesh-disconnected alert dialog built from
 * layout_mesh_disconnected_dialog. onCreateDialog inflates the layout, checks that its required
 * views exist and stores the binding. onCreateView then creates the view model and sets two click
 * handlers on that binding, so it relies on onCreateDialog having run first. One handler only
 * dismisses the dialog, and the other navigates back through the view model's navigator before
 * dismissing.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog

import androidx.viewbinding.ViewBindings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.BeneficiaryDocumentItemBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import meshdisconnected.MeshDisconnectedViewModel
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import styling.WindowStyling
import androidx.navigation.fragment.NavHostFragment

class MeshDisconnectedDialog : BaseDialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<MeshDisconnectedViewModel>

    var binding: BeneficiaryDocumentItemBinding? = null
    lateinit var viewModel: MeshDisconnectedViewModel

    /**
     * binding is set only in onCreateDialog, so if that has not run yet, binding!! below throws
     * NullPointerException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = createViewModel(
                ViewModelProvider(this, vmFactory),
                MeshDisconnectedViewModel::class.java,
                NavHostFragment.findNavController(this),
                view
        )

        binding!!.run {
            // Cancelable is off, so these two handlers are the only way the dialog closes.
            documentName.setOnClickListener {
                dismiss()
            }
            documentNumber.setOnClickListener {
                viewModel.navigator.navigateBack()
                dismiss()
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The dialog views are dropped with the fragment view, and the next onCreateDialog rebuilds
     * the binding before onCreateView reads it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // It is inflated with no parent because the hosting dialog does not exist yet, and
        // AlertDialog.setView attaches it later.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_mesh_disconnected_dialog, null, false)
        // Id reported when a required view of the layout is missing
        var missingId = R.id.cancelBtn
        // Each step records its id in missingId before the lookup, so the first missing view is
        // the one reported. For example, with both buttons found but no description, the throw
        // names R.id.description. Only cancelBtn and connectBtn are kept, and the other three
        // views are only checked for presence.
        val cancelBtn = ViewBindings.findChildViewById(view, R.id.cancelBtn) as TextView?
        if (cancelBtn != null) {
            missingId = R.id.connectBtn
            val connectBtn = ViewBindings.findChildViewById(view, R.id.connectBtn) as TextView?
            if (connectBtn != null) {
                missingId = R.id.description
                if (ViewBindings.findChildViewById(view, R.id.description) as TextView? != null) {
                    missingId = R.id.divider
                    if (ViewBindings.findChildViewById(view, R.id.divider) as View? != null) {
                        missingId = R.id.title
                        if (ViewBindings.findChildViewById(view, R.id.title) as TextView? != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            binding = BeneficiaryDocumentItemBinding(view as ConstraintLayout, cancelBtn, connectBtn)
                            // Back presses and outside touches no longer dismiss the dialog.
                            isCancelable = false

                            val builder = AlertDialog.Builder(requireContext())
                            builder.setView(binding!!.rootView)

                            val alertDIalog = builder.create()

                            // window is nullable, and when it is null the styling is skipped but
                            // the dialog is still returned.
                            alertDIalog.window?.run {
                                WindowStyling.applyStyle(0, this)
                            }

                            return alertDIalog
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
