/*
 * A fragment that fills a witness form from the shared view model's witness list and writes it
 * back there. onCreateView inflates the binding, and onViewCreated loads the spinner with document
 * names and prefills the fields when navArgs.itemToEditPosition points at an existing witness.
 * saveWitness reads the same views back and passes the same position to addOrReplaceWitness, so
 * the position given on entry decides whether a witness is replaced or added. The binding exists
 * only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.IdFormScreenBinding
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.UseCaseException
import witness.addOrReplaceWitness

/**
 * The form of a witness who vouches for a collector without an ID: added, or the one at
 * itemToEditPosition edited; saved, the list of witnesses follows.
 */
class TDScopecardsDravoDorScreen : TDScopecardsBaseScreen() {
    /**
     * Cleared in onDestroyView so the fragment holds no views after they are destroyed; the !! in
     * onViewCreated and saveWitness relies on both running only while the view exists.
     */
    var binding: IdFormScreenBinding? = null

    val navArgs: TDScopecardsDravoDorScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdFormScreenBinding.inflateDravoDor(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        (binding.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        (binding.toolbar as Toolbar).setNavigationOnClickListener { submit() }
        (binding.documentTypeSpinner as Spinner).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, documentHelper.getDocumentNames(true))
        // getOrNull leaves the form blank for the default -1, for any position past the end (two
        // witnesses and position 2) and for a null list.
        viewModel.value.witnesses?.getOrNull(navArgs.itemToEditPosition)?.let { witness ->
            (binding.documentTypeSpinner as Spinner).setSelection(documentHelper.getDocumentOrder(witness.documentType, true))
            binding.documentNumberEditText.setText(witness.documentNumber)
            // The first name is kept in saveBtn's text and the last name in collectorInfo;
            // saveWitness reads them back from these same views, so the two places must stay
            // paired.
            binding.saveBtn.text = witness.firstName
            (binding.collectorInfo as EditText).setText(witness.lastName)
            binding.toolbarTitle.text = getString(R.string.edit_witness)
        }
        binding.cancelBtn.setOnClickListener { submit() }
        binding.beneficiaryInfo.setOnClickListener { saveWitness() }
    }

    /**
     * The witness as typed joins the list (a blank field is refused with its message, and nothing
     * changes); the witnesses follow.
     */
    fun saveWitness() {
        val binding = binding!!
        // The selected spinner position is turned back into the document title.
        val documentType = documentHelper.getDocumentTitle((binding.documentTypeSpinner as Spinner).selectedItemPosition, true)
        try {
            // Saving and navigating come after this call, so when it throws, both are skipped and
            // the stored witnesses stay as they were.
            val witnesses = addOrReplaceWitness(viewModel.value.witnesses, documentType, binding.saveBtn.text.toString(),
                (binding.collectorInfo as EditText).text.toString(), binding.documentNumberEditText.text.toString(), navArgs.itemToEditPosition)
            viewModel.saveWitnesses(witnesses)
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showTDScopecardsWitnessesListScreen))
        } catch (exception: UseCaseException) {
            // The exception is shown as a message and the form stays open with what was typed.
            viewModel.messageDisplayer.showError(exception)
        }
    }
}
