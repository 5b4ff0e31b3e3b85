/*
 * One listener is shared by several scopecards screens. The action picks which screen type target
 * is cast to and what a click does; a target of the wrong type fails with a ClassCastException.
 * The secondary constructor fixes action 4 for the beneficiary chooser's spinner. Actions 0 and 1
 * route back presses, 2 handles verification-document tiles, and 3 saves a typed ID and moves on
 * to card verification.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.view.View
import android.widget.AdapterView
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.UseCaseException

class ScopecardsClickListener(val action: Int, val target: Any): View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * The choice of who collects (a MLScopecardsChooseBeneficiaryScreen): a pick past the empty
     * first entry goes on with that member, or with the first of that household's group.
     */
    constructor(target: MLScopecardsChooseBeneficiaryScreen) : this(4, target)

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the empty first entry, so real entries start at 1 and are read at position
        // - 1.
        if (position == 0) return
        val vm = (target as MLScopecardsChooseBeneficiaryScreen).getViewModel()
        val state = vm.currentState()
        // Without groups, position 3 picks beneficiaries[2]. With groups, it takes the third group
        // in map order and, from it, the member whose full name sorts first, with null names
        // counting as empty.
        val chosen = if (state.groups.isNullOrEmpty()) state.beneficiaries.getOrNull(position - 1)
        else state.groups.values.elementAtOrNull(position - 1)?.beneficiaries?.minByOrNull { it.fullName.orEmpty() }
        // An index past the end, or a group with no members, gives null, and nothing is chosen.
        chosen?.let { vm.onBeneficiaryChosen(it) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onClick(view: View) {
        // Any action outside 0 to 3 opens the add-witness screen with -1 and no witness ID, as the
        // witness list's add button does.
        when(action){
            0 -> (target as MLScopecardsBeneficiaryDocumentMissingScreen).onBackPressed()
            1 -> (target as MLScopecardsDocumentVerificationScreen).onBackPressed()
            2 -> {
                val vm = (target as EntryHolder).viewModel
                val doc = (view as DocumentGridItemView).document
                doc?.let{
                    // The search-by-fields tile stores that document and opens the name search.
                    // Any other tile starts a verification scan with its document, and a tile with
                    // no document does nothing.
                    if(it.key == "SEARCH_BY_FIELDS"){
                        vm.setValue(vm.currentState().withDocument(vm.availableDocuments.find("SEARCH_BY_FIELDS")))
                        vm.navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsSearchByScreen))
                    } else {
                        vm.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, it)
                    }
                }
            }
            3 -> {
                val m = target as MLScopecardsModifyIdScreen
                // The title comes from the spinner's selected index. The binding must still exist,
                // or the !! throws.
                val dt = m.documentHelper.getDocumentTitle(m.modifyViewBinding!!.documentTypeSpinner.selectedItemPosition, false)
                val viewModel = m.viewModel
                val sn = m.modifyViewBinding!!.documentNumberEditText.text.toString()
                val logAction = m.args.value.operationType.logAction
                val key = m.documentHelper.getDocumentByKey(dt)
                // If beneficiaryDocument throws a UseCaseException, the state is left unchanged
                // and its message is shown instead of navigating.
                try {
                    val document = viewModel.beneficiaryDocument(sn, dt, logAction)
                    val state = viewModel.currentState().withBeneficiaryDocument(document)
                    val currentBeneficiary = viewModel.currentState().beneficiary
                    // Who collects keeps their other fields but takes the chosen type and typed
                    // number; with no beneficiary, this stays null.
                    val updatedState = state.withBeneficiary(currentBeneficiary?.copy(idType = dt, idNumber = sn))
                    key.idNumber = sn
                    // The document found by the title gets the typed number and becomes the
                    // state's document before the card verification screen opens.
                    viewModel.setValue(updatedState.withDocument(key))
                    viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsCardVerificationScreen))
                } catch (e: UseCaseException) {
                    viewModel.messageDisplayer.showStringRes(e.stringResId)
                }
            }
            else -> (target as MLScopecardsWitnessesListScreen).viewModel.navigator.navigate(MLScopecardsNavigationActions.ShowMLScopecardsDravoDorScreen(-1, null))
        }
    }
}
