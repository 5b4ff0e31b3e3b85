/*
 * Holds the WelbeVia state and the flow data that the screen's actions navigate with, and exposes
 * the state to Compose.
 */
package app.madagascar.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

class MGWelbeViaViewModel :
    ObservableViewModel<MGWelbeViaViewState>(MGWelbeViaViewState()) {
        /**
         * Must be set, directly or through pridaTiaFlowData, before any read; an earlier read
         * throws.
         */
        lateinit var cardTeldaTixData: MGPridaTiaFlowData

        var pridaTiaFlowData: MGPridaTiaFlowData
            get() = cardTeldaTixData
            set(data) { cardTeldaTixData = data }

        @Composable
        fun observeState(): MGWelbeViaViewState = data.observeAsState(value).value ?: value
    }
