package pl.velvenix.wfppit.ui.countries.cg.verification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.q0_2
import app.ui.binding.CameraScreenBinding
import eb.i_2
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlin.jvm.internal.a_2
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import app.injection.ScannerCamera
import app.screens.factory.ScreenFactory

class CGScannerScreen : BaseFragment() {

  @Inject lateinit var vmFactory: ViewModelFactory<CGVerificationViewModel>
  @Inject lateinit var configuration: SessionConfig

  lateinit var viewModel: CGVerificationViewModel
  var binding: CameraScreenBinding? = null
  var buttonsBinding: ScreenFactory? = null
  var scanner: ScannerCamera? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = CameraScreenBinding.inflate(inflater, container, false)
    buttonsBinding = ScreenFactory.bind(binding!!.root)
    return binding!!.root
  }

  /**
   * The view bindings and scanner are cleared so this fragment keeps no view objects after its
   * view is gone. The observer uses binding?. so a late state update is ignored.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    buttonsBinding = null
    scanner = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val factory = vmFactory
    val navController = i_2.q(this)
    val backStackEntry = lazy(NavigationProvider(this, R.id.cg_verification_flow_navigation))
    // The owner comes from the cg_verification_flow_navigation back-stack entry, not this
    // fragment, the same source CGVerificationAddCommentDialog uses.
    viewModel =
      a_2.h(q0_2(backStackEntry.value.w(), factory, 0), CGVerificationViewModel::class.java, navController, this.view) as CGVerificationViewModel
    // The manual-entry button is shown only while no scan is running.
    observe(viewModel.data) { state ->
      binding?.secondaryButton?.visibility = if (state.scanning) View.GONE else View.VISIBLE
    }

    scanner = ScannerCamera(
      requireContext(), viewLifecycleOwner, binding!!.cameraPreview,
      configuration.getConfiguration().countryConfig.scannerConfig.codeFormat)
    scanner!!.awaitCameraProvider()
    scanner!!.onBarcode = { barcodeResult ->
      viewModel.onValueScanned(barcodeResult)
    }

    // += keeps any filters the layout already set. Typed text is upper-cased before onValueTyped
    // sees it.
    binding!!.input.filters += InputFilter.AllCaps()
    binding!!.input.addTextChangedListener { viewModel.onValueTyped(it) }

    binding!!.primaryButton.setOnClickListener {
      // Typed text goes through the same onValueScanned path as a camera barcode.
      viewModel.onValueScanned(binding!!.input.text.toString())
    }
    buttonsBinding!!.tertiary.setOnClickListener { viewModel.onVerifyBySignatureClick() }
    buttonsBinding!!.secondary.setOnClickListener { viewModel.onPhotoRoleChange() }
    binding!!.secondaryButton.setOnClickListener { viewModel.onManualEntryClick() }
    binding!!.closeButton.setOnClickListener { viewModel.onCancelClick() }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // 1111: camera permission request
    if (requestCode == 1111 &&
      (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
      viewModel.onCameraPermissionDenied()
    }
  }

  override fun onResume() {
    super.onResume()
    if (s3.a_2.a(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      S(arrayOf(Manifest.permission.CAMERA))
    }
    // Each return to the foreground restarts scanning and drops the previous result.
    viewModel.setState(
      viewModel.currentState().copy(scanning = true).copy(scanResult = null)
    )
  }
}
