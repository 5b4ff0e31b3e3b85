package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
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
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.CardScannerBinding
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import layouts.DistributionButtonsBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ScreenEventDispatcher
import scanner.ScannerCameraProvider

/**
 * Scanner step of the flow: the camera reads a card code, or the user types it into codeInput.
 */
class GarsaTixDistributionScannerScreen : GarsaTixDistributionBaseScreen() {

    ////////////////////////////////////////////////////////////////////////////
    /////////// Dependencies
    ////////////////////////////////////////////////////////////////////////////
    var codeScanner: ScannerCameraProvider? = null
    @Inject
    lateinit var configuration: SessionConfig

    ////////////////////////////////////////////////////////////////////////////
    /////////// Views
    ////////////////////////////////////////////////////////////////////////////
    var binding: CardScannerBinding? = null
    var buttonsBinding: DistributionButtonsBinding? = null


    ////////////////////////////////////////////////////////////////////////////
    /////////// Lifecycle
    ////////////////////////////////////////////////////////////////////////////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment container attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.td_food_distribution_scanner_screen, container, false)
        // Every view of the layout is required; the first missing one is reported
        wa_2.C<CameraOverlayView>(rootView, R.id.cameraOverlay) ?: throw missingView(rootView, R.id.cameraOverlay)
        wa_2.C<Group>(rootView, R.id.cameraScanGroup) ?: throw missingView(rootView, R.id.cameraScanGroup)
        val codeInput = wa_2.C<EditText>(rootView, R.id.codeInput)
            ?: throw missingView(rootView, R.id.codeInput)
        val okButton = wa_2.C<MaterialButton>(rootView, R.id.okBtn)
            ?: throw missingView(rootView, R.id.okBtn)
        wa_2.C<ProgressBar>(rootView, R.id.progressBar) ?: throw missingView(rootView, R.id.progressBar)
        val resumeScanButton = wa_2.C<MaterialButton>(rootView, R.id.resumeScanBtn)
            ?: throw missingView(rootView, R.id.resumeScanBtn)
        val scannedCode = wa_2.C<TextView>(rootView, R.id.scannedCode)
            ?: throw missingView(rootView, R.id.scannedCode)
        val scannerCloseButton = wa_2.C<ImageButton>(rootView, R.id.scannerCloseBtn)
            ?: throw missingView(rootView, R.id.scannerCloseBtn)
        val scannerProgress = wa_2.C<ProgressBar>(rootView, R.id.scannerProgress)
            ?: throw missingView(rootView, R.id.scannerProgress)
        val viewFinder = wa_2.C<PreviewView>(rootView, R.id.viewFinder)
            ?: throw missingView(rootView, R.id.viewFinder)
        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        val root = rootView as ConstraintLayout
        binding = CardScannerBinding(
            root, codeInput, okButton, resumeScanButton, scannedCode, scannerCloseButton, scannerProgress, viewFinder
        )
        // The distribution buttons are bound from the same root, so the layout has to include
        // them.
        buttonsBinding = DistributionButtonsBinding.bind(root)
        return binding!!.root
    }

    /**
     * Views and the scanner built on viewFinder are released with the view, so the fragment holds
     * no stale references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        buttonsBinding = null
        codeScanner = null
    }

    /**
     * Only the camera request is handled. A denial or empty grantResults, which Android returns
     * for an interrupted request, sends the user back.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != CAMERA_PERMISSION_REQUEST_CODE) {
            return
        }
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // nop
        } else {
            flowViewModel.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()

        // This is checked on every resume, so a permission revoked while paused is asked for
        // again.
        val checkSelfPermission = s3.a_2.a(requireContext(), Manifest.permission.CAMERA)
        // Request camera-related permissions
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            S(arrayOf(Manifest.permission.CAMERA))
        }
        // Resuming here always clears getCardOnNextResume, which is set only on the way back from
        // this screen.
        flowViewModel.value = flowViewModel.value.copy(resume = true).copy(getCardOnNextResume = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(flowViewModel.data, ScreenEventDispatcher(this, 23))

        // The scanner is built here, not in onCreateView, and needs the live viewFinder from
        // binding. The code format comes from the session configuration.
        codeScanner = ScannerCameraProvider(
            requireContext(),
            p(),
            binding!!.viewFinder,
            configuration.getConfiguration().features.scanner.codeFormat
        ).apply {
            start()
            onBarcodeEvent = GetCardForDistributionUseCase(this@GarsaTixDistributionScannerScreen, 0)
        }
        binding!!.apply {
            codeInput.apply {
                // += keeps any filters from the layout. Text is upper-cased before the listener
                // below sees it.
                filters += InputFilter.AllCaps()
                doAfterTextChanged { text -> flowViewModel.setUserInputAsWelfareCardNumber(text.toString()) }
            }
            // OK stores the typed number and flags a card lookup for the screen returned to.
            okButton.setOnClickListener { _ ->
                with(flowViewModel) {
                    value = value.copy(
                            cardNumberInput = binding!!.codeInput.text!!.toString(),
                            getCardOnNextResume = true)
                    navigateBack()
                }
            }
            buttonsBinding!!.apply {
                tertiaryButton.setOnClickListener { _ ->
                    flowViewModel.showExcludedParticipants()
                }
                getCardButton.setOnClickListener { _ ->
                    flowViewModel.showConfirmationScreenIfWelfareCardExists()
                }
            }
            scannerCloseButton.setOnClickListener { _ -> flowViewModel.navigateBack() }
            resumeScanButton.setOnClickListener { _ ->
                with(flowViewModel) {
                    // Unlike OK, this flags a lookup without touching cardNumberInput.
                    value = value.copy(getCardOnNextResume = true)
                    navigateBack()
                }
            }
        }
    }

    /**
     * The message names the resource, for example "pl...:id/okBtn", instead of a bare integer.
     */
    private fun missingView(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    companion object {
        // An arbitrary code; it only has to match the one checked in onRequestPermissionsResult.
        private const val CAMERA_PERMISSION_REQUEST_CODE = 1111
    }
}
