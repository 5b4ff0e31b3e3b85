/*
 * Lets the user add an ID for the selected beneficiary or edit it, using a document type spinner
 * and a number field, with the title chosen by the operation type in the navigation arguments. The
 * typed values are held in a ModifyIdScreenRegistry, which is the shared view model's
 * resultListener when it has one. The registry is seeded from the selected beneficiary only in
 * fields that are not yet valid. Saving writes the number into the registry, then cancelScan
 * copies the registry into the beneficiary's idNumber and the document's value, and after that the
 * chosen idType is set and the screen pops. The registry is cleared when the view is destroyed
 * while the search screen is the current back stack entry.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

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
import app.ui.binding.MeshPermissionsDialogBinding
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import app.ui.binding.IdFormScreenBinding
import app.clicks.BaseDistributeFragment
import pl.velvenix.wfppit.productiontest.R
import searchflow.ModifyIdScreenArgs
import registry.ModifyIdScreenRegistry

class ModifyIdScreen : BaseDistributeFragment() {

    var binding: IdFormScreenBinding? = null
    /**
     * Assigned at the start of onViewCreated. onDestroyView and cancelScan both use it, so they
     * depend on onViewCreated having run first.
     */
    lateinit var modifyIdScreenRegistry: ModifyIdScreenRegistry
    val navArgs: ModifyIdScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdFormScreenBinding.inflate(inflater, container)
        return binding?.rootView!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Returning to the search screen discards the edited values
        if (findNavController().currentBackStackEntry?.destination?.id == R.id.searchByScreen) {
            modifyIdScreenRegistry.clear()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The registry the shared view model keeps for the flow, or one of this screen's own.
        modifyIdScreenRegistry = distributeSharedVm.resultListener ?: ModifyIdScreenRegistry()
        (binding!!.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        // Replaces the navigation click handling installed just above, so the icon only pops this
        // screen.
        with(binding!!) {
            (toolbar as Toolbar).setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        (binding!!.documentTypeSpinner as Spinner).adapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                documentHelper.getDocumentNames(false)
            )

        // The when covers both operation types, so the title is always one of the two strings.
        binding!!.toolbarTitle.text = when (navArgs.operationType) {
            ModifyIdOperationType.ADD -> this.getString(R.string.add_id)
            ModifyIdOperationType.EDIT -> this.getString(R.string.edit_id)
        }

        (binding!!.collectorInfo as MeshPermissionsDialogBinding).root.isVisible =
            configuration.configuration.distribution.search.showVerification
        binding!!.cancelBtn.setOnClickListener { findNavController().popBackStack() }
        binding!!.saveBtn.setOnClickListener {
            // Both registry fields get the same typed number. In cancelScan, idNumber becomes the
            // beneficiary's idNumber and personalDocument becomes the document's value.
            modifyIdScreenRegistry.idNumber.set(binding?.documentNumberEditText?.text.toString())
            modifyIdScreenRegistry.personalDocument.set(binding?.documentNumberEditText?.text.toString())
            // The number typed is the selected beneficiary's ID from now on, of the type chosen.
            val idType = documentHelper.getDocumentTitle((binding!!.documentTypeSpinner as Spinner).selectedItemPosition, false)
            // cancelScan runs before the idType update, so the copy below reads the selected
            // beneficiary from the view model after cancelScan has set its new state.
            cancelScan()
            distributeSharedVm.setValue(distributeSharedVm.value.withSelectedBeneficiary(
                distributeSharedVm.value.selectedBeneficiary?.copy(idType = idType)))
            findNavController().popBackStack()
        }

        // Only a field that is not yet valid is seeded, so a value the registry already holds is
        // kept. With no selected beneficiary the field is set to an empty string.
        if (!modifyIdScreenRegistry.idNumber.isValid) {
            modifyIdScreenRegistry.idNumber.set(distributeSharedVm.value.selectedBeneficiary?.idNumber ?: "")
        }

        // Takes the first personal document's number, or an empty string when the beneficiary has
        // no personal documents.
        if (!modifyIdScreenRegistry.personalDocument.isValid) {
            modifyIdScreenRegistry.personalDocument.set(
                distributeSharedVm.value.selectedBeneficiary?.personalDocuments?.firstOrNull()?.idNumber ?: ""
            )
        }
        // The safe casts and calls make this a no-op once the binding has been cleared.
        observe(distributeSharedVm.data) {
            (binding?.beneficiaryInfo as BeneficiaryInfoView?)?.setBeneficiaryName(it.selectedBeneficiary?.name ?: "")
        }
    }

    /**
     * Clears the selected witness and writes the registry into the state. idNumber goes into a
     * copy of the selected beneficiary, and personalDocument goes into the current document
     * object, changed in place, with null becoming an empty string. With no selected beneficiary
     * or no document, null is passed on for it.
     */
    override fun cancelScan() {
        super.cancelScan()
        val sharedVm = distributeSharedVm
        val idNumber: String? = modifyIdScreenRegistry.idNumber.value
        val personalDocument: String? = modifyIdScreenRegistry.personalDocument.value
        sharedVm.setValue(
            sharedVm.value.withSelectedWitness(null)
                .withSelectedBeneficiary(
                    sharedVm.value.selectedBeneficiary?.copy(
                        idNumber = idNumber
                    )
                )
                .withDocument(sharedVm.value.document?.apply {
                    value = personalDocument.orEmpty()
                })
        )
    }
}
