package pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import request.LaunchRequests
import styling.WindowStyling

/**
 * Searches for the manager's hub nearby, opened from a distribution's mesh button
 * (showMeshSearchHubDialog): Nearby's permissions are asked, then the search runs until a hub
 * connects, which closes the dialog, or Cancel stops it.
 */
class MeshSearchHubDialog : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MeshSearchHubDialogViewModel>

    lateinit var viewModel: MeshSearchHubDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), MeshSearchHubDialogViewModel::class.java, findNavController(), null)
        // The search starts whatever the permissions' outcome, as the hub's does.
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            viewModel.search()
        }.launch(LaunchRequests.input)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_mesh_search_hub_dialog, null, false)
        view.findViewById<View>(R.id.cancelBtn).setOnClickListener { viewModel.cancel() }
        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
        dialog.window?.run { WindowStyling.applyStyle(0, this) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.connected.observe(this) { connected -> if (connected && viewModel.value.isLoading) viewModel.close() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
