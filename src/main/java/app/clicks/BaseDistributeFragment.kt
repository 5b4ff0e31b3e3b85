/*
 * Base for the screens of a distribution flow. onCreate sends the system back press to
 * onBackPressed. onViewCreated attaches the screen to the view model shared across the flow.
 * startScan records the scan type and opens the scanner right away when the camera permission is
 * held; otherwise it asks for the permission, and onRequestPermissionsResult opens the scanner
 * with that stored type once it is granted. distributeSharedVm is only set in onViewCreated, so
 * calling startScan or cancelScan before then throws UninitializedPropertyAccessException.
 */
package app.clicks

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

abstract class BaseDistributeFragment : BaseFragment() {

  @Inject
  lateinit var sessionReader: AuthSessionSource

  @Inject
  lateinit var configuration: SessionConfig

  @Inject
  lateinit var documentHelper: DocumentHelper

  @Inject
  lateinit var distributeSharedScannerVmFactory: ViewModelFactory<BaseDistributeViewModel>

  /**
   * Assigned in onViewCreated; read by startScan, cancelScan and the permission callback.
   */
  lateinit var distributeSharedVm: BaseDistributeViewModel

  /**
   * Written by startScan before any permission request, so the permission callback opens the same
   * kind of scan.
   */
  lateinit var scanType: ScanType

  /**
   * Final, so every subclass gets the back-press routing; subclasses change the behaviour by
   * overriding onBackPressed.
   */
  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val dispatcher = requireActivity().onBackPressedDispatcher
    // Passing the fragment as lifecycle owner ties the callback to this fragment, so it stops
    // receiving back presses when the fragment is destroyed.
    dispatcher.addCallback(this) { onBackPressed() }
  }

  /**
   * Back leaves the screen; a screen with steps of its own undoes them first.
   */
  open fun onBackPressed() {
    findNavController().popBackStack()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // 1111 is the request code used for the camera permission
    when (requestCode) {
      // An empty result array, as when the request is interrupted, and a denied permission both
      // leave the scanner closed with no feedback.
      1111 -> if (grantResults.isNotEmpty()) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          distributeSharedVm.openScanner(scanType, null)
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val factory = distributeSharedScannerVmFactory
    val navController = findNavController()
    val fragmentView = this.view
    // The view model lives in the distribute flow graph's entry, so the flow's screens share it: the
    // generic flow's graph, or the graph of a country's flow that runs these screens (Nigeria's).
    val backStackEntry = navController.getBackStackEntry(navController.currentDestination?.parent?.id ?: R.id.distribute_flow_navigation)
    // Scoped to the graph entry's viewModelStore, so every screen in the same graph gets the same
    // instance and it outlives any single screen.
    distributeSharedVm = createViewModel(
      ViewModelProvider(backStackEntry.viewModelStore, factory),
      BaseDistributeViewModel::class.java,
      navController,
      fragmentView
    )
  }

  fun startScan(scanType: ScanType) {
    // Kept so onRequestPermissionsResult can resume the same scan after the user grants access.
    this.scanType = scanType
    if (ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.CAMERA
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      // The return defers opening the scanner until the permission callback reports a grant.
      requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
      return
    }
    distributeSharedVm.openScanner(scanType, null)
  }

  open fun cancelScan() {
    // Clears the scan state in the shared view model, so the other screens of the flow see it
    // cleared too.
    distributeSharedVm.resetScanState()
  }
}
