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
import fv.ModifyIdScreenRegistry
import app.ui.binding.IdFormScreenBinding
import pl.velvenix.wfppit.productiontest.R

/**
 * Form for adding or editing a beneficiary's id. The typed name and surname are kept in the
 * registry, so they outlive this view.
 */
class CDModifyIdScreen : CDDistributeBaseScreen() {

    lateinit var modifyIdScreenRegistry: ModifyIdScreenRegistry

    private val modifyIdArgsLazy: CDModifyIdScreenArgs by navArgs()

    private var binding: IdFormScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdFormScreenBinding.inflateModifyId(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving back to the search screen drops the entered id values
        if (findNavController().currentBackStackEntry?.destination?.id == R.id.cdSearchByScreen) {
            modifyIdScreenRegistry.clear()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        binding.toolbar.setupWithNavController(findNavController(), navController())
        // Toolbar back goes through refreshState, like system back, so both write the entered
        // values into state before leaving.
        binding.toolbar.setNavigationOnClickListener { refreshState() }
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.documentTypeNames(false)
        )
        binding.documentTypeSpinner.adapter = adapter

        // Any operation type other than ADD gets the edit title.
        binding.toolbarTitle.text = when (modifyIdArgsLazy.operationType) {
            CDModifyIdOperationType.ADD -> getString(R.string.add_id)
            else -> getString(R.string.edit_id)
        }
        binding.collectorInfo.root.isVisible = configuration.configuration.distribution.showCollectorInfo

        binding.cancelBtn.setOnClickListener { viewModel.navigator.navigateBack() }

        binding.saveBtn.setOnClickListener { refreshState() }

        // Seeds each field from the selected beneficiary only while its `a` is false; with no
        // beneficiary the field is seeded with an empty string.
        if (!modifyIdScreenRegistry.nameField.a)
            modifyIdScreenRegistry.nameField.i(viewModel.currentState().selectedBeneficiary?.name ?: "")
        if (!modifyIdScreenRegistry.surnameField.a)
            modifyIdScreenRegistry.surnameField.i(viewModel.currentState().selectedBeneficiary?.surname ?: "")

        observe(viewModel.stateLiveData) { }
    }

    /**
     * Runs on save and on back. super navigates back first, then the edited name and surname are
     * copied onto the selected beneficiary and the scanned beneficiary is cleared.
     */
    override fun refreshState() {
        super.refreshState()
        val viewModel = this.viewModel
        val name = modifyIdScreenRegistry.nameField.b as String?
        val surname = modifyIdScreenRegistry.surnameField.b as String?
        val state = viewModel.currentState()
            .withScannedBeneficiary(null)
            .withSelectedBeneficiary(
                viewModel.currentState().selectedBeneficiary?.copy(
                    name = name,
                    surname = surname
                )
            )
        // apply returns the same document after updateValue, so a null document stays null; a null
        // surname is written as an empty string.
        val document = viewModel.currentState().document?.apply {
            updateValue(surname ?: "")
        }
        viewModel.updateState(state.withDocument(document))
    }
}
