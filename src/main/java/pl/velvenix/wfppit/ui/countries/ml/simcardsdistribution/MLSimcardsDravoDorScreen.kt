/*
 * Lets the user add or edit one witness in the shared distribution data, then returns with
 * refresh(). The form is filled from the witness whose documentNumber equals the witnessIdNumber
 * argument. save() builds a Witness from the fields, rejects blank ones and writes the new list
 * back through distributeSharedVm.setValue. Which entry gets replaced depends on
 * itemToEditPosition, not on the witness the form was filled from.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.MlWitnessFormBinding
import navigation.getApiScope
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R

/**
 * The witness form of Mali's SIM card distribution (SimcardsNavigationDirections'
 * ShowDravoDorScreenDirection): a witness added, or the one at itemToEditPosition (known by
 * witnessIdNumber) edited, in the shared data's witnesses; back to the list on save.
 */
class MLSimcardsDravoDorScreen : MLSimcardsBaseScreen() {

    private var binding: MlWitnessFormBinding? = null

    /**
     * This is -1 when the argument or the whole arguments bundle is absent. Any position outside
     * the witnesses' indices is treated as adding.
     */
    private val itemToEditPosition get() = arguments?.getInt("itemToEditPosition", -1) ?: -1

    val witnessIdNumber get() = arguments?.getString("witnessIdNumber")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MlWitnessFormBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.toolbar.setupWithNavController(getApiScope(), appBarConfiguration())
        b.toolbar.setNavigationOnClickListener { refresh() }
        b.documentTypeSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            documentHelper.getDocumentNames(true))
        // A null witnessIdNumber never matches, because documentNumber is a non-null String, so
        // the form stays empty and in add mode.
        val edited = distributeSharedVm.currentScreenData.witnesses.firstOrNull { it.documentNumber == witnessIdNumber }
        if (edited != null) {
            // Uses the same true flag as the names given to the spinner above.
            b.documentTypeSpinner.setSelection(documentHelper.getDocumentOrder(edited.documentType, true))
            b.nameEditText.setText(edited.firstName)
            b.documentNumberEditText.setText(edited.documentNumber)
            b.saveBtn.text = getString(R.string.edit)
            b.titleTextView.text = getString(R.string.edit_witness)
        }
        b.cancelBtn.setOnClickListener { refresh() }
        b.saveBtn.setOnClickListener { save() }
    }

    private fun save() {
        val b = binding!!
        // lastName is always empty; the typed name goes into firstName.
        val witness = Witness(documentNumber = b.documentNumberEditText.text.toString().trim(),
            documentType = documentHelper.getDocumentTitle(b.documentTypeSpinner.selectedItemPosition, true),
            firstName = b.nameEditText.text.toString().trim(), lastName = "")
        if (witness.documentNumber.isBlank() || witness.documentType.isBlank() || witness.firstName.isBlank()) {
            return distributeSharedVm.messageDisplayer.showStringRes(R.string.all_fields_are_required)
        }
        val data = distributeSharedVm.currentScreenData
        // Example: with two witnesses and itemToEditPosition 1, the second one is overwritten.
        // With -1, updateWitness replaces the entry with the same document type and number, or
        // appends a new one.
        val witnesses = if (itemToEditPosition in data.witnesses.indices) data.witnesses.toMutableList().apply { set(itemToEditPosition, witness) }
            else distributeSharedVm.witnessesHelper.updateWitness(data.witnesses, witness)
        distributeSharedVm.setValue(data.withWitnesses(witnesses))
        refresh()
    }
}
