/*
 * Collects a personal ID for a distribution. Each edit in the text field goes to the view model
 * and then re-evaluates whether OK can be pressed, and taps on the buttons and layouts are passed
 * to matching view model calls. Observed data sets the site name and whether document scanning is
 * offered, and any change in the validation state also re-evaluates the OK button. When the view
 * is created, the field takes focus with the keyboard shown, and location permissions are
 * requested if the view model's flag asks for it.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.PsLnsDistributionByPersonalIdScreenBinding
import permission.LocationPermissionHost
import permission.REQUIRED_PERMISSIONS
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.showKeyboard

class ZenleNixByPersonalIdScreen : BaseScreen() {

    var binding: PsLnsDistributionByPersonalIdScreenBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ps_lns_distribution_by_personal_id_screen, container, false)
        binding = PsLnsDistributionByPersonalIdScreenBinding.bind(view)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * Built from the fragment when the fragment itself is constructed and given the two dialog
     * navigations it can use. It already exists when onViewCreated launches it.
     */
    private val requestPermissionsLauncher by
        LocationPermissionHost(this, ::navigateToLocationRequiredDialog, ::navigateToPermissionsRequiredDialog)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.okBtn.setOnClickListener {
            viewModel().onOkClick()
        }

        binding!!.changeSubFlowBtn.setOnClickListener {
            viewModel().onChangeSubFlowClick()
        }

        binding!!.scanDocumentBtn.setOnClickListener {
            viewModel().onScanDocumentClick()
        }

        binding!!.idTypeLayout.setOnClickListener {
            viewModel().onIdTypeClick()
        }

        binding!!.meshInfo.actionBtn.setOnClickListener {
            viewModel().onMeshInfoClick()
        }

        // The view model gets the new text before the OK state is recomputed from the field.
        binding!!.enterFieldValueEditText.doAfterTextChanged {
            viewModel().onPersonalIdChanged(it.toString())
            updateOkBtnState()
        }

        binding!!.enterFieldValueEditText.requestFocus()
        showKeyboard(requireActivity())

        observe(viewModel().data) { state ->
            binding!!.distributionSiteNameView.setValue(state.distributionSiteName)
            binding!!.scanDocumentBtn.isVisible = state.isScanDocumentBtnVisible
        }

        observe(viewModel().validationState) {
            updateOkBtnState()
        }


        // Checked on every view creation, so a recreated view asks again as long as the flag stays
        // set.
        if (viewModel().shouldRequestPermission.get()) {
            requestPermissionsLauncher.launch(REQUIRED_PERMISSIONS)
        }
    }

    /**
     * Null or blank text, whitespace included, leaves OK disabled. Otherwise 8 characters, for
     * example, pass only when allowsAnyLength is true, while exactly 9 characters always pass.
     */
    fun updateOkBtnState() {
        val okBtn: View = binding!!.okBtn
        val text = binding!!.enterFieldValueEditText.text
        // The entered ID is accepted at any length when the state allows it, otherwise it must have 9 characters.
        val enabled = if (text != null && !text.isBlank()) {
            val viewModel = viewModel()
            val textToCheck = binding!!.enterFieldValueEditText.text.toString()
            viewModel.currentState().allowsAnyLength || textToCheck.length == 9
        } else {
            false
        }
        okBtn.isEnabled = enabled
    }
}
