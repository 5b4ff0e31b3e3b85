package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.view.View
import kotlin.collections.f0_2
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * action decides the type that target must have: 0 and 1 are the screens cast below, 2 an
 * EntryHolder, 3 a MLScopecardsModifyIdScreen, and any other value a
 * MLScopecardsWitnessesListScreen. A mismatch throws ClassCastException.
 */
class ScopecardsClickListener(val action: Int, val target: Any): View.OnClickListener{
    override fun onClick(view: View) {
        when(action){
            0 -> (target as MLScopecardsBeneficiaryDocumentMissingScreen).onBackPressed()
            1 -> (target as MLScopecardsDocumentVerificationScreen).onBackPressed()
            2 -> {
                val vm = (target as EntryHolder).viewModel
                val doc = (view as DocumentGridItemView).document
                doc?.let{
                    // The search-by entry opens the name search instead of starting a scan.
                    if(it.key == "SEARCH_BY_FIELDS"){
                        vm.setValue(vm.currentState().withDocument(vm.availableDocuments.find("SEARCH_BY_FIELDS")))
                        vm.navigator.navigate(d5.a_2(R.id.showMLScopecardsSearchByScreen))
                    } else {
                        vm.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, it)
                    }
                }
            }
            3 -> {
                val m = target as MLScopecardsModifyIdScreen
                // modifyViewBinding!! throws when the screen's view has already been destroyed.
                val dt = m.documentHelper.getDocumentTitle(m.modifyViewBinding!!.documentTypeSpinner.selectedItemPosition, false)
                val viewModel = m.viewModel
                val sn = m.modifyViewBinding!!.documentNumberEditText.text.toString()
                val logAction = m.args.value.operationType.logAction
                val key = m.documentHelper.getDocumentByKey(dt)
                // On a UseCaseException its message is shown and no navigation happens.
                try {
                    val document = f0_2.q(sn, dt, logAction)
                    val state = viewModel.currentState().withBeneficiaryDocument(document)
                    val currentBeneficiary = viewModel.currentState().beneficiary
                    val updatedState = state.withBeneficiary(currentBeneficiary?.copy(documentTitle = dt, idNumber = sn))
                    key.idNumber = sn
                    viewModel.setValue(updatedState.withDocument(key))
                    viewModel.navigator.navigate(d5.a_2(R.id.showMLScopecardsCardVerificationScreen))
                } catch (e: UseCaseException) {
                    viewModel.messageDisplayer.showStringRes(e.messageRes)
                }
            }
            else -> (target as MLScopecardsWitnessesListScreen).viewModel.navigator.navigate(MLScopecardsNavigationActions.ShowMLScopecardsDravoDorScreen(-1, null))
        }
    }
}
