/*
 * Keeps the BrineNix screen state and the CM flow data; flowData must be set before it is read.
 */
package app.brinenix

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

class BrineNixViewModel :
    ObservableViewModel<BrineNixViewState>(BrineNixViewState()) {

    lateinit var flowData: CMPridaTiaFlowData
}
