/*
 * One click listener serves many unrelated screens, dialogs and views. caseId picks a branch, and
 * target is cast to the type that branch expects. Most branches hand the click to a method on the
 * target, its view model or its navigator. Only the code that builds the listener keeps caseId and
 * target type matched; a mismatch throws ClassCastException when the click happens, not at
 * construction. Any caseId outside 0 to 28 falls into the else branch.
 */
package app.clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import pl.velvenix.wfppit.utils.formatIsoDateTime
import documents.DocumentAdapterHolder
import navhost.FragmentNavigation
import navigation.ActionDirections
import org.joda.time.DateTime
import org.joda.time.chrono.ISOChronology
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog.MeshNoDevicesFoundDialog
import pl.velvenix.wfppit.ui.common.screens.permissions.location.RequestLocationPermissionsDialog
import pl.velvenix.wfppit.ui.countries.bf.verification.addcomment.DorleTraAddCommentDialog
import pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.CardVerificationDirections
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDBeneficiaryDocumentMissingScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDPridaTiaCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScannerScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDModifyIdScreen
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.documentverification.JODocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeViewModel
import pl.velvenix.wfppit.ui.countries.template.verification.scanpersonaliddialog.TEVerificationScanPersonalIdDialog
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.addcollector.AddCollectorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.DravoDorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details.SRFReceiveCardsDetailsScreen
import pl.velvenix.wfppit.utils.DialogHelper
import android.widget.PopupWindow as PopupController
import state.CGVerificationEvent as CGVerificationState
import pl.velvenix.wfppit.ui.countries.template.verification.scanpersonaliddialog.TEVerificationScanPersonalIdDialogDirections as TEVerificationActions
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState

/**
 * Both properties are set once in the constructor and never reassigned, so each instance always
 * runs the same branch against the same target.
 */
class ViewClickHandler(
    val caseId: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * v is nullable, but only case 10 reads it; there it is cast to DocumentGridItemView, so a
     * null or different view throws in that case.
     */
    override fun onClick(v: View?) {
        // Each value matches exactly one branch and there is no fall-through, so a click runs a
        // single action.
        when (caseId) {
            0 -> {
                // Unchecked cast; every branch below follows the same pattern and throws if the
                // target has another type.
                val screen = target as BeneficiaryIdentificationScreen
                screen.cancelScan();
            }
            1 -> {
                val dialog: MeshNoDevicesFoundDialog = target as MeshNoDevicesFoundDialog
                // Hand the retry action back to the previous screen before closing
                FragmentNavigation.navController(dialog).previousBackStackEntry?.savedStateHandle?.set("no_devices_found_action_key", MeshNoDevicesFoundDialog.Action.TRY_AGAIN);
                // The value is written while the dialog is still on the back stack, so
                // previousBackStackEntry is the entry below it; if there is none, the safe-call
                // chain skips the write and the dialog still closes.
                dialog.dismiss();
            }
            2 -> {
                val addCollectorScreen = target as AddCollectorScreen;
                // The !! throws NullPointerException if binding is null when the button is
                // pressed.
                val binding = addCollectorScreen.binding!!;
                // Joins the names with one space, e.g. "Ana" and "Lee" give "Ana Lee"; two empty
                // fields give a single space, not an empty string.
                val fullName: String = (binding.firstNameEditText.text.toString() + ' ') + binding.lastNameEditText.text.toString();
                val firstName: String = binding.firstNameEditText.text.toString();
                val lastName: String = binding.lastNameEditText.text.toString();
                val id: Int = binding.genderRadioGroup.getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns -1 when nothing is checked, which like any other
                // id yields an empty sex.
                val sex: String = if (id == R.id.maleBtn) "male" else if (id == R.id.femaleBtn) "female" else "";
                // Any failure here gives an empty date: an empty or non-numeric year or day, an
                // impossible date such as day 31 in April.
                val dateOfBirth = try {
                    // parseInt throws NumberFormatException on empty or non-numeric text, which
                    // the catch below turns into "".
                    val year: Int = Integer.parseInt(binding.yearEditText.text.toString());
                    // Spinner positions start at 0 and Joda months at 1, hence the +1: position 0,
                    // day "15" and year "1990" give 15 January 1990 at midnight in the default
                    // time zone.
                    DateTime(year, binding.monthSpinner.selectedItemPosition + 1, binding.dayEditText.text.toString().toInt(), 0, 0, ISOChronology.getInstance()).formatIsoDateTime();
                } catch (e: Exception) {
                    "";
                };
                // The phone number text is passed on as the details field.
                val details: String = binding.phoneNumberEditText.text.toString();
                // The spinner position is turned into a document title by documentHelper, with
                // true as the second argument.
                val documentType: String = addCollectorScreen.documentHelper.getDocumentTitle(binding.documentTypeSpinner.selectedItemPosition, true);
                val documentNumber: String = binding.collectorsIdEditText.text.toString();
                // The collector is passed on as a Beneficiary built only from the form. The first
                // field is empty and the fifth an empty list.
                addCollectorScreen.distributeSharedVm.onBeneficiaryChosen(Beneficiary("", fullName, firstName, lastName, emptyList(), dateOfBirth, details, sex, documentType, documentNumber, emptyList(), null));
            }
            3 -> {
                val screen = target as DistributeCardsBeneficiaryScreen
                // Same screen method as case 4, but with a card scan instead of a PIN scan.
                screen.startScan(ScanType.CARD_SCAN);
            }
            4 -> {
                val screen = target as FinalCheckBeneficiaryScreen
                screen.startScan(ScanType.PIN_SCAN);
            }
            5 -> {
                val screen = target as ReportAsLostBeneficiaryScreen
                screen.distributeSharedVm.returnToDistributeScreen();
            }
            6 -> {
                val dialog = target as TEVerificationScanPersonalIdDialog
                val viewModel = dialog.viewModel;
                // The current flowData is carried into the document selection dialog through the
                // generated directions.
                viewModel.navigator.navigate(TEVerificationActions.showDocumentSelectionDialog(viewModel.flowData));
            }
            7 -> {
                val dialog = target as RequestLocationPermissionsDialog
                // This action string is Settings.ACTION_APPLICATION_DETAILS_SETTINGS; with a
                // package: URI for this app it opens the app's system settings page, where
                // permissions can be changed.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // requireContext throws IllegalStateException if the dialog is no longer attached.
                intent.setData(Uri.fromParts("package", dialog.requireContext().getPackageName(), null));
                dialog.startActivity(intent);
            }
            8 -> {
                val screen = target as DravoDorScreen
                // Cases 8 and 9 do the same thing on different screens: both call goBack on the
                // shared navigator.
                screen.distributeSharedVm.navigator.goBack();
            }
            9 -> {
                val screen = target as ModifyIdScreen
                screen.distributeSharedVm.navigator.goBack();
            }
            10 -> {
                val holder: DocumentAdapterHolder = target as DocumentAdapterHolder
                val viewModel: MZScopecardsDistributeViewModel = holder.viewModel;
                // A null document makes the click do nothing.
                val document: Document? = (v as DocumentGridItemView).document
                if (document != null) {
                    // The state gets the document before refreshBeneficiaries and navigation are
                    // called, so both run with it already in state; every other document type goes
                    // straight to the scanner.
                    if (document.type == "SEARCH_BY_FIELDS") {
                        viewModel.updateState(viewModel.currentState().withDocument(document));
                        viewModel.refreshBeneficiaries()
                        viewModel.navigator.navigate(ActionDirections(R.id.showMZScopecardsSearchByScreen));
                    } else {
                        viewModel.navigateToScanner(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document);
                    }
                }
            }
            11 -> {
                val screen = target as SelectCollectorScreen
                val navigator = screen.distributeSharedVm.navigator;
                // Opens the add-collector form, whose save button is case 2.
                navigator.navigate(ActionDirections(R.id.showAddCollectorScreen));
            }
            12 -> {
                val screen = target as SelectHouseholdIdScreen
                screen.viewModel.returnToDistributeScreen();
            }
            13 -> {
                val screen = target as JODocumentVerificationScreen
                // Navigates through the fragment's own NavController by destination id rather than
                // through a view model navigator.
                FragmentNavigation.navController(screen).navigate(R.id.showJODocumentScannerScreen);
            }
            14 -> {
                val screen = target as SRFHandedOverDetailsScreen
                val box = screen.box;
                // With no box the click is ignored; otherwise the box number is formatted into the
                // confirmation message.
                if (box != null) {
                    val context = screen.requireContext();
                    val message = screen.requireContext().getString(R.string.are_you_sure_you_want_to_cancel_the_handover, box.number);
                    // cancelHandOver is only passed as a lambda here, and it uses the box read
                    // above even if screen.box changes before the lambda runs.
                    DialogHelper.showConfirmationDialog(context, message) {
                        screen.vm.cancelHandOver(box);
                    };
                }
            }
            // The target here is a PopupWindow (imported as PopupController), not a screen.
            15 -> {
                (target as PopupController).dismiss();
            }
            16 -> {
                val screen = target as SRFReceiveCardsDetailsScreen
                // Received items and the selected box are cleared after leaving, so a
                // later visit starts empty.
                screen.vm.navigator.goBack();
                // Clear what was received so far
                val vm = screen.vm;
                // The chained copies give a state with receivedItems empty and selectedBox null,
                // all other fields unchanged; this runs after goBack has already been called.
                vm.updateState(vm.currentState().copy(receivedItems = emptyList()).copy(selectedBox = null));
            }
            17 -> {
                (target as MainActivity).vm.onLogoutClick();
            }
            18 -> {
                val recyclerView = target as CustomRecyclerView;
                // Jumps without animation to the position the view stored earlier.
                recyclerView.binding.itemsRecyclerView.scrollToPosition(recyclerView.scrollPosition);
            }
            19 -> {
                val dialog: DorleTraAddCommentDialog = target as DorleTraAddCommentDialog;
                // Goes through the dialog property; when it is null nothing is dismissed.
                dialog.dialog?.dismiss();
            }
            20 -> {
                val screen = target as BFCardVerificationScreen;
                val viewModel = screen.viewModel;
                // The flow data is carried into the last-four-digits scanner screen through the
                // generated directions.
                viewModel.navigator.navigate(CardVerificationDirections.OpenVerificationCardLastFourScannerScreen(viewModel.verificationFlowData));
            }
            21 -> {
                val screen = target as CDDravoDorScreen
                screen.viewModel.navigator.goBack();
            }
            22 -> {
                val screen = target as CDBeneficiaryDocumentMissingScreen
                screen.viewModel.onDocumentMissing();
            }
            23 -> {
                val screen = target as CDPridaTiaCardVerificationScreen
                // Card scan with no document, unlike case 25, which passes one.
                screen.viewModel.startScan(ScanType.CARD_SCAN, null);
            }
            24 -> {
                val screen = target as CDDistributeScannerScreen
                screen.viewModel.navigator.goBack();
            }
            25 -> {
                val screen = target as CDDocumentVerificationScreen
                // Whatever findDocument returns for "PERSONAL_ID" goes straight to startScan
                // without a check.
                val document = screen.documentHelper.findDocument("PERSONAL_ID");
                screen.viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document);
            }
            26 -> {
                val screen = target as CDModifyIdScreen
                screen.viewModel.navigator.goBack();
            }
            27 -> {
                val screen = target as CGScannerScreen
                // Only ever turns the torch on; a null scanner makes the click do nothing.
                screen.scanner?.enableTorch(true);
            }
            28 -> {
                val screen = target as CGVerificationConfirmationScreen
                val viewModel = screen.viewModel;
                // Replaces the whole state with a new CGVerificationState built from its default
                // constructor, then pops back with inclusive false, so cgVerificationScreen stays
                // on top.
                viewModel.updateState(CGVerificationState());
                viewModel.navigator.popBackStack(R.id.cgVerificationScreen, false);
            }
            else -> {
                // Reached by every caseId other than 0 to 28, including negative ones, so an
                // unexpected id shows up as a cast failure here.
                val screen = target as CGVerificationScreen
                screen.viewModel.navigator.navigate(ActionDirections(R.id.openScannerScreen));
            }
        };
    }
}
