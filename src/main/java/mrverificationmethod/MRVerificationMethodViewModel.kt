package mrverificationmethod

import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * MR's verification method: its screen shows the keypad and an empty read-only field, and calls no member.
 */
class MRVerificationMethodViewModel : BaseViewModel()
