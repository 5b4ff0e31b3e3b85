package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import messages.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SubFlowType
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdDestinations
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdOperationType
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
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeCardsBeneficiaryScreen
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
 * Dispatches a click by the integer action code. Each code assumes one concrete fragment type, so
 * pairing a code with any other fragment throws ClassCastException at the cast.
 */
@Suppress("MagicNumber")
class ScreenClickListener(
    val action: Int,
    val fragment: Fragment
) : View.OnClickListener {

    @Suppress("LongMethod", "ComplexMethod")
    override fun onClick(v: View?) {
        // Codes 0 to 28 are matched explicitly. Any other value, including a negative one, falls
        // into the else branch and is treated as a TDScopecardsDistributionScannerScreen.
        when (action) {
            // Pops back to the starting screen and keeps it, with inclusive = false, discarding
            // the edit screens above it.
            0 -> {
                (fragment as MZPhoneNumberUpdateEditScreen).viewModel.navigator.popBackStack(
                    id = R.id.mzPhoneNumberUpdateStartingScreen,
                    inclusive = false
                )
            }

            1 -> {
                (fragment as MZScopecardsDravoDorScreen).onNavigateBack()
            }

            2 -> {
                (fragment as MZScopecardsDistributeCardsBeneficiaryScreen)
                    .viewModel.startScannerFor(ScanType.CARD_SCAN, null)
            }

            3 -> {
                val modifyIdScreen = (fragment as MZScopecardsModifyIdScreen)
                // The title is fetched without a placeholder because it also serves as the key for
                // getDocumentByKey below.
                val documentType = modifyIdScreen
                    .getDocumentHelper()
                    .getDocumentTitle(
                        position = modifyIdScreen.binding.documentTypeSpinner.selectedItemPosition,
                        addPlaceholder = false
                    )
                val viewModel = modifyIdScreen.getViewModel()
                val number = modifyIdScreen.binding.documentNumberEditText.text.toString()
                val logAction = modifyIdScreen.navArgsLazy.value.flowData.logAction()
                val document = modifyIdScreen
                    .getDocumentHelper()
                    .getDocumentByKey(documentType = documentType)
                // If createBeneficiaryDocument throws, none of the state updates below run. The
                // view model value and the document keep their previous contents, and only the
                // error is shown.
                try {
                    val beneficiaryDocument = viewModel.documentHelper
                        .createBeneficiaryDocument(number, documentType, logAction)
                    // When there is no beneficiary, the safe call yields null, so withBeneficiary
                    // receives null rather than a beneficiary with the new document fields.
                    viewModel.value
                        .withBeneficiaryDocument(beneficiaryDocument)
                        .withBeneficiary(
                            viewModel.value.beneficiary?.copy(
                                documentType = documentType,
                                documentNumber = number
                            )
                        )
                        .also {
                            // The number is written into the document before it is stored with
                            // withDocument, so the stored state already carries it.
                            document.setNumber(number)
                            viewModel.value = it.withDocument(document)
                            // Collectors are shown only when the configuration enables the list
                            // and the list is non-empty. A null list counts as empty and leads to
                            // the search-by-collector screen instead.
                            if (viewModel.sessionManager.getSession().configuration.isCollectorListEnabled &&
                                viewModel.value.collectors?.isNotEmpty() == true
                            ) {
                                viewModel.showCollectors(viewModel.value.household)
                            } else {
                                viewModel.navigator.navigateTo(R.id.mzScopecardsSearchByCollectorScreen)
                            }
                        }
                } catch (ex: UseCaseException) {
                    viewModel
                        .showError(ex.getMessageId(), false)
                }
            }

            4 -> {
                val searchByCollectorScreen = (fragment as MZScopecardsSearchByCollectorScreen)
                val viewModel = searchByCollectorScreen.getViewModel()
                val modifyIdOperationType = MZScopecardsModifyIdOperationType.ADD

                viewModel.navigator.navigate(
                    MZScopecardsModifyIdDestinations.ShowMZModifyIdScreen(
                        operationType = modifyIdOperationType
                    )
                )
            }

            5 -> {
                // This local shadows the fragment property for the rest of the branch.
                val fragment = (fragment as NESearchByCollectorScreen)
                val viewModel = fragment.getViewModel()
                val modifyIdOperationType = ModifyIdOperationType.ADD

                viewModel.navigator.navigate(
                    NESearchByDestinations
                        .ShowNeModifyIdScreen(modifyIdOperationType = modifyIdOperationType)
                )
            }

            // With no scanner instance the safe call does nothing, so the torch call is skipped.
            6 -> {
                (fragment as NESearchByScannerScreen).scanner?.enableTorch(false)
            }

            7 -> {
                (fragment as NEVerificationCardLastFourScannerScreen).scanner?.enableTorch(false)
            }

            8 -> {
                (fragment as NEScopecardVerificationScreen).let {
                    it.viewModel.navigator.navigate(
                        NEScopecardVerificationScreenDirections.openVerificationCardLastFourScannerScreenAction(
                            verificationFlowData = it.viewModel.verificationFlowData
                        )
                    )
                }
            }

            9 -> {
                (fragment as NEScopecardVerifiedScreen).viewModel.let { viewModel ->
                    viewModel.navigator.navigate(
                        NEScopecardVerificationScreenDirections
                            .openVerificationAddCommentDialogAction(
                                verificationFlowData = viewModel.verificationFlowData
                            )
                    )
                }
            }

            10 -> {
                (fragment as NEVerificationNoHouseholdScreen).let {
                    it.viewModel.navigator.navigateTo(
                        R.id.neVerificationHouseholdScannerScreen
                    )
                }
            }

            11 -> {
                (fragment as NGDistributeCardsBeneficiaryScreen).let { screen ->
                    DialogHelper.showConfirmationDialog(
                        screen.requireContext(),
                        {
                            // confirmAtOnce runs only from the dialog's confirm callback, never
                            // directly on the click.
                            screen.viewModel.confirmAtOnce()
                        }
                    )
                }
            }

            12 -> {
                (fragment as NSPridaTiaBeneficiaryScreen).let {
                    val scanType = ScanType.CARD_SCAN
                    val permissions = arrayOf(Manifest.permission.CAMERA)

                    // Without camera permission this click only requests it and does not start the
                    // scan.
                    if (ContextCompat.checkSelfPermission(it.requireContext(), Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        it.askForPermissions(permissions)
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
                    it.getViewModel().startScan(
                        scanType = ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                        document = it.getDocumentHelper().findDocument("PERSONAL_ID")
                    )
                }
            }

            15 -> {
                (fragment as NSDistributionScannerScreen)
                    .getViewModel().navigator.navigateBack()
            }

            16 -> {
                (fragment as PSChooseSubFlowScreen).vm.let { viewModel ->
                    viewModel.sessionReader.setSubFlowType(SubFlowType.LNS)
                    // The sub-flow type is set before navigating, so it is already in place when
                    // the LNS distribution flow opens.
                    viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showZenleNixFlow))
                }
            }

            17 -> {
                (fragment as PSFoodDistributionBasketScreen).let { screen ->
                    screen.getFlowViewModel().confirmBasket()
                }
            }

            18 -> {
                (fragment as PSFoodDistributionByPersonalIdScreen).let { screen ->
                    with(screen.getFlowViewModel()) {
                        // Each click flips the flag, so two clicks restore the original value.
                        value = value.copy(isDirectIssuanceFlow = !value.isDirectIssuanceFlow)
                    }
                }
            }

            19 -> {
                (fragment as PSFoodDistributionChooseCollectorDialog).let {
                    // Dismissing a null dialog is skipped, but the collector is still confirmed
                    // either way.
                    it.dialog?.dismiss()
                    it.vm.onCollectorConfirmed()
                }
            }

            20 -> {
                (fragment as PSFoodDistributionNewBeneficiaryScreen).let { screen ->
                    val viewModel = screen.getFlowViewModel()
                    val newBeneficiary = viewModel
                        .value
                        .newBeneficiary
                    val phoneNumber = newBeneficiary?.phoneNumber
                    // The number must be non-null and longer than 8 characters. For example, 9
                    // characters passes and 8 fails. Length counts every character, including any
                    // prefix or spaces.
                    if (phoneNumber == null || phoneNumber.length <= 8) {
                        showMessage(R.string.phone_number_format_is_incorrect, viewModel.messenger)
                    } else {
                        // The progress bar and disabled button block repeated taps while
                        // navigating. Nothing in this branch restores them.
                        screen.binding.progressBar.visibility = View.VISIBLE
                        screen.binding.confirmButton.isEnabled = false
                        screen.getFlowViewModel().navigator.navigate(
                            ActionOnlyNavDirections(R.id.showPSFoodDistributionBasketScreen)
                        )
                    }
                }
            }

            21 -> {
                (fragment as PSFoodDistributionScannerScreen).getFlowViewModel().openManualSearch()
            }

            22 -> {
                (fragment as SYScopecardsDistributionBeneficiaryScreen).let {
                    val scanType = ScanType.CARD_SCAN
                    val permissions = arrayOf(Manifest.permission.CAMERA)

                    // Same rule as code 12: a missing camera permission means only a permission
                    // request is made, with no scan.
                    if (ContextCompat.checkSelfPermission(it.requireContext(), Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        it.askForPermissions(permissions)
                    } else {
                        it.getViewModel().startScan(scanType, null)
                    }
                }
            }

            23 -> {
                (fragment as SYScopecardsDistributionScannerScreen)
                    .getViewModel().navigator.navigateBack()
            }

            24 -> {
                (fragment as SYScopecardsDistributionScreen).let {
                    with(
                        it.getViewModel()
                    ) {
                        // The flow type comes from the same view model as the receiver of with, so
                        // it reflects the state before this branch changes it.
                        val source = it.getViewModel().value
                            .flowType
                        val currentState = value
                        // A missing beneficiary or document type falls back to the "PERSONAL_ID"
                        // document.
                        val document = documentHelper.getDocumentByKey(
                            value.beneficiary?.documentType
                                ?: "PERSONAL_ID"
                        )
                        // A null document number is stored as an empty string.
                        document.setNumber(value.documentNumber ?: "")
                        value = currentState.withDocument(document)
                        // Only SCOPECARDS_DISTRIBUTION leads on to another screen. For other flow
                        // types the document is still updated, but the user stays here.
                        val nextFlow = when (
                            source
                        ) {
                            FlowType.SCOPECARDS_DISTRIBUTION -> {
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
                    it.getViewModel().startScan(
                        scanType =
                        ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                        document =
                        it.getDocumentHelper().findDocument(
                            "PERSONAL_ID"
                        )
                    )
                }
            }

            27 -> {
                (fragment as GarsaTixDistributionEditBasketScreen).let { screen ->
                    with(
                        screen
                            .getFlowViewModel()
                    ) {
                        // The modification flag is set before popping back, so the basket screen
                        // sees modification mode when it returns to the top.
                        this.value = this.value.withModificationFlow(
                            isModificationFlow = true
                        )
                        // inclusive = false keeps the basket screen on the stack and removes only
                        // the screens above it.
                        navigator.popBackStack(
                            id = R.id.garsaTixDistributionBasketScreen,
                            inclusive = false
                        )
                    }
                }
            }

            28 -> {
                (fragment as GarsaTixDistributionScannerScreen).getFlowViewModel().openManualSearch()
            }

            else -> {
                (fragment as TDScopecardsDistributionScannerScreen)
                    .getViewModel().openManualSearch()
            }
        }
    }
}
