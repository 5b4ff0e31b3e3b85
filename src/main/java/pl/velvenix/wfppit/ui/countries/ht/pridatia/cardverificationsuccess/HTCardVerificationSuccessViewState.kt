/*
 * Holds everything the success screen shows. It implements Loadable so loading helpers can toggle
 * isLoading through withLoading without touching the other fields.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.Loadable

data class HTCardVerificationSuccessViewState(
	override val isLoading: Boolean = false,
	val beneficiaryRole: String = "",
	val beneficiaryFullName: String = "",
	val householdInfo: String = "",
	val cardBoxNumber: String? = null,
	val distributeButtonEnabled: Boolean = false,
	val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
	override fun withLoading(loading: Boolean): HTCardVerificationSuccessViewState =
			copy(isLoading = loading)

	/** The names the lowered CardVerificationSuccessContent's case for the screen reads these under. */
	val beneficiaryName get() = beneficiaryFullName
	val householdInformation get() = householdInfo
	val boxLabel get() = cardBoxNumber
	val isDistributeEnabled get() = distributeButtonEnabled
	val showLeaveDialog get() = isExitFlowDialogVisible
}
