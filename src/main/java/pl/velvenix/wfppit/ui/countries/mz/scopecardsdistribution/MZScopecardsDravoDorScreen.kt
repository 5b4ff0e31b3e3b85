/*
 * Witness entry form. onViewCreated fills the document type spinner from documentHelper's names,
 * wires cancel to navigate back and wires the save tap to saveWitness. saveWitness maps the
 * spinner position to a document title and passes it, the typed texts and witnessIndex to
 * addOrReplaceWitness. It then writes the returned list into the shared view model's state and
 * opens the witnesses list. A UseCaseException from that helper is shown through the message
 * displayer, and the screen stays open.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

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
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.IdFormScreenBinding
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.UseCaseException
import witness.addOrReplaceWitness

/**
 * Mozambique's scope card witness form (named by the R8 hubs and MzScopecardsInjectorFactory, declared
 * nowhere): the witness's document type, number, first and last name; saved, the witness joins the
 * flow's witnesses (the one at witnessIndex replaced) and the witnesses list follows.
 */
class MZScopecardsDravoDorScreen : BaseMZScopecardsDistributeFragment() {
    var binding: IdFormScreenBinding? = null

    /**
     * Read from the arguments on each access. It is -1 when there are no arguments or no
     * witnessIndex key, and that value goes to addOrReplaceWitness unchanged.
     */
    val witnessIndex get() = arguments?.getInt("witnessIndex", -1) ?: -1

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
        (binding.documentTypeSpinner as Spinner).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, documentHelper.getDocumentNames(true))
        binding.cancelBtn.setOnClickListener { viewModel.navigator.navigateBack() }
        binding.beneficiaryInfo.setOnClickListener { saveWitness() }
    }

    /** A blank field is refused with its message, and nothing changes. */
    fun saveWitness() {
        val binding = binding!!
        // Looked up with the same true flag the spinner's names were built with in onViewCreated,
        // so the chosen position refers to the same list.
        val documentType = documentHelper.getDocumentTitle((binding.documentTypeSpinner as Spinner).selectedItemPosition, true)
        try {
            val witnesses = addOrReplaceWitness(viewModel.value.witnesses, documentType, binding.saveBtn.text.toString(),
                (binding.collectorInfo as EditText).text.toString(), binding.documentNumberEditText.text.toString(), witnessIndex)
            // Only the witnesses change in this copy; every other field of the shared state, such
            // as the verification result, keeps its value.
            viewModel.value = viewModel.value.copy(witnesses = witnesses)
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showMZScopecardsWitnessesListScreen))
        } catch (exception: UseCaseException) {
            viewModel.messageDisplayer.showError(exception)
        }
    }
}
