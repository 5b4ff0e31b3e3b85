package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.TdDocumentVerificationScreenBinding
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The collector's ID on record: shown, then scanned to verify it (or edited on the ID form), or the
 * card given on the document as shown.
 */
class TDScopecardsDocumentVerificationScreen : TDScopecardsBaseScreen() {
    var binding: TdDocumentVerificationScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TdDocumentVerificationScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener(TDScopecardsClickListener(2, this))
        binding.verifyBtn.setOnClickListener { viewModel.requestScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, viewModel.value.selectedDocument) }
        binding.editIdBtn.setOnClickListener {
            viewModel.navigator.navigate(TDScopecardsBeneficiaryDocumentMissingScreenDirections.ShowTDScopecardsModifyIdScreen(TDScopecardsModifyIdOperationType.EDIT))
        }
        binding.proceedBtn.setOnClickListener { proceed() }
        // The beneficiary and the document the card is given on: the one added on the ID form, else
        // the one on record.
        observe(viewModel.data) { state ->
            binding.beneficiaryName.text = state.beneficiary?.name ?: state.beneficiaryName
            val documentType = state.beneficiaryDocument?.type ?: state.beneficiary?.idType
            binding.documentType.text = documentType?.let { viewModel.documentHelper.getDocumentByKey(it).name }
            binding.documentNumber.text = state.beneficiaryDocument?.number ?: state.beneficiary?.idNumber
            binding.progressBar.isVisible = state.isLoading
        }
    }

    /**
     * Proceeding takes the document as shown: on to the card.
     */
    fun proceed() = viewModel.showExportScreen()
}
