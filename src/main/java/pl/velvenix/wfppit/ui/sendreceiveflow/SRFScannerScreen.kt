/*
 * Drives a scanning screen where codes arrive from the camera, from NFC tags or from typed input,
 * and all three paths end in the view model's onCodeScanned. onCreateView builds the two bindings.
 * onViewCreated then creates the camera and NFC helpers, subscribes to the view state and attaches
 * the click listeners. onResume and onPause turn NFC reading on and off with the fragment's
 * visibility. The scannerViewType field is the shared switch: it decides whether the observer
 * starts the camera, whether NFC is enabled on resume, and which flag is sent when a code is
 * confirmed or the scan is finished.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import databinding.SRFScannerBinding
import databinding.SRFScannerFlashBinding

import viewbinding.ScannerLayoutBinding

import di.ViewModelFactory

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton

import javax.inject.Inject

import kotlin.text.a_2
import kotlin.text.l_2

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.NFCUtils
import pl.velvenix.wfppit.utils.camera.CameraUtils

class SRFScannerScreen : BaseFragment() {

    @Inject
    lateinit var configuration: SessionConfig

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access below only works
     * while the view exists.
     */
    private var binding: SRFScannerBinding? = null
    /**
     * Bound to the same root view as binding and holds the flash and search controls that the
     * observer and listeners toggle.
     */
    private var flashBinding: SRFScannerFlashBinding? = null

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFScannerViewModel>

    /**
     * Assigned in onViewCreated, which runs before onResume in the fragment lifecycle, so the
     * lateinit access in onResume finds it set.
     */
    lateinit var vm: SRFScannerViewModel

    /**
     * Created in onViewCreated with the preview view of the current binding; all later calls go
     * through ?. so they are skipped if it is null.
     */
    private var cameraUtils: CameraUtils? = null
    /**
     * Null when the fragment has no activity at view creation; every use goes through ?. so NFC
     * calls are then skipped.
     */
    private var nfcUtils: NFCUtils? = null

    /**
     * Kept only in this field, so a recreated fragment starts again in camera mode until a mode
     * button is pressed.
     */
    private var scannerViewType =
        ScannerViewType.CAMERA

    /**
     * Drops both bindings so the fragment keeps no references to views after the hierarchy is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        flashBinding = null
        this.binding = null
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Camera permission request was granted
        if (requestCode == 1111) {
            // An empty result array means the request was cancelled; index 0 is the only
            // permission asked for, and 0 equals PackageManager.PERMISSION_GRANTED.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                vm.onCameraPermissionGranted()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Arguments are re-read on every resume, so chosenBox in the state is overwritten each
        // time with the bundle value, which is null when the key is absent.
        val bundle = this.arguments
        if (bundle != null) {
            vm.actionType = bundle.getInt("action_type_key")
            vm.state = vm.state.copy(
                chosenBox = bundle.getString("srf_chosen_box_key")
            )
        }

        // Request the camera permission if it hasn't been granted yet
        if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Nothing here waits for the answer; it arrives later in onRequestPermissionsResult
            // under the same request code 1111.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }

        vm.refreshState()
        // Reading is re-enabled only in NFC mode, pairing with the unconditional disableReading in
        // onPause.
        if (scannerViewType == ScannerViewType.NFC) {
            nfcUtils?.enableReading()
        }
    }

    override fun onPause() {
        super.onPause()
        nfcUtils?.disableReading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The returned object is cast to SRFScannerViewModel, so any other returned type throws a
        // ClassCastException here.
        vm = l_2.h(
            ViewModelProvider(this, vmFactory),
            SRFScannerViewModel::class.java,
            findNavController(),
            this.view
        ) as SRFScannerViewModel
        cameraUtils =
            CameraUtils(requireContext(), viewLifecycleOwner, binding!!.previewView).apply {
                // Each barcode goes to the view model with its captured image, then scanning
                // stops; the observer restarts it only while the state says scanning in camera
                // mode.
                onBarcodeScanned = { barcode ->
                    vm.onCodeScanned(barcode.value, barcode.imageBitmap)
                    cameraUtils?.stopScanning()
                }
            }

        nfcUtils = activity?.let {
            NFCUtils(it).apply {
                // Tag reads are dropped whenever the state is not scanning; unlike the camera
                // path, no image is passed with the code.
                onTagRead = { tagId ->
                    if (vm.state.scanning) {
                        vm.onCodeScanned(tagId)
                    }
                }
            }
        }

        // Every state emission re-derives all visibilities. Example: scanning=false,
        // loading=false, scannedCode="A1" shows the resume button and the scanned code and stops
        // the camera; scanning=true in NFC mode hides the flash group and still keeps the camera
        // stopped.
        observe(vm.viewState) {
            binding!!.progressBar.visibility = if (it.loading) View.VISIBLE else View.GONE
            flashBinding!!.flashGroup.visibility =
                if (it.scanning && scannerViewType == ScannerViewType.CAMERA) View.VISIBLE else View.GONE
            binding!!.resumeScanBtn.visibility =
                if (!it.scanning && !it.loading) View.VISIBLE else View.GONE
            if (it.scanning && scannerViewType == ScannerViewType.CAMERA) {
                cameraUtils?.startScanning()
            } else {
                cameraUtils?.stopScanning()
            }

            binding!!.scannedCode.text = it.scannedCode
            binding!!.scannedCode.visibility =
                if (!it.scanning && it.scannedCode != null) View.VISIBLE else View.GONE

            // The finish button appears as soon as either the item list or the box list has
            // entries, regardless of the scanning flag.
            binding!!.finishScanBtn.visibility =
                if (it.items.isNotEmpty() || it.boxes.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // AllCaps is placed in front of the filters already on the field, keeping any set in the
        // layout, so letters are upper-cased before the others run.
        binding!!.codeInput.filters =
            arrayOf<InputFilter>(InputFilter.AllCaps()) + binding!!.codeInput.filters
        binding!!.codeInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Confirm stays disabled for empty or whitespace-only text. Example: "  " leaves
                // it disabled, while " a" enables it.
                binding!!.confirmCodeBtn.isEnabled = !editable.isNullOrBlank()
            }
        })

        binding!!.confirmCodeBtn.setOnClickListener {
            // Typed codes are sent without an image; the third argument is true only on this path,
            // and the last one tells whether NFC mode is active.
            vm.onCodeScanned(
                binding!!.codeInput.text.toString(),
                null,
                true,
                scannerViewType == ScannerViewType.NFC
            )
        }

        flashBinding!!.flashBtn.setOnClickListener {
            cameraUtils?.toggleFlash()
        }

        flashBinding!!.searchBtn.setOnClickListener {
            vm.searchItemOnClick(binding!!.codeInput)
        }

        binding!!.manualInputBtn.setOnClickListener {
            vm.viewManualInput()
        }

        binding!!.resumeScanBtn.setOnClickListener {
            vm.scanAgainOnClick()
        }

        binding!!.finishScanBtn.setOnClickListener {
            vm.finishScan(
                scannerViewType == ScannerViewType.NFC
            )
        }

        // The mode switch is shown only when the NFC helper reports availability and the session
        // settings enable NFC for the scanner.
        binding!!.scannerTypeGroup.visibility = if (nfcUtils?.isAvailable()!! &&
            configuration.settings().scanner.nfcEnabled
        ) View.VISIBLE else View.GONE

        // Applies the initial mode so the layout matches scannerViewType before any button is
        // pressed.
        selectScannerViewType(scannerViewType)
        binding!!.cameraBtn.setOnClickListener {
            scannerViewType = ScannerViewType.CAMERA
            selectScannerViewType(
                scannerViewType
            )
        }
        binding!!.nfcBtn.setOnClickListener {
            scannerViewType = ScannerViewType.NFC
            selectScannerViewType(
                scannerViewType
            )
        }
    }

    /**
     * Swaps the visible layout and the active input source. The two buttons exchange colour
     * resources, so the selected one always gets the pair the other had.
     */
    fun selectScannerViewType(type: ScannerViewType) {
        if (type == ScannerViewType.CAMERA) {
            cameraUtils?.release()
            binding!!.cameraBtn.setBackgroundColor(resources.getColor(2131099714))
            binding!!.cameraBtn.setTextColor(resources.getColor(2131099927))
            binding!!.nfcBtn.setBackgroundColor(resources.getColor(2131099924))
            binding!!.nfcBtn.setTextColor(resources.getColor(2131099714))
            binding!!.cameraGroup.visibility = View.VISIBLE
            flashBinding!!.flashGroup.visibility = View.VISIBLE
            binding!!.previewView.visibility = View.VISIBLE
            binding!!.nfcLayout.root.visibility = View.GONE

            vm.refreshState()
            // In camera mode NFC reading is turned off; starting the camera itself is left to the
            // observer, which starts it when the state says scanning.
            nfcUtils?.disableReading()
        } else {
            // NFC reading starts only once the camera has stopped
            lifecycleScope.launchWhenStarted {
                // launchWhenStarted suspends this block while the lifecycle is below STARTED, so
                // the wait and the enable happen only while the fragment is started.
                cameraUtils?.awaitStop()
                nfcUtils?.enableReading()
            }
            binding!!.cameraBtn.setBackgroundColor(resources.getColor(2131099924))
            binding!!.cameraBtn.setTextColor(resources.getColor(2131099714))
            binding!!.nfcBtn.setBackgroundColor(resources.getColor(2131099714))
            binding!!.nfcBtn.setTextColor(resources.getColor(2131099927))
            binding!!.cameraGroup.visibility = View.GONE
            flashBinding!!.flashGroup.visibility = View.GONE
            binding!!.previewView.visibility = View.GONE
            binding!!.nfcLayout.root.visibility = View.VISIBLE

            vm.refreshState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up by id in turn; i always holds the id being checked, so
        // the exception at the end can name the first one missing.
        val viewRoot = inflater.inflate(2131558717, container, false)
        var i = 2131361986
        if ((a_2.h(viewRoot, i) as CameraOverlayView?) != null) {
            i = 2131361987
            val materialbutton = a_2.h(viewRoot, i) as MaterialButton?
            if (materialbutton != null) {
                i = 2131361988
                val group = a_2.h(viewRoot, i) as Group?
                if (group != null) {
                    i = 2131362113
                    val editText = a_2.h(viewRoot, i) as EditText?
                    if (editText != null) {
                        i = 2131362225
                        if ((a_2.h(viewRoot, i) as View?) != null) {
                            i = 2131362226
                            if ((a_2.h(viewRoot, i) as View?) != null) {
                                i = 2131362346
                                val materialbutton2 = a_2.h(viewRoot, i) as MaterialButton?
                                if (materialbutton2 != null) {
                                    i = 2131362714
                                    val materialbutton3 = a_2.h(viewRoot, i) as MaterialButton?
                                    if (materialbutton3 != null) {
                                        i = 2131362715
                                        val DIYManualInputLayout = a_2.h(viewRoot, i) as View?
                                        if (DIYManualInputLayout != null) {
                                            // This child gets its own nested binding, which is
                                            // passed into the parent binding instead of the raw
                                            // view.
                                            val diyManualInputLayoutBinding = ScannerLayoutBinding.bind(DIYManualInputLayout)
                                            i = 2131362844
                                            val progressBar = a_2.h(viewRoot, i) as ProgressBar?
                                            if (progressBar != null) {
                                                i = 2131362887
                                                val materialbutton4 = a_2.h(viewRoot, i) as MaterialButton?
                                                if (materialbutton4 != null) {
                                                    i = 2131362935
                                                    val textView3 = a_2.h(viewRoot, i) as TextView?
                                                    if (textView3 != null) {
                                                        i = 2131362936
                                                        val fl = a_2.h(viewRoot, i) as ImageButton?
                                                        if (fl != null) {
                                                            i = 2131362942
                                                            val group2 = a_2.h(viewRoot, i) as Group?
                                                            if (group2 != null) {
                                                                i = 2131362995
                                                                val materialbutton5 = a_2.h(viewRoot, i) as MaterialButton?
                                                                if (materialbutton5 != null) {
                                                                    i = 2131363534
                                                                    val previewView = a_2.h(viewRoot, i) as PreviewView?
                                                                    if (previewView != null) {
                                                                        // Reached only when every lookup returned a non-null
                                                                        // view; the flash binding is then bound to the same
                                                                        // root.
                                                                        this.binding = SRFScannerBinding(viewRoot as ConstraintLayout, materialbutton, group, editText, materialbutton2, materialbutton3, diyManualInputLayoutBinding, progressBar, materialbutton4, textView3, fl, group2, materialbutton5, previewView)
                                                                        flashBinding = SRFScannerFlashBinding.bind(viewRoot)
                                                                        return binding!!.root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; the message names the resource of the id
        // left in i.
        throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(i))
    }
}
