/*
 * Maps a numeric id to one fixed click action and runs it against a screen or view model passed in
 * as an untyped target. Callers pair the id with the matching object when they build the handler,
 * and invoke reads both, casts the target and acts. Most actions reach a view model's navigator to
 * go forward with a directions object, pop back to a named destination or go up. Others switch a
 * barcode scanner on or off, set a dialog flag in the current view state, or call onCloseClicked.
 * A few first copy the view model's flow data with changed fields and store it before navigating,
 * so the view model and the next screen receive the same object.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen

import bfdocument.BFDocumentVerificationDirections
import bfmethod.BFVerifyMethodDirections
import cardsflow.CardsFlowViewModel
import pincollector.CGPinWelbeViaViewState
import functional.Action
import gtdocument.GTDocumentVerificationDirections
import gtmethod.GTVerificationMethodDirections
import app.haiti.cardflow.HTCardVerificationScreenDirections as HTCardVerificationDirections
import app.documentverification.DocumentVerificationDirections as LBDocumentVerificationDirections
import lbmethod.LBVerificationMethodDirections
import app.navigation.lb.LBEditPhoneNumberViewState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.common.models.VerificationMethod
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentverification.BFDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.verificationmethod.BFPridaTiaVerifyMethodScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.confirmation.CGPinConfirmationScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.documentverification.GTDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.verificationmethod.GTVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentverification.LBDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.editphonenumber.LBEditPhoneNumberScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.verificationmethod.LBVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod.SSVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.TEZINLIDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZWCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen
import simcardsflow.SimcardsFlowViewModel
import ssmethod.SSVerificationMethodDirections
import tesimcards.TESimcardsLorraTraDirections
import simcards.TESimcardsAddEditIdState as TESimcardsLorraTraViewState
import zwcard.ZWCardVerificationDirections
import zwdocument.ZWDocumentVerificationViewState
import app.upload.ZWDravoDorViewModel
import app.upload.ZWDravoDorViewState
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState

/**
 * Runs the click action selected by [id] on the screen or view model passed as [target].
 */
class StartingScreenClickHandler(val id: Int, val target: Any) : Action<Any>, () -> Any {

    /**
     * Every branch casts target to one fixed type, so an id paired with the wrong target throws
     * ClassCastException. Any id outside 0 to 28, negative ones included, falls to the else branch
     * and needs an MGDravoDorScreen. The result is always Unit.
     */
    override fun invoke(): Any {
        when (id) {
            0 -> {
                val viewModel = (target as TESimCardVerificationStartingScreen).viewModel
                // Case 0 always starts a new flow rather than reusing any held data: the flow data
                // is built fresh with HOUSEHOLD as the method and SIMCARD as the item type.
                viewModel.navigator.navigate(
                    ScreenDirections.ShowHouseholdScannerScreen(
                        TEVerificationFlowData(
                            verificationMethod = VerificationMethod.HOUSEHOLD,
                            verificationItemType = VerificationItemType.SIMCARD
                        )
                    )
                )
            }
            1 -> (target as TEZINLICardScannerScreen).viewModel.onCloseClicked()
            // The false second argument goes to popBackStack unchanged; the destination is fixed
            // per case, so cases 9 and 17 target the same cgSCLPinVerificationMethodScreen id from
            // different screens.
            2 -> (target as TEZINLICardVerificationSuccessScreen).viewModel.navigator
                .popBackStack(R.id.tezinliVerificationMethodScreen, false)
            // The safe call means nothing happens when the screen has no barcodeScanner yet; case
            // 6 treats its scanner the same way.
            3 -> (target as TEZINLIDocumentScannerScreen).barcodeScanner?.setEnabled(true)
            4 -> (target as ZWSearchByNameScreen).viewModel.navigator.navigateUp()
            5 -> (target as ChangeSiteScannerScreen).viewModel.onCloseClicked()
            6 -> (target as ReturnCardsScannerScreen).scanner?.setEnabled(true)
            // Unlike cases 3 and 6, this case switches the scanner off.
            7 -> (target as SRFAcceptCardsScannerScreen).scanner?.setEnabled(false)
            8 -> {
                val viewModel = (target as BFDocumentVerificationScreen).viewModel
                // idNumber and idType are cleared on a copy of the selected beneficiary, and a
                // copy of the whole data holds that beneficiary; the view model's data is then
                // replaced before navigating, so both hold data1.
                val data = viewModel.data.selectedBeneficiary.copy(idNumber = null, idType = null)
                val data1 = viewModel.data.copy(selectedBeneficiary = data)
                viewModel.data = data1
                viewModel.navigator.navigate(BFDocumentVerificationDirections.ShowLorraTraScreen(data1))
            }
            9 -> (target as CGPinDravoDorScreen).viewModel.navigator
                .popBackStack(R.id.cgSCLPinVerificationMethodScreen, false)
            10 -> {
                val viewModel = (target as ZWDravoDorScreen).viewModel
                // The view state is read, cast to ZWDravoDorViewState and copied with only
                // isExitFlowDialogVisible set to true, so every other field keeps its value; cases
                // 13, 19 and 24 follow this pattern with their own state types and flags.
                viewModel.updateState(
                    (viewModel.currentState() as ZWDravoDorViewState).copy(isExitFlowDialogVisible = true)
                )
            }
            // Here the target is the view model itself, not a screen, as it is in cases 25 and 27.
            11 -> (target as ZWDravoDorViewModel).onCloseClicked()
            12 -> (target as BFPridaTiaVerifyMethodScreen).viewModel.navigator
                .navigate(BFVerifyMethodDirections.ShowNextScreen())
            13 -> {
                val viewModel = (target as CGPinWelbeViaScreen).viewModel
                viewModel.updateState(
                    (viewModel.currentState() as CGPinWelbeViaViewState).copy(isDialogVisible = true)
                )
            }
            14 -> {
                val viewModel = (target as GTDocumentVerificationScreen).viewModel
                // The view model's flowData is passed on as it stands, with no copy or change;
                // case 16 does the same with cardTeldaTixData.
                viewModel.navigator.navigate(
                    GTDocumentVerificationDirections.ShowNextScreen(viewModel.flowData)
                )
            }
            15 -> {
                val viewModel = (target as LBDocumentVerificationScreen).viewModel
                // Same steps as case 8, but on cardTeldaTixData: clear the identity fields, store
                // the new data on the view model, then navigate with it.
                val data = viewModel.cardTeldaTixData.selectedBeneficiary.copy(idNumber = null, idType = null)
                val data1 = viewModel.cardTeldaTixData.copy(selectedBeneficiary = data)
                viewModel.cardTeldaTixData = data1
                viewModel.navigator.navigate(LBDocumentVerificationDirections.ShowLorraTraDirection(data1))
            }
            16 -> {
                val viewModel = (target as ZWCardVerificationScreen).viewModel
                viewModel.navigator.navigate(
                    ZWCardVerificationDirections.ShowNextScreen(viewModel.cardTeldaTixData)
                )
            }
            17 -> (target as CGPinConfirmationScreen).viewModel.navigator
                .popBackStack(R.id.cgSCLPinVerificationMethodScreen, false)
            18 -> (target as GTVerificationMethodScreen).viewModel.navigator
                .navigate(GTVerificationMethodDirections.ShowNextScreen())
            19 -> {
                val viewModel = (target as LBEditPhoneNumberScreen).viewModel
                viewModel.updateState(
                    (viewModel.currentState() as LBEditPhoneNumberViewState).copy(isExitFlowDialogVisible = true)
                )
            }
            20 -> (target as LBVerificationMethodScreen).viewModel.navigator
                .navigate(LBVerificationMethodDirections.ShowNextScreen())
            21 -> (target as SSVerificationMethodScreen).viewModel.navigator
                .navigate(SSVerificationMethodDirections.ShowNextScreen())
            22 -> (target as HTLorraTraScreen).viewModel.navigator
                .popBackStack(R.id.haitiVerificationMethodScreen, false)
            23 -> {
                val viewModel = (target as TESimcardsLorraTraScreen).viewModel
                // The !! throws NullPointerException when the view model holds no
                // cardTeldaTixData, before any state is read or changed.
                val flowData = viewModel.cardTeldaTixData!!
                val beneficiary = flowData.selectedBeneficiary
                // Surrounding whitespace is removed from the entered number, so " AB12 " is stored
                // as "AB12".
                val documentNumber = (viewModel.currentState() as TESimcardsLorraTraViewState)
                    .documentNumberState.value.value.trim()
                // The state is read a second time for the dropdown; if no option is selected the
                // !! throws and nothing has been stored yet.
                val documentType = (viewModel.currentState() as TESimcardsLorraTraViewState)
                    .dropdownState.selectedOption.value!!.id
                // Only addOrEditBeneficiaryId changes; it is rebuilt from the trimmed number, the
                // selected option's id and the view model's operationType, while the rest of the
                // flow data and beneficiary is carried over.
                val data = flowData.copy(
                    selectedBeneficiary = beneficiary.copy(
                        addOrEditBeneficiaryId = TESimcardsBeneficiaryDocumentFlowData(
                            documentNumber,
                            documentType,
                            viewModel.operationType
                        )
                    )
                )
                // Storing the data before navigating keeps the view model holding the same data
                // that was sent to the next screen.
                viewModel.cardTeldaTixData = data
                viewModel.navigator.navigate(TESimcardsLorraTraDirections.ShowNextScreen(data))
            }
            24 -> {
                val viewModel = (target as ZWDocumentVerificationScreen).viewModel
                viewModel.updateState(
                    (viewModel.currentState() as ZWDocumentVerificationViewState).copy(isDialogVisible = true)
                )
            }
            25 -> (target as CardsFlowViewModel).onCloseClicked()
            26 -> (target as MGLorraTraScreen).viewModel.navigator
                .popBackStack(R.id.mgVerificationMethodScreen, false)
            27 -> (target as SimcardsFlowViewModel).onCloseClicked()
            28 -> {
                val viewModel = (target as HTCardVerificationScreen).viewModel
                viewModel.navigator.navigate(
                    HTCardVerificationDirections.ShowCardScannerScreen(viewModel.flowData)
                )
            }
            else -> (target as MGDravoDorScreen).viewModel.navigator.navigateUp()
        }
        // The actions run only for their effects, and Unit is returned to meet the declared Any
        // return type.
        return Unit
    }
}
