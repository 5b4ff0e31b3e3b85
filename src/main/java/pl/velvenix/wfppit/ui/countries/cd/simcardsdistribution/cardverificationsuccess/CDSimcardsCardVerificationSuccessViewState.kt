/*
 * Holds what the card-verification success screen shows: the beneficiary's role, name and
 * household text, whether the exit-flow dialog is open, and a loading flag.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class CDSimcardsCardVerificationSuccessViewState(
        override val isLoading: Boolean = false,
        val beneficiaryRole: String = "",
        val beneficiaryFullName: String = "",
        val householdInfo: String = "",
        val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    /**
     * Returns a copy with only isLoading changed, so the other fields carry over.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

/**
 * The name the screen reads the state under.
 */
typealias CardVerificationSuccessViewState = CDSimcardsCardVerificationSuccessViewState
