/*
 * Serves as the shared base for the pin distribution screens, giving each of them a
 * SYPinsTeldaTixViewModel, camera permission handling for scans and back-press handling. In
 * onViewCreated the view model is built over the view model store of the flow's navigation graph
 * back stack entry, not the fragment's own store, so other screens in that graph can reach the
 * same state. In onCreate a back-press callback is registered that calls restartScanning, which
 * navigates back unless a subclass overrides it. viewModel is lateinit and is set only in
 * onViewCreated, so reading it before then throws.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory
import app.clicks.DocumentHelper
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import androidx.navigation.fragment.NavHostFragment

abstract class SYPinsDistributionBaseScreen : BaseFragment() {
    lateinit var viewModel: SYPinsTeldaTixViewModel

    /**
     * Subclasses override this to change what the back button does, because the callback
     * registered in onCreate calls this method.
     */
    open fun restartScanning() {
        viewModel.navigator.navigateBack()
    }

    /**
     * If camera permission is missing this asks for it and returns without scanning, so the caller
     * has to call it again once permission is granted.
     */
    fun requestScan(type: ScanType) {
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(android.Manifest.permission.CAMERA),
                SYPinsDistributionScannerScreen.CAMERA_PERMISSION_REQUEST
            )
            return
        }
        viewModel.startScan(type, null)
    }

    /**
     * Final, so no subclass can skip registering the back callback.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { restartScanning() }
    }

    @Inject
    internal lateinit var configuration: SessionConfig

    @Inject
    internal lateinit var vmFactory: ViewModelFactory<SYPinsTeldaTixViewModel>

    @Inject
    internal lateinit var documentHelper: DocumentHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        // Throws if this fragment is not hosted inside a NavHostFragment.
        var parentScope = NavHostFragment.findNavController(this)
        val rootView = this.view
        // The view model is scoped to the back stack entry of the flow's navigation graph
        val backStackEntry = lazy(NavigationProvider(this, R.id.sy_distribute_scopecards_pins_flow_navigation))
        viewModel = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            SYPinsTeldaTixViewModel::class.java,
            parentScope,
            rootView
        )
    }
}
