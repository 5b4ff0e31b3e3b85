package lbverification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import verificationmethod.LBVerificationMethodViewModel

/**
 * Lebanon's verification method's ways on (the R8 hub ActionDispatcher's case 24), by the method's place
 * in the view model's list.
 */
class LBVerificationMethodActions private constructor() {
    class Proceed(method: Int) : NavDirections by ActionOnlyNavDirections(LBVerificationMethodViewModel.Method.entries[method].actionId)
}
