/*
 * Runs a camera barcode scanner with a manual text input for the verification flow, sharing one
 * CGVerificationViewModel with other screens of that navigation graph. onCreateView inflates the
 * view, then onViewCreated wires up the view model, the scanner and the buttons. onResume requests
 * the camera permission if it is missing and restarts scanning, and a denied request navigates
 * back. onDestroyView clears the binding and the scanner.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.CameraScreenBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import app.injection.ScannerCamera
import androidx.navigation.fragment.NavHostFragment

class CGScannerScreen : BaseFragment() {

  @Inject lateinit var vmFactory: ViewModelFactory<CGVerificationViewModel>
  @Inject lateinit var configuration: SessionConfig

  lateinit var viewModel: CGVerificationViewModel
  var binding: CameraScreenBinding? = null
  var scanner: ScannerCamera? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = CameraScreenBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    scanner = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val factory = vmFactory
    val navController = NavHostFragment.findNavController(this)
    // The view model store comes from the back stack entry of cg_verification_flow_navigation, so
    // every screen in that graph that asks for the same class gets the same instance. The lazy is
    // read right away on the next line.
    val backStackEntry = lazy(NavigationProvider(this, R.id.cg_verification_flow_navigation))
    viewModel =
      createViewModel(ViewModelProvider(backStackEntry.value.viewModelStore, factory), CGVerificationSharedFlowViewModel::class.java, navController, this.view) as CGVerificationViewModel
    // The secondary button is hidden while scanning and shown otherwise.
    observe(viewModel.data) { state ->
      binding?.secondaryButton?.visibility = if (state.scanning) View.GONE else View.VISIBLE
    }

    scanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding!!.cameraPreview)
    scanner!!.awaitCameraProvider()
    scanner!!.onBarcode = CGVerificationCallback(this, 0)

    // Typed input is forced to upper case, and the primary button is enabled only while the input
    // holds non-blank text.
    binding!!.input.filters += InputFilter.AllCaps()
    binding!!.input.addTextChangedListener { binding!!.primaryButton.isEnabled = !it.isNullOrBlank() }

    binding!!.primaryButton.setOnClickListener(CGVerificationClickListener(this, 0))
    binding!!.secondaryButton.setOnClickListener(CGVerificationClickListener(this, 1))
    binding!!.closeButton.setOnClickListener { viewModel.navigator.navigateBack() }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // 1111: camera permission request
    if (requestCode == 1111 &&
      (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
      // An empty grantResults counts the same as a refusal, and both leave the screen by going
      // back.
      viewModel.navigator.navigateBack()
    }
  }

  override fun onResume() {
    super.onResume()
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
    }
    // Each resume resets the shared state to scanning with no earlier result, so returning to the
    // screen starts a fresh scan.
    viewModel.setValue(
      viewModel.currentValue().copy(scanning = true).copy(scanResult = null)
    )
  }
}
