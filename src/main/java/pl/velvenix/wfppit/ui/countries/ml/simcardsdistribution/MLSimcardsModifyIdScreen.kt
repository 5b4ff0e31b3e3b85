/*
 * A form for a beneficiary's identity document in the sim card distribution flow, with a spinner
 * of document types and a number field. Values live in a registry that outlives the view, so edits
 * survive view recreation. The form is seeded from the registry, or from the beneficiary when the
 * registry holds nothing valid. Save and system back run refresh, which stores the form in the
 * registry, goes back and writes the type and number into the shared beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.navArgs
import app.ui.binding.ModifyIdScreenBinding as IdFormScreenBinding
import navigation.getApiScope
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.productiontest.R
import registry.ModifyIdScreenRegistry
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.idNumber
import androidx.navigation.ui.NavigationUI

class MLSimcardsModifyIdScreen: MLSimcardsBaseScreen() {

    lateinit var modifyIdScreenRegistry: ModifyIdScreenRegistry

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads rely on that.
     */
    var binding: IdFormScreenBinding? = null

    private val args: ModifyIdScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdFormScreenBinding.inflateModifyId(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The registry is cleared only when the current destination is the search screen, so a new
        // search starts with an empty form while other exits keep the typed values.
        if (getApiScope().currentBackStackEntry?.destination?.id == R.id.mlSimcardsSearchByScreen) {
            modifyIdScreenRegistry.resetState()
        }

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        NavigationUI.setupWithNavController(b.toolbar, getApiScope(), appBarConfiguration())

        b.toolbar.setNavigationOnClickListener { parentActivity.onBackPressed() }

        val documentNamesAdapter = ArrayAdapter(requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                documentHelper.getDocumentNames(false))

        b.documentTypeSpinner.adapter = documentNamesAdapter
        b.toolbarTitle.text = when (args.mode) {
            ActionType.Add -> getString(R.string.add_id)
            ActionType.Edit -> getString(R.string.edit_id)
        }
        b.collectorInfo.root.visibility =  if(!configuration.getConfigType().flow.showCollectorInfo) View.GONE else View.VISIBLE
        b.cancelBtn.setOnClickListener { parentActivity.onBackPressed() }
        b.saveBtn.setOnClickListener {
            refresh()
        }

        val beneficiary = distributeSharedVm.currentScreenData.beneficiary
        // The first document whose number is not blank is used; if there is none, or no
        // beneficiary, the fields below are seeded with empty strings.
        val personalDocument = beneficiary?.personalDocuments?.firstOrNull { !it.idNumber.isBlank() }

        // A valid registry value wins over the beneficiary's, so values typed before the view was
        // recreated are not overwritten.
        if (!modifyIdScreenRegistry.documentNameMvvmValue.isValid) {
            modifyIdScreenRegistry.documentNameMvvmValue.set(personalDocument?.idType ?: "")
        }

        if (!modifyIdScreenRegistry.documentNumberMvvmValue.isValid) {
            modifyIdScreenRegistry.documentNumberMvvmValue.set(personalDocument?.idNumber ?: "")
        }
        b.documentNumberEditText.setText(modifyIdScreenRegistry.documentNumberMvvmValue.value)
        b.documentTypeSpinner.setSelection(documentHelper.getDocumentOrder(modifyIdScreenRegistry.documentNameMvvmValue.value, false))

        observe(distributeSharedVm.data, SimcardsScreenUpdater(this, 0))
    }

    /** Save's work (DistributionClickListener's case 16). */
    fun onConfirmClicked() = refresh()

    /**
     * Save and the system back callback both end here. Navigation goes back first, then completed
     * is cleared and the document type and number are written to the beneficiary, as their personal
     * document (the one the collector step verifies by its scan).
     */
    override fun refresh() {
        // What the form shows is what the registry holds: the type picked and the number typed.
        binding?.let {
            // Skipped when the view is gone, in which case the registry keeps its earlier values;
            // the spinner position is turned back into a title with the same false flag used to
            // build the list.
            modifyIdScreenRegistry.documentNameMvvmValue.set(documentHelper.getDocumentTitle(it.documentTypeSpinner.selectedItemPosition, false))
            modifyIdScreenRegistry.documentNumberMvvmValue.set(it.documentNumberEditText.text.toString())
        }
        super.refresh()
        val documentName = modifyIdScreenRegistry.documentNameMvvmValue.value
        val documentNumber = modifyIdScreenRegistry.documentNumberMvvmValue.value
        // The three copies run in turn on one value: completed is cleared, then the beneficiary
        // gets the type and number plus a one-item personal document list with nulls as empty
        // strings; a null beneficiary stays null.
        distributeSharedVm.setValue(
                distributeSharedVm.currentScreenData.copy(completed = null)
                        .copy(beneficiary = distributeSharedVm.currentScreenData.beneficiary?.copy(
                                idType = documentName,
                                idNumber = documentNumber,
                                personalDocuments = listOf(PersonalDocument(documentName.orEmpty(), documentNumber.orEmpty()))))
                        .copy(scannedDocument = distributeSharedVm.currentScreenData.scannedDocument?.apply {
                            // apply changes the existing scanned document object itself rather
                            // than a copy; a null number is stored as an empty string.
                            idNumber = documentNumber ?: ""
                        }))
    }
}
