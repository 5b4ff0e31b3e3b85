/*
 * Fragment that takes a card number from the camera or from a text field and has the view model
 * validate it. The view model's state drives the UI: the observer set up in onViewCreated starts
 * or stops barcode analysis from resume, and it toggles the progress bar, the rescan button, the
 * scanned code and the flash controls. BarcodeResultListener and CardScannerClickListener write
 * into that state. onResume requests the camera permission if it is missing and sets resume to
 * true, so scanning restarts whenever the screen comes back. viewModel is lateinit and is assigned
 * in onViewCreated, which runs before onResume reads it.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.CardScannerBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.common.customviews.FieldTextWatcher
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ActionClickListener
import pl.velvenix.wfppit.ui.countries.ne.verification.retry
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData
import app.injection.ScannerCamera
import app.screens.factory.ScreenFactory

class NEVerificationCardScannerScreen : BaseFragment() {
    private val navArgs by navArgs<NEVerificationCardScannerScreenArgs>()

    @Inject
    lateinit var vmFactory: ViewModelFactory<NEVerificationCardScannerViewModel>
    @Inject
    lateinit var configuration: SessionConfig
    /**
     * Public so that the listeners can read the input field. It is null outside the onCreateView
     * to onDestroyView span, which is why the callers use !!.
     */
    var binding: CardScannerBinding? = null
    private var buttonsBinding: ScreenFactory? = null

    /**
     * Created in onViewCreated and cleared in onDestroyView, so the ?. calls do nothing while no
     * view exists.
     */
    var barcodeScanner: ScannerCamera? = null
    lateinit var viewModel: NEVerificationCardScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = CardScannerBinding.inflateVerificationCard(inflater, container)
        buttonsBinding = ScreenFactory.bind(binding!!.root)

        return binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        buttonsBinding = null
        barcodeScanner = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 1111 is the camera permission request made in onResume
        if (requestCode == 1111) {
            // A denied or cancelled request, which gives empty grantResults, leaves through the
            // navigator's retry. A grant needs no action here, because resume is already set.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                viewModel.navigator.retry()
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }

        // Set on every resume, even right after a permission request, so the observer restarts
        // analysis and hides the last scanned code whenever the screen returns.
        viewModel.value = viewModel.value.copy(resume = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            NEVerificationCardScannerViewModel::class.java,
            findNavController(),
            this.view
        )

        // Flow data passed in from the previous screen is kept on the view model, and its
        // household number is copied into the state. Without it an empty NEVerificationFlowData is
        // used instead.
        navArgs.neVerificationFlowData?.let {
            viewModel.verificationFlowData = it
            viewModel.value = viewModel.value.copy(
                scannedHouseholdNumber = it.householdNumber
            )
        } ?: run {
            viewModel.verificationFlowData = NEVerificationFlowData()
        }

        // Scans while resumed; a code being checked shows the progress, a code checked the way to
        // scan again.
        observe(viewModel.data) { state ->
            if (state.resume) barcodeScanner?.startBarcodeAnalysis() else barcodeScanner?.stopBarcodeAnalysis()
            binding!!.scannerProgress.isVisible = state.isLoading
            // Shown only when scanning is paused and no check is running: resume=false with
            // isLoading=false shows it, and if either is true it is hidden.
            binding!!.resumeScanButton.isVisible = !state.resume && !state.isLoading
            binding!!.scannedCode.isVisible = !state.resume && state.scannedCardNumber != null
            binding!!.scannedCode.text = state.scannedCardNumber
            buttonsBinding!!.flashGroup.isVisible = state.resume
        }

        val binding = binding!!

        // The observer above is registered before the scanner exists, so any state delivered
        // before this assignment skips the scanner calls through ?.
        barcodeScanner = ScannerCamera(
            requireContext(),
            viewLifecycleOwner,
            binding.viewFinder,
            null,
        ).apply {
            awaitCameraProvider()
            onBarcode = BarcodeResultListener(this@NEVerificationCardScannerScreen)
        }

        // Appends AllCaps to the existing filters instead of replacing them, so filters declared
        // in the layout still apply.
        binding.codeInput.filters = arrayOf(*binding.codeInput.filters, InputFilter.AllCaps())
        binding.codeInput.addTextChangedListener(FieldTextWatcher(5, this))

        binding.okButton.setOnClickListener(CardScannerClickListener(this, 0))
        // Reuses the forward button as the flash control, which the observer shows only while
        // scanning.
        buttonsBinding!!.forward.setOnClickListener { barcodeScanner?.enableTorch(true) }
        buttonsBinding!!.back.setOnClickListener(ActionClickListener(7, this))
        // The close button behaves like a system back press.
        binding.scannerCloseButton.setOnClickListener {
            activity?.apply {
                onBackPressed()
            }
        }
        binding.resumeScanButton.setOnClickListener(CardScannerClickListener(this, 1))

    }
}
