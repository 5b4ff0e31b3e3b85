/*
 * Shows the mesh hub with a device list, a disconnect button and a device scan that starts after a
 * permission request. onCreate sets a back handler that finishes the activity, and it also sets
 * the menu listener. onCreateView checks the layout into a binding, and onViewCreated creates the
 * view model, wires the button, menu and list, and launches the permission request. Device lists
 * reach the adapter through dataDevices, which is observed only for the view's lifetime.
 * onDestroyView clears the adapter and menu listener and stops the scanner.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.teldatix.menu.MenuItemClickHandler
import com.google.android.material.button.MaterialButton
import app.injection2.ViewModelFactory
import javax.inject.Inject
import app.dispatch3.DeviceAdapter
import app.dispatch3.MeshHubCallback
import app.dispatch3.MeshViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.AsyncListDifferConfig
import request.LaunchRequests
import viewbinding.BeneficiaryNameScreenBinding
import androidx.navigation.fragment.NavHostFragment

class MeshHubScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<MeshViewModel>

    @Inject
    lateinit var bottomNavigationObserver: MenuItemClickHandler

    var adapter: DeviceAdapter? = null
    var binding: BeneficiaryNameScreenBinding? = null

    lateinit var vm: MeshViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.mesh_hub_screen, container, false)
        // Id reported when a required view of the layout is missing
        var missingId = R.id.connectedDevicesRecyclerView
        // This is the same first-missing-view scheme as the other screens: missingId always holds
        // the id being checked, so the throw names the first view not found. Nine views are
        // checked, but only the recycler view, disconnect button and totalLabel are kept with the
        // root.
        val connectedDevicesRecyclerView = ViewBindings.findChildViewById(view, R.id.connectedDevicesRecyclerView) as RecyclerView?
        if (connectedDevicesRecyclerView != null) {
            missingId = R.id.description
            if (ViewBindings.findChildViewById(view, R.id.description) as TextView? != null) {
                missingId = R.id.disconnectBtn
                val disconnectBtn = ViewBindings.findChildViewById(view, R.id.disconnectBtn) as MaterialButton?
                if (disconnectBtn != null) {
                    missingId = R.id.disconnectDescription
                    if (ViewBindings.findChildViewById(view, R.id.disconnectDescription) as TextView? != null) {
                        missingId = R.id.progressBar
                        if (ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar? != null) {
                            missingId = R.id.title
                            if (ViewBindings.findChildViewById(view, R.id.title) as TextView? != null) {
                                missingId = R.id.toolbar
                                if (ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? != null) {
                                    missingId = R.id.toolbarTitle
                                    if (ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView? != null) {
                                        missingId = R.id.totalLabel
                                        val totalLabel = ViewBindings.findChildViewById(view, R.id.totalLabel) as TextView?
                                        if (totalLabel != null) {
                                            val root = view as ConstraintLayout
                                            binding = BeneficiaryNameScreenBinding(root, connectedDevicesRecyclerView, disconnectBtn, totalLabel)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is released with the view. The list observer is tied to the view as well,
        // and adapter?. makes any late call do nothing.
        adapter = null
        bottomNavigationObserver.setListener(null)

        // Scans started from the permission result or the location result stop with the view. The
        // next onViewCreated launches the permission request again, and that restarts scanning.
        vm.deviceScanner.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // vm is assigned here, so onDestroyView's use of vm.deviceScanner depends on this having
        // run.
        vm = createViewModel(
                ViewModelProvider(this, vmFactory),
                MeshViewModel::class.java,
                NavHostFragment.findNavController(this),
                this.view
        )

        (binding!!.disconnectBtn as MaterialButton).setOnClickListener {
            // disconnectTapped runs before navigateBack, so the view model handles the disconnect
            // while this screen is still current.
            vm.disconnectTapped()
            vm.navigator.navigateBack()
        }
        // This sets the listener again because onDestroyView cleared it, so a recreated view gets
        // its menu handling back. The as Boolean cast throws ClassCastException if the callback
        // returns anything else.
        bottomNavigationObserver.setListener { MeshHubCallback(this, 1).invoke(it) as Boolean }
        adapter = DeviceAdapter(AsyncListDifferConfig { it })
        (binding!!.connectedDevicesRecyclerView as RecyclerView).adapter = adapter
        // With viewLifecycleOwner, the observer is removed when the view is destroyed, so updates
        // never reach a released adapter.
        vm.dataDevices.observe(viewLifecycleOwner, Observer {
            MeshHubCallback(this, 0).invoke(it)
        })

        // Result posted by the previous screen once location has been enabled
        val savedStateHandle = findNavController().previousBackStackEntry?.savedStateHandle
        // There is no previous entry when this screen is the first on the back stack, and then no
        // location result is watched.
        if (savedStateHandle != null) {
            // The posted Boolean is not read, so any value under this key starts a scan.
            savedStateHandle.getLiveData<Boolean>("location_enabled_action_key").observe(viewLifecycleOwner, Observer {
                vm.startScanning()
            })
        }

        // The result map is ignored, so scanning starts whether or not the permissions in
        // LaunchRequests.input were granted.
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            vm.startScanning()
        }.launch(LaunchRequests.input)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // This callback is tied to the fragment's lifecycle, so it handles back presses only while
        // this fragment is started. While it does, a back press finishes the whole activity
        // instead of popping the navigation stack.
        dispatcher.addCallback(this) {
            requireActivity().finish()
        }
        // The hub's menu listener (home asks to disconnect first), cleared again in onDestroyView.
        bottomNavigationObserver.setListener { MeshHubCallback(this, 1).invoke(it) as Boolean }
    }
}
