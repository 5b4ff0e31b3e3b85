/*
 * Shows the form for adding or editing a beneficiary's ID in the distribution flow. The view
 * binding lives only between onCreateView and onDestroyView. ModifyIdScreenRegistry keeps the
 * field values outside the binding and is seeded from the current beneficiary when its fields are
 * not valid. Save goes through TDScopecardsClickListener with index 4. Cancel, toolbar and system
 * back call submit, which navigates up and writes the registry values back into the shared state.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.IdFormScreenBinding
import app.ui.binding.MeshPermissionsDialogBinding
import registry.ModifyIdScreenRegistry
import javax.inject.Inject
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.ScreenUpdateContinuation
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

class TDScopecardsModifyIdScreen : TDScopecardsBaseScreen() {
    @Inject
    lateinit var modifyIdScreenRegistry: ModifyIdScreenRegistry

    var binding: IdFormScreenBinding? = null
    val navArgs: TDScopecardsModifyIdScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IdFormScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Entered fields are dropped when leaving towards the search screen
        findNavController().currentDestination?.takeIf {
            it.id == R.id.tdScopecardsSearchByScreen
        }?.let {
            modifyIdScreenRegistry.clear()
        }

        // Dropping the binding releases the views, so any later use of it through !! throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!

        (binding.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration())

        (binding.toolbar as Toolbar).setNavigationOnClickListener {
            submit()
        }

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.getDocumentNames(false)
        )

        (binding.documentTypeSpinner as Spinner).adapter = adapter

        // The when covers both operation types, so the title is always one of the two strings.
        binding.toolbarTitle.text = when (navArgs.operationType) {
            TDScopecardsModifyIdOperationType.ADD -> getString(R.string.add_id)
            TDScopecardsModifyIdOperationType.EDIT -> getString(R.string.edit_id)
        }
        (binding.collectorInfo as MeshPermissionsDialogBinding).root.visibility = View.GONE

        binding.cancelBtn.setOnClickListener {
            submit()
        }

        binding.saveBtn.setOnClickListener(TDScopecardsClickListener(4, this))

        // Only fields that are not valid are seeded, so values already entered survive when the
        // view is recreated. A missing beneficiary seeds an empty string.
        if (!modifyIdScreenRegistry.personalDocument.isValid) {
            modifyIdScreenRegistry.personalDocument.set(viewModel.value.beneficiary?.idType ?: "")
        }

        if (!modifyIdScreenRegistry.idNumber.isValid) {
            modifyIdScreenRegistry.idNumber.set(viewModel.value.beneficiary?.idNumber ?: "")
        }

        observe(viewModel.data, ScreenUpdateContinuation(this, 25))
    }

    override fun submit() {
        // Navigation up happens first, and the state below is built and set afterwards.
        super.submit()
        val selectedDeignation = modifyIdScreenRegistry.let {
            val firstDesignationField = it.personalDocument.value
            val secondDesignationField = it.idNumber.value
            var selectedDocument: Document? = null

            // The stored state has its document cleared. The also block still reads the previous
            // document from viewModel.value, because nothing has been set yet. selectedDocument
            // stays null when there was no previous document, and a null ID number is written as
            // an empty string.
            viewModel.value.withDocument(null).withBeneficiary(
                viewModel.value.beneficiary?.copy(
                    idType = firstDesignationField,
                    idNumber = secondDesignationField
                )
            ).also {
                viewModel.value.document?.updateNumber(secondDesignationField ?: "")?.also {
                    selectedDocument = viewModel.value.document
                }
            }.withSelectedDocument(selectedDocument)

        }
        viewModel.setValue(selectedDeignation)
    }
}
