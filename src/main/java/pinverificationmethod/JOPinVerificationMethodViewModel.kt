package pinverificationmethod

import android.os.Bundle
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Jordan's PIN distribution's start: the collector is found by their case number.
 */
class JOPinVerificationMethodViewModel : BaseViewModel() {
    fun onScanCaseNumber() = navigator.navigate(R.id.showCaseNumberScannerScreen, Bundle())
}
