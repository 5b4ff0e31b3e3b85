/*
 * A screen for adding a returned card by NFC tag or typed text, with all input passed to an
 * activity-scoped AddReturnScannerViewModel. onCreateView inflates the layout, and onViewCreated
 * then gets the view model, observes its state, builds NFCUtils, wires the text field and buttons
 * to events, and starts NFC reading. onStart begins observation, and onResume pushes the card id
 * argument and refreshes the disabled-NFC banner. onDestroyView clears both bindings and stops
 * NFC.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentAddReturnNfcScannerBinding
import di.ViewModelFactory
import helpers.provideViewModel
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.utils.NFCUtils
import views.ConfirmNfcPinBinding

class AddReturnNFCScannerScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<AddReturnScannerViewModel>
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onStart and onResume use
     * it.
     */
    private lateinit var vm: AddReturnScannerViewModel
    private val args: AddReturnNFCScannerScreenArgs by navArgs()
    /**
     * Non-null only between onCreateView and onDestroyView, so each !! access assumes it runs
     * inside that window.
     */
    private var binding: FragmentAddReturnNfcScannerBinding? = null
    private var groupBinding: ConfirmNfcPinBinding? = null
    private var nfcUtils: NFCUtils? = null
    override fun onDestroyView() {
        super.onDestroyView()
        groupBinding = null
        binding = null
        nfcUtils?.stop()
    }

    override fun onStart() {
        super.onStart()
        vm.startObserving()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model receives the navigation argument again each
        // time.
        vm.setCardId(args.cardId)
        // Checked again here so the banner follows any change in NFC availability made while the
        // screen was paused.
        binding!!.disabledNfcView.root.isVisible = nfcUtils?.isAvailable() != true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        vm = provideViewModel(
            ViewModelProvider(requireActivity(), vmFactory),
            AddReturnScannerViewModel::class.java,
            navController,
            this.view
        )
        observe(vm.stateFlow) { data ->
            binding!!.btnScanNFC.isVisible = !data.scanEnabled && nfcUtils?.isAvailable() == true
        }
        nfcUtils = activity?.let { fragmentActivity ->
            NFCUtils(fragmentActivity).also { utils ->
                // Scanned tags are only handled while scanning is enabled
                utils.onTagDetected = { tagId ->
                    if ((vm.currentData() as AddReturnScannerState).scanEnabled) {
                        vm.handleTag(tagId)
                    }
                }
            }
        }
        binding!!.a0TagHintView.isVisible = false
        binding!!.a0InfoView.isVisible = false
        binding!!.a0PinView.isVisible = false

        groupBinding!!.confirmNfcPinResendPinArrogate.isVisible = false

        binding!!.disabledNfcView.root.isVisible = nfcUtils?.isAvailable() != true

        // AllCaps is placed ahead of the field's existing filters, so updateInputText receives
        // uppercased text and the earlier filters still apply.
        binding!!.a0SearchAsText.filters =
            arrayOf<InputFilter>(InputFilter.AllCaps()) + binding!!.a0SearchAsText.filters
        binding!!.a0SearchAsText.doAfterTextChanged { text ->
            vm.updateInputText(text.toString())
        }

        binding!!.btnTagAction.setOnClickListener { vm.onEvent(AddReturnScannerEvent.SetActiveScanningState) }

        binding!!.btnTagHintAction.setOnClickListener { vm.onEvent(AddReturnScannerEvent.SearchCards) }

        binding!!.btnScanNFC.setOnClickListener { vm.onEvent(AddReturnScannerEvent.SetActiveScanningState) }

        // Reading starts only when isEnabled is true, and it is stopped in onDestroyView.
        if (nfcUtils?.isEnabled() == true) nfcUtils?.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddReturnNfcScannerBinding.inflate(inflater, container)
        // Bound to the same root, so it reaches the PIN confirmation views inside this layout.
        groupBinding = ConfirmNfcPinBinding.bind(binding!!.root)
        return binding!!.root
    }
}
