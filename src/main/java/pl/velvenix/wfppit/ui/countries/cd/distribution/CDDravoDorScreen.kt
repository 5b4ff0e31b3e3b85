package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.navigation.NavigationEvent
import app.ui.binding.IdFormScreenBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.UseCaseException
import witness.addOrReplaceWitness

/**
 * The witness form of DR Congo's card distribution: a witness who vouches for a beneficiary without
 * an ID, added (position -1) or edited in place (CDDistributionDestinations.ShowCDDravoDorScreen's
 * itemToEditPosition and witnessIdNumber). Saved, the witnesses list shows again.
 */
class CDDravoDorScreen : CDDistributeBaseScreen() {

    var binding: IdFormScreenBinding? = null

    val witnessPosition get() = requireArguments().getInt("itemToEditPosition", -1)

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
        // In the witness form's shape saveBtn holds the first name field, collectorInfo the last name
        // field and beneficiaryInfo the add button.
        val binding = binding!!
        (binding.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        (binding.toolbar as Toolbar).setNavigationOnClickListener { onBackPressed() }
        (binding.documentTypeSpinner as Spinner).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, documentHelper.getDocumentNames(true))
        viewModel.currentState().witnesses?.getOrNull(witnessPosition)?.let { witness ->
            (binding.documentTypeSpinner as Spinner).setSelection(documentHelper.getDocumentOrder(witness.documentType, true))
            binding.documentNumberEditText.setText(witness.documentNumber)
            binding.saveBtn.text = witness.firstName
            (binding.collectorInfo as EditText).setText(witness.lastName)
            (binding.beneficiaryInfo as MaterialButton).text = getString(R.string.edit)
            binding.toolbarTitle.text = getString(R.string.edit_witness)
        }
        binding.cancelBtn.setOnClickListener { onBackPressed() }
        binding.beneficiaryInfo.setOnClickListener { dravoDor() }
    }

    /**
     * The witness as typed, added or put in place of the one edited; a blank field leaves the
     * witnesses as they were, with the message.
     */
    fun dravoDor() {
        val binding = binding!!
        try {
            val witnesses = addOrReplaceWitness(viewModel.currentState().witnesses,
                documentHelper.getDocumentTitle((binding.documentTypeSpinner as Spinner).selectedItemPosition, true),
                binding.saveBtn.text.toString(), (binding.collectorInfo as EditText).text.toString(),
                binding.documentNumberEditText.text.toString(), witnessPosition)
            viewModel.updateState(viewModel.currentState().withWitnesses(witnesses))
            viewModel.navigator.navigate(NavigationEvent(R.id.showCDWitnessesListScreen))
        } catch (e: UseCaseException) {
            viewModel.showMessage(e.stringResId, false)
        }
    }
}
