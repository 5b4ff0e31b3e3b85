/*
 * Sends many unrelated callbacks through one ValueCallback class. Each instance holds a target, an
 * integer label and an argument, and invoke uses the label to decide how to cast those two fields
 * and the incoming value before acting on them. Labels 0 to 12 pass a database connection or a
 * SuspendContinuation to DAO adapters or DAO saveAll helpers. Labels 13, 16 to 28 and the else
 * branch fill a LazyListScope with one item per list entry; 14, 17, 23 and 25 store edited search
 * text and submit it; 15 and 24 render screen state into view bindings; 22 starts a camera.
 * Whoever creates an instance must pair each label with the exact types its branch casts to, since
 * any mismatch throws ClassCastException.
 */
package pl.velvenix.wfppit.data.db.dao

import app.distribution.ui.WitnessAdapter
import android.content.Context
import android.view.View
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.injection.ScannerCamera
import com.google.android.material.chip.Chip
import com.google.android.material.progressindicator.LinearProgressIndicator
import coroutine.SuspendContinuation
import databinding.ConfirmationChipBinding
import app.distribution.entity.DeviceDailyCounter
import app.distribution.entity.DisbursementBeneficiaryEntity
import app.distribution.entity.DisbursementFinalCheckEntity
import app.distribution.entity.DisbursementTransactionEntity
import app.distribution.entity.DistributionEntity
import functional.ValueCallback
import app.mapping.DomainMapper
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView
import pl.velvenix.wfppit.ui.common.screens.chooselocation.distributionsiteslist.DistributionSitesListScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDPridaTiaCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.ScannerState
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.CDSimcardsDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.DuplicateIdSelectionViewState
import pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.duplicateidselection.CGPinDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.duplicateidselection.CGPinDuplicateIdSelectionViewState
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection.HTDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection.HTDuplicateIdSelectionViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection.LBDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection.LBDuplicateIdSelectionViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.LBHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner.CardScannerCallback
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner.MGCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname.MGSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsScreenData
import pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection.SSHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection.SSHouseholdBeneficiarySelectionViewState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionViewState
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionViewState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.duplicateidselection.ZWDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.duplicateidselection.ZWDuplicateIdSelectionViewState
import pl.velvenix.wfppit.utils.formatDateOnly
import sqlite.SqlDatabase

/**
 * Holds the two values captured when the instance is created plus the branch selector. All three
 * are read only inside invoke, and the concrete types that target and argument must have depend
 * entirely on label.
 */
class ScreenCallbackLambda(
    val target: Any?,
    val label: Int,
    val argument: Any?,
) : ValueCallback {
    /**
     * Returns the branch result for labels 0, 4, 8, 9 and 10, and Unit for every other label. The
     * else branch handles any label above 28, and any negative label, as the ZW duplicate-id list.
     */
    override fun invoke(value: Any?): Any? {
        // label selects which of the shared callbacks this instance performs
        when (label) {
            // Calls the DAO's companion saveAll with the DAO, the captured beneficiaries and the
            // continuation passed as value, and returns whatever saveAll returns unchanged.
            0 -> return BeneficiaryDao.saveAll(
                target as BeneficiaryDaoImpl,
                argument as Iterable<Beneficiary>,
                value as SuspendContinuation,
            )
            // Here the database is captured in argument and the value is the map from String keys
            // to mutable PaymentInstrument lists. This order is the reverse of labels 2 to 5,
            // where the connection arrives as value.
            1 -> {
                (target as BoxDaoImpl).populateBoxPaymentInstruments(
                    argument as SqlDatabase,
                    value as androidx.collection.a_2<String, MutableList<PaymentInstrument>>,
                )
            }
            // Inserts the single captured DeviceDailyCounter through insertAdapter on the
            // connection passed at call time; the adapter's result is discarded and Unit is
            // returned.
            2 -> {
                val dao = target as DeviceCounterDaoImpl
                val device = argument as DeviceDailyCounter
                val connection = value as SqlDatabase
                connection.let { dao.insertAdapter.insert(it, device) }
            }
            // Inserts every element of the captured list with one insertAll call; the list is cast
            // only to ArrayList of unknown element type, so element types are not checked in this
            // branch.
            3 -> {
                val dao = target as TransactionDaoImpl
                val list = argument as ArrayList<*>
                val connection = value as SqlDatabase
                connection.let { dao.changeObserver.insertAll(it, list) }
            }
            // Unlike labels 2 and 3, this branch returns the deletion adapter's result to the
            // caller instead of Unit.
            4 -> {
                val dao = target as PaymentDao_Impl
                val beneficiary = argument as DisbursementFinalCheckEntity
                return (value as SqlDatabase).let { dao.deletionAdapter.handle(it, beneficiary) }
            }
            // Upserts one DisbursementTransactionEntity through transactionAdapter. Label 7 does
            // the same for a DisbursementBeneficiaryEntity through beneficiaryAdapter on the same
            // DAO type.
            5 -> {
                val dao = target as DisbursementTransactionDaoImpl
                val entity = argument as DisbursementTransactionEntity
                val db = value as SqlDatabase
                db.let { dao.transactionAdapter.upsert(it, entity) }
            }
            6 -> {
                // The value is the map from String keys to DisbursementBeneficiaryEntity lists,
                // and the database comes from argument, matching the layout of label 1.
                val map = value as androidx.collection.a_2<String, MutableList<DisbursementBeneficiaryEntity>>
                (target as DisbursementTransactionDaoImpl).populateDisbursementBeneficiaries(argument as SqlDatabase, map)
            }
            7 -> {
                val dao = target as DisbursementTransactionDaoImpl
                val entity = argument as DisbursementBeneficiaryEntity
                val db = value as SqlDatabase
                db.let { dao.beneficiaryAdapter.upsert(it, entity) }
            }
            // Saves the captured beneficiary entity list through
            // DisbursementTransactionDao.saveAll, passing the DAO first, and returns the result
            // unchanged.
            8 -> return DisbursementTransactionDao.saveAll(
                target as DisbursementTransactionDaoImpl,
                argument as ArrayList<DisbursementBeneficiaryEntity>,
                value as SuspendContinuation,
            )
            // Same shape as label 8, but for DistributionEntity rows on the witness distribution
            // DAO.
            9 -> return DistributionDao.saveAll(
                target as WitnessDistributionDaoImpl,
                argument as ArrayList<DistributionEntity>,
                value as SuspendContinuation,
            )
            // Inserts one DistributionEntity and, like label 4, returns the adapter's result
            // rather than Unit.
            10 -> {
                val dao = target as WitnessDistributionDaoImpl
                val entity = argument as DistributionEntity
                return (value as SqlDatabase).let { dao.insertAdapter.handle(it, entity) }
            }
            // Labels 11 and 12 delete every element of the captured list in a single
            // handleMultiple call, on ItemDaoImpl's deletionAdapter and ReturnItemDaoImpl's
            // deleteAdapter respectively; neither result is returned.
            11 -> {
                val dao = target as ItemDaoImpl
                val list = argument as ArrayList<*>
                (value as SqlDatabase).let { dao.deletionAdapter.handleMultiple(it, list) }
            }
            12 -> {
                val dao = target as ReturnItemDaoImpl
                val list = argument as ArrayList<*>
                (value as SqlDatabase).let { dao.deleteAdapter.handleMultiple(it, list) }
            }
            // Here target is the list of sites itself, not a view state, and that list is passed
            // twice to ItemContent. One lazy item is emitted per site, so an empty list adds no
            // items.
            13 -> {
                val sites = target as List<*>
                val ctx = argument as DistributionSitesListScreen
                val lazy = value as LazyListScope
                // LazyListScope.items with a count calls both builders with indexes from 0 until
                // sites.size, so three sites produce indexes 0, 1 and 2.
                lazy.items(
                    sites.size,
                    contentType = DistributionSitesListScreen.ItemContentType(sites),
                    itemContent = composableLambdaInstance(
                        2039820996,
                        true,
                        DistributionSitesListScreen.ItemContent(sites, ctx, sites),
                    ),
                )
            }
            // Labels 14, 17, 23 and 25 share this shape for different search screens. The new
            // TextFieldValue is first written into the MutableState, which Compose reads during
            // recomposition. The text is then read back from that state and submitted to the view
            // model's searchQuery.
            14 -> {
                val ctx = target as BFSearchByNameScreen
                val queryMut = argument as MutableState<TextFieldValue>
                val e = value as TextFieldValue
                queryMut.value = e
                // annotatedString.text keeps only the characters, so any span styling is not part
                // of the submitted query.
                ctx.viewModel.searchQuery.submit(queryMut.value.annotatedString.text)
            }
            // Renders a ScannerState into the card verification screen's binding. It stores the
            // state on the screen, toggles the progress bar, refreshes the witness adapter and
            // fills the beneficiary and card views, then calls updateViews last so that call runs
            // after all of them.
            15 -> {
                val ctx = target as CDPridaTiaCardVerificationScreen
                val adapter = argument as WitnessAdapter
                val state = value as ScannerState
                ctx.state = state
                (ctx.binding!!.h as LinearProgressIndicator).visibility = if (state.loading) View.VISIBLE else View.GONE
                adapter.submitList(state.witnesses)
                val beneficiary = state.beneficiary
                (ctx.binding!!.b as BeneficiaryInfoView).setBeneficiaryName(beneficiary?.name)
                // Builds zero, one or two document rows: the document number labelled with its
                // type's display name, then the household name. A null beneficiary, document
                // number or household name drops that row, and an empty array is still passed to
                // setDocuments.
                val documents = ArrayList<BeneficiaryInfoView.BeneficiaryInfoDocument>()
                beneficiary?.documentNumber?.let {
                    documents.add(
                        BeneficiaryInfoView.BeneficiaryInfoDocument(
                            it,
                            ctx.documentHelper().getDocumentByKey(beneficiary.documentType).displayName()
                        )
                    )
                }
                state.householdName?.let {
                    documents.add(
                        BeneficiaryInfoView.BeneficiaryInfoDocument(
                            it,
                            ctx.getString(R.string.household_name)
                        )
                    )
                }
                (ctx.binding!!.b as BeneficiaryInfoView).setDocuments(*documents.toTypedArray())
                // With no payment instrument, the batch fields, code, serial number and cardId all
                // become null, and batch_placeholder is then formatted with null arguments.
                val card = state.paymentInstrument
                val tokenValue = ctx.getString(R.string.batch_placeholder, card?.batchName(), card?.batchNumber())
                // Receives null whenever the state carries no payment instrument, because of the
                // safe call on card.
                val bxCode = DomainMapper.extractBxCode(card?.code)
                val cardId = card?.cardId
                (ctx.binding!!.d as CardInfoView).bindCard(
                    ctx.configuration().current().cardSettings.primaryField,
                    state.cardState,
                    tokenValue,
                    bxCode,
                    card?.serialNumber,
                    cardId,
                    ctx.configuration().current().cardSettings.secondaryField
                )
                // Runs after every binding update in this branch, and after ctx.state was
                // replaced.
                ctx.updateViews()
            }
            // Labels 16, 18 to 28 and the else branch follow one pattern. Target is the screen's
            // view state and argument is the screen, and one lazy item is emitted per entry in
            // state.beneficiaries. The list and the screen are passed to that screen's own
            // content-type and content builders.
            16 -> {
                val state = target as DuplicateIdSelectionViewState
                val ctx = argument as CDSimcardsDuplicateIdSelectionScreen
                val lazy = value as LazyListScope
                // Read once into a local, so the item count and both builders use the same list
                // instance.
                val beneficiaries = state.beneficiaries
                lazy.items(
                    beneficiaries.size,
                    contentType = CDSimcardsDuplicateIdSelectionScreen.ItemContentType(beneficiaries),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        CDSimcardsDuplicateIdSelectionScreen.ItemContent(beneficiaries, ctx),
                    ),
                )
            }
            // Same search flow as label 14, applied to the CG search screen.
            17 -> {
                val ctx = target as CGSearchByNameScreen
                val queryMut = argument as MutableState<TextFieldValue>
                val e = value as TextFieldValue
                queryMut.value = e
                ctx.viewModel.searchQuery.submit(queryMut.value.annotatedString.text)
            }
            // Duplicate-id list for the CG PIN flow, with the same builder names as label 16.
            18 -> {
                val state = target as CGPinDuplicateIdSelectionViewState
                val ctx = argument as CGPinDuplicateIdSelectionScreen
                val lazy = value as LazyListScope
                val beneficiaries = state.beneficiaries
                lazy.items(
                    beneficiaries.size,
                    contentType = CGPinDuplicateIdSelectionScreen.ItemContentType(beneficiaries),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        CGPinDuplicateIdSelectionScreen.ItemContent(beneficiaries, ctx),
                    ),
                )
            }
            // Duplicate-id list for the HT screen, following label 16.
            19 -> {
                val state = target as HTDuplicateIdSelectionViewState
                val ctx = argument as HTDuplicateIdSelectionScreen
                val lazy = value as LazyListScope
                val beneficiaries = state.beneficiaries
                lazy.items(
                    beneficiaries.size,
                    contentType = HTDuplicateIdSelectionScreen.ItemContentType(beneficiaries),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        HTDuplicateIdSelectionScreen.ItemContent(beneficiaries, ctx),
                    ),
                )
            }
            // Duplicate-id list for the LB screen, following label 16.
            20 -> {
                val state = target as LBDuplicateIdSelectionViewState
                val ctx = argument as LBDuplicateIdSelectionScreen
                val lazy = value as LazyListScope
                val beneficiaries = state.beneficiaries
                lazy.items(
                    beneficiaries.size,
                    contentType = LBDuplicateIdSelectionScreen.ItemContentType(beneficiaries),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        LBDuplicateIdSelectionScreen.ItemContent(beneficiaries, ctx),
                    ),
                )
            }
            // Same list pattern, but this screen's builders are named ItemLookup and
            // BeneficiaryItemContent.
            21 -> {
                val state = target as HouseholdBeneficiarySelectionViewState
                val ctx = argument as LBHouseholdBeneficiarySelectionScreen
                val lazy = value as LazyListScope
                val beneficiaries = state.beneficiaries
                lazy.items(
                    beneficiaries.size,
                    contentType = LBHouseholdBeneficiarySelectionScreen.ItemLookup(beneficiaries),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        LBHouseholdBeneficiarySelectionScreen.BeneficiaryItemContent(beneficiaries, ctx),
                    ),
                )
            }
            // Creates the scanner camera bound to the screen's viewLifecycleOwner and the given
            // preview view, calls awaitCameraProvider and sets the barcode callback. Only after
            // those steps is the camera stored in ctx.scannerCamera.
            22 -> {
                val ctx = target as MGCardScannerScreen
                val context = argument as Context
                val previewView = value as PreviewView
                val cameraProvider = ScannerCamera(context, ctx.viewLifecycleOwner, previewView)
                cameraProvider.awaitCameraProvider()
                cameraProvider.onBarcode = CardScannerCallback(ctx, 1)
                ctx.scannerCamera = cameraProvider
            }
            // Same search flow as label 14, applied to the MG search screen.
            23 -> {
                val ctx = target as MGSearchByNameScreen
                val queryMut = argument as MutableState<TextFieldValue>
                val e = value as TextFieldValue
                queryMut.value = e
                ctx.viewModel.searchQuery.submit(queryMut.value.annotatedString.text)
            }
            // Renders SimcardsScreenData into the Simcards beneficiary screen. It stores the
            // state, shows progress, refreshes witnesses and fills the beneficiary, card and
            // last-distribution views. It then decides which buttons and sections are visible and
            // whether the selection layout or the distribution layout is shown.
            24 -> {
                val ctx = target as MLSimcardsDistributionBeneficiaryScreen
                val adapter = argument as WitnessAdapter
                val state = value as SimcardsScreenData
                val beneficiary = state.beneficiary
                ctx.state = state
                (ctx.binding!!.progressIndicator as LinearProgressIndicator).visibility =
                    if (state.loading) View.VISIBLE else View.GONE
                adapter.submitList(state.witnesses)
                // Falls back to state.beneficiaryName when the beneficiary object is null.
                ctx.binding!!.beneficiaryInfo.setBeneficiaryName(beneficiary?.name ?: state.beneficiaryName)
                // Passes the document type's display name together with a one-item list holding
                // state.document; with a null beneficiary, the key looked up is null.
                ctx.binding!!.beneficiaryInfo.addDocuments(
                    ctx.documentHelper().getDocumentByKey(beneficiary?.documentType).displayName(),
                    listOf(state.document)
                )
                val card = state.paymentInstrument
                val tokenValue = ctx.getString(R.string.batch_placeholder, card?.batchName(), card?.batchNumber())
                val bxCode = DomainMapper.extractBxCode(card?.code)
                val cardId = card?.cardId
                (ctx.binding!!.cardInfo as CardInfoView).bindCard(
                    ctx.configuration().current().cardSettings.primaryField,
                    state.cardState,
                    tokenValue,
                    bxCode,
                    card?.serialNumber,
                    cardId,
                    ctx.configuration().current().cardSettings.secondaryField
                )
                // The last distribution's value is cast to String and formatted as a date only; a
                // null lastDistribution or a null value gives a null date.
                val distributionDate = (state.lastDistribution?.value as String?)?.formatDateOnly()
                (ctx.binding!!.distributedCardInfo as DistributedCardInfoView).setDate(distributionDate)
                // ctx.state was assigned this same state above, so the instrument comes from the
                // state being rendered.
                val instrument = ctx.state?.assignedInstrument
                // with confirmation required, the distribute button also waits for the chip
                var isEnabled =
                    instrument != null && if (ctx.configuration().current().cardSettings.requireConfirmation) {
                        ((ctx.binding!!.confirmation as ConfirmationChipBinding).chip as Chip).isChecked
                    } else {
                        // Without required confirmation, an assigned instrument alone enables the
                        // button.
                        true
                    }
                // Worked cases: no instrument gives GONE; an instrument with confirmation required
                // and the chip unchecked gives GONE; the same with the chip checked gives VISIBLE.
                ctx.binding!!.distributeButton.visibility = if (isEnabled) View.VISIBLE else View.GONE
                // The assigned card section follows the instrument alone, while the confirmation
                // container below also needs requireConfirmation to be on.
                ctx.binding!!.assignedCardSection.visibility = if (instrument != null) View.VISIBLE else View.GONE
                ((ctx.binding!!.confirmation as ConfirmationChipBinding).container as ConstraintLayout).visibility =
                    if (instrument != null && ctx.configuration().current().cardSettings.requireConfirmation) View.VISIBLE else View.GONE
                val isOneToManyDistribution = ctx.configuration().current().flowSettings.oneToMany.enabled
                // Reads screenViewModel().currentState() rather than the state parameter. A null
                // witnesses list counts as false, and the witnesses list is hidden only when
                // one-to-many is off and that list is non-empty.
                val distributeAllButton =
                    (ctx.screenViewModel().currentState() as SimcardsScreenData).witnesses?.isNotEmpty() ?: false
                (ctx.binding!!.cardInfo as CardInfoView).visibility =
                    if (ctx.configuration().current().flowSettings.showCardInfo) View.VISIBLE else View.GONE
                (ctx.binding!!.witnessesList as RecyclerView).visibility =
                    if (!isOneToManyDistribution && distributeAllButton) View.GONE else View.VISIBLE
                // From here on, isEnabled decides between the selection and distribution layouts.
                // With peltaVo on and a document type other than HOUSEHOLD_NAME, it needs
                // non-empty householdGroups and no chosen beneficiary, and the selection title
                // also changes.
                if (ctx.configuration().current().flowSettings.peltaVo
                    && (ctx.screenViewModel().currentState() as SimcardsScreenData).document?.type() != "HOUSEHOLD_NAME"
                ) {
                    isEnabled =
                        ctx.state?.householdGroups?.isNotEmpty() == true && ctx.state?.beneficiary == null
                    ctx.binding!!.selectionTitle.setText(ctx.getString(R.string.select_multiple_household_beneficiaries_group))
                } else {
                    // Otherwise, non-empty householdMembers and a null beneficiary enable it. For
                    // example, three members with no beneficiary show the selection layout and
                    // hide the distribution layout.
                    isEnabled =
                        ctx.state?.householdMembers?.isNotEmpty() == true && ctx.state?.beneficiary == null
                }
                (ctx.binding!!.selectionLayout as ConstraintLayout).visibility =
                    if (isEnabled) View.VISIBLE else View.GONE
                (ctx.binding!!.distributionLayout as ConstraintLayout).visibility =
                    if (isEnabled) View.GONE else View.VISIBLE
            }
            // Same search flow as label 14, applied to the PE search screen.
            25 -> {
                val ctx = target as PESearchByNameScreen
                val queryMut = argument as MutableState<TextFieldValue>
                val e = value as TextFieldValue
                queryMut.value = e
                ctx.viewModel.searchQuery.submit(queryMut.value.annotatedString.text)
            }
            // Household beneficiary list for the SS screen, following label 16.
            26 -> {
                val state = target as SSHouseholdBeneficiarySelectionViewState
                val ctx = argument as SSHouseholdBeneficiarySelectionScreen
                val lazy = value as LazyListScope
                val beneficiaries = state.beneficiaries
                lazy.items(
                    beneficiaries.size,
                    contentType = SSHouseholdBeneficiarySelectionScreen.ItemContentType(beneficiaries),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        SSHouseholdBeneficiarySelectionScreen.ItemContent(beneficiaries, ctx),
                    ),
                )
            }
            // Household beneficiary list for the template Simcards flow, following label 16.
            27 -> {
                val state = target as TESimcardsHouseholdBeneficiarySelectionViewState
                val ctx = argument as TESimcardsHouseholdBeneficiarySelectionScreen
                val lazy = value as LazyListScope
                val beneficiaries = state.beneficiaries
                lazy.items(
                    beneficiaries.size,
                    contentType = TESimcardsHouseholdBeneficiarySelectionScreen.ItemContentType(beneficiaries),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        TESimcardsHouseholdBeneficiarySelectionScreen.ItemContent(beneficiaries, ctx),
                    ),
                )
            }
            // Same list pattern, with builders named BeneficiaryIndexLookup and
            // BeneficiaryListContent.
            28 -> {
                val state = target as TEZINLIDuplicateIdSelectionViewState
                val ctx = argument as TEZINLIDuplicateIdSelectionScreen
                val lazy = value as LazyListScope
                val beneficiaries = state.beneficiaries
                lazy.items(
                    beneficiaries.size,
                    contentType = TEZINLIDuplicateIdSelectionScreen.BeneficiaryIndexLookup(beneficiaries),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        TEZINLIDuplicateIdSelectionScreen.BeneficiaryListContent(beneficiaries, ctx),
                    ),
                )
            }
            else -> {
                // Catches every label not matched above, so an unexpected label reaches these
                // casts and fails unless the fields hold ZW duplicate-id types.
                val state = target as ZWDuplicateIdSelectionViewState
                val ctx = argument as ZWDuplicateIdSelectionScreen
                val lazy = value as LazyListScope
                val beneficiaries = state.beneficiaries
                lazy.items(
                    beneficiaries.size,
                    contentType = ZWDuplicateIdSelectionScreen.ItemContentType(beneficiaries),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        ZWDuplicateIdSelectionScreen.ItemContent(beneficiaries, ctx),
                    ),
                )
            }
        }
        // Reached by every branch that does not return early, so callers of labels that only have
        // side effects receive Unit.
        return Unit
    }
}
