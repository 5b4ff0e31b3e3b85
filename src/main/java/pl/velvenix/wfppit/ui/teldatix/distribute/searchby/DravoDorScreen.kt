package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.IdFormScreenBinding
import app.clicks.BaseDistributeFragment
import pl.velvenix.wfppit.productiontest.R
import searchflow.AddWitnessScreenArgs

class DravoDorScreen : BaseDistributeFragment() {

    var binding: IdFormScreenBinding? = null

    val navArgs: AddWitnessScreenArgs by navArgs()
    /**
     * Edit mode is on whenever the witnessId argument is non-empty; an empty id opens the form for
     * a new witness.
     */
    val isEditMode by lazy { navArgs.witnessId.isNotEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdFormScreenBinding.inflateDravoDor(inflater, container)
        // The binding is assigned on the line above, so this !! cannot fail; binding is null only
        // between onDestroyView and the next onCreateView.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references while the fragment itself may stay on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), getAppBarConfiguration())
        with(binding!!) {
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        binding!!.documentTypeSpinner.adapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                getDocumentHelper().getDocumentNames(true)
            )

        if (isEditMode) {
            // The witness is only prefilled when exactly one entry matches the given id
            val witness = getDistributeSharedVm().value.witnesses?.singleOrNull { it.documentNumber == navArgs.witnessId }
            // With no single match, witness is null and every field below gets null, so only the
            // edit titles change.
            binding!!.documentTypeSpinner.setSelection(getDocumentHelper().getDocumentOrder(witness?.documentType, true))
            binding!!.documentNumberEditText.setText(witness?.documentNumber)
            binding!!.saveBtn.setText(witness?.name)
            binding!!.collectorInfo.setText(witness?.phoneNumber)
            binding!!.beneficiaryInfo.text = this.getString(R.string.edit)
            binding!!.toolbarTitle.text = this.getString(R.string.edit_witness)
        }

        binding!!.cancelBtn.setOnClickListener { findNavController().popBackStack() }
        binding!!.beneficiaryInfo.setOnClickListener { showInfo() }
    }
}
