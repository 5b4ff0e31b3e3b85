/*
 * Runs one ValueCallback for many screens: invoke branches on caseIndex, casts target and the
 * incoming value to the types that branch expects, and then updates bindings, view models, scanner
 * cameras or a Compose lazy list. Several branches share one pattern: they build a ScannerCamera
 * from a PreviewView and store it in the screen's scanner field. Later branches pause, resume,
 * start or stop that stored scanner from a new state, and do nothing while it is still null. Other
 * branches render a view state onto a screen binding and read `binding!!` at each access. If the
 * runtime type of target or value does not match the type a branch casts to, the cast throws
 * ClassCastException.
 */
package app.ui.handlers

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.o_2
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import bindings.BeneficiaryDetailsBinding
import callbacks.SharedCallback
import camera.CameraPreviewController
import com.google.android.gms.internal.mlkit_common.p_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import common.TextJoiner
import decoration.DividerDecoration
import functional.ValueCallback
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.BeneficiaryDaoImpl
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData
import pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.DorleTraDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.DocumentBarcodeListener
import pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.DocumentScannerState
import pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.DocumentTextListener
import pl.velvenix.wfppit.ui.countries.bf.verification.nocard.DorleTraNoCardScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.nocard.NoCardViewState
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDConfirmationScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScannerScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributionViewModel
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.ScannerState
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess.ZaldeRenSuccessScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess.CardVerificationSuccessState
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerViewState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.CGPinCardVerificationResultScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.CGPinCardVerificationResultState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.PinScannerListener
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerViewState
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerState
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.CaseNumberScannerState
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationViewState
import pl.velvenix.wfppit.ui.countries.jo.verification.noidentity.JONoIdentityScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.noidentity.JONoIdentityViewState
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification.JOSimCardSMSCodeVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification.SmsCodeScreenState
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification.SmsCodeState
import pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.ConfirmAction
import pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.LBReturnScanAction
import pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.LBReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerState
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.CardScannerListener
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ScopecardsDistributeState
import pl.velvenix.wfppit.utils.DateUtils
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.ViewUtils
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import states.CGVerificationEvent
import strings.StringPrefix
import threads.MainThreadCheck
import transactions.TransactionContext
import v2.LayoutInput
import v2.LayoutResult
import v2.TextStyleHolder
import witnesslist.WitnessesAdapter

/**
 * One callback for many screens: [caseIndex] selects what is done with the value,
 * [target] is the object that callback works on.
 */
class UiActionHandler(
    val caseIndex: Int,
    val target: Any,
) : ValueCallback<Any?> {

    /**
     * Each branch casts target, and usually value, to the types its index expects. Any index not
     * matched by a listed branch runs the final else branch. Branches 0 and 1 return their own
     * result from inside the when. Every other branch falls through to the final return of Unit,
     * so only those two indices give the caller a value it can use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // caseIndex is fixed at construction, so one instance takes the same branch on every call,
        // whatever value it receives.
        when (caseIndex) {
            // Appends a restyled copy of the node's current layout result to the list passed in as
            // value, and reports whether it appended anything.
            0 -> {
                val node = target as androidx.compose.foundation.text.modifiers.b_2
                val results = value as MutableList<Any?>
                var result: LayoutResult? = null
                // When this layout result is null, the list is left untouched and the branch
                // returns false.
                val layoutResult = node.Z1().n
                if (layoutResult != null) {
                    val input = layoutResult.layoutInput
                    val color = node.J
                    // Layout input restyled with the node's colour
                    val style = TextStyleHolder.copyWithDefaults(
                        node.z,
                        if (color != null) color.a() else androidx.compose.ui.graphics.u_2.h_3,
                        0L,
                        null,
                        0L,
                        0,
                        0L,
                        16777214,
                    )
                    // Only the style differs from the old input. Text, placeholders, maxLines,
                    // softWrap, overflow, density, layout direction, font resolver and constraints
                    // are copied field by field.
                    val restyledInput = LayoutInput(
                        input.text,
                        style,
                        input.placeholders,
                        input.maxLines,
                        input.softWrap,
                        input.overflow,
                        input.density,
                        input.layoutDirection,
                        input.fontFamilyResolver,
                        input.constraints,
                    )
                    // The old multiParagraph and size are reused as they are, so no new
                    // measurement happens here; only the input carries the new style.
                    result = LayoutResult(restyledInput, layoutResult.multiParagraph, layoutResult.size)
                    results.add(result)
                }
                // True exactly when a result was appended to the list above.
                return result != null
            }
            // The branch returns whatever runTransaction returns. The DAO and the
            // TransactionContext are passed to it unchanged.
            1 -> {
                val dao = target as BeneficiaryDaoImpl
                return BeneficiaryDao.runTransaction(dao, value as TransactionContext)
            }
            2 -> {
                val state = target as b1_2
                val coordinates = value as o_2
                // Only the high 32 bits of the Long from a() are passed on. For 0x00000064000000C8
                // the shift leaves 0x64, so h receives 100, and the low half is dropped.
                state.h((coordinates.a() shr 32).toInt())
            }
            4 -> {
                val controller = target as CameraPreviewController
                // The main-thread check runs before anything is cleared, so both fields are reset
                // only after verify returns.
                MainThreadCheck.verify()
                controller.attachedView = null
                controller.viewPort = null
                // With no previewSession the branch just leaves attachedView and viewPort null;
                // otherwise that session is also closed.
                controller.previewSession?.close()
            }
            6 -> {
                // Builds a barcode camera for the preview view that was handed in, using the
                // primary and secondary formats from the screen's country config.
                val target1 = target as BFHouseholdScannerScreen
                val previewView2 = value as PreviewView
                val scannerCamera = ScannerCamera(
                    target1.U(),
                    target1.p(),
                    previewView2,
                    target1.configuration.countryConfig().ui.scanner.primaryFormat,
                    target1.configuration.countryConfig().ui.scanner.secondaryFormat,
                )
                // Barcode scanning is started before the listener is assigned. Storing the camera
                // in target1.scanner then replaces any camera held there before.
                scannerCamera.startBarcodeScanning()
                scannerCamera.barcodeListener =
                    pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.HouseholdScannerListener(target1, 0)
                target1.scanner = scannerCamera
            }
            7 -> {
                val target1 = target as BFCardVerificationScreen
                val idNumberText = value as String
                // Completeness is read from the DigitsInputView at the moment of the change, not
                // derived from the text. The binding must be non-null here.
                val isComplete = (target1.binding!!.digitsInput as DigitsInputView).isComplete()
                target1.viewModel.onInputChanged(idNumberText, isComplete)
                val viewModel = target1.viewModel
                // Built from verificationFlowData as it stands after onInputChanged, so anything
                // that call stored there is the base of this copy.
                viewModel.verificationFlowData = DorleTraFlowData.copyOf(
                    viewModel.verificationFlowData,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    991,
                )
            }
            8 -> {
                val target1 = target as DorleTraDocumentScannerScreen
                val previewView3 = value as PreviewView
                val scannerCamera2 = ScannerCamera(
                    target1.U(),
                    target1.p(),
                    previewView3,
                    target1.configuration.countryConfig().ui.scanner.primaryFormat,
                    target1.configuration.countryConfig().ui.scanner.secondaryFormat,
                )
                // The mode is read once, from the view model state at the moment the preview view
                // arrives. It starts text scanning with a DocumentTextListener, or barcode
                // scanning with a DocumentBarcodeListener.
                if ((target1.viewModel.state() as DocumentScannerState).textScanning) {
                    scannerCamera2.startTextScanning()
                    scannerCamera2.textListener = DocumentTextListener(target1)
                } else {
                    scannerCamera2.startBarcodeScanning()
                    scannerCamera2.barcodeListener = DocumentBarcodeListener(target1, 0)
                }
                // Either way the new camera replaces the screen's scanner reference.
                target1.scanner = scannerCamera2
            }
            9 -> {
                val target1 = target as DorleTraNoCardScreen
                val viewState = value as NoCardViewState
                // Copies the state's message straight onto the text view, so a null message is
                // passed to the text view as is.
                target1.binding!!.messageText.text = viewState.message
            }
            // Fills the distribution confirmation screen from one ScannerState. The country
            // collector template decides which rows go into detailsItem: household, household
            // name, document, family booklet, national ID, birth date, scopecard and serial
            // number.
            10 -> {
                val target1 = target as CDConfirmationScreen
                val scannerState = value as ScannerState
                val beneficiary = scannerState.beneficiary
                target1.binding!!.titleText.text = target1.m(R.string.card_successfully_distributed)
                // Under MULTIPLE_DOCUMENTS_TEMPLATE the main value is bound as null. Any other
                // template shows the beneficiary's full name, which is also null when there is no
                // beneficiary.
                if (target1.sessionConfiguration().countryConfig().collector.template != CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) {
                    ConfirmationScreenItem.bindValue(target1.binding!!.detailsItem as ConfirmationScreenItem, beneficiary?.fullName)
                } else {
                    ConfirmationScreenItem.bindValue(target1.binding!!.detailsItem as ConfirmationScreenItem, null)
                }
                // The household ID row is added only when this check over HOUSEHOLD_ID_TEMPLATE
                // and MULTIPLE_DOCUMENTS_TEMPLATE passes.
                if (kotlin.collections.n_2.f(
                        arrayOf(
                            CollectorTemplate.HOUSEHOLD_ID_TEMPLATE,
                            CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE,
                        )
                    ).contains(target1.sessionConfiguration().countryConfig().collector.template)
                ) {
                    (target1.binding!!.detailsItem as ConfirmationScreenItem)
                        .addRow(target1.U().getString(R.string.household), scannerState.householdId)
                }
                // The row label comes from the country's nameLabel resource and falls back to
                // R.string.household_name when nameLabel is null.
                if (target1.sessionConfiguration().countryConfig().collector.template == CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE) {
                    val detailsItem = target1.binding!!.detailsItem as ConfirmationScreenItem
                    val context = target1.U()
                    val nameLabel = target1.sessionConfiguration().countryConfig().ui.household.nameLabel
                    detailsItem.addRow(
                        context.getString(nameLabel ?: R.string.household_name),
                        scannerState.householdName,
                    )
                }
                val beneficiaryDocument = scannerState.document
                val documentSpecialNumber = scannerState.documentNumber
                // A scanned document takes priority. Its type selects the document definition, and
                // its number is then shown on that definition.
                if (beneficiaryDocument != null) {
                    val document = target1.documentTypes().documentFor(beneficiaryDocument.type)
                    // The number is stored on the looked-up document before label() and number()
                    // are read for the row, so the row shows the scanned number.
                    document.updateNumber(beneficiaryDocument.number)
                    (target1.binding!!.detailsItem as ConfirmationScreenItem).addRow(document.label(), document.number())
                } else {
                    // Only a document whose number matches exactly once is used
                    val personalIDDocument = beneficiary?.personalDocuments
                        ?.singleOrNull { it.number == documentSpecialNumber }
                    val confirmationScreenItem = target1.binding!!.detailsItem as ConfirmationScreenItem
                    val documentTypes = target1.documentTypes()
                    // beneficiary.documentType wins when it is non-null; otherwise the matched
                    // document's type is used. With two personal documents that share the scanned
                    // number, or with none, documentFor receives null. The row value is always
                    // documentNumber itself.
                    confirmationScreenItem.addRow(
                        documentTypes.documentFor(beneficiary?.documentType ?: personalIDDocument?.type).label(),
                        documentSpecialNumber,
                    )
                }
                // These three rows appear only under MULTIPLE_DOCUMENTS_TEMPLATE.
                if (target1.sessionConfiguration().countryConfig().collector.template == CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) {
                    val familyBookletItem = target1.binding!!.detailsItem as ConfirmationScreenItem
                    val familyBookletLabel = target1.U().getString(R.string.last_3_digits_of_family_booklet)
                    // A null beneficiary, membership list or booklet number leaves this value
                    // null. takeLast is then skipped and the row gets null.
                    val familyBookletNumber = beneficiary?.householdMemberships
                        ?.let { kotlin.collections.t_2.z(it) }
                        ?.familyBookletNumber
                    familyBookletItem.addRow(
                        familyBookletLabel,
                        familyBookletNumber?.let { StringPrefix.takeLast(3, it) },
                    )
                    val nationalIdItem = target1.binding!!.detailsItem as ConfirmationScreenItem
                    val nationalIdLabel = target1.U().getString(R.string.last_3_digits_of_national_id)
                    // The national ID is shortened with the same takeLast call, and stays null
                    // when missing.
                    nationalIdItem.addRow(
                        nationalIdLabel,
                        beneficiary?.nationalId?.let { StringPrefix.takeLast(3, it) },
                    )
                    val dateOfBirthItem = target1.binding!!.detailsItem as ConfirmationScreenItem
                    val dateOfBirthLabel = target1.U().getString(R.string.date_of_birth)
                    // The birth date goes through DateUtils.formatDate only when it is present.
                    dateOfBirthItem.addRow(
                        dateOfBirthLabel,
                        beneficiary?.dateOfBirth?.let { DateUtils.formatDate(it) },
                    )
                }
                // The scopecard row needs both PERSONAL_ID_TEMPLATE and scopecardNumberEnabled.
                // Either one alone adds nothing.
                if (target1.sessionConfiguration().countryConfig().collector.template == CollectorTemplate.PERSONAL_ID_TEMPLATE &&
                    target1.sessionConfiguration().countryConfig().collector.scopecardNumberEnabled
                ) {
                    (target1.binding!!.detailsItem as ConfirmationScreenItem).addRow(
                        target1.U().getString(R.string.scopecard_number),
                        scannerState.scopecardNumber,
                    )
                }
                // Same rule for the serial number, which is read from the payment instrument and
                // is null when the state has none.
                if (target1.sessionConfiguration().countryConfig().collector.template == CollectorTemplate.PERSONAL_ID_TEMPLATE &&
                    target1.sessionConfiguration().countryConfig().collector.serialNumberEnabled
                ) {
                    val confirmationScreenItem2 = target1.binding!!.detailsItem as ConfirmationScreenItem
                    val serialNumberLabel = target1.m(R.string.serial_number)
                    confirmationScreenItem2.addRow(
                        serialNumberLabel,
                        scannerState.paymentInstrument?.serialNumber,
                    )
                }
                val list2 = scannerState.witnesses
                // A null or empty witness list hides the list entirely. A non-empty list is shown
                // with a divider, added only once, and a new adapter.
                if (list2 != null && list2.isNotEmpty()) {
                    (target1.binding!!.witnessesList as RecyclerView).visibility = View.VISIBLE
                    // The drawable and decoration are created on every call, but the decoration is
                    // attached only while the list has none. This keeps repeated states from
                    // stacking dividers.
                    val drawable = target1.U().getDrawable(R.drawable.background_divider_24dp)
                    val divider = DividerDecoration(drawable)
                    if ((target1.binding!!.witnessesList as RecyclerView).itemDecorationCount == 0) {
                        (target1.binding!!.witnessesList as RecyclerView).i(divider)
                    }
                    // A fresh adapter, given the witness count, replaces any earlier one, then
                    // receives the list through t.
                    val witnessesAdapter = WitnessesAdapter(target1.documentTypes(), list2.size)
                    (target1.binding!!.witnessesList as RecyclerView).adapter = witnessesAdapter
                    witnessesAdapter.t(list2)
                } else {
                    (target1.binding!!.witnessesList as RecyclerView).visibility = View.GONE
                }
                // With no current user, both names are null and are still passed to
                // TextJoiner.join for the distributor row.
                val user = target1.sessionReader.currentUser().d() as User?
                val firstName = user?.firstName
                val lastName = user?.lastName
                val distributorName = TextJoiner.join(firstName, " ", lastName)
                ConfirmationScreenItem.bindValue(
                    target1.binding!!.distributorItem as ConfirmationScreenItem,
                    distributorName,
                )
            }
            11 -> {
                val target1 = target as CDDistributeScannerScreen
                val scannedBarcode = value as ScannedBarcode
                // Hands the scanned code and its barcode type to the view model, together with the
                // screen's current scannerMethod.
                CDDistributionViewModel.onCodeScanned(
                    target1.distributionViewModel(),
                    scannedBarcode.code,
                    scannedBarcode.type,
                    target1.scannerMethod,
                    16,
                )
                // Scanning is paused only after the code has been handed off. It stays paused
                // until another call resumes it, for example a later state in another branch.
                target1.scanner?.pauseScanning()
            }
            12 -> {
                val target1 = target as CDWitnessesListScreen
                val witness = value as Witness
                val cDDistributionViewModel = target1.distributionViewModel()
                val witnessesHelper = cDDistributionViewModel.witnessesHelper
                val list = cDDistributionViewModel.state().witnesses
                // Removes the tapped witness from the list read from the current state, then
                // writes a new state carrying the remaining witnesses.
                val remaining = witnessesHelper.remove(list, witness)
                cDDistributionViewModel.setState(cDDistributionViewModel.state().withWitnesses(remaining))
            }
            13 -> {
                val target1 = target as ZaldeRenSuccessScreen
                val isConfirmed = value as Boolean
                val viewModel = target1.viewModel
                // The new success state is copied from the current one, with the received Boolean
                // passed in as the confirmation argument.
                viewModel.setState(
                    CardVerificationSuccessState.copyOf(
                        viewModel.state() as CardVerificationSuccessState,
                        false,
                        null,
                        null,
                        null,
                        null,
                        isConfirmed,
                        false,
                        95,
                    )
                )
            }
            14 -> {
                val target1 = target as CGHouseholdScannerScreen
                val previewView4 = value as PreviewView
                // Same camera setup as the other household scanner branch, but wired to the
                // household listener from the cg package.
                val scannerCamera3 = ScannerCamera(
                    target1.U(),
                    target1.p(),
                    previewView4,
                    target1.configuration.countryConfig().ui.scanner.primaryFormat,
                    target1.configuration.countryConfig().ui.scanner.secondaryFormat,
                )
                scannerCamera3.startBarcodeScanning()
                scannerCamera3.barcodeListener =
                    pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.HouseholdScannerListener(target1, 0)
                target1.scanner = scannerCamera3
            }
            15 -> {
                val target1 = target as CGPinHouseholdScannerScreen
                val viewState = value as CGPinHouseholdScannerViewState
                // Resumes when the state asks for it and pauses otherwise. A screen whose scanner
                // is still null ignores the state.
                if (viewState.resume) {
                    target1.scanner?.resumeScanning()
                } else {
                    target1.scanner?.pauseScanning()
                }
            }
            16 -> {
                val target1 = target as CGPinCardVerificationResultState
                val scope = value as LazyListScope
                val results = target1.results
                val size = results.size
                // Keys and bodies are both built over the same results list, and the item count is
                // its size at this call. An empty list registers no items.
                val itemKeys = CGPinCardVerificationResultScreen.ItemKeys(results)
                val itemBody = CGPinCardVerificationResultScreen.ItemBody(results)
                // The item body reaches the lazy list wrapped in a ComposableLambdaImpl.
                scope.b(size, itemKeys, ComposableLambdaImpl(802480018, itemBody, true))
            }
            17 -> {
                val target1 = target as CGPinScannerScreen
                val previewView5 = value as PreviewView
                val scannerCamera4 = ScannerCamera(
                    target1.U(),
                    target1.p(),
                    previewView5,
                    target1.configuration.countryConfig().ui.scanner.primaryFormat,
                    target1.configuration.countryConfig().ui.scanner.secondaryFormat,
                )
                scannerCamera4.startBarcodeScanning()
                // This camera reports codes to a PinScannerListener rather than a household
                // listener.
                scannerCamera4.barcodeListener = PinScannerListener(target1, 1)
                target1.scanner = scannerCamera4
            }
            18 -> {
                val target1 = target as CGScannerScreen
                val event = value as CGVerificationEvent
                val scannedCode = event.code
                val showLoader = event.showLoader
                val isScanning = event.scanning
                // The scanner follows the event's scanning flag, and a null scanner skips this
                // step.
                if (isScanning) {
                    target1.scanner?.resumeScanning()
                } else {
                    target1.scanner?.pauseScanning()
                }
                // Example: scanning false, showLoader false and a code present show the resume
                // button and the scanned code, and hide progress and flash. Scanning true shows
                // only the flash group among these four.
                target1.binding!!.scannerProgress.visibility = if (showLoader) View.VISIBLE else View.GONE
                target1.binding!!.resumeScanBtn.visibility = if (!isScanning && !showLoader) View.VISIBLE else View.GONE
                (target1.flashBinding!!.flashGroup as Group).visibility = if (isScanning) View.VISIBLE else View.GONE
                target1.binding!!.scannedCode.visibility = if (!isScanning && scannedCode != null) View.VISIBLE else View.GONE
                // The text is set even while the view is hidden, so an event without a code clears
                // the previous one.
                target1.binding!!.scannedCode.text = scannedCode
            }
            19 -> {
                val target1 = target as CGVerificationScreen
                val event2 = value as CGVerificationEvent
                // Banner and info view follow their own event flags, independent of the input
                // state below.
                target1.binding!!.banner.visibility = if (event2.bannerVisible) View.VISIBLE else View.GONE
                target1.binding!!.infoView.visibility = if (event2.infoVisible) View.VISIBLE else View.GONE
                val isInputEnabled = event2.inputEnabled
                // Enabled input uses darkNavyBlue and disabled input uses colorPrimary. The
                // selection label below follows the same rule with its own flag.
                val colorId = if (isInputEnabled) R.color.darkNavyBlue else R.color.colorPrimary
                target1.binding!!.inputLabel.setTextColor(target1.U().getColor(colorId))
                target1.binding!!.digitsInput.setInputEnabled(isInputEnabled)
                val isSelectingFieldEnabled = event2.selectionEnabled
                val radioGroupTextColorId = if (isSelectingFieldEnabled) R.color.darkNavyBlue else R.color.colorPrimary
                val radioGroup = target1.binding!!.selectionGroup
                val childCount = radioGroup.childCount
                // Only RadioButton children are toggled. Any other child of the group keeps its
                // enabled state.
                for (i in 0 until childCount) {
                    val childAt = radioGroup.getChildAt(i)
                    if (childAt is RadioButton) {
                        childAt.isEnabled = isSelectingFieldEnabled
                    }
                }
                target1.binding!!.selectionLabel.setTextColor(target1.U().getColor(radioGroupTextColorId))
                val amountText = event2.code
                // A present code swaps the dashed scan area for a bordered one and hides the hint.
                // Where the code came from then decides which group shows it.
                if (amountText != null) {
                    target1.binding!!.scanHint.visibility = View.GONE
                    target1.binding!!.scanArea.background =
                        target1.U().getDrawable(R.drawable.background_round_lightgray_border)
                    // A scanned code locks the scan area, and focus moves to the digits input only
                    // when that input does not already have it.
                    if (event2.codeFromScanner) {
                        target1.binding!!.manualCodeGroup.visibility = View.GONE
                        target1.binding!!.scannedCodeGroup.visibility = View.VISIBLE
                        target1.binding!!.scanArea.isEnabled = false
                        target1.binding!!.scannedCodeText.text = amountText
                        if (!target1.binding!!.digitsInput.hasFocus()) {
                            target1.binding!!.digitsInput.requestInputFocus()
                        }
                    } else {
                        // A manually entered code keeps the scan area enabled and shows the manual
                        // group instead.
                        target1.binding!!.scannedCodeGroup.visibility = View.GONE
                        target1.binding!!.scanArea.isEnabled = true
                        target1.binding!!.manualCodeGroup.visibility = View.VISIBLE
                        target1.binding!!.manualCodeText.text = amountText
                    }
                } else {
                    // With no code, both code groups are hidden and the area returns to its
                    // dashed, enabled, hinted look.
                    target1.binding!!.scannedCodeGroup.visibility = View.GONE
                    target1.binding!!.manualCodeGroup.visibility = View.GONE
                    target1.binding!!.scanHint.visibility = View.VISIBLE
                    target1.binding!!.scanArea.isEnabled = true
                    target1.binding!!.scanArea.background = target1.U().getDrawable(R.drawable.background_scan_dashed)
                }
                val isInputValid2 = event2.codeValid
                // codeValid has three states. Null hides the icon and clears the error; true shows
                // the accepted icon with success borders; false shows the denied icon with error
                // borders.
                if (isInputValid2 != null) {
                    val isInputValid: Boolean = isInputValid2
                    target1.binding!!.validationIcon.visibility = View.VISIBLE
                    if (isInputValid) {
                        target1.binding!!.validationIcon.setImageDrawable(p_2.x(target1.U(), R.drawable.ic_accepted_24dp))
                        target1.binding!!.digitsInput.showSuccessBorders()
                    } else {
                        target1.binding!!.digitsInput.showErrorBorders()
                        target1.binding!!.validationIcon.setImageDrawable(p_2.x(target1.U(), R.drawable.ic_denied_24dp))
                    }
                } else {
                    target1.binding!!.digitsInput.hideError()
                    target1.binding!!.validationIcon.visibility = View.GONE
                }
            }
            20 -> {
                val target1 = target as COCardScannerScreen
                val viewState2 = value as COCardScannerViewState
                // The camera runs only when the state is scanning and the method is CAMERA. A
                // scanning state with any other method stops it, just like a non-scanning one.
                if (viewState2.scanning && viewState2.scannerMethod == ScannerMethodType.CAMERA) {
                    target1.scanner?.startCamera()
                } else {
                    target1.scanner?.stopCamera()
                }
            }
            21 -> {
                val target1 = target as HTHouseholdScannerScreen
                val state = value as HTHouseholdScannerState
                // Resumes or pauses the stored scanner from the state flag; nothing happens while
                // the scanner is null.
                if (state.scanning) {
                    target1.scanner?.resumeScanning()
                } else {
                    target1.scanner?.pauseScanning()
                }
            }
            22 -> {
                val target1 = target as JOPinCaseNumberScannerScreen
                val state2 = value as CaseNumberScannerState
                // Same resume and pause rule, driven by the case number scanner's state.
                if (state2.scanning) {
                    target1.scanner?.resumeScanning()
                } else {
                    target1.scanner?.pauseScanning()
                }
            }
            23 -> {
                val target1 = target as JOBankCardVerificationScreen
                val viewState3 = value as JOBankCardVerificationViewState
                (target1.binding!!.retryButton as MaterialButton).visibility =
                    if (viewState3.retryVisible) View.VISIBLE else View.GONE
                (target1.binding!!.messageText as TextView).text = viewState3.message
                // Sets the continue button from continueEnabled first. A non-null cardVerified
                // below can then override it.
                if (viewState3.continueEnabled) {
                    target1.enableContinueButton()
                } else {
                    target1.disableContinueButton()
                }
                val isCardVerificationInProgress = viewState3.cardVerified
                // cardVerified has three states. True locks the input and enables continue even
                // when continueEnabled is false. False shows errors and disables continue even
                // when continueEnabled is true. Null keeps the earlier choice and hides the icon.
                if (isCardVerificationInProgress != null) {
                    val isCardVerified: Boolean = isCardVerificationInProgress
                    (target1.binding!!.statusIcon as ImageView).visibility = View.VISIBLE
                    if (isCardVerified) {
                        (target1.binding!!.digitsInput as DigitsInputView).hideKeyboard()
                        (target1.binding!!.statusIcon as ImageView)
                            .setImageDrawable(p_2.x(target1.U(), R.drawable.ic_accepted_24dp))
                        (target1.binding!!.digitsInput as DigitsInputView).showSuccessBorders()
                        (target1.binding!!.digitsInput as DigitsInputView).setInputEnabled(false)
                        (target1.binding!!.hintText as TextView)
                            .setTextColor(target1.U().getColor(R.color.textDarkGray))
                        // Enabling continue here comes last, after the input has been locked with
                        // success borders.
                        target1.enableContinueButton()
                    } else {
                        (target1.binding!!.digitsInput as DigitsInputView).showErrorBorders()
                        (target1.binding!!.statusIcon as ImageView)
                            .setImageDrawable(p_2.x(target1.U(), R.drawable.ic_denied_24dp))
                        target1.disableContinueButton()
                    }
                } else {
                    (target1.binding!!.digitsInput as DigitsInputView).hideError()
                    (target1.binding!!.statusIcon as ImageView).visibility = View.GONE
                }
            }
            24 -> {
                val target1 = target as JONoIdentityScreen
                val viewState = value as JONoIdentityViewState
                // The message is copied as is onto the text view.
                target1.binding!!.messageText.text = viewState.message
            }
            25 -> {
                val target1 = target as JOSimCardSMSCodeVerificationScreen
                val smsCodeState = value as SmsCodeState
                val loadingInProgress = smsCodeState.showProgress
                // contentGroup follows showContent, while inputGroup follows showProgress, the
                // same flag that is passed to the input below.
                target1.binding!!.contentGroup.visibility = if (smsCodeState.showContent) View.VISIBLE else View.GONE
                target1.binding!!.inputGroup.visibility = if (loadingInProgress) View.VISIBLE else View.GONE
                target1.binding!!.phoneText.text = smsCodeState.phone
                val hintText = target1.binding!!.hintText
                // The hint string is formatted with stringParam and then parsed as HTML, so markup
                // in the resource is rendered instead of being shown as text.
                hintText.text = Html.fromHtml(
                    hintText.context.getString(
                        R.string.enter_4_last_digits_verification,
                        smsCodeState.stringParam,
                    ),
                    63,
                )
                // resendButton visibility comes from resendVisible in every state. Only INPUT
                // below also sets its enabled flag.
                target1.binding!!.resendButton.visibility = if (smsCodeState.resendVisible) View.VISIBLE else View.GONE
                when (smsCodeState.state) {
                    SmsCodeScreenState.INPUT -> {
                        target1.binding!!.codeInput.hideError()
                        target1.binding!!.codeInput.setInputEnabled(!loadingInProgress)
                        target1.binding!!.errorText.visibility = if (smsCodeState.errorVisible) View.VISIBLE else View.GONE
                        // In INPUT the resend button's enabled flag comes from verifyEnabled, and
                        // the input is editable only while showProgress is false.
                        target1.binding!!.resendButton.isEnabled = smsCodeState.verifyEnabled
                        target1.binding!!.statusLayout.visibility = View.GONE
                        target1.binding!!.contentLayout.visibility = View.VISIBLE
                        target1.binding!!.progressBar.visibility = View.GONE
                        target1.binding!!.statusIcon.visibility = View.GONE
                        target1.disableContinueButton()
                    }
                    // SUCCESS hides the status and content layouts, shows the accepted icon, and
                    // makes both chips usable at full alpha. The progress bar follows
                    // progressVisible.
                    SmsCodeScreenState.SUCCESS -> {
                        target1.binding!!.codeInput.showSuccessBorders()
                        target1.binding!!.codeInput.setInputEnabled(false)
                        target1.binding!!.errorText.visibility = View.GONE
                        target1.binding!!.statusLayout.visibility = View.GONE
                        target1.binding!!.contentLayout.visibility = View.GONE
                        target1.binding!!.progressBar.visibility =
                            if (smsCodeState.progressVisible) View.VISIBLE else View.GONE
                        target1.binding!!.statusIcon.visibility = View.VISIBLE
                        target1.binding!!.statusIcon.setImageDrawable(
                            p_2.x(target1.U(), R.drawable.ic_accepted)
                        )
                        (target1.binding!!.chipsLayout.statusText as TextView).alpha = 1.0f
                        (target1.binding!!.chipsLayout.statusGroup as ChipGroup).alpha = 1.0f
                        (target1.binding!!.chipsLayout.chipSecond as Chip).isEnabled = true
                        (target1.binding!!.chipsLayout.chipFirst as Chip).isEnabled = true
                    }
                    // FAILURE first re-enables the input and clears it, then sets isEnabled from
                    // showProgress. It also shows the status layout, the progress bar and the
                    // denied icon, and disables continue.
                    SmsCodeScreenState.FAILURE -> {
                        target1.binding!!.codeInput.showErrorBorders()
                        target1.binding!!.codeInput.setInputEnabled(true)
                        target1.binding!!.codeInput.clearInput()
                        target1.binding!!.codeInput.isEnabled = !loadingInProgress
                        target1.binding!!.errorText.visibility = View.GONE
                        target1.binding!!.statusLayout.visibility = View.VISIBLE
                        target1.binding!!.contentLayout.visibility = View.GONE
                        target1.binding!!.progressBar.visibility = View.VISIBLE
                        target1.binding!!.statusIcon.visibility = View.VISIBLE
                        target1.binding!!.statusIcon.setImageDrawable(
                            p_2.x(target1.U(), R.drawable.ic_denied)
                        )
                        target1.disableContinueButton()
                    }
                }
            }
            26 -> {
                val target1 = target as LBReturnScannerScreen
                val viewState4 = value as LBReturnScanAction
                // Same camera rule as the card scanner: it starts only for a scanning CAMERA state
                // and is stopped otherwise.
                if (viewState4.scanning && viewState4.scannerMethod == ScannerMethodType.CAMERA) {
                    target1.scanner?.startCamera()
                } else {
                    target1.scanner?.stopCamera()
                }
                if (viewState4.showError) {
                    // The dialog needs both showError and a non-null error. With showError true
                    // and error null, only the camera step above takes effect.
                    viewState4.error?.let { errorDialog ->
                        val context = target1.U()
                        // A null title falls back to the error's defaultTitle. The message is
                        // built by ViewUtils.errorMessage from the error details.
                        val dialogTitle = errorDialog.title ?: errorDialog.defaultTitle
                        val dialogMessage = ViewUtils.errorMessage(
                            target1.U(),
                            errorDialog.details,
                            1,
                        )
                        val confirmAction = ConfirmAction(target1, 1)
                        val cancelAction = SharedCallback(22)
                        // The confirm button uses a ConfirmAction bound to this screen, and cancel
                        // uses a SharedCallback.
                        DialogHelper.showConfirmation(context, dialogTitle, dialogMessage, confirmAction, cancelAction)
                        val scannerViewModel = target1.viewModel
                        // The state is rewritten only after the dialog has been shown. The copy is
                        // built from the state as it stands at that point.
                        scannerViewModel.setState(
                            LBReturnScanAction.copyOf(
                                scannerViewModel.state() as LBReturnScanAction,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null,
                                119,
                            )
                        )
                    }
                }
            }
            27 -> {
                val target1 = target as MGDocumentScannerScreen
                val state3 = value as MGDocumentScannerState
                // Resumes or pauses the document scanner from the state flag; nothing happens
                // while the scanner is null.
                if (state3.scanning) {
                    target1.scanner?.resumeScanning()
                } else {
                    target1.scanner?.pauseScanning()
                }
            }
            28 -> {
                val target1 = target as MZPhoneNumberUpdateCardScannerScreen
                val previewView6 = value as PreviewView
                val scannerCamera5 = ScannerCamera(
                    target1.U(),
                    target1.p(),
                    previewView6,
                    target1.configuration.countryConfig().ui.scanner.primaryFormat,
                    target1.configuration.countryConfig().ui.scanner.secondaryFormat,
                )
                scannerCamera5.startBarcodeScanning()
                // This branch uses the same camera setup as the others, with a CardScannerListener
                // receiving the barcodes.
                scannerCamera5.barcodeListener = CardScannerListener(target1, 0)
                target1.scanner = scannerCamera5
            }
            else -> {
                // Any caseIndex that no listed branch matched ends here, and the cast fails unless
                // target really is an MZScopecardsModifyIdScreen.
                val target1 = target as MZScopecardsModifyIdScreen
                val state = value as ScopecardsDistributeState
                val beneficiary2 = state.beneficiary
                val beneficiaryDocument2 = state.document
                // The state's document type wins when a document is present; otherwise the
                // beneficiary's documentType is used. Both are null without a beneficiary.
                val documentType = if (beneficiaryDocument2 == null) beneficiary2?.documentType else beneficiaryDocument2.type
                // The spinner is moved to whatever position documentTypes().indexOf returns for
                // that type.
                val documentIndex = target1.documentTypes().indexOf(documentType, false)
                (target1.binding!!.documentTypeSpinner as Spinner).setSelection(documentIndex)
                (target1.binding!!.beneficiaryInfo as BeneficiaryInfoView)
                    .setBeneficiaryName(beneficiary2?.fullName ?: state.beneficiaryName)
                (target1.binding!!.details as BeneficiaryDetailsBinding).genderText.text = beneficiary2?.gender
                (target1.binding!!.details as BeneficiaryDetailsBinding).dateOfBirthText.text =
                    beneficiary2?.dateOfBirth?.let { DateUtils.formatDate(it) }
                (target1.binding!!.details as BeneficiaryDetailsBinding).phoneText.text = beneficiary2?.phoneNumber
            }
        }
        // Reached by every branch except 0 and 1, which have already returned their own result.
        return Unit
    }
}
