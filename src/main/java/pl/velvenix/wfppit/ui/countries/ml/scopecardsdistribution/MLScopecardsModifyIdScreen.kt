package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.MlModifyIdBinding
import registry.ModifyIdScreenRegistry

/**
 * The ID of who collects added (they have none on record) or edited; saved through
 * ScopecardsClickListener, the card's check follows.
 */
class MLScopecardsModifyIdScreen : MLScopecardsBaseScreen() {
    /**
     * The activity's registry of the ID form, as ScopeCardsMembersInjector hands it in.
     */
    lateinit var modifyIdScreenRegistry: ModifyIdScreenRegistry

    var modifyViewBinding: MlModifyIdBinding? = null

    val args = navArgs<MLScopecardsModifyIdScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        modifyViewBinding = MlModifyIdBinding.inflate(inflater, container)
        return modifyViewBinding!!.root
    }

    /** Save's work (DistributionClickListener's case 11). */
    fun onConfirmClicked() = ScopecardsClickListener(3, this).onClick(modifyViewBinding!!.saveBtn)

    override fun onDestroyView() {
        super.onDestroyView()
        modifyViewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = modifyViewBinding!!
        binding.toolbar.setupWithNavController(findNavController(), operation)
        binding.documentTypeSpinner.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, documentHelper.getDocumentNames(false))
        // Edited, the form starts from the ID on record (or the one added before).
        val state = viewModel.currentState()
        binding.beneficiaryInfo.setBeneficiaryName(state.beneficiary?.fullName)
        if (args.value.operationType == MLScopecardsModifyIdOperationType.EDIT) {
            binding.documentTypeSpinner.setSelection(
                documentHelper.getDocumentOrder(state.beneficiaryDocument?.type ?: state.beneficiary?.idType.orEmpty(), false))
            binding.documentNumberEditText.setText(state.beneficiaryDocument?.value ?: state.beneficiary?.idNumber)
        }
        binding.cancelBtn.setOnClickListener { onBackPressed() }
        binding.saveBtn.setOnClickListener(ScopecardsClickListener(3, this))
    }
}

/**
 * The ID form's argument: whether the ID is added or edited.
 */
data class MLScopecardsModifyIdScreenArgs(
    val operationType: MLScopecardsModifyIdOperationType = MLScopecardsModifyIdOperationType.ADD,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MLScopecardsModifyIdScreenArgs = MLScopecardsModifyIdScreenArgs(
            (bundle.getSerializable("operationType") as? MLScopecardsModifyIdOperationType) ?: MLScopecardsModifyIdOperationType.ADD)
    }
}
