/*
 * Routes a click to one of many screen actions, chosen by an integer code fixed when the listener
 * is built. onClick switches on action and casts target to the screen or dialog type that code
 * expects. It then calls into that screen, its view model, its navigator or a confirmation dialog.
 * The listener keeps no state of its own beyond its two constructor values. A code must be paired
 * with a target of the matching type, or the cast throws ClassCastException.
 */
package app.dispatch3

import androidx.viewbinding.ViewBindings

import android.app.AlertDialog
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.R.id as ResourceIds
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.DorleTraNoDocumentScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckScreenDirections
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDConfirmationScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeBaseScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionBasketScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionChooseCollectorDialog
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsBeneficiaryDocumentMissingScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsNavigationActions
import pl.velvenix.wfppit.ui.countries.ng.distribution.DistributionClickHandler
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsClickListener2
import pl.velvenix.wfppit.ui.countries.template.verification.scanpersonaliddialog.TEVerificationScanPersonalIdDialog
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.addcollector.AddCollectorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByCollectorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details.SRFReceiveCardsDetailsScreen
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * Click listener shared by many screens: [action] picks the handler to run and [target] is the
 * screen, dialog or helper it acts on.
 */
class ScreenClickListener(val action: Int, val target: Any) : View.OnClickListener {
    
    /**
     * v may be null under the interface contract, yet only branch 1 reads it, and it casts it
     * directly; every other branch ignores the clicked view.
     */
    override fun onClick(v: View?) {
                    when (action) {
                        0 -> {
                            val fragment = target as MeshHubScreen
                            // requireContext throws if the fragment is not attached, so this
                            // branch expects the click to arrive while the screen is shown.
                            val currentContext = fragment.requireContext()
                            val title = fragment.getString(R.string.do_you_want_to_disconnect)
                            val body = fragment.getString(R.string.nearby_devices_can_no_longer_be_connected)
                            val clickListener = CustodianshipDao(0, fragment)
                            // Only shows the prompt with default buttons; the actual work runs
                            // later from the positive callback built as CustodianshipDao(0,
                            // fragment), and nothing runs if the user declines.
                            DialogHelper.showConfirmationDialogWithDefaults(
                                currentContext,
                                title,
                                body,
                                onPositive = clickListener
                            )
                        }
                        1 -> {
                            val fragment = target as app.clicks.DocumentGridHandler
                            val viewModel = fragment.viewModel
                            // The cast requires this listener to be set on a DocumentGridItemView;
                            // a null v or any other view type throws here.
                            val document = (v as DocumentGridItemView).document

                            // A grid cell whose document is null makes the whole click a no-op.
                            if (document != null) {
                                // The document type string picks the route, and any type not
                                // listed below falls back to the regular document scanner.
                                when (document.type) {
                                    "HOUSEHOLD_NAME" -> {
                                        // The session's scanning setting decides the scanner for
                                        // household names: TEXT opens the text scanner tagged as a
                                        // beneficiary identification scan, and any other value
                                        // opens the regular document scanner.
                                        if (fragment.sessionReader.currentSession().settings.beneficiaryIdentification.scanningType == BeneficiaryIdentificationScanningType.TEXT) {
                                            viewModel.openTextScanner(ScanType.BENEFICIARY_IDENTIFICATION_SCAN, document)
                                        } else {
                                            viewModel.openScanner(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
                                        }
                                    }
                                    "MULTIPLE_DOCUMENTS" -> {
                                        // Multiple documents skip scanning entirely and go
                                        // straight to the check-beneficiary destination.
                                        viewModel.navigator.navigate(
                                            d5.a_2(ResourceIds.showCheckBeneficiaryScreen)
                                        )
                                    }
                                    "SEARCH_BY_FIELDS" -> {
                                        // The state's selected document is replaced with the one
                                        // the provider returns for the SEARCH_BY_FIELDS key, not
                                        // the clicked cell's object. This runs before
                                        // prepareSearch and the navigation, so both run with the
                                        // state already updated.
                                        viewModel.setState(viewModel.currentState().withSelectedDocument(viewModel.documentProvider.getDocument("SEARCH_BY_FIELDS")))
                                        viewModel.prepareSearch()
                                        viewModel.navigator.navigate(
                                            d5.a_2(ResourceIds.showSearchByScreen)
                                        )
                                    }
                                    else -> {
                                        viewModel.openScanner(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
                                    }
                                }
                            }
                        }
                        2 -> {
                            val fragment = target as AddCollectorScreen
                            fragment.addCollector()
                        }
                        3 -> {
                            // Toggles the picker's input mode between 0 and 1
                            val fragment = target as com.google.android.material.datepicker.n_2
                            // The steps run in a fixed order: Z0's enabled flag is set from
                            // k0().G() first, then X0 is toggled and M0 flipped, and o0 and n0 run
                            // last, after those changes.
                            fragment.Z0.isEnabled = fragment.k0().G()
                            fragment.X0.toggle()
                            // Any value other than 1 maps to 1, so M0 leaves this line as 0 or 1;
                            // for example, 1 becomes 0, while 0 or 2 becomes 1.
                            fragment.M0 = if (fragment.M0 == 1) 0 else 1
                            fragment.o0(fragment.X0)
                            fragment.n0()
                        }
                        4 -> {
                            val fragment = target as DistributePinsBeneficiaryScreen
                            val viewModel = fragment.viewModel
                            // Moves on to the enter-digits destination without changing any
                            // view-model state first.
                            viewModel.navigator.navigate(
                                d5.a_2(ResourceIds.showEnterDigitsScreen)
                            )
                        }
                        5 -> {
                            val fragment = target as EligibilityCheckBeneficiaryScreen
                            fragment.checkEligibility()
                        }
                        6 -> {
                            val fragment = target as FinalCheckBeneficiaryScreen
                            // Starts a card scan rather than the document scan used by the other
                            // verification branches.
                            fragment.startScan(ScanType.CARD_SCAN)
                        }
                        7 -> {
                            val fragment = target as ReportAsLostBeneficiaryScreen
                            fragment.reportAsLost()
                        }
                        8 -> {
                            val fragment = target as TEVerificationScanPersonalIdDialog
                            val viewModel = fragment.viewModel
                            // With inclusive set to false, the template verification starting
                            // screen stays on the back stack and only the destinations above it
                            // are removed.
                            viewModel.navigator.popBackStack(ResourceIds.templateVerificationStartingScreen, false)
                        }
                        9 -> {
                            val fragment = target as ConfirmationScreen
                            val viewModel = fragment.viewModel
                            viewModel.confirm()
                        }
                        10 -> {
                            val fragment = target as SearchByCollectorScreen
                            // Looks up the PERSONAL_ID document by key from the provider and opens
                            // the document scanner for it.
                            val document = fragment.documentProvider.getDocument("PERSONAL_ID")
                            val viewModel = fragment.viewModel
                            viewModel.openScanner(
                                ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                                document
                            )
                        }
                        11 -> {
                            val fragment = target as WitnessesListScreen
                            val viewModel = fragment.viewModel
                            // Confirms the witnesses currently held in state; the cast to
                            // DistributeViewState throws if the view model holds another state
                            // type.
                            viewModel.confirmWitnesses((viewModel.currentState() as app.clicks.DistributeViewState).witnesses)
                        }
                        12 -> {
                            val fragment = target as ChooseOfficeDialog
                            val dialog = fragment.dialog
                            // With no dialog attached to the fragment, the click does nothing.
                            dialog?.dismiss()
                        }
                        13 -> {
                            val fragment = target as SelectCollectorScreen
                            // Reads the spinner's selected position and records it on the fragment
                            // before using it; binding!! throws if the binding is null.
                            val position = (fragment.binding!!.collectorSpinner as Spinner).selectedItemPosition.also {
                                fragment.selectedPosition = it
                            }
                            // getOrNull returns null for an out-of-range position, such as -1 when
                            // nothing is selected, or when beneficiaries itself is null; in that
                            // case neither select call below runs.
                            val selectedBeneficiary = fragment.beneficiaries?.getOrNull(position)
                            val condition = selectedBeneficiary?.id

                            // A non-blank id selects by id, so "42" goes to
                            // selectCollectorById("42"). A null or blank id, such as "", passes
                            // the beneficiary object itself to selectCollector instead.
                            if (condition.isNullOrBlank()) {
                                if (selectedBeneficiary != null) {
                                    fragment.viewModel.selectCollector(selectedBeneficiary)
                                }
                            } else {
                                fragment.viewModel.selectCollectorById(condition)
                            }
                        }
                        14 -> {
                            val fragment = target as UniqueIdentifierScreen
                            fragment.confirmIdentifier()
                        }
                        15 -> {
                            val fragment = target as SRFReceiveCardsDetailsScreen
                            // The title formats the box number into the question. The undo itself
                            // runs only from the positive callback dt.ConfirmationCallback(29,
                            // fragment), so dismissing the dialog changes nothing.
                            DialogHelper.showConfirmationDialogWithDefaults(
                                fragment.requireContext(),
                                fragment.requireContext().getString(
                                    R.string.are_you_sure_you_want_to_undo_denial_of_box,
                                    fragment.box?.number
                                ),
                                fragment.requireContext().getString(R.string.the_denial_reason_will_be_erased),
                                onPositive = dt.ConfirmationCallback(29, fragment)
                            )
                        }
                        17 -> {
                            val fragment = target as DorleTraNoDocumentScreen
                            val viewModel = fragment.viewModel
                            // Opens the verification document scanner destination, built the same
                            // way as the other navigate calls in this listener.
                            viewModel.navigator.navigate(
                                d5.a_2(
                                    ResourceIds.openVerificationDocumentScannerScreen
                                )
                            )
                        }
                        18 -> {
                            val fragment = target as DorleTraPhotoCheckScreen
                            val viewModel = fragment.viewModel
                            // Passes the view model's verificationFlowData to the next step as a
                            // navigation argument.
                            viewModel.navigator.navigate(
                                DorleTraPhotoCheckScreenDirections.OpenNextStep(
                                    viewModel.verificationFlowData
                                )
                            )
                        }
                        19 -> {
                            val fragment = target as CDDravoDorScreen
                            fragment.dravoDor()
                        }
                        20 -> {
                            val fragment = target as CDConfirmationScreen
                            fragment.viewModel.confirm()
                        }
                        21 -> {
                            val fragment = target as CDDocumentVerificationScreen
                            // Builds a new CDDistributeBaseScreen.Action for each click and
                            // navigates with it.
                            fragment.viewModel.navigator.navigate(
                                CDDistributeBaseScreen.Action()
                            )
                        }
                        22 -> {
                            val fragment = target as ETFoodDistributionBasketScreen
                            fragment.viewModel.proceed()
                        }
                        23 -> {
                            val fragment = target as ETFoodDistributionChooseCollectorDialog
                            // Dismisses the dialog first and then calls proceed on vm; a missing
                            // dialog skips only the dismiss, and proceed still runs.
                            fragment.dialog?.dismiss()
                            fragment.vm.proceed()
                        }
                        24 -> {
                            val fragment = target as ETFoodDistributionScannerScreen
                            // Reactivates the scanner; a null scanner makes the click a no-op.
                            fragment.scanner?.setActive(true)
                        }
                        25 -> {
                            val fragment = target as ETRationDistributionConfirmationScreen
                            fragment.viewModel.confirm()
                        }
                        26 -> {
                            val fragment = target as ETRationDistributionScannerScreen
                            // Leaves the scanner screen by navigating up one level rather than to
                            // a named destination.
                            fragment.viewModel.navigator.navigateUp()
                        }
                        27 -> {
                            val fragment = target as ETRationDistributionScreen
                            fragment.viewModel.distribute()
                        }
                        28 -> {
                            val fragment = target as MLScopecardsDravoDorScreen
                            val viewModel = fragment.viewModel
                            val documentTypes = fragment.documentTypes
                            // The spinner position is turned into a document type by
                            // documentTypes.getType with true as its second argument. All inputs
                            // and the witness index are read at click time from the binding and
                            // the navigation args.
                            val selectedItemPosition = (fragment.binding!!.documentTypeSpinner as Spinner).selectedItemPosition
                            val documentType = documentTypes.getType(selectedItemPosition, true)
                            // The text fields are read exactly as typed, with no trimming, so
                            // empty fields reach the use case as empty strings.
                            val documentNumber = fragment.binding!!.documentNumberEditText.text.toString()
                            val firstName = (fragment.binding!!.firstNameEditText as EditText).text.toString()
                            val lastName = (fragment.binding!!.lastNameEditText as EditText).text.toString()
                            val witnessIndex = fragment.args.value.witnessIndex

                            // The new witness list is computed from the current state's witnesses
                            // plus the entered data. State changes and navigation come only after
                            // that call returns.
                            try {
                                val witnesses = viewModel.dravoDorUseCase.k(
                                    (viewModel.currentState() as cr.MLScopecardsDistributionState).witnesses,
                                    documentType,
                                    firstName,
                                    lastName,
                                    documentNumber,
                                    witnessIndex
                                )
                                // Reached only on success, so a thrown exception leaves the stored
                                // witnesses untouched and skips the navigation.
                                viewModel.setState(viewModel.currentState().withWitnesses(witnesses))

                                viewModel.navigator.navigate(
                                    d5.a_2(ResourceIds.showMLScopecardsWitnessesListScreen)
                                )
                            } catch (e: UseCaseException) {
                                // On a UseCaseException the user sees its errorMessage and stays
                                // on this screen; other exception types are not caught here.
                                viewModel.displayer.showError(e.errorMessage)
                            }
                        }
                        else -> {
                            // Any action not matched above, including 16 and any value outside 0
                            // to 28, ends here, and the target must then be the missing-document
                            // screen.
                            val fragment = target as MLScopecardsBeneficiaryDocumentMissingScreen
                            val viewModel = fragment.viewModel
                            // Navigates with a new ShowModifyIdAction each time this branch runs.
                            viewModel.navigator.navigate(
                                MLScopecardsNavigationActions.ShowModifyIdAction()
                            )
                        }
                    }
                }
}
