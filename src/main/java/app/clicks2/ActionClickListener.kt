package app.clicks2

import android.text.method.PasswordTransformationMethod
import android.view.View
import bundles.BundleFactory
import com.google.android.material.datepicker.MaterialDatePicker
import dates.DateFormatter
import io.sentry.hints.m_2
import navigation.ActionDirections
import org.joda.time.DateTime
import personalid.ScanPersonalIdDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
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
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.DocumentVerificationDirections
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
import receivedetails.ReceiveCardsDetailsDirections
import textfield.ClearTextDelegate
import textfield.PasswordToggleDelegate

/**
 * Shared click listener; [actionId] selects which action runs on [target].
 */
class ActionClickListener(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each id expects one exact target type, and a mismatch throws ClassCastException. Any id
        // outside 0 to 28 falls through to the last branch, so it must be a
        // MLScopecardsDocumentVerificationScreen.
        when (actionId) {
            0 -> (target as AddCollectorScreen).navigateToCollectorSelection()
            1 -> (target as MeshPermissionsDialog).vm.navigator.goBack()
            2 -> {
                val picker = target as MaterialDatePicker<*>
                // The negative-button listeners run before dismiss(), so the picker is still
                // showing while they handle the cancel.
                for (listener in picker.onNegativeButtonListeners) {
                    listener.onClick(v)
                }
                picker.dismiss()
            }
            3 -> {
                val screen = target as DistributeCardsBeneficiaryScreen
                // A null state, or a state without a distribution or beneficiary, makes the click
                // do nothing.
                screen.state?.let { state ->
                    if (state.distribution != null && state.beneficiary != null) {
                        // Scope-card distributions pass the document and scope card. All others
                        // pass only the card.
                        if (state.isScopeCard) {
                            screen.distributeSharedVm.distribute(
                                beneficiary = state.beneficiary,
                                document = state.document,
                                scopeCard = state.scopeCard
                            )
                        } else {
                            screen.distributeSharedVm.distribute(
                                beneficiary = state.beneficiary,
                                card = state.card
                            )
                        }
                    }
                }
            }
            4 -> {
                val dialog = (target as RequestLocationPermissionsDialog)
                val session = dialog.vm.session
                // copy() replaces only the name and GPS-check timestamp and keeps every other
                // location field. The timestamp is the moment of the click.
                session.distributionLocation = session.distributionLocation.copy(
                    name = session.currentLocationName,
                    gpsCheckedTimestamp = DateFormatter.TIMESTAMP.format(DateTime())
                )
                dialog.dismiss()
            }
            5 -> {
                val screen = target as MZPhoneNumberUpdateConfirmationScreen
                // The false argument keeps the starting screen on the back stack, so the user
                // lands on it rather than behind it.
                screen.viewModel.navigator.popBackStack(R.id.mzPhoneNumberUpdateStartingScreen, false)
            }
            6 -> (target as EnterDigitsScreen).numberSelectedAction()
            7 -> {
                (target as MZPhoneNumberUpdateStartingScreen).viewModel.navigator.navigate(
                    ActionDirections(R.id.showMZPhoneNumberUpdateScannerScreen)
                )
            }
            8 -> (target as DravoDorScreen).numberSelectedAction()
            9 -> (target as ModifyIdScreen).cancelScan()
            10 -> (target as WitnessesListScreen).distributeSharedVm.navigateBack()
            11 -> {
                val dialog = target as ChooseOfficeDialog
                val configuration = dialog.configuration
                val chosenOffice = dialog.selectedOffice
                val chosenUnit = dialog.selectedUnit
                // With units configured, a unit normally has to be chosen as well as an office.
                if (configuration.getConfiguration().hasUnits) {
                    // An office is always required. The unit may be left null only when
                    // m_2.s(chosenOffice) holds.
                    if ((m_2.s(chosenOffice) && chosenOffice != null) || (!m_2.s(chosenOffice) && chosenOffice != null && chosenUnit != null)) {
                        // Here unit_id_key may carry null, since the unit is optional in the m_2.s
                        // case.
                        SessionUtils.setFragmentResult(
                            dialog,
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
                        // The dialog closes only after a result is set. An incomplete choice
                        // leaves it open with nothing sent.
                        dialog.dialog?.dismiss()
                    }
                } else {
                    if (chosenOffice != null) {
                        // Without units the bundle has only the office id, so receivers must not
                        // expect unit_id_key.
                        SessionUtils.setFragmentResult(
                            dialog,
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
                val delegate = target as ClearTextDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // refreshState() runs after the clear so the delegate sees the empty text.
                    editText.text?.clear()
                    delegate.refreshState()
                }
            }
            13 -> {
                val delegate = target as PasswordToggleDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // Keep the cursor where it was after switching the transformation
                    val selectionEnd = editText.selectionEnd
                    // A null transformation shows the text in plain form. Otherwise the password
                    // mask is applied again.
                    if (delegate.editText?.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, and setSelection rejects
                    // negative positions, so restoring is skipped.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    delegate.refreshState()
                }
            }
            14 -> {
                val screen = target as SRFReceiveCardsDetailsScreen
                val box = screen.box
                // With no box loaded, the click does not navigate.
                if (box != null) {
                    screen.vm.navigator.navigate(ReceiveCardsDetailsDirections.OpenBoxAction(box))
                }
            }
            15 -> {
                (target as BasketView.BasketViewListener).onClearBasketClicked()
            }
            // After the as-cast, Kotlin smart-casts target, which lets the later target.viewModel
            // compile without a second cast.
            16 -> {
                (target as RWVerificationScanPersonalIdDialog).viewModel.navigator.navigate(
                    ScanPersonalIdDirections.VerificationAction(
                        target.viewModel.verificationFlowData
                    )
                )
            }
            // The no-card screen and the starting screen both open the same card scanner
            // destination.
            17 -> {
                (target as DorleTraNoCardScreen).viewModel.navigator.navigate(
                    ActionDirections(R.id.openVerificationCardScannerScreen)
                )
            }
            18 -> {
                (target as DorleTraStartingScreen).viewModel.navigator.navigate(
                    ActionDirections(R.id.openVerificationCardScannerScreen)
                )
            }
            19 -> (target as ETFoodFinalCheckConfirmationScreen).viewModel.backActionClicked()
            // The torch is switched off, and a null scanner makes this a no-op.
            20 -> (target as ETFoodFinalCheckScannerScreen).scanner?.enableTorch(false)
            21 -> {
                (target as ETFoodFinalCheckScreen).viewModel.navigator.navigate(
                    ActionDirections(R.id.showETFoodFinalCheckScannerScreen)
                )
            }
            22 -> {
                (target as JONoIdentityScreen).viewModel.navigator.navigateTo(R.id.jDocumentScannerScreen)
            }
            // The JO scanner turns its torch off the same way, skipping a null scanner.
            23 -> (target as JODocumentScannerScreen).scanner?.enableTorch(false)
            24 -> (target as MLScopecardsDravoDorScreen).viewModel.navigator.navigateUp()
            // ShowDravoDorAction is built with -1 and null, and is reached from the
            // missing-document screen.
            25 -> (target as MLScopecardsBeneficiaryDocumentMissingScreen).viewModel.navigator.navigate(
                MLScopecardsNavigationActions.ShowDravoDorAction(-1, null)
            )
            26 -> (target as MLScopecardsCardVerificationScreen).viewModel.startScan(ScanType.CARD_SCAN, null)
            27 -> (target as MLScopecardsConfirmationScreen).viewModel.confirmDistribution()
            28 -> (target as MLScopecardsDistributionScannerScreen).viewModel.onScannerActionClicked()
            else -> (target as MLScopecardsDocumentVerificationScreen).viewModel.navigator.navigate(
                DocumentVerificationDirections.ModifyIdAction()
            )
        }
    }
}
