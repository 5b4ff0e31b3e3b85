package app.madagascar.nav

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

class MGWelbeViaViewModel :
    ObservableViewModel<MGWelbeViaViewState>(MGWelbeViaViewState()) {
        /**
         * Must be assigned before an action reads it; an earlier read throws
         * UninitializedPropertyAccessException.
         */
        lateinit var cardTeldaTixData: MGPridaTiaFlowData
    }
