/*
 * Routes a single View click to one of many screen-specific actions, choosing the branch by the
 * integer actionId given at construction and casting target to the screen, dialog or view that
 * branch expects. Each branch does one of four things: it forwards values read from the target's
 * view binding to a view model, starts a scan, opens a system settings page, or navigates through
 * a NavController or a view model's navigator. Nothing is kept between clicks, because every call
 * reads the current widget values and state from target again. actionId and target must match,
 * since a mismatched target fails its cast with a ClassCastException, and any actionId outside 0
 * to 28 falls through to the final branch.
 */
package app.clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import kotlin.NoWhenBranchMatchedException
import navhost.FragmentNavigation
import searchflow.ModifyIdScreenArgs
import pl.velvenix.wfppit.productiontest.R
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog.MeshNoDevicesFoundDialog
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog
import pl.velvenix.wfppit.ui.common.screens.noaccess.NoAccessScreen
import pl.velvenix.wfppit.ui.common.screens.permissions.location.RequestLocationPermissionsDialog
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.DorleTraNoDocumentScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.DorleTraNoDocumentScreenDirections
import pl.velvenix.wfppit.ui.countries.bf.verification.startingscreen.DorleTraStartingScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDBeneficiaryDocumentMissingScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributionDestinations as CDBeneficiaryDocumentMissingScreenDirections
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDPridaTiaCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDChooseBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.confirmation.JOVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.scanpersonaliddialog.RWVerificationScanPersonalIdDialog
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.DravoDorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdOperationType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByCollectorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details.SRFReceiveCardsDetailsScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.PopupHelper
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * Click listener shared by many screens; [actionId] selects the action that is run on [target].
 */
class ActionClickListener(val actionId: Int, val target: Any) : View.OnClickListener {
    /**
     * The view argument is read only by branch 22, which uses it as the popup anchor and requires
     * it to be non-null.
     */
    override fun onClick(view: View?) {
        // The plain integer passed to the constructor is the only link between a widget's listener
        // and the branch below, so the numbers must stay aligned with the code that creates each
        // listener.
        when (actionId) {
            0 -> {
                val screen = target as BeneficiaryIdentificationScreen
                val model = screen.distributeSharedVm
                // binding!! throws a NullPointerException whenever the screen's binding is null at
                // click time; later branches that read the binding share this rule.
                val binding = screen.binding!!
                // Leading and trailing whitespace is trimmed before submitting, so " AB12 " is
                // sent as "AB12", together with the document the screen currently holds.
                model.submitCode(
                    (binding.documentNumberInput as EditText).text.toString().trim(),
                    selectedDocument = screen.document
                )
                // The host activity is told about the interaction only if the screen is still
                // attached to one, and a null activity skips the call.
                screen.activity?.let { it.onUserInteraction() }
            }
            1 -> {
                val dialog = target as MeshNoDevicesFoundDialog
                // Hands the cancel result back to the previous back stack entry
                FragmentNavigation.navController(dialog).previousBackStackEntry?.savedStateHandle?.set("no_devices_found_action_key", MeshNoDevicesFoundDialog.Action.CANCEL)
                // The dismiss comes after the result is stored, so the previous entry can observe
                // CANCEL under that key; with no previous entry the result is dropped and the
                // dialog still closes.
                dialog.dismiss()
            }
            2 -> {
                val dialog = target as MeshPermissionsDialog
                // Ordinal 0 opens this app's details page in system settings, ordinal 1 opens the
                // location source settings, and any other ordinal throws
                // NoWhenBranchMatchedException.
                when (dialog.args.reason.ordinal) {
                    0 -> {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        // The package URI aims the details page at this application's own package
                        // name.
                        intent.data = Uri.fromParts("package", dialog.requireContext().packageName, null)
                        dialog.startActivity(intent)
                    }
                    1 -> dialog.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // This branch only closes the date picker and delivers no date.
            3 -> (target as com.google.android.material.datepicker.MaterialDatePicker<*>).apply {
                    dismiss()
                }
            4 -> {
                val fragment = target as DistributePinsBeneficiaryScreen
                // This screen starts a PIN scan, while branch 6 starts a card scan from
                // FinalCheckBeneficiaryScreen.
                fragment.startScan(ScanType.PIN_SCAN)
            }
            5 -> (target as EligibilityCheckBeneficiaryScreen).distributeSharedVm.returnToDistributeScreen()
            6 -> {
                val fragment = target as FinalCheckBeneficiaryScreen
                fragment.startScan(ScanType.CARD_SCAN)
            }
            7 -> {
                val screen = target as ReportAsLostBeneficiaryScreen
                val model = screen.distributeSharedVm
                // selectedIds may hold null. That case becomes an empty list, so reportAsLost is
                // called on every click, possibly with no IDs, and the list follows the set's
                // iteration order.
                val ids: Set<String>? = screen.adapter.selectedIds.value
                val list: List<String> = ids?.let { it.toList() } ?: emptyList()
                model.reportAsLost(list)
            }
            8 -> (target as NoAccessScreen).viewModel.logout()
            9 -> (target as ConfirmationScreen).continueClicked()
            // Opens the system location settings without waiting for a result.
            10 -> (target as RequestLocationPermissionsDialog).startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            11 -> {
                val screen = target as EnterDigitsScreen
                val model = screen.distributeSharedVm
                // All four texts are read at click time, and the binding must be non-null for each
                // read.
                val text = screen.binding!!.digit1.text
                val text1 = screen.binding!!.digit2.text
                val text2 = screen.binding!!.digit3.text
                val text3 = screen.binding!!.digit4.text
                // The four digit fields are joined in order. For
                // example, "12", "34", "56", "78" gives "12345678". Empty fields add nothing, so
                // the string can come out shorter.
                model.processCardLastDigits("$text$text1$text2$text3")
            }
            12 -> {
                val screen = target as DravoDorScreen
                val model = screen.distributeSharedVm
                val helper = screen.documentHelper
                // If the spinner has no selection, selectedItemPosition is
                // Spinner.INVALID_POSITION (-1), and that value is passed to getDocumentTitle
                // unchanged.
                val selectedItemPosition = (screen.binding!!.documentTypeSpinner as Spinner).selectedItemPosition
                val documentType = helper.getDocumentTitle(selectedItemPosition, true)
                val documentNumber = screen.binding!!.documentNumberEditText.text.toString()
                val firstName = (screen.binding!!.saveBtn as EditText).text.toString()
                val lastName = (screen.binding!!.collectorInfo as EditText).text.toString()
                // The witness slot comes from the screen's navigation arguments. The name and
                // document values are passed exactly as read, without trimming.
                model.saveWitness(screen.navArgs.witnessPosition, documentType, firstName, lastName, documentNumber)
            }
            // The click is delegated to the save button's own listener so it behaves like a tap on
            // save; callOnClick does nothing if that button has no listener.
            13 -> {
                (target as ModifyIdScreen).binding!!.saveBtn.callOnClick()
            }
            14 -> {
                val screen = target as SearchByCollectorScreen
                val type = ModifyIdOperationType.ADD
                // Opens the modify-ID screen in ADD mode, with the type packed into a bundle
                // through ModifyIdScreenArgs.
                FragmentNavigation.navController(screen).navigate(R.id.modifyIdScreen, ModifyIdScreenArgs(type).toBundle())
            }
            // The flow type is read from the view model's current value at click time, so
            // navigation follows whatever flow is active now; branch 19 does the same from
            // UniqueIdentifierScreen.
            15 -> (target as SearchByScreen).distributeSharedVm.let { it.navigateForFlow(it.value.flowType) }
            16 -> (target as WitnessesListScreen).dravoDorClicked()
            17 -> (target as SelectCollectorScreen).binding!!.proceedBtn.callOnClick()
            // Pops back to joDocumentVerificationScreen and keeps that destination on the stack,
            // because inclusive is false.
            18 -> FragmentNavigation.navController(target as JOVerificationConfirmationScreen)
                .popBackStack(R.id.joDocumentVerificationScreen, false)
            19 -> {
                val screen = target as UniqueIdentifierScreen
                screen.distributeSharedVm.navigateForFlow(screen.distributeSharedVm.value.flowType)
            }
            20 -> {
                val screen = target as SRFReceiveCardsDetailsScreen
                val vm = screen.vm
                // box can be null, and confirmBox then receives null.
                val boxId = screen.box
                // confirmBox receives the screen's box exactly as held at click time.
                vm.confirmBox(boxId)
            }
            // Returns to rwVerificationStartingScreen through the view model's navigator, keeping
            // the starting screen on the stack.
            21 -> (target as RWVerificationScanPersonalIdDialog).viewModel
                .navigator
                .popBackStack(R.id.rwVerificationStartingScreen, false)
            22 -> {
                val itemView = target as BoxItemView
                // The clicked view becomes the popup anchor, and a null view throws here.
                val anchor = view!!
                val context = itemView.context
                val label = itemView.context.getString(R.string.accept)
                // The item's accept listener runs only when the popup action is chosen. It is read
                // at that moment, so a listener set after the popup opened is still used, and
                // nothing runs if none is set.
                PopupHelper.showPopup(context, anchor, label) { itemView.onAcceptClickListener?.invoke() }
            }
            23 -> {
                val viewModel = (target as DorleTraNoDocumentScreen).viewModel
                val navigator = viewModel.navigator
                // The view model's current verificationFlowData is handed to the add-comment
                // dialog through the generated directions.
                navigator.navigate(
                    DorleTraNoDocumentScreenDirections.OpenVerificationAddCommentDialog(viewModel.verificationFlowData)
                )
            }
            // Wraps the action id in a NavigationEvent and navigates to the document scanner with
            // it.
            24 -> FragmentNavigation.navController(target as DorleTraStartingScreen)
                .navigate(NavigationEvent(R.id.openVerificationDocumentScannerScreen))
            25 -> {
                val screen = target as CDDravoDorScreen
                val viewModel = screen.distributionViewModel
                val helper = screen.documentHelper
                val selectedItemPosition = (screen.binding!!.documentTypeSpinner as Spinner).selectedItemPosition
                val documentType = helper.getDocumentTitle(selectedItemPosition, true)
                val documentNumber = screen.binding!!.documentNumberEditText.text.toString()
                val firstName = (screen.binding!!.saveBtn as EditText).text.toString()
                val lastName = (screen.binding!!.collectorInfo as EditText).text.toString()
                // Branch 12 hands these values to its view model, but this branch builds the
                // updated witness list itself from the current state.
                val witnessPosition = screen.witnessPosition
                try {
                    val witnesses = witness.addOrReplaceWitness(
                        viewModel.currentState().witnesses,
                        documentType,
                        firstName,
                        lastName,
                        documentNumber,
                        witnessPosition
                    )
                    // State is replaced before navigating so that the witnesses list screen sees
                    // the new list. If building the list throws UseCaseException, neither step
                    // runs.
                    viewModel.setState(viewModel.currentState().withWitnesses(witnesses))
                    viewModel.navigator.navigate(NavigationEvent(R.id.showCDWitnessesListScreen))
                } catch (e: UseCaseException) {
                    // The exception's string resource is shown as the message, and the false flag
                    // is passed through unchanged.
                    viewModel.showMessage(e.stringResId, false)
                }
            }
            // Navigates to the modify-ID screen through the distribution view model's navigator
            // rather than the fragment's NavController.
            26 -> (target as CDBeneficiaryDocumentMissingScreen).distributionViewModel
                .navigator
                .navigate(CDBeneficiaryDocumentMissingScreenDirections.ShowCDModifyIdScreen())
            27 -> {
                val fragment = target as CDPridaTiaCardVerificationScreen
                // Starts a card scan through the view model, with null as the second argument.
                fragment.viewModel.startScan(ScanType.CARD_SCAN, null)
            }
            // Every actionId not matched above, including negative values, lands in the final
            // branch, which expects a CDDocumentVerificationScreen and navigates to the card
            // verification screen.
            28 -> (target as CDChooseBeneficiaryScreen).gotoNextScreen()
            else -> (target as CDDocumentVerificationScreen).distributionViewModel.navigator.navigate(NavigationEvent(R.id.showCDCardVerificationScreen))
        }
    }
}
