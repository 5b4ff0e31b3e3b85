/*
 * Shows a form for adding a witness or editing one: a document type spinner, a document number and
 * first and last name fields, whose values go to the shared distribute view model. The witness id
 * in the navigation arguments chooses the mode. A non-empty id prefills the fields from the view
 * model's witness list and relabels the button and title. Saving passes the witness position from
 * the arguments, and the screen pops itself only when the view model has replaced its witness
 * list.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import app.ui.binding.IdFormScreenBinding
import app.clicks.BaseDistributeFragment
import pl.velvenix.wfppit.productiontest.R
import searchflow.AddWitnessScreenArgs

class DravoDorScreen : BaseDistributeFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every !! on it in this class holds only
     * while the view exists.
     */
    var binding: IdFormScreenBinding? = null

    val navArgs: AddWitnessScreenArgs by navArgs()
    /**
     * Lazy, so the arguments are read on first use. An empty witnessId means a new witness is
     * being added.
     */
    val isEditMode by lazy { navArgs.witnessId.isNotEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdFormScreenBinding.inflateDravoDor(inflater, container)
        return binding?.rootView!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        // Replaces the navigation click handling that setupWithNavController installed on the line
        // before, so the icon just pops this screen.
        with(binding!!) {
            (toolbar as Toolbar).setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        (binding!!.documentTypeSpinner as Spinner).adapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                documentHelper.getDocumentNames(true)
            )

        // When no witness or more than one witness matches, every field is given null and the
        // spinner takes the order found for an empty document type.
        if (isEditMode) {
            // The witness is only prefilled when exactly one entry matches the given id
            val witness = distributeSharedVm.value.witnesses?.singleOrNull { it.documentNumber == navArgs.witnessId }
            (binding!!.documentTypeSpinner as Spinner).setSelection(documentHelper.getDocumentOrder(witness?.documentType.orEmpty(), true))
            binding!!.documentNumberEditText.setText(witness?.documentNumber)
            // In the witness form's shape saveBtn holds the first name field, collectorInfo the
            // last name field and beneficiaryInfo the add button.
            binding!!.saveBtn.setText(witness?.firstName)
            (binding!!.collectorInfo as EditText).setText(witness?.lastName)
            (binding!!.beneficiaryInfo as MaterialButton).text = this.getString(R.string.edit)
            binding!!.toolbarTitle.text = this.getString(R.string.edit_witness)
        }

        // Cancel pops without handing anything to the view model.
        binding!!.cancelBtn.setOnClickListener { findNavController().popBackStack() }
        binding!!.beneficiaryInfo.setOnClickListener { numberSelectedAction() }
    }

    /**
     * The witness as typed, added or put in place of the one edited; the form closes once the
     * witnesses changed (a blank field leaves them as they were, with the view model's message).
     */
    fun numberSelectedAction() {
        // Captured once so the rest of the handler works on one non-null binding.
        val binding = binding!!
        // The selected spinner position becomes a document title, with the same true flag that was
        // used when the spinner list was filled.
        val documentType = documentHelper.getDocumentTitle((binding.documentTypeSpinner as Spinner).selectedItemPosition, true)
        // Kept so the code can tell afterwards whether saveWitness put a new list in the state.
        val before = distributeSharedVm.value.witnesses
        distributeSharedVm.saveWitness(
            navArgs.witnessPosition, documentType, binding.saveBtn.text.toString(),
            (binding.collectorInfo as EditText).text.toString(), binding.documentNumberEditText.text.toString()
        )
        // This compares identity, not equality, so only a new list object counts as a change. If
        // saveWitness leaves the same list reference in place, the form stays open.
        if (distributeSharedVm.value.witnesses !== before) {
            findNavController().popBackStack()
        }
    }
}
