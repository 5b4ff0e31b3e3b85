/*
 * Defines the BI document scanner's navigation argument, its state and a view model that holds
 * both. The argument is read from the bundle under biPridaTiaFlowData, and reading throws when it
 * is absent. The view model's state is read through state and replaced whole through setState.
 * flowData must be assigned before it is read.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.documentscanner

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData

/**
 * BI's document scanner: the flow data of the collector whose document is read.
 */
data class BIDocumentScannerScreenArgs(val flowData: BIPridaTiaFlowData) : NavArgs {
    companion object {
        /**
         * JvmStatic makes fromBundle a static method of the class for Java callers.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BIDocumentScannerScreenArgs(
            BundleCompat.getParcelable(bundle, "biPridaTiaFlowData", BIPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"biPridaTiaFlowData\" is missing"))
    }
}

data class BIDocumentScannerState(
    override val isLoading: Boolean = false,
    val acelleratedDocScanning: Boolean = false,
    val scannedIdText: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The collector's document read on BI's document scanner; event carries where the screen goes next.
 */
class BIDocumentScannerViewModel : ObservableViewModel<BIDocumentScannerState>(BIDocumentScannerState()) {
    lateinit var flowData: BIPridaTiaFlowData
    val event: LiveData<NavDirections> = MutableLiveData()
    val state: BIDocumentScannerState get() = value

    /**
     * Replaces the whole state, so a caller changing one field copies the current value first.
     */
    fun setState(state: BIDocumentScannerState) {
        value = state
    }
}
