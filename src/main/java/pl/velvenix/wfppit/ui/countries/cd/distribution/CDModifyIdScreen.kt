/*
 * Form screen for adding or editing the ID of the selected beneficiary. Name and surname live in
 * ModifyIdScreenRegistry and are seeded from the selected beneficiary only when they are not valid
 * yet, so entered values survive a return to this screen. Saving writes the ID type and number
 * into the selection and opens card verification. Leaving through the toolbar or system back
 * copies the name and surname into the selection.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import app.ui.binding.IdFormScreenBinding
import app.ui.binding.MeshPermissionsDialogBinding
import registry.ModifyIdScreenRegistry
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.productiontest.R

class CDModifyIdScreen : CDDistributeBaseScreen() {

    lateinit var modifyIdScreenRegistry: ModifyIdScreenRegistry

    /**
     * Read lazily from the fragment's arguments on first use.
     */
    private val modifyIdArgsLazy: CDModifyIdScreenArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView; the double-bang reads assume that
     * window.
     */
    var binding: IdFormScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdFormScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving back to the search screen drops the entered id values
        if (findNavController().currentBackStackEntry?.destination?.id == R.id.cdSearchByScreen) {
            modifyIdScreenRegistry.clear()
        }
        // Released so the destroyed view is not held past its lifecycle.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        (binding.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        (binding.toolbar as Toolbar).setNavigationOnClickListener { refreshState() }
        // Built with the same false flag that saveId passes to getDocumentTitle, so a spinner
        // position maps to the same document.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.getDocumentNames(false)
        )
        (binding.documentTypeSpinner as Spinner).adapter = adapter

        // Any operation type other than ADD shows the edit title.
        binding.toolbarTitle.text = when (modifyIdArgsLazy.operationType) {
            CDModifyIdOperationType.ADD -> getString(R.string.add_id)
            else -> getString(R.string.edit_id)
        }
        (binding.collectorInfo as MeshPermissionsDialogBinding).root.isVisible = configuration.configuration.distribution.search.showVerification

        binding.cancelBtn.setOnClickListener { viewModel.navigator.navigateBack() }

        binding.saveBtn.setOnClickListener { saveId() }

        // A field that is already valid keeps its typed text; an empty string is used when there
        // is no selected beneficiary.
        if (!modifyIdScreenRegistry.nameField.isValid)
            modifyIdScreenRegistry.nameField.set(viewModel.currentState().selectedBeneficiary?.name ?: "")
        if (!modifyIdScreenRegistry.surnameField.isValid)
            modifyIdScreenRegistry.surnameField.set(viewModel.currentState().selectedBeneficiary?.lastName ?: "")

        observe(viewModel.stateLiveData) { }
    }

    override fun refreshState() {
        // Navigation back happens first, and the state is updated afterwards.
        super.refreshState()
        val viewModel = this.viewModel
        // The values come from the registry, not the form widgets.
        val name = modifyIdScreenRegistry.nameField.value
        val surname = modifyIdScreenRegistry.surnameField.value
        // Without a selected beneficiary the selection stays null and the name and surname are not
        // kept.
        val state = viewModel.currentState()
            .withScannedBeneficiary(null)
            .withSelectedBeneficiary(
                viewModel.currentState().selectedBeneficiary?.copy(
                    name = name,
                    lastName = surname
                )
            )
        // The document is changed in place by apply; a null document stays null.
        val document = viewModel.currentState().document?.apply {
            value = surname ?: ""
        }
        viewModel.updateState(state.withDocument(document))
    }

    /**
     * The ID typed (of the type chosen) becomes the chosen beneficiary's, and the card is checked
     * next; a blank number is refused with the view model's message.
     */
    fun saveId() {
        val binding = binding!!
        // The spinner position is mapped back to a title with the same flag that filled the
        // adapter.
        val idType = documentHelper.getDocumentTitle((binding.documentTypeSpinner as Spinner).selectedItemPosition, false)
        val idNumber = binding.documentNumberEditText.text.toString()
        if (idNumber.isBlank()) {
            viewModel.showMessage(R.string.all_fields_are_required, false)
            return
        }
        // verifiedDocument takes the number even when there is no selected beneficiary to copy it
        // into.
        viewModel.updateState(viewModel.currentState().withSelectedBeneficiary(
            viewModel.currentState().selectedBeneficiary?.copy(idType = idType, idNumber = idNumber)).copy(verifiedDocument = idNumber))
        viewModel.navigator.navigate(NavigationEvent(R.id.showCDCardVerificationScreen))
    }
}
