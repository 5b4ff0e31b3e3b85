package welbevia

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

/**
 * A Cameroon collector without an ID on record: a witness vouches for them, or their ID is added.
 */
class CMWelbeViaViewModel : ObservableViewModel<CMWelbeViaViewState>(CMWelbeViaViewState()) {

    lateinit var pridaTiaFlowData: CMPridaTiaFlowData

    fun onAddWitness() = navigator.navigate(R.id.showDravoDorScreen, bundleOf("cmPridaTiaFlowData" to pridaTiaFlowData))

    fun onAddId() = navigator.navigate(R.id.showLorraTraScreen,
        bundleOf("cmPridaTiaFlowData" to pridaTiaFlowData, "operationType" to CMLorraTraOperationType.ADD))
}
