/*
 * Dispatches clicks to screen-specific behaviour chosen by an integer action code fixed at
 * construction. Each branch casts the held fragment to one concrete screen class, so the code and
 * the fragment must be paired by the caller, or the cast throws ClassCastException. Most branches
 * reach the screen's view model and call its navigator. Others toggle a scanner torch, start a
 * scan after a camera permission check, or rewrite the view model's value before navigating so the
 * next screen reads the updated state. Codes 0 to 28 have explicit branches, and any other code is
 * treated as the TD scanner screen opening manual search.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SubFlowType
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByCollectorScreenDirections as MZScopecardsModifyIdDestinations
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.IdAction as MZScopecardsModifyIdOperationType
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByCollectorScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByCollectorScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByDestinations
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.NEVerificationCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationScreenDirections
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.NEScopecardVerifiedScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.NEVerificationNoHouseholdScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen as NGDistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaScreen
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionBasketScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionByPersonalIdScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionChooseCollectorDialog
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScanCardScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionStartScreen
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionEditBasketScreen
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdOperationType
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * The action codes are bare integer literals matched in onClick.
 */
@Suppress("MagicNumber")
class ScreenClickListener(
    val action: Int,
    val fragment: Fragment
) : View.OnClickListener {

    /**
     * Reads the fragment's view model, binding and helpers at click time rather than at
     * construction, so the current screen state is used.
     */
    @Suppress("LongMethod", "ComplexMethod")
    override fun onClick(v: View?) {
        when (action) {
            // Removes the screens stacked above the card scanner and leaves the scanner itself on
            // top, because inclusive is false.
            0 -> {
                (fragment as MZPhoneNumberUpdateEditScreen).viewModel.navigator.popBackStack(
                    destinationId = R.id.mzPhoneNumberUpdateCardScannerScreen,
                    inclusive = false
                )
            }

            1 -> {
                (fragment as MZScopecardsDravoDorScreen).onNavigateBack()
            }

            2 -> {
                (fragment as MZScopecardsDistributeCardsBeneficiaryScreen)
                    .viewModel.navigateToScanner(ScanType.CARD_SCAN, null)
            }

            3 -> {
                // Both binding accesses below use !!, so a click after the view's binding is
                // cleared throws.
                val modifyIdScreen = (fragment as MZScopecardsModifyIdScreen)
                // The spinner's selected position is converted into the document type key, which
                // is used both for the beneficiary's idType and to look up the document.
                val documentType = modifyIdScreen
                    .documentHelper
                    .getDocumentTitle(
                        cutoutResourceId = modifyIdScreen.binding!!.documentTypeSpinner.selectedItemPosition,
                        s = false
                    )
                val viewModel = modifyIdScreen.viewModel
                val number = modifyIdScreen.binding!!.documentNumberEditText.text.toString()
                val document = modifyIdScreen
                    .documentHelper
                    .getDocumentByKey(keyId = documentType)
                    // Only the assignment inside also changes the state: the beneficiary copy gets
                    // the new id type and number, and a null beneficiary stays null.
                    viewModel.value
                        .withBeneficiary(
                            viewModel.value.beneficiary?.copy(
                                idType = documentType,
                                idNumber = number
                            )
                        )
                        .also {
                            // The number is written onto the document object before it goes into
                            // the state, so the stored document already carries it.
                            document.setNumber(number)
                            viewModel.value = it.withDocument(document)
                            // With collectors on record the flow proceeds with them; with none,
                            // the search-by-collector screen is shown
                            // instead.
                            if (
                                viewModel.value.collectors?.isNotEmpty() == true
                            ) {
                                modifyIdScreen.showProceedScreen()
                            } else {
                                viewModel.navigator.navigateTo(R.id.mzScopecardsSearchByCollectorScreen)
                            }
                        }
            }

            4 -> {
                val searchByCollectorScreen = (fragment as MZScopecardsSearchByCollectorScreen)
                val viewModel = searchByCollectorScreen.viewModel
                // ADD makes the modify-id screen open for entering a new id rather than editing an
                // existing one.
                val modifyIdOperationType = MZScopecardsModifyIdOperationType.ADD

                viewModel.navigator.navigate(
                    MZScopecardsModifyIdDestinations.actionMZScopecardsSearchCollectorScreenToMZScopecardsModifyIdScreen(
                        idAction = modifyIdOperationType
                    )
                )
            }

            5 -> {
                // This local shadows the fragment property for the rest of the branch.
                val fragment = (fragment as NESearchByCollectorScreen)
                val viewModel = fragment.viewModel
                val modifyIdOperationType = ModifyIdOperationType.ADD

                viewModel.navigator.navigate(
                    NESearchByDestinations
                        .ShowNeModifyIdScreen(operationType = modifyIdOperationType)
                )
            }

            // The safe call makes this a no-op when the screen has no scanner instance.
            6 -> {
                (fragment as NESearchByScannerScreen).scanner?.enableTorch(false)
            }

            // As with code 6, nothing happens while barcodeScanner is null.
            7 -> {
                (fragment as NEVerificationCardLastFourScannerScreen).barcodeScanner?.enableTorch(false)
            }

            8 -> {
                (fragment as NEScopecardVerificationScreen).let {
                    // The current verification flow data is forwarded as the navigation argument,
                    // so the last-four scanner continues the same verification.
                    it.viewModel.navigator.navigate(
                        NEScopecardVerificationScreenDirections.OpenVerificationCardLastFourScannerScreen(
                            neVerificationFlowData = it.viewModel.verificationFlowData
                        )
                    )
                }
            }

            // The flow data is passed on so the comment dialog attaches to the same verification.
            9 -> {
                (fragment as NEScopecardVerifiedScreen).viewModel.let { viewModel ->
                    viewModel.navigator.navigate(
                        NEScopecardVerificationScreenDirections
                            .OpenVerificationAddCommentDialog(
                                neVerificationFlowData = viewModel.verificationFlowData
                            )
                    )
                }
            }

            10 -> {
                (fragment as NEVerificationNoHouseholdScreen).let {
                    // This navigates by destination id only, so the household scanner receives no
                    // arguments from this click.
                    it.viewModel.navigator.navigateTo(
                        R.id.neVerificationHouseholdScannerScreen
                    )
                }
            }

            // The state is read when the user confirms, not when the click happens. If the state
            // or its scanned card is null at that moment, nothing is distributed.
            11 -> {
                (fragment as NGDistributeCardsBeneficiaryScreen).let { screen ->
                    DialogHelper.showConfirmationDialog(
                        screen.requireContext(), screen.getString(R.string.distribution_confirmation_dialog_title),
                        action = {
                            // The scanned card is distributed only from the dialog's confirm callback, never
                            // directly on the click.
                            screen.state?.scannedCard?.let { card -> screen.distributeSharedVm.distribute(card, screen.state?.idNumber, screen.state?.beneficiaryId, screen.state?.selectedBeneficiary) }
                        }
                    )
                }
            }

            12 -> {
                (fragment as NSPridaTiaBeneficiaryScreen).let {
                    val scanType = ScanType.CARD_SCAN
                    val permissions = arrayOf(Manifest.permission.CAMERA)

                    // Without camera permission, this click only requests it and does not start
                    // the scan.
                    if (ContextCompat.checkSelfPermission(it.requireContext(), Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        it.requestPermissions(permissions, NSPridaTiaBeneficiaryScreen.CAMERA_PERMISSION_REQUEST)
                    } else {
                        it.getViewModel().startScan(scanType, null)
                    }
                }
            }

            13 -> {
                (fragment as NSPridaTiaConfirmationScreen).getViewModel().confirm()
            }

            14 -> {
                (fragment as NSPridaTiaScreen).let {
                    // Starts a document-based verification scan, passing the helper's document
                    // found under the "PERSONAL_ID" key.
                    it.getViewModel().startScan(
                        scanType = ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                        document = it.documentHelper.findDocument("PERSONAL_ID")
                    )
                }
            }

            15 -> {
                (fragment as NSDistributionScannerScreen)
                    .getViewModel().navigator.navigateBack()
            }

            16 -> {
                (fragment as PSChooseSubFlowScreen).vm.let { viewModel ->
                    viewModel.sessionReader.setSubFlow(SubFlowType.LNS)
                    viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showLnsSubFlow))
                }
            }

            // Confirms with exactly the basket items selected in the view at click time; binding!!
            // throws if the view is gone.
            17 -> {
                (fragment as PSFoodDistributionBasketScreen).let { screen ->
                    screen.disbursementTeldaTixVM.confirm(screen.binding!!.basketView.selectedBasketItems)
                }
            }

            18 -> {
                (fragment as PSFoodDistributionByPersonalIdScreen)
            }

            19 -> {
                (fragment as PSFoodDistributionChooseCollectorDialog).let {
                    // The dialog is dismissed first, then the view model is told that the
                    // collector was confirmed.
                    it.dialog?.dismiss()
                    it.vm.onCollectorConfirmed()
                }
            }

            20 -> {
                (fragment as PSFoodDistributionNewBeneficiaryScreen).let { screen ->
                    val viewModel = screen.disbursementTeldaTixVM
                    val newBeneficiary = viewModel
                        .value
                        .newBeneficiary
                    val phoneNumber = newBeneficiary?.phoneNumber
                    // Numbers of 8 characters or fewer are rejected: "12345678" (length 8) shows
                    // the format error, while "123456789" (length 9) proceeds.
                    if (phoneNumber == null || phoneNumber.length <= 8) {
                        viewModel.messageDisplayer.showError(MessageDisplayer.StringResProvider(R.string.phone_number_format_is_incorrect))
                    } else {
                        // Showing progress and disabling the add button before navigating keeps
                        // repeated taps from firing the navigation again.
                        screen.binding!!.progressBar.visibility = View.VISIBLE
                        screen.binding!!.addBtn.isEnabled = false
                        screen.disbursementTeldaTixVM.navigator.navigate(
                            ActionOnlyNavDirections(R.id.showPSFoodDistributionBasketScreen)
                        )
                    }
                }
            }

            // Returns to the by-personal-id screen and keeps it on the stack.
            21 -> {
                (fragment as PSFoodDistributionScannerScreen).disbursementTeldaTixVM.navigator.popBackStack(R.id.psFoodDistributionByPersonalIdScreen, false)
            }

            22 -> {
                (fragment as SYScopecardsDistributionBeneficiaryScreen).let {
                    val scanType = ScanType.CARD_SCAN
                    val permissions = arrayOf(Manifest.permission.CAMERA)

                    // Same permission gate as code 12. The request code passed is the one defined
                    // on the scanner screen class.
                    if (ContextCompat.checkSelfPermission(it.requireContext(), Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        it.requestPermissions(permissions, SYScopecardsDistributionScannerScreen.CAMERA_PERMISSION_REQUEST)
                    } else {
                        it.viewModel.startScan(scanType, null)
                    }
                }
            }

            23 -> {
                (fragment as SYScopecardsDistributionScannerScreen)
                    .viewModel.navigator.navigateBack()
            }

            24 -> {
                (fragment as SYScopecardsDistributionScreen).let {
                    with(
                        it.viewModel
                    ) {
                        // The session's flow type decides the next screen. Only CARDS_DISTRIBUTION
                        // navigates; any other flow stores the document and stays on this screen.
                        val source = it.viewModel.sessionReader
                            .flowType
                        val currentState = value
                        // The beneficiary's idType picks the document, falling back to the
                        // "PERSONAL_ID" key when the beneficiary or its idType is null. A missing
                        // idNumber is written as an empty number.
                        val document = it.documentHelper.getDocumentByKey(
                            value.beneficiary?.idType
                                ?: "PERSONAL_ID"
                        )
                        document.setNumber(value.idNumber ?: "")
                        // The copy is made from the state captured before setNumber, so only the
                        // document field changes.
                        value = currentState.copy(document = document)
                        val nextFlow = when (
                            source
                        ) {
                            FlowType.CARDS_DISTRIBUTION -> {
                                ActionOnlyNavDirections(
                                    R.id
                                        .showSYDistributeScopecardsBeneficiaryScreen
                                )
                            }

                            else -> {
                                null
                            }
                        }
                        if (nextFlow != null) {
                            navigator.navigate(nextFlow)
                        }
                    }
                }
            }

            25 -> {
                (fragment as SYPinsDistributionScanCardScreen).requestScan(
                    ScanType.CARD_SCAN
                )
            }

            26 -> {
                (fragment as SYPinsDistributionStartScreen).let {
                    // Like code 14, this starts a document verification scan with the
                    // "PERSONAL_ID" document from the helper.
                    it.viewModel.startScan(
                        scanType =
                        ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                        document =
                        it.documentHelper.findDocument(
                            "PERSONAL_ID"
                        )
                    )
                }
            }

            27 -> {
                (fragment as GarsaTixDistributionEditBasketScreen).let { screen ->
                    with(
                        screen
                            .flowViewModel
                    ) {
                        // The edited items are recorded before popping back, so the basket screen
                        // shows them when it returns to the top.
                        this.value = this.value.withUpdatedDebitAllowances(
                            screen.binding!!.basketView.getBasketItemsToDistribute()
                        )
                        // The basket screen stays on the stack, and the edit screen above it is
                        // removed.
                        navigator.popBackStack(
                            destinationId = R.id.garsaTixDistributionBasketScreen,
                            inclusive = false
                        )
                    }
                }
            }

            28 -> {
                (fragment as GarsaTixDistributionScannerScreen)
            }

            else -> {
                (fragment as TDScopecardsDistributionScannerScreen)
                    .viewModel.openManualSearch()
            }
        }
    }
}
