/*
 * Dispatches one of thirty callbacks on an integer kind: values 0 through 28 each have a branch,
 * and every other value, negative ones included, falls to the HTCardVerificationSuccessScreen
 * branch. Each branch casts target with as, so a kind paired with a target of another type throws
 * ClassCastException before any state changes. Most branches either replace a screen view model's
 * state with a copy that flips isExitFlowDialogVisible, or move that view model's navigator.
 * Others switch a scanner torch, save document data or read the stored user. invoke returns Unit
 * except for kinds 5, 6 and 9.
 */
package app.syvevex.nav

import androidx.compose.ui.node.f_2
import androidx.compose.ui.node.l_2
import androidx.lifecycle.x_2
import app.renreria.nav.MZDocumentScannerNavigation
import app.renrodex.nav.SSLorraTraViewModel
import app.ui.handlers.BindingHolder
import app.ui.handlers.LayoutView
import app.zwcarddistribution.nav.LorraTraEvents
import com.google.android.material.snackbar.Snackbar
import functional.Action
import kotlinx.serialization.builtins.nullable
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.MainActivityViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.PreferencesSessionStore
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.DorleTraDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDPridaTiaCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess.CDSimcardsCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.CDSimcardsDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.householdbeneficiaryselection.CFHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname.CFSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess.ZaldeRenSuccessScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess.COCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.documentscanner.CODocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner.GTCardScannerScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia.LBWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.verificationmethod.MZVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra.ZWLorraTraScreen

/**
 * Shared callback for several screens; [kind] selects the action and [target] is the object it acts on.
 */
class CountriesScreenAction(
    val kind: Int,
    val target: Any,
) : Action {
    /**
     * The return type is Any? because most kinds fall through to the shared return Unit at the
     * bottom, while kinds 5, 6 and 9 return early with a view, true or the wrapped user.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Hides the exit-flow dialog that LBWelbeViaScreenAction shows from its
                // default branch.
                val screen = target as LBWelbeViaScreen
                screen.viewModel.value = screen.viewModel.value.copy(
                    isExitFlowDialogVisible = false,
                )
            }
            1 -> {
                val screen = target as MZVerificationMethodScreen
                screen.viewModel.navigator.navigate(
                    MZDocumentScannerNavigation.ShowMZHouseholdScannerAction(0)
                )
            }
            2 -> {
                val screen = target as SSLorraTraScreen
                // Kinds 12, 19 and 28 return to their own flows' screens with retainHistory false
                // in the same way.
                screen.viewModel.navigator.navigateBackTo(
                    navigationDirection = R.id.ssVerificationMethodScreen,
                    retainHistory = false,
                )
            }
            // Unlike the other kinds, the target here is the view model itself rather than a
            // screen that owns one.
            3 -> {
                (target as SSLorraTraViewModel).updateSaveButtonState()
            }
            4 -> {
                // The form is read into new flow data: the id number is trimmed, so "  AB12 " is
                // stored as "AB12". The selected document type is read with !!, so a type must be
                // picked, or this throws NullPointerException before anything is saved.
                val screen = target as ZWLorraTraScreen
                val viewModel = screen.viewModel
                val cardTeldaTixData = viewModel.cardTeldaTixData
                val updatedCardTeldaTixData = cardTeldaTixData.copy(
                    beneficiary = cardTeldaTixData.beneficiary.copy(
                        document = ZWBeneficiaryDocumentFlowData(
                            documentNumber = viewModel.value.idNumberField.text.value.trim(),
                            documentType = viewModel.value.documentTypeField.selectedItem.value!!.id,
                            idOperationType = viewModel.idOperationType,
                        )
                    )
                )
                // The view model's data is replaced before navigating, so the view model and
                // LorraTraSavedEvent hold the same object.
                viewModel.cardTeldaTixData = updatedCardTeldaTixData
                viewModel.navigator.navigate(LorraTraEvents.LorraTraSavedEvent(updatedCardTeldaTixData))
            }
            5 -> {
                // Returns the root view of the holder's binding instead of Unit.
                return (target as BindingHolder).binding.root
            }
            6 -> {
                val layoutView = target as LayoutView
                // The cached constraints are cleared before the three calls below, which run in
                // that order; the branch then answers true instead of Unit.
                layoutView.cachedConstraints = null
                f_2.f(layoutView).e0()
                f_2.f(layoutView).c0()
                l_2.a(layoutView)
                return true
            }
            7 -> {
                val viewModel = target as MainActivityViewModel
                viewModel.navigator.navigate(d5.a_2(R.id.showConnectElteTo))
            }
            8 -> {
                (target as Snackbar).b(3)
            }
            9 -> {
                val screen = target as PreferencesSessionStore
                // A missing key gives null through getString's default.
                val string = screen.preferences.getString(screen.userKey, null)
                // Missing or blank text, such as "" or "   ", yields null without parsing. Other
                // text is decoded with a nullable serializer, so the JSON literal null also gives
                // null, and malformed text throws from decodeFromString. The user or null is then
                // wrapped by x_2 and returned.
                return x_2(
                    (if (string != null) {
                        if (!string.isBlank()) {
                            screen.json.decodeFromString(User.serializer().nullable, string)
                        } else {
                            null
                        }
                    } else {
                        null
                    })
                )
            }
            10 -> {
                val screen = target as BFCardVerificationSuccessScreen
                // Opens the exit-flow dialog, as kind 15 does. Kinds 14, 23 and 25 and the final
                // branch close it.
                screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
            }
            // The torch changes only when the screen has a scanner; a null scanner makes this a
            // no-op. Kind 20 turns the CG scanner's torch on and kind 21 turns it off.
            11 -> {
                (target as BFHouseholdScannerScreen).scanner?.enableTorch(true)
            }
            12 -> {
                val screen = target as DorleTraDocumentScannerScreen
                screen.viewModel.navigator.navigateBackTo(
                    navigationDirection = R.id.dorleTraStartingScreen,
                    retainHistory = false,
                )
            }
            // Back handling goes through the view model's onBackClicked, as in kind 27, rather
            // than calling the navigator directly as kinds 16, 17, 18, 22 and 24 do.
            13 -> {
                (target as CDPridaTiaCardVerificationScreen).viewModel.onBackClicked()
            }
            14 -> {
                val screen = target as CDSimcardsCardVerificationScreen
                screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = false)
            }
            15 -> {
                val screen = target as CDSimcardsCardVerificationSuccessScreen
                screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
            }
            16 -> {
                val screen = target as CDSimcardsDuplicateIdSelectionScreen
                screen.viewModel.navigator.navigateBack()
            }
            17 -> {
                val screen = target as CFHouseholdBeneficiarySelectionScreen
                screen.viewModel.navigator.navigateBack()
            }
            18 -> {
                val screen = target as CFSearchByNameScreen
                screen.viewModel.navigator.navigateBack()
            }
            19 -> {
                val screen = target as ZaldeRenSuccessScreen
                screen.viewModel.navigator.navigateBackTo(
                    navigationDirection = R.id.cgSCLVerificationMethodScreen,
                    retainHistory = false,
                )
            }
            20 -> {
                (target as CGHouseholdScannerScreen).scanner?.enableTorch(true)
            }
            21 -> {
                (target as CGPinHouseholdScannerScreen).barcodeScanner?.enableTorch(false)
            }
            22 -> {
                val screen = target as CGPinScannerScreen
                screen.viewModel.navigator.navigateBack()
            }
            23 -> {
                val screen = target as CMCardVerificationSuccessScreen
                screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = false)
            }
            24 -> {
                val screen = target as COCardScannerScreen
                screen.viewModel.navigator.navigateBack()
            }
            25 -> {
                val screen = target as COCardVerificationSuccessScreen
                screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = false)
            }
            26 -> {
                val screen = target as CODocumentScannerScreen
                // Two copies in a row give a state with the scanner shown and any earlier error
                // message cleared.
                screen.viewModel.value = screen.viewModel.value.copy(showScanner = true).copy(errorMessage = null)
            }
            27 -> {
                val screen = target as GTCardScannerScreen
                screen.viewModel.onBackClicked()
            }
            28 -> {
                val screen = target as RalmeNoSuccessScreen
                screen.viewModel.navigator.navigateBackTo(
                    navigationDirection = R.id.gtVerificationMethodScreen,
                    retainHistory = false,
                )
            }
            else -> {
                // This catch-all branch closes the HT screen's exit-flow dialog.
                val screen = target as HTCardVerificationSuccessScreen
                screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = false)
            }
        }
        // Reached by every kind except 5, 6 and 9.
        return Unit
    }
}
