/*
 * Routes clicks from many screens, dialogs and views through one View.OnClickListener: the integer
 * actionId chosen at construction picks the branch, and target is cast to the type that branch
 * expects. The branches share no state. Each one reads only its own target's fields, view model or
 * navigator, and then navigates, dismisses, sends a fragment result or changes a text field.
 * Pairing an id with a target of another type compiles, but the unchecked cast throws
 * ClassCastException when the click happens. Ids 0 to 28 have their own branches, and every other
 * value, negatives included, falls to the final else branch.
 */
package app.clicks2

import android.text.method.PasswordTransformationMethod
import android.view.View
import bundles.BundleFactory
import com.google.android.material.datepicker.MaterialDatePicker
import navigation.ActionDirections
import navhost.FragmentNavigation
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsModifyIdOperationType
import org.joda.time.DateTime
import pl.velvenix.wfppit.productiontest.R
import androidx.fragment.app.setFragmentResult
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog
import pl.velvenix.wfppit.ui.common.screens.permissions.location.RequestLocationPermissionsDialog
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import pl.velvenix.wfppit.ui.countries.bf.verification.nocard.DorleTraNoCardScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.startingscreen.DorleTraStartingScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckConfirmationScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.noidentity.JONoIdentityScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.scanner.JODocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsNavigationActions as DocumentVerificationDirections
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsBeneficiaryDocumentMissingScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsNavigationActions
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.confirmation.MZPhoneNumberUpdateConfirmationScreen
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.startingscreen.MZPhoneNumberUpdateStartingScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.scanpersonaliddialog.RWVerificationScanPersonalIdDialog
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.addcollector.AddCollectorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.DravoDorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details.SRFReceiveCardsDetailsScreen
import com.google.android.material.textfield.TextInputLayout as ClearTextDelegate
import com.google.android.material.textfield.TextInputLayout as PasswordToggleDelegate

/**
 * Shared click listener; [actionId] selects which action runs on [target].
 */
class ActionClickListener(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The clicked view v is never read, so the outcome depends only on the actionId and target
     * fixed when the listener was built.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // Ids 6 and 8 call numberSelectedAction on two different screen types,
            // EnterDigitsScreen and DravoDorScreen.
            0 -> (target as AddCollectorScreen).navigateToCollectorSelection()
            1 -> (target as MeshPermissionsDialog).vm.navigator.goBack()
            2 -> {
                // The star projection is enough because the picker is only dismissed and its
                // selection type is never read.
                val picker = target as MaterialDatePicker<*>
                picker.dismiss()
            }
            3 -> {
                val screen = target as DistributeCardsBeneficiaryScreen
                // A null state, or a state without a scanned card, makes the click do nothing.
                screen.state?.let { state ->
                    if (state.scannedCard != null) {
                        // The card, id number, beneficiary id and selected beneficiary all come
                        // from the one state value captured by let, so they are read as a set.
                        screen.distributeSharedVm.distribute(
                            state.scannedCard, state.idNumber, state.beneficiaryId, state.selectedBeneficiary
                        )
                    }
                }
            }
            4 -> {
                val dialog = (target as RequestLocationPermissionsDialog)
                dialog.dismiss()
            }
            5 -> {
                val screen = target as MZPhoneNumberUpdateConfirmationScreen
                // Branch 7 moves forward to this same card scanner destination through navigate.
                // This branch returns to it through popBackStack instead.
                screen.viewModel.navigator.popBackStack(R.id.mzPhoneNumberUpdateCardScannerScreen, false)
            }
            6 -> (target as EnterDigitsScreen).numberSelectedAction()
            7 -> {
                (target as MZPhoneNumberUpdateStartingScreen).viewModel.navigator.navigate(
                    ActionDirections(R.id.mzPhoneNumberUpdateCardScannerScreen)
                )
            }
            8 -> (target as DravoDorScreen).numberSelectedAction()
            9 -> (target as ModifyIdScreen).cancelScan()
            // Going back runs through the shared distribute view model rather than through a
            // navigator on the screen itself.
            10 -> (target as WitnessesListScreen).distributeSharedVm.navigateBack()
            11 -> {
                val dialog = target as ChooseOfficeDialog
                val configuration = dialog.configuration
                val chosenOffice = dialog.selectedOffice
                val chosenUnit = dialog.selectedUnit
                // hasUnits decides which keys the result bundle holds: office_id_key and
                // unit_id_key when units exist, otherwise only office_id_key. For example, with
                // hasUnits false, an office chosen and the unit null, the result carries just the
                // office id.
                if (configuration.configuration.hasUnits) {
                    // Both an office and a unit are required.
                    if (chosenOffice != null && chosenUnit != null) {
                        // The result is set under "choose_office_request_key" before the dialog is
                        // dismissed, so whatever listens on that key receives the ids.
                        dialog.setFragmentResult(
                            "choose_office_request_key",
                            BundleFactory.bundleOf(
                                Pair(
                                    "office_id_key",
                                    chosenOffice?.id
                                ),
                                Pair(
                                    "unit_id_key",
                                    chosenUnit?.id
                                )
                            )
                        )
                        // Dismissal happens only after a result was sent, so a missing selection
                        // leaves the dialog open and sends nothing. A null inner dialog makes the
                        // safe call skip the dismissal.
                        dialog.dialog?.dismiss()
                    }
                } else {
                    // Without units, any unit that happens to be selected is ignored.
                    if (chosenOffice != null) {
                        dialog.setFragmentResult(
                            "choose_office_request_key",
                            BundleFactory.bundleOf(
                                Pair(
                                    "office_id_key", chosenOffice.id
                                )
                            )
                        )
                        dialog.dialog?.dismiss()
                    }
                }
            }
            12 -> {
                // ClearTextDelegate and PasswordToggleDelegate are both import aliases of
                // TextInputLayout, so ids 12 and 13 take the same target type.
                val delegate = target as ClearTextDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // The field is emptied in place, and the end icon state is refreshed
                    // afterwards so the icon matches the now-empty text.
                    editText.text?.clear()
                    delegate.refreshEndIconDrawableState()
                }
            }
            13 -> {
                val delegate = target as PasswordToggleDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // Keep the cursor where it was after switching the transformation
                    val selectionEnd = editText.selectionEnd
                    // This toggles the mask. A field masked by PasswordTransformationMethod
                    // becomes plain text, and any other field gets masked. For example, a masked
                    // field with the cursor at 4 turns readable and the cursor goes back to 4.
                    if (delegate.editText?.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // TextView.getSelectionEnd returns -1 when there is no selection, so
                    // setSelection only runs for a real position.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    delegate.refreshEndIconDrawableState()
                }
            }
            14 -> {
                val screen = target as SRFReceiveCardsDetailsScreen
                val box = screen.box
                // With no box loaded, nothing is confirmed.
                if (box != null) {
                    // The box is held in a local val, so the null check and the confirmBox call
                    // see the same value.
                    screen.vm.confirmBox(box)
                }
            }
            15 -> {
                (target as BasketView.BasketViewListener).onBasketCleared()
            }
            16 -> {
                (target as RWVerificationScanPersonalIdDialog).viewModel.selectScanId()
            }
            // The no-card screen and the starting screen both open the same document scanner
            // destination.
            17 -> {
                (target as DorleTraNoCardScreen).viewModel.navigator.navigate(
                    ActionDirections(R.id.openVerificationDocumentScannerScreen)
                )
            }
            18 -> {
                // Unlike branch 17, this branch gets a navigation controller from
                // FragmentNavigation for the screen rather than using a view model navigator, but
                // both go to the same destination id.
                FragmentNavigation.navController(target as DorleTraStartingScreen).navigate(
                    ActionDirections(R.id.openVerificationDocumentScannerScreen)
                )
            }
            19 -> (target as ETFoodFinalCheckConfirmationScreen).navigation.exitFlow()
            // Both this branch and branch 23 turn the torch off. When the scanner is null, the
            // safe call does nothing.
            20 -> (target as ETFoodFinalCheckScannerScreen).codeScanner?.enableTorch(false)
            21 -> {
                (target as ETFoodFinalCheckScreen).viewModel().navigator.navigate(
                    ActionDirections(R.id.showETFoodFinalCheckScannerScreen)
                )
            }
            // This reaches the scanner through navigateTo with a raw destination id, while branch
            // 21 passes an ActionDirections object to navigate.
            22 -> {
                (target as JONoIdentityScreen).viewModel.navigator.navigateTo(R.id.joDocumentScannerScreen)
            }
            23 -> (target as JODocumentScannerScreen).scanner?.enableTorch(false)
            24 -> (target as MLScopecardsDravoDorScreen).viewModel.navigator.navigateUp()
            // ShowDravoDorAction is built with -1 and null, and is reached from the
            // missing-document screen.
            25 -> (target as MLScopecardsBeneficiaryDocumentMissingScreen).viewModel.navigator.navigate(
                MLScopecardsNavigationActions.ShowMLScopecardsDravoDorScreen(-1, null)
            )
            // The card scan starts with ScanType.CARD_SCAN and a null second argument.
            26 -> (target as MLScopecardsCardVerificationScreen).viewModel.startScan(ScanType.CARD_SCAN, null)
            27 -> (target as MLScopecardsConfirmationScreen).viewModel.close()
            // The back press is run directly on the screen. Any id not matched by this point goes
            // to the else branch below, which opens the modify-id screen in EDIT mode for an
            // MLScopecardsDocumentVerificationScreen target.
            28 -> (target as MLScopecardsDistributionScannerScreen).onBackPressed()
            else -> (target as MLScopecardsDocumentVerificationScreen).viewModel.navigator.navigate(
                DocumentVerificationDirections.ShowMLScopecardsModifyIdScreen(MLScopecardsModifyIdOperationType.EDIT)
            )
        }
    }
}
