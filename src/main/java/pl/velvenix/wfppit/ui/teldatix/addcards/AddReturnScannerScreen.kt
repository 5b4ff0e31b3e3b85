/*
 * Runs a screen for adding return cards, taking each card by camera barcode, NFC tag or typed text
 * and passing it to the view model's scan or manualInput. onViewCreated gets the view model,
 * routes camera barcodes and NFC tags into vm.scan, picks the first scanner mode and observes the
 * state LiveData. That observer toggles the progress bar, buttons, overlay and camera pause or
 * resume, and shows a confirm dialog that adds the instrument id to scannedIds. onStart loads the
 * navigation arguments and asks for camera permission, and onStop turns NFC off. vmFactory and
 * configuration must be set before onViewCreated, and the bindings are valid only between
 * onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import bindings.ScannerOverlayBinding

import databinding.AddReturnScannerBinding

import di.ViewModelFactory

import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerUtils
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.InstrumentLabels
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils

import util.ViewModelHelper

class AddReturnScannerScreen : BaseFragment() {

  lateinit var vmFactory: ViewModelFactory<AddReturnScannerViewModel>
  lateinit var configuration: SessionConfig
  /**
   * Nullable so onDestroyView can clear it; any binding!! after that point throws.
   */
  private var binding: AddReturnScannerBinding? = null
  private var overlayBinding: ScannerOverlayBinding? = null
  private val navArgsLazy by navArgs<AddReturnNfcScannerArgs>()
  lateinit var vm: AddReturnScannerViewModel
  private var cameraUtils: CameraUtils? = null
  private var nfcUtils: NFCUtils? = null
  /**
   * Keeps a dialog from opening again each time the state is emitted with showDialog still true;
   * the confirm and cancel callbacks set it back to false.
   */
  private var dialogShown = false
  /**
   * Set in onViewCreated and changed by the camera and NFC buttons; onStart and the observer read
   * it after it is set.
   */
  private lateinit var scannerViewType: ScannerViewType
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val layout = inflater.inflate(R.layout.add_return_scanner, container, false)
    binding = AddReturnScannerBinding.bind(layout)
    // Both bindings wrap the same inflated layout, so the overlay views live inside this screen's
    // root.
    overlayBinding = ScannerOverlayBinding.bind(layout)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    overlayBinding = null
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // vm is set in onViewCreated, which runs before onResume.
    vm.refresh()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // 1111 is the request code that onStart passes to requestPermissions.
    if (requestCode == 1111) {
      // An empty result array counts as a denial; the scanner helper is then restarted and the
      // state refreshed.
      if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        // camera permission denied
        vm.scannerHelper.start()
        vm.refresh()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The provider is scoped to the parent fragment, so this view model is shared at that scope
    // rather than owned by this fragment alone.
    vm = ViewModelHelper.getViewModel(
      navController = findNavController(),
      view = this.view,
      provider = ViewModelProvider(requireParentFragment(), vmFactory),
      viewModelClass = AddReturnScannerViewModel::class.java
    )
    cameraUtils = CameraUtils(
      requireContext(),
      childFragmentManager,
      binding!!.previewView
    ).apply {
      // Pausing after each barcode keeps the same code from being read again; the resume button or
      // a later scanning state resumes the camera.
      onBarcode = {
        vm.scan(it.value, it.quantity)
        cameraUtils?.pause()
      }
    }
    nfcUtils = activity?.let {
      NFCUtils(activity = it).apply {
        // Tags are ignored unless the state is scanning.
        onTag = { id ->
          if (vm.state.isScanning) {
            vm.scan(id, scannerViewType = ScannerViewType.NFC)
          }
        }
      }
    }
    // If there is no activity or no NFC hardware, the mode is forced to CAMERA whatever the
    // configured default is.
    scannerViewType = if (nfcUtils != null && nfcUtils!!.isAvailable()) {
      configuration.currentConfig().scanner.defaultScannerViewType
    } else {
      ScannerViewType.CAMERA
    }

    observe(vm.stateLiveData) { state ->
      binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
      binding!!.scanButton.visibility =
        if (!state.isScanning && !state.isLoading) View.VISIBLE else View.GONE
      // The overlay shows only while scanning in camera mode; the same condition drives camera
      // resume and pause below.
      overlayBinding!!.overlayGroup.visibility = if (state.isScanning && scannerViewType == ScannerViewType.CAMERA) View.VISIBLE else View.GONE

      if (state.isScanning && scannerViewType == ScannerViewType.CAMERA) {
        cameraUtils?.resume()
      } else {
        cameraUtils?.pause()
      }

      if (state.showDialog) {
        // show dialog
        if (!dialogShown) {
          // This local copy keeps the mode as it was when the dialog opened, so the confirm
          // callback uses that mode even if the user switches afterwards.
          val scannerViewType = scannerViewType
          DialogUtils.showTwoButtonDialog(
            requireContext(),
            if (configuration.useInstrumentTitle()) {
              vm.state.paymentInstrument?.title
            } else {
              vm.state.paymentInstrument?.name
            }, InstrumentLabels.format(
              requireContext(),
              vm.state.paymentInstrument?.subType,
              1
            ),
            confirmCallback = {
              val instrument = vm.state.paymentInstrument
              if (instrument != null) {
                // Camera mode needs both the camera checker to report it available and the camera
                // view to be chosen.
                val cameraMode = vm.cameraChecker.isAvailable() && (scannerViewType == ScannerViewType.CAMERA)
                // Going through a set drops duplicates: scannedIds [A, B] plus instrument B gives
                // [A, B], and plus C gives three ids.
                vm.updateState(
                  ScannerUtils.build(
                    actualState =
                    vm.state.withScannedIds(
                      vm.state.scannedIds.toMutableSet().apply {
                        add(
                          instrument.id
                        )
                      }.toList()
                    ),
                    paymentInstrument = instrument,
                    feedback = null,
                    cameraFeedbackConfig = vm.scannerConfig,
                    isCamera = cameraMode,
                  )
                )
                dialogShown = false
                // This is a separate update after the rebuilt state, so the dialog flag is cleared
                // on top of that state.
                vm.updateState(vm.state.withShowDialog(false))
              }
            },
            cancelCallback = {
              dialogShown = false
              vm.updateState(vm.state.withShowDialog(false))
            }
          )
          dialogShown = true
        }

      }

      binding!!.messageText.text = state.message
      // The message is hidden while scanning and when it is null.
      binding!!.messageText.visibility =
        if (!state.isScanning && state.message != null) View.VISIBLE else View.GONE

      // Shown when either the added or the recent card list has at least one entry.
      binding!!.addedCardsButton.visibility =
        if (state.addedCards.isNotEmpty() || state.recentCards.isNotEmpty())
          View.VISIBLE
        else View.GONE
    }

    // set caps at text input
    binding!!.manualInput.filters = binding!!.manualInput.filters.plus(InputFilter.AllCaps())
    binding!!.manualInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        // A blank or whitespace-only entry disables submit.
        binding!!.submitButton.isEnabled = !s.isNullOrBlank()
      }
    })
    binding!!.submitButton.setOnClickListener {
      vm.manualInput(binding!!.manualInput.text.toString())
    }
    // Unlike scanButton, this always resumes the camera, because the overlay is shown only in
    // camera mode.
    overlayBinding!!.startButton.setOnClickListener {
      vm.startScanner()
      cameraUtils?.resume()
    }
    overlayBinding!!.resumeButton.setOnClickListener {
      cameraUtils?.resume()
    }
    binding!!.manualInputButton.setOnClickListener {
      vm.useManualInput()
    }
    binding!!.scanButton.setOnClickListener {
      vm.startScanner()
      if (scannerViewType == ScannerViewType.CAMERA) {
        cameraUtils?.resume()
      }
    }
    binding!!.addedCardsButton.setOnClickListener {
      vm.showAddedCards()
    }

    // The mode toggle appears only when the configuration enables NFC and the hardware reports it
    // available; the && stops before nfcUtils when NFC is disabled.
    binding!!.scannerTypeGroup.visibility =
      if (configuration.currentConfig().scanner.nfcEnabled && nfcUtils!!.isAvailable()) View.VISIBLE else View.GONE

    updateScannerViewType(scannerViewType)

    binding!!.cameraButton.setOnClickListener {
      scannerViewType = ScannerViewType.CAMERA
      updateScannerViewType(scannerViewType = scannerViewType)
    }

    binding!!.nfcButton.setOnClickListener {
      scannerViewType = ScannerViewType.NFC
      updateScannerViewType(scannerViewType = scannerViewType)
    }

  }

  /**
   * The parameter shadows the field of the same name. Each branch styles the two toggle buttons
   * and shows only its own views. Camera mode starts the camera and turns NFC off. NFC mode delays
   * stopping the camera and enabling NFC until the lifecycle is at least STARTED. Both branches
   * reset the scanner.
   */
  private fun updateScannerViewType(scannerViewType: ScannerViewType) {
    if (scannerViewType == ScannerViewType.CAMERA) {
      cameraUtils?.start()
      binding!!.cameraButton.setBackgroundColor(resources.getColor(R.color.bg_primary_high))
      binding!!.cameraButton.setTextColor(resources.getColor(R.color.text_primary_high_inverted))
      binding!!.nfcButton.setBackgroundColor(resources.getColor(R.color.bg_primary_low))
      binding!!.nfcButton.setTextColor(resources.getColor(R.color.bg_primary_high))
      binding!!.cameraGroup.visibility = View.VISIBLE
      overlayBinding!!.overlayGroup.visibility = View.VISIBLE
      binding!!.previewView.visibility = View.VISIBLE
      binding!!.nfcLayout.container.visibility = View.GONE
      vm.resetScanner()
      nfcUtils?.disable()
    } else {
      // Called from onViewCreated, this block waits until after onStart.
      lifecycleScope.launchWhenStarted {
        cameraUtils?.stop()
        nfcUtils?.enable()
      }
      binding!!.cameraButton.setBackgroundColor(resources.getColor(R.color.bg_primary_low))
      binding!!.cameraButton.setTextColor(resources.getColor(R.color.bg_primary_high))
      binding!!.nfcButton.setBackgroundColor(resources.getColor(R.color.bg_primary_high))
      binding!!.nfcButton.setTextColor(resources.getColor(R.color.text_primary_high_inverted))
      binding!!.cameraGroup.visibility = View.GONE
      overlayBinding!!.overlayGroup.visibility = View.GONE
      binding!!.previewView.visibility = View.GONE
      binding!!.nfcLayout.container.visibility = View.VISIBLE
      vm.resetScanner()
    }
  }

  override fun onStart() {
    super.onStart()
    // The instrument id is set first; card ids from the arguments are then merged into scannedIds,
    // and a null list leaves it unchanged.
    vm.setInstrumentId(navArgsLazy.instrumentId)
    vm.updateState(
      vm.state.withScannedIds(
        vm.state.scannedIds.toMutableSet().apply {
          navArgsLazy.cardIds?.let { ids ->
            addAll(ids)
          }
        }.toList()
      )
    )
    // Asked on every start while the permission is missing; the answer arrives in
    // onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.CAMERA
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      requestPermissions(
        arrayOf(Manifest.permission.CAMERA),
        1111
      )
    }

    vm.resetScanner()
    // NFC is turned on again here because onStop always turns it off.
    if (scannerViewType == ScannerViewType.NFC) {
      nfcUtils?.enable()
    }
  }

  override fun onStop() {
    super.onStop()
    nfcUtils?.disable()
  }

}
