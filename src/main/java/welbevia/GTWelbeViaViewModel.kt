package welbevia

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

/**
 * The collector without an ID is taken as is; OK goes on to the witness who vouches for them.
 */
class GTWelbeViaViewModel : ObservableViewModel<GTWelbeViaViewState>(GTWelbeViaViewState()) {

    lateinit var flowData: GTPridaTiaFlowData

    fun onOkClick() {
        navigator.navigate(R.id.showDravoDorScreen, bundleOf("gtPridaTiaFlowData" to flowData))
    }
}
