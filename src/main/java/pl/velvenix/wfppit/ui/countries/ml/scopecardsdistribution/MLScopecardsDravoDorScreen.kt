package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.navArgs
import app.ui.binding.MlWitnessFormBinding as IdFormScreenBinding
import navargs.AddWitnessScreenArgs
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.NavHostFragment

class MLScopecardsDravoDorScreen : MLScopecardsBaseScreen() {

    private val viewModel2: AddWitnessScreenArgs by navArgs()

    private var binding: IdFormScreenBinding? = null
    /**
     * Lazy, so editMode is read from the navigation arguments only on first use.
     */
    private val isEditMode by lazy { viewModel2.editMode }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return IdFormScreenBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it does not outlive the view. Any binding!! reached after this
        // point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NavigationUI.setupWithNavController(binding!!.toolbar, NavHostFragment.findNavController(this), operation)

        binding!!.toolbar.setNavigationOnClickListener { getViewModel().navigateBack(true) }

        // getDocumentOrder below gets the same true flag, so the index it returns matches this
        // list. Keep the two flags the same.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, documentHelper().getDocumentNames(true))
        binding!!.documentTypeSpinner.adapter = adapter
        // The form is pre-filled from the witness at the position being edited. With no witness
        // there, oldWitness is null and every field and the document lookup get null.
        if (isEditMode) {
            // The witness being edited is the one at the given list position
            val oldWitness: Witness? = getViewModel().currentState().witnesses?.getOrNull(viewModel2.itemToEditPosition)
            val index = documentHelper().getDocumentOrder(oldWitness?.documentType, true)
            binding!!.documentTypeSpinner.setSelection(index)
            binding!!.nameEditText.setText(oldWitness?.name)
            binding!!.documentNumberEditText.setText(oldWitness?.documentNumber)
            binding!!.phoneEditText.setText(oldWitness?.phoneNumber)
            binding!!.saveBtn.setText(getString(R.string.edit))
            binding!!.titleTextView.setText(getString(R.string.edit_witness))
        }

        binding!!.cancelBtn.setOnClickListener { getViewModel().setAction(Action.BACK) }
        // Save dispatches DravoDorAction in edit mode too. Only the button and title texts
        // differ.
        binding!!.saveBtn.setOnClickListener { getViewModel().setAction(DravoDorAction(witnessOnForm())) }
    }

    /** Save's work (DistributionClickListener's case 10). */
    fun onConfirmClicked() = getViewModel().setAction(DravoDorAction(witnessOnForm()))

    /**
     * The witness typed on the form, at the place in the list it was opened for.
     */
    private fun witnessOnForm(): Witness {
        getViewModel().setState(getViewModel().currentState().withPosition(viewModel2.itemToEditPosition))
        val binding = binding!!
        return Witness(documentNumber = binding.documentNumberEditText.text.toString().trim(),
            documentType = documentHelper().getDocumentTitle(binding.documentTypeSpinner.selectedItemPosition, true),
            firstName = binding.nameEditText.text.toString().trim(), lastName = "")
    }
}
