/*
 * Card scanner screen of the distribution flow. A welfare card number comes either from the
 * camera's barcode analysis or from typed input, and is written into the shared flow view model.
 * onCreateView binds the layout, onViewCreated wires the scanner and buttons to the view model,
 * and onResume requests the camera permission and resets the resume flags. A scanned barcode
 * starts the card lookup here. The OK and resume buttons instead set getCardOnNextResume and
 * navigate back, which leaves the lookup to a screen that observes that flag, as
 * GarsaTixDistributionScreen does.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import app.clicks.ScreenTextWatcher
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
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.injection.ScannerCamera
import app.ui.binding.CardScannerBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import layouts.DistributionButtonsBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView

class GarsaTixDistributionScannerScreen : GarsaTixDistributionBaseScreen() {

    ////////////////////////////////////////////////////////////////////////////
    /////////// Dependencies
    ////////////////////////////////////////////////////////////////////////////
    var codeScanner: ScannerCamera? = null
    @Inject
    lateinit var configuration: SessionConfig

    ////////////////////////////////////////////////////////////////////////////
    /////////// Views
    ////////////////////////////////////////////////////////////////////////////
    var binding: CardScannerBinding? = null
    /**
     * Bound to the same root as binding, and holds the distribution buttons wired in
     * onViewCreated.
     */
    var buttonsBinding: DistributionButtonsBinding? = null


    ////////////////////////////////////////////////////////////////////////////
    /////////// Lifecycle
    ////////////////////////////////////////////////////////////////////////////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.td_food_distribution_scanner_screen, container, false)
        // Every view of the layout is required; the first missing one is reported
        ViewBindings.findChildViewById<CameraOverlayView>(rootView, R.id.cameraOverlay) ?: throw missingView(rootView, R.id.cameraOverlay)
        // Like cameraOverlay, this group and progressBar are only checked for presence and are not
        // kept in the binding.
        ViewBindings.findChildViewById<Group>(rootView, R.id.cameraScanGroup) ?: throw missingView(rootView, R.id.cameraScanGroup)
        val codeInput = ViewBindings.findChildViewById<EditText>(rootView, R.id.codeInput)
            ?: throw missingView(rootView, R.id.codeInput)
        val okButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.okBtn)
            ?: throw missingView(rootView, R.id.okBtn)
        ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar) ?: throw missingView(rootView, R.id.progressBar)
        val resumeScanButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.resumeScanBtn)
            ?: throw missingView(rootView, R.id.resumeScanBtn)
        val scannedCode = ViewBindings.findChildViewById<TextView>(rootView, R.id.scannedCode)
            ?: throw missingView(rootView, R.id.scannedCode)
        val scannerCloseButton = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.scannerCloseBtn)
            ?: throw missingView(rootView, R.id.scannerCloseBtn)
        val scannerProgress = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.scannerProgress)
            ?: throw missingView(rootView, R.id.scannerProgress)
        val viewFinder = ViewBindings.findChildViewById<PreviewView>(rootView, R.id.viewFinder)
            ?: throw missingView(rootView, R.id.viewFinder)
        // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        val root = rootView as ConstraintLayout
        binding = CardScannerBinding(
            root, codeInput, okButton, resumeScanButton, scannedCode, scannerCloseButton, scannerProgress, viewFinder
        )
        // Binds the buttons layout from the same root, so its views must also be part of this
        // layout.
        buttonsBinding = DistributionButtonsBinding.bind(root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bindings reference the destroyed view hierarchy, so clearing them makes any later
        // binding!! access throw instead of touching stale views. The scanner is dropped because
        // it was built with the old viewFinder.
        binding = null
        buttonsBinding = null
        codeScanner = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the camera request issued in onResume is handled here, and results for other
        // request codes are ignored.
        if (requestCode != CAMERA_PERMISSION_REQUEST_CODE) {
            return
        }
        // A grant needs no action because the scanner is already started in onViewCreated. A
        // denial, or an empty result from an interrupted request, leaves the screen through
        // navigateBack.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // nop
        } else {
            flowViewModel.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()

        // The permission is checked on every resume, so a permission revoked while the screen was
        // paused is asked for again.
        val checkSelfPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        // Request camera-related permissions
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult with this request code.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }
        // Marks the flow as resumed and clears getCardOnNextResume, so a lookup flag set before
        // this screen showed does not carry over. The two copies act like a single copy with both
        // fields.
        flowViewModel.value = flowViewModel.value.copy(resume = true).copy(getCardOnNextResume = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress spinner and the scanned-code label follow the shared state on every
        // emission.
        observe(flowViewModel.data) { data ->
            binding!!.scannerProgress.isVisible = data.isLoading
            binding!!.scannedCode.text = data.scannedCodeLabel
        }

        // The scanner is built here, not in onCreateView, and needs the live viewFinder from
        // binding.
        codeScanner = ScannerCamera(
            requireContext(),
            viewLifecycleOwner,
            binding!!.viewFinder
        ).apply {
            awaitCameraProvider()
            // The card read is looked up as if its number were typed.
            onBarcode = { barcode ->
                flowViewModel.setUserInputAsWelfareCardNumber(barcode.code)
                flowViewModel.showConfirmationScreenIfWelfareCardExists()
            }
            startBarcodeAnalysis()
        }
        binding!!.apply {
            codeInput.apply {
                // filters += builds a new array with AllCaps appended and assigns it back, so any
                // filters set by the layout are kept and typed letters become upper case.
                filters += InputFilter.AllCaps()
                // Every text change overwrites the card number in the view model through the same
                // setter the barcode path uses.
                doAfterTextChanged { text -> flowViewModel.setUserInputAsWelfareCardNumber(text.toString()) }
                addTextChangedListener(ScreenTextWatcher(this@GarsaTixDistributionScannerScreen, 7))
            }
            // OK stores the typed text as cardNumberInput, flags a lookup for the next resume, and
            // goes back. text!! relies on the EditText returning non-null text.
            okButton.setOnClickListener { _ ->
                with(flowViewModel) {
                    value = value.copy(
                            cardNumberInput = binding!!.codeInput.text!!.toString(),
                            getCardOnNextResume = true)
                    navigateBack()
                }
            }
            // These buttons come from the separate buttons binding, not from binding.
            buttonsBinding!!.apply {
                tertiaryButton.setOnClickListener { _ ->
                    flowViewModel.showExcludedParticipants()
                }
                // Looks up whatever card number was last set by typing or scanning, without
                // leaving this screen.
                getCardButton.setOnClickListener { _ ->
                    flowViewModel.showConfirmationScreenIfWelfareCardExists()
                }
            }
            scannerCloseButton.setOnClickListener { _ -> flowViewModel.navigateBack() }
            // Unlike OK, this does not copy codeInput into cardNumberInput. It only flags the
            // lookup and goes back.
            resumeScanButton.setOnClickListener { _ ->
                with(flowViewModel) {
                    value = value.copy(getCardOnNextResume = true)
                    navigateBack()
                }
            }
        }
    }

    /**
     * Builds the exception for a missing view and names the view by its resource name.
     */
    private fun missingView(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    companion object {
        private const val CAMERA_PERMISSION_REQUEST_CODE = 1111
    }
}
