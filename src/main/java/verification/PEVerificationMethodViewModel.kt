package verification

import android.os.Bundle
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * The start of Peru's card distribution: the collector is looked up by name or by the personal ID read.
 */
class PEVerificationMethodViewModel : BaseViewModel() {
    fun onNameSelected() = navigator.navigate(R.id.showSearchByNameScreen, Bundle())

    fun onPersonalIdSelected() = navigator.navigate(R.id.showDocumentScannerScreen, Bundle())
}
