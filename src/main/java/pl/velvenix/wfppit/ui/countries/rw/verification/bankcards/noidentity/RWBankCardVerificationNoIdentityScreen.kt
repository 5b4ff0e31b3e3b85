package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Rwanda's bank card check without an ID, with only what its callers, ScreenMembersInjector5's
 * case 8 and HouseholdScannerActions' case 14, use: the android injector its base holds and the view
 * model the second reads. No graph or direction leads to it, and it has no view model of its own.
 * DuplicateIdSelectionContent's case 3 draws it with the members below: the no-ID message, Scan again and
 * Send result (both back to the scanner, the flow having no result API), and Cancel, which asks.
 */
class RWBankCardVerificationNoIdentityScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
    var state by mutableStateOf(RWNoIdentityState())

    fun onOpenCameraButtonClicked() = findNavController().navigateUp()
    fun onSendResultClick() = findNavController().navigateUp()
    fun onCancelClick() { state = state.copy(showLeaveDialog = true) }
    fun onLeaveDialogDismiss() { state = state.copy(showLeaveDialog = false) }
    fun onLeaveConfirmed() = findNavController().popBackStack()
}

/** What the no-ID content shows: an optional banner, its title and description, the leave question. */
data class RWNoIdentityState(
    val bannerMessage: String? = null,
    val title: String? = null,
    val description: String? = null,
    val showLeaveDialog: Boolean = false,
)
