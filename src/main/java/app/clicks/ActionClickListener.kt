package app.clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.a0_2
import navigation.SearchByCollectorScreenDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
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
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDBeneficiaryDocumentMissingScreenDirections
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
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.PopupHelper
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * Click listener shared by many screens; [actionId] selects the action that is run on [target].
 */
class ActionClickListener(val actionId: Int, val target: Any) : View.OnClickListener {
    /**
     * The actionId picks the branch and fixes what type target must have. A target of another type
     * throws ClassCastException. Any id above 28 falls to the last branch, which expects a
     * CDDocumentVerificationScreen.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val screen = target as BeneficiaryIdentificationScreen
                val model = screen.distributeSharedVm
                // The binding is only non-null while the view exists, and the !! throws when it is
                // null.
                val binding = screen.binding!!
                model.searchBeneficiary(
                    hc.n_2.w0((binding.d as EditText).text.toString()).toString(),
                    identifierType = screen.identifierType
                )
                // activity is null once the fragment is detached, and the interaction is not
                // recorded then.
                screen.activity?.let { SessionUtils.onUserInteraction(it) }
            }
            1 -> {
                val dialog = target as MeshNoDevicesFoundDialog
                // Hands the cancel result back to the previous back stack entry
                eb.i_2.q(dialog).d()?.a()?.b(MeshNoDevicesFoundDialog.Action.CANCEL, "no_devices_found_action_key")
                dialog.dismiss()
            }
            2 -> {
                val dialog = target as MeshPermissionsDialog
                // This branches on the enum ordinal, not the constant. Ordinal 0 opens this app's
                // details settings and ordinal 1 opens location settings. Reordering the enum
                // changes which screen opens, and any further constant throws
                // NoWhenBranchMatchedException.
                when (dialog.args.reason.ordinal) {
                    0 -> {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        // This builds a "package:<packageName>" URI, which the app details
                        // settings screen needs to know which app to show.
                        intent.data = Uri.fromParts("package", dialog.requireContext().packageName, null)
                        dialog.startActivity(intent)
                    }
                    1 -> dialog.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> (target as com.google.android.material.datepicker.n_2).apply {
                    // k0().K() runs once per listener, each time before that listener's a(). With
                    // an empty z0, neither runs and the dialog is only dismissed.
                    for (listener in z0) {
                        k0().K()
                        listener.a()
                    }
                    // dismiss runs only after every listener has been called.
                    dismiss()
                }
            4 -> {
                val fragment = target as DistributePinsBeneficiaryScreen
                DialogHelper.showScannerSelectionDialog(fragment.requireContext(), androidx.activity.f_2(27, fragment))
            }
            5 -> (target as EligibilityCheckBeneficiaryScreen).distributeSharedVm.onNextTapped()
            6 -> {
                val fragment = target as FinalCheckBeneficiaryScreen
                DialogHelper.showScannerSelectionDialog(fragment.requireContext(), androidx.activity.f_2(28, fragment))
            }
            7 -> {
                val screen = target as ReportAsLostBeneficiaryScreen
                val model = screen.distributeSharedVm
                // The selected set can be null. An empty list is passed then, so reportLostIds
                // always gets a list.
                val ids: Set<String>? = screen.reportAsLostViewModel.selectedIds.d()
                val list: List<String> = ids?.let { kotlin.collections.t_2.V(it) } ?: emptyList()
                // The set is turned into a list before being passed, so reportLostIds receives the
                // ids as a List.
                model.reportLostIds(list)
            }
            8 -> (target as NoAccessScreen).vm.signOut()
            9 -> (target as ConfirmationScreen).continueClicked()
            10 -> (target as RequestLocationPermissionsDialog).startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            11 -> {
                val screen = target as EnterDigitsScreen
                val model = screen.distributeSharedVm
                val text = (screen.binding!!.b as EditText).text
                val text1 = (screen.binding!!.f as EditText).text
                val text2 = (screen.binding!!.g as EditText).text
                val text3 = (screen.binding!!.c as EditText).text
                // The fields are joined in the order b, f, g, c, not in binding order. For
                // example, "12", "34", "56", "78" gives "12345678". Empty fields add nothing, so
                // the string can come out shorter.
                model.submitDigits("$text$text1$text2$text3")
            }
            12 -> {
                val screen = target as DravoDorScreen
                val model = screen.distributeSharedVm
                val helper = screen.documentTypeHelper
                // selectedItemPosition is -1 (Spinner.INVALID_POSITION) when nothing is selected,
                // and that value is passed on unchanged.
                val selectedItemPosition = (screen.binding!!.documentTypeSpinner as Spinner).selectedItemPosition
                val documentType = helper.documentTypeAt(selectedItemPosition, true)
                val documentNumber = screen.binding!!.documentNumberInput.text.toString()
                val firstName = (screen.binding!!.firstNameInput as EditText).text.toString()
                val lastName = (screen.binding!!.lastNameInput as EditText).text.toString()
                model.dravoDor(screen.args.witnessPosition, documentType, firstName, lastName, documentNumber)
            }
            13 -> {
                val screen = target as ModifyIdScreen
                val helper = screen.documentTypeHelper
                val documentType = helper.documentTypeAt(
                    (screen.binding!!.documentTypeSpinner as Spinner).selectedItemPosition,
                    false
                )
                val model = screen.distributeSharedVm
                model.modifyId(
                    screen.binding!!.documentNumberInput.text.toString(),
                    documentType,
                    screen.args.operationType.isAdd(),
                    screen.documentTypeHelper.formatFor(documentType)
                )
            }
            14 -> {
                val model = (target as SearchByCollectorScreen).viewModel
                val type = ModifyIdOperationType.ADD
                // Opening ModifyId from this screen always uses ADD.
                model.navigator.navigate(SearchByCollectorScreenDirections.ActionModifyId(type))
            }
            15 -> (target as SearchByScreen).gotoNextScreen()
            16 -> (target as WitnessesListScreen).dravoDorClicked()
            17 -> (target as SelectCollectorScreen).gotoNextScreen()
            18 -> (target as JOVerificationConfirmationScreen).viewModel
                .navigator
                .popBackStack(R.id.joDocumentVerificationScreen, false)
            19 -> {
                val screen = target as UniqueIdentifierScreen
                screen.distributeSharedVm.addBarcodeWithManualIdNumber(screen.distributeSharedVm.currentState.manualIdNumber)
            }
            20 -> {
                val screen = target as SRFReceiveCardsDetailsScreen
                val vm = screen.vm
                // box can be null, and confirmBox then receives a null id.
                val boxId = screen.box?.id
                a0_2.M()
                a4.d_2.a(*arrayOf<Pair<String, Any?>>())
                vm.confirmBox(boxId)
            }
            21 -> (target as RWVerificationScanPersonalIdDialog).viewModel
                .navigator
                .popBackStack(R.id.rwVerificationStartingScreen, false)
            22 -> {
                val itemView = target as BoxItemView
                // The clicked view is the popup anchor, so this branch needs a non-null view and
                // throws without one.
                val anchor = view!!
                val context = itemView.context
                val label = itemView.context.getString(R.string.accept)
                PopupHelper.show(context, anchor, label, p1.m_2(4, itemView))
            }
            23 -> {
                val viewModel = (target as DorleTraNoDocumentScreen).viewModel
                val navigator = viewModel.navigator
                navigator.navigate(
                    DorleTraNoDocumentScreenDirections.OpenEnterCommentScreen(viewModel.verificationFlowData)
                )
            }
            24 -> (target as DorleTraStartingScreen)
                .viewModel
                .navigator
                .navigate(d5.a_2(R.id.openVerificationDocumentScannerScreen))
            25 -> {
                val screen = target as CDDravoDorScreen
                val viewModel = screen.cdDistributionViewModel
                val helper = screen.documentTypeHelper
                val selectedItemPosition = (screen.binding!!.documentTypeSpinner as Spinner).selectedItemPosition
                val documentType = helper.documentTypeAt(selectedItemPosition, true)
                val documentNumber = screen.binding!!.documentNumberInput.text.toString()
                val firstName = (screen.binding!!.firstNameInput as EditText).text.toString()
                val lastName = (screen.binding!!.lastNameInput as EditText).text.toString()
                val witnessPosition = screen.args.witnessPosition
                try {
                    val witnesses = kotlin.jvm.internal.a_2.k(
                        viewModel.currentState.witnesses,
                        documentType,
                        firstName,
                        lastName,
                        documentNumber,
                        witnessPosition
                    )
                    // The new witness list is stored before navigating, so the witnesses list
                    // screen opens with it.
                    viewModel.setState(viewModel.currentState.withWitnesses(witnesses))
                    viewModel.navigator.navigate(d5.a_2(R.id.showCDWitnessesListScreen))
                } catch (e: UseCaseException) {
                    viewModel.showError(e.errorMessage, false)
                }
            }
            26 -> (target as CDBeneficiaryDocumentMissingScreen).cdDistributionViewModel
                .navigator
                .navigate(CDBeneficiaryDocumentMissingScreenDirections.ActionModifyId())
            27 -> {
                val fragment = target as CDPridaTiaCardVerificationScreen
                DialogHelper.showScannerSelectionDialog(fragment.requireContext(), oq.b_2(13, fragment))
            }
            28 -> (target as CDChooseBeneficiaryScreen).gotoNextScreen()
            else -> (target as CDDocumentVerificationScreen).gotoNextScreen()
        }
    }
}
