package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner

import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import java.util.Locale

fun MGHouseholdScannerViewModel.processCode(codeString: String) {
    launchLoadingSingular {
       try {
           // Root locale avoids locale-specific case rules. Only trailing whitespace is trimmed,
           // so "ab12 \n" becomes "AB12".
           val code = codeString
               .uppercase(Locale.ROOT)
               .trimEnd()
               .toString()
           // Marking the camera not ready brings back the scan-again button. Failures are shown
           // and logged, not rethrown.
           value = value.copy(isCameraReady = false)
           handleScannedCode(code)
       } catch (ex: Exception) {
           messageDisplayer.showError(ex)
           logger.c("process code exception: {}", ex)
       }
    }
}
