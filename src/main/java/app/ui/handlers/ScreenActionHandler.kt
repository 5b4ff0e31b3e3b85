package app.ui.handlers

import android.text.Html
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.collection.LongSparseArray
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import binding.CollectorInfoBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import dbutil.CursorUtil
import decoration.DividerDecoration
import dispatch.ViewHolderAction
import app.distribution.model2.BeneficiaryDocument2
import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistribution
import app.distribution.model2.Witness2
import functional.ValueCallback
import pl.velvenix.database.dao.DistributionDaoImpl
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerState
import pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckViewState
import pl.velvenix.wfppit.ui.countries.bf.verification.startingscreen.DorleTraStartingScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.startingscreen.DorleTraStartingState
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDBeneficiaryDocumentMissingScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDModifyIdScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.ScannerState
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerState
import pl.velvenix.wfppit.ui.countries.cardsreturn.scanner.CGBarcodeCallback
import pl.velvenix.wfppit.ui.countries.cardsreturn.scanner.CGCodeCallback
import pl.velvenix.wfppit.ui.countries.cardsreturn.scanner.CGReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionBasketScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOBarcodeCallback
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCodeCallback
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.LBCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerCallback
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.MGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.MGHouseholdScannerState
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsBaseScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsBaseScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsWitnessesRunnable
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsScreenData
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerViewState
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.formatDateOnly
import rationscan.ETRationScanState
import app.injection.ScannerCamera
import scopecards.ScopecardsState
import sqlite.SqlDatabase
import witnesses.WitnessAdapter

class ScreenActionHandler(
    val kind: Int,
    val target: Any?,
) : ValueCallback<Any?> {

    /**
     * kind selects the branch, and each branch casts target and o to the types it expects. A kind
     * paired with the wrong objects fails with ClassCastException. Every kind not listed,
     * including negative ones, falls to the last branch.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val node = target as LayoutView
            val visible = o as Boolean
            val state = node.state
            // With no state attached, nothing is changed and false is returned. true means the new
            // visibility was stored.
            if (state == null) {
                false
            } else {
                state.visible = visible
                androidx.compose.ui.node.f_2.f(node).e0()
                androidx.compose.ui.node.f_2.f(node).c0()
                androidx.compose.ui.node.l_2.a(node)
                true
            }
        }

        1 -> {
            val dao = target as DistributionDaoImpl
            val connection = o as SqlDatabase
            val statement = connection.prepare("SELECT * FROM distribution")
            try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id")
                val barcodeIndex = CursorUtil.getColumnIndexOrThrow(statement, "barcode")
                val beneficiaryIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "beneficiaryId")
                val householdIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "householdId")
                val dateIndex = CursorUtil.getColumnIndexOrThrow(statement, "date")
                val userIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "userId")
                val distributionSiteIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "distributionSiteId")
                val witnessesByKey = LongSparseArray<ArrayList<Witness2>>()
                val documentByKey = LongSparseArray<BeneficiaryDocument2?>()
                // Collect the keys of the related rows first, then load them in bulk
                while (statement.step()) {
                    val witnessesKey = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
                    // The indexOfKey check keeps one list per key. A repeated id does not replace
                    // a list that has already been created.
                    if (witnessesKey != null && witnessesByKey.indexOfKey(witnessesKey) < 0) {
                        witnessesByKey.put(witnessesKey, ArrayList())
                    }
                    // The document key is read from the same id column as the witness key, so both
                    // maps are keyed by the distribution id.
                    val documentKey = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
                    if (documentKey != null) {
                        documentByKey.put(documentKey, null)
                    }
                }
                // Rewinds the statement so the second loop sees every row again. Without this the
                // second step() returns false at once and the result is empty.
                statement.reset()
                dao.loadWitnesses(connection, witnessesByKey)
                dao.loadBeneficiaryDocuments(connection, documentByKey)
                val result = ArrayList<WholeDistribution>()
                while (statement.step()) {
                    val id = if (statement.isNull(idIndex)) null else statement.getLong(idIndex).toInt()
                    val barcode = if (statement.isNull(barcodeIndex)) null else statement.getText(barcodeIndex)
                    val beneficiaryId =
                        if (statement.isNull(beneficiaryIdIndex)) null else statement.getText(beneficiaryIdIndex)
                    val householdId =
                        if (statement.isNull(householdIdIndex)) null else statement.getText(householdIdIndex)
                    val date = if (statement.isNull(dateIndex)) null else statement.getText(dateIndex)
                    val userId = if (statement.isNull(userIdIndex)) null else statement.getText(userIdIndex)
                    val distributionSiteId =
                        if (statement.isNull(distributionSiteIdIndex)) null else statement.getText(distributionSiteIdIndex)
                    val distribution = DistributionEntity(
                        id,
                        barcode,
                        beneficiaryId,
                        householdId,
                        date,
                        userId,
                        distributionSiteId,
                    )
                    val witnessesKey = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
                    // A row with a null id gets a fresh empty witness list and a null document,
                    // rather than a lookup.
                    val witnesses = if (witnessesKey != null) witnessesByKey.get(witnessesKey) else ArrayList()
                    val documentKey = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
                    val document = if (documentKey != null) documentByKey.get(documentKey) else null
                    result.add(WholeDistribution(distribution, witnesses, document))
                }
                result
            } finally {
                // Runs on every exit path, including when a column lookup throws, so the prepared
                // statement is always closed.
                statement.close()
            }
        }


        3 -> {
            val screen = target as BFHouseholdScannerScreen
            val state = o as BFHouseholdScannerState
            // Barcode analysis follows isActive. With no scanner created yet, both calls are
            // skipped.
            if (state.isActive) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            Unit
        }

        4 -> {
            val screen = target as DorleTraPhotoCheckScreen
            val data = o as DorleTraPhotoCheckViewState
            (screen.binding.dravoDorBtn as TextView).text = data.identifierType
            (screen.binding.toolbarTitle as TextView).text = data.identifierNumber
            Unit
        }

        5 -> {
            val screen = target as DorleTraStartingScreen
            o as DorleTraStartingState
            val siteName = o.siteName
            if (siteName != null) {
                screen.binding.keyValueInfo.setKeyValue(
                    R.string.verification_site_label,
                    siteName
                )
                screen.binding.keyValueInfo.visibility = View.VISIBLE
            }
            Unit
        }

        6 -> {
            val screen = target as CDBeneficiaryDocumentMissingScreen
            o as ScannerState
            val doc = o.document
            val beneficiary = o.beneficiary
            // For the "MULTIPLE_DOCUMENTS" key, o.name is the fallback. For any other key, or no
            // document, fallbackName is used. Either way the beneficiary's full name wins when
            // present.
            if (doc?.key() == "MULTIPLE_DOCUMENTS") {
                (screen.binding.beneficiaryInfo as BeneficiaryInfoView)
                    .setBeneficiaryName(beneficiary?.fullName ?: o.name)
            } else {
                (screen.binding.beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(
                    beneficiary?.fullName ?: o.fallbackName
                )
            }
            (screen.binding.progressBar as LinearProgressIndicator).visibility =
                if (o.isLoading) View.VISIBLE else View.GONE
            // A null beneficiary or a blank idNumber gives the plain no-id message. Only a
            // non-blank idNumber selects the document-in-system text.
            if (!beneficiary?.idNumber.isNullOrBlank()) {
                screen.binding.idMessage.text = screen.o(R.string.no_id_message_document_in_system)
            } else {
                screen.binding.idMessage.text = screen.o(R.string.no_id_message)
            }
            Unit
        }

        7 -> {
            val screen = target as CDModifyIdScreen
            o as ScannerState
            val beneficiary = o.beneficiary
            // A document attached to the state takes priority. Otherwise the beneficiary's own
            // document key picks the spinner position.
            val key = if (o.beneficiaryDocument == null) beneficiary?.documentKey else o.beneficiaryDocument.type
            val index = screen.getDocumentHelper().getDocumentOrder(key, false)
            (screen.binding.documentTypeSpinner as Spinner).setSelection(index)
            (screen.binding.beneficiaryInfo as BeneficiaryInfoView)
                .setBeneficiaryName(beneficiary?.fullName ?: o.fallbackName)
            (screen.binding.collectorInfo as CollectorInfoBinding).genderValue.text = beneficiary?.gender
            (screen.binding.collectorInfo as CollectorInfoBinding).dateOfBirthValue.text =
                beneficiary?.dateOfBirth?.formatDateOnly()
            (screen.binding.collectorInfo as CollectorInfoBinding).phoneNumberValue.text = beneficiary?.phoneNumber
            Unit
        }

        8 -> {
            val screen = target as CDSearchByScreen
            o as ScannerState
            val binding = screen.binding
            val data = screen.names
            val householdNames = screen.householdIds
            val named = screen.allSuggestions

            val loading = o.isLoading
            // While loading, all three search inputs are disabled together with showing the
            // progress bar, so no new query starts mid-load.
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            (binding.enterNameEditText as AutoCompleteTextView).isEnabled = !loading
            (binding.enterPhoneNumberEditText as AutoCompleteTextView).isEnabled = !loading
            (binding.enterHouseholdIdEditText as AutoCompleteTextView).isEnabled = !loading

            val beneficiaries = o.beneficiaries ?: emptyList<Beneficiary>()

            // SEPARE a original lista nomeada
            named.clear()
            // Keeps a beneficiary if any one of name, date of birth or phone is non-blank. Entries
            // with none of the three never reach the suggestion lists.
            named.addAll(
                beneficiaries.filter { beneficiary ->
                    !beneficiary.fullName.isNullOrBlank() ||
                        !beneficiary.dateOfBirth.isNullOrBlank() ||
                        !beneficiary.phoneNumber.isNullOrBlank()
                },
            )

            // Gere a lista de nomes ÚNICOS
            data.clear()
            // Must run after named is rebuilt, because the unique list is derived from it.
            data.addAll(
                named
                    .distinctBy { beneficiary ->
                        beneficiary.fullName + (if (!beneficiary.idNumber.isNullOrBlank()) "" else "idNumber")
                    },
            )

            householdNames.clear()

            val showAllFiltered = screen.getConfiguration().current().features.uniqueBeneficiaryNames

            // The feature flag selects which list feeds householdNames: the deduplicated one, or
            // every named beneficiary.
            if (showAllFiltered) {
                householdNames.addAll(data)
            } else {
                householdNames.addAll(named)
            }
            // Gere a lista combinada
            val list = kotlin.collections.e0_2.H(
                kotlin.collections.t_2.Z(named),
                kotlin.collections.t_2.Z(householdNames),
            ) as Iterable<Beneficiary>

            // Beneficiaries without a full name are dropped here. surnames is only appended to,
            // not cleared, so its entries add up across calls.
            val entries = list.mapNotNull { it.fullName }

            screen.surnames.addAll(entries)
            Unit
        }

        9 -> {
            val screen = target as CGHouseholdScannerScreen
            o as CGHouseholdScannerState
            if (o.isActive) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            Unit
        }

        10 -> {
            val screen = target as CGReturnScannerScreen
            val preview = o as PreviewView
            val scanner = ScannerCamera(
                screen.U(),
                screen.p(),
                preview,
                screen.configuration.current()
                    .features.scanner.licenseKey,
                screen.configuration.current()
                    .features.scanner.barcodeFormat,
            )
            scanner.awaitCameraProviderBinding()
            scanner.onBarcode = CGBarcodeCallback(screen, 2)
            scanner.onCode = CGCodeCallback(screen, 1)
            // Assigned last. Until then the screen's scanner is null, so the start and stop calls
            // in the state branches do nothing.
            screen.scanner = scanner
            Unit
        }

        11 -> {
            val screen = target as COCardScannerScreen
            val tagId = o as String
            val data = screen.viewModel.value
            // A scanned tag is forwarded only while the screen is resumed. Scans arriving at other
            // times are dropped.
            if (data.isResumed) {
                screen.viewModel.onCodeScanned(tagId, true)
            }
            Unit
        }

        12 -> {
            (target as ETFoodDistributionBasketScreen).getViewModel()
                .navigateBack()
            Unit
        }

        13 -> {
            (target as ETFoodDistributionConfirmationScreen).getViewModel()
                .navigateBack()
            Unit
        }

        14 -> {
            val screen = target as ETRationDistributionScannerScreen
            o as ETRationScanState
            val scannedCode = o.scannedCode
            val loading = o.isLoading
            val resume = o.isScanning
            if (resume) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            screen.binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            // The secondary button appears only when the screen is neither loading nor scanning.
            screen.binding.secondaryButton.visibility =
                if (!loading && !resume) View.VISIBLE else View.GONE
            (screen.flashBinding.flashGroup as Group).visibility = if (resume) View.VISIBLE else View.GONE
            // The scanned code is shown only while scanning is paused and a code exists.
            screen.binding.statusText.visibility = if (!resume && scannedCode != null) View.VISIBLE else View.GONE
            screen.binding.statusText.text = scannedCode
            Unit
        }

        15 -> {
            (target as ETRationDistributionScreen).resetScanState()
            Unit
        }

        16 -> {
            val screen = target as JOCardScannerScreen
            val preview = o as PreviewView
            val scanner = ScannerCamera(
                screen.U(),
                screen.p(),
                preview,
                screen.configuration.current()
                    .features.scanner.licenseKey,
                screen.configuration.current()
                    .features.bankCardScanner.barcodeFormat,
            )
            scanner.awaitCameraProviderBinding()
            scanner.onBarcode = JOBarcodeCallback(screen)
            scanner.onCode = JOCodeCallback(screen, 0)
            screen.scanner = scanner
            Unit
        }

        17 -> {
            val screen = target as JOSimCardSMSCodeRequestScreen
            val data = o as JOSimCardSMSCodeRequestViewState
            (screen.binding.witnessesRecyclerView as ProgressBar).visibility =
                if (data.isLoading) View.VISIBLE else View.GONE
            (screen.binding.toolbarTitle as TextView).text = data.documentNumber
            (screen.binding.witnessesListMessage as TextView).visibility =
                if (!data.isOnline) View.VISIBLE else View.GONE
            (screen.binding.dravoDorBtn as TextView).text =
                Html.fromHtml(
                    (screen.binding.dravoDorBtn as TextView).context.getString(
                        R.string.send_code_via_sms_message,
                        data.phoneNumber,
                    ),
                    Html.FROM_HTML_MODE_COMPACT,
                )
            Unit
        }

        18 -> {
            val screen = target as LBCardScannerScreen
            o as LBCardScannerViewState
            // Analysis runs only when resumed with the camera method. Any other scanner method
            // stops it even while resumed.
            if (o.resume && o.scannerType == ScannerMethodType.CAMERA) {
                screen.scanner?.startBarcodeAnalysis()
            } else {
                screen.scanner?.stopBarcodeAnalysis()
            }
            Unit
        }

        19 -> {
            val screen = target as LBCardVerificationSuccessScreen
            o as Boolean
            // copy() changes only the button flag and keeps every other field of the current
            // state.
            screen.viewModel.value = screen.viewModel.value.copy(distributeButtonEnabled = o)
            Unit
        }

        20 -> {
            val screen = target as MGDocumentScannerScreen
            val preview = o as PreviewView
            val scanner = ScannerCamera(
                screen.U(),
                screen.p(),
                preview,
                screen.configuration.current()
                    .features.scanner.licenseKey,
                screen.configuration.current()
                    .features.scanner.barcodeFormat,
            )
            // Only a barcode callback is attached here. No code callback is set for this screen.
            scanner.awaitCameraProvider()
            scanner.onBarcode = MGDocumentScannerCallback(screen)
            screen.scanner = scanner
            Unit
        }

        21 -> {
            val screen = target as MGHouseholdScannerScreen
            o as MGHouseholdScannerState
            if (o.isActive) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            Unit
        }

        22 -> {
            (target as MLScopecardsBaseScreen).onBackPressed()
            Unit
        }

        23 -> {
            val screen = target as MLScopecardsConfirmationScreen
            o as ScopecardsState
            screen.binding.message.text = screen.m(R.string.card_successfully_distributed)
            (screen.binding.collectorInfo as ConfirmationScreenItem).setName(o.beneficiary?.fullName)

            // With an attached document, the label comes from its type and the value from its
            // number. Otherwise the label follows the beneficiary's document key and the value is
            // documentNumber.
            if (o.beneficiaryDocument != null) {
                val document = screen.getDocumentHelper().getDocumentByKey(o.beneficiaryDocument.type)
                document.setValue(o.beneficiaryDocument.number)
                (screen.binding.collectorInfo as ConfirmationScreenItem).addLine(document.label(), document.value())
            } else {
                val document = screen.getDocumentHelper()
                    .getDocumentByKey(o.beneficiary?.documentKey)
                (screen.binding.collectorInfo as ConfirmationScreenItem).addLine(document.label(), o.documentNumber)
            }
            (screen.binding.collectorInfo as ConfirmationScreenItem).addLine(
                screen.U().getString(R.string.scopecard_number),
                o.scopecardNumber,
            )

            val witnesses = o.witnesses
            // Both null and empty lists hide the witness section. The adapter is only built when
            // there is something to show.
            if (witnesses.isNullOrEmpty()) {
                (screen.binding.witnessesInfoRecyclerView as RecyclerView).visibility = View.GONE
            } else {
                (screen.binding.witnessesInfoRecyclerView as RecyclerView).visibility = View.VISIBLE
                val drawable =
                    screen.U().getDrawable(R.drawable.background_divider_24dp)
                val dividerDecoration = DividerDecoration(drawable)
                (screen.binding.witnessesInfoRecyclerView as RecyclerView).i(
                    dividerDecoration,
                )
                val adapter =
                    WitnessAdapter(screen.getDocumentHelper(), witnesses.size)
                (screen.binding.witnessesInfoRecyclerView as RecyclerView).setAdapter(adapter)
                adapter.submitList(witnesses)
            }

            (screen.binding.distributorInfo as ConfirmationScreenItem).setName(o.distributorName)
            Unit
        }

        24 -> {
            val screen = target as MLScopecardsWitnessesListScreen
            o as ScopecardsState
            val witnesses = o.witnesses
            screen.witnessesAdapter?.submitList(witnesses, ViewHolderAction(19, screen))
            val minWitnesses = screen.getConfiguration().current().features.witnessRules.minimumCount
            // Elvis binds tighter than >=, so this reads as (size or 0) >= (minimumCount or 1).
            // With no configured minimum, at least one witness is required. For example, with
            // minimumCount 2 and one witness, proceed stays hidden and add-witness stays shown.
            val displayButton = witnesses?.size ?: 0 >= (minWitnesses ?: 1)
            (screen.binding.proceedBtn as Button).setVisibility(if (displayButton) View.VISIBLE else View.GONE)
            (screen.binding.dravoDorBtn as TextView).setVisibility(if (displayButton) View.GONE else View.VISIBLE)
            Unit
        }

        25 -> {
            (target as MLSimcardsBaseScreen).refresh()
            Unit
        }

        26 -> {
            val screen = target as MLSimcardsConfirmationScreen
            o as SimcardsScreenData
            screen.binding.message.text = when (o.flowType) {
                FlowType.CARDS_DISTRIBUTION -> screen.m(R.string.card_successfully_distributed)
                else -> screen.m(R.string.pi_successfully_distributed)
            }
            (screen.binding.collectorInfo as ConfirmationScreenItem).setName(o.beneficiary?.fullName)
            if (o.beneficiaryDocument != null) {
                val document = screen.getDocumentHelper().getDocumentByKey(o.beneficiaryDocument.type)
                document.setValue(o.beneficiaryDocument.number)
                (screen.binding.collectorInfo as ConfirmationScreenItem).addLine(document.label(), document.value())
            } else {
                // singleOrNull yields null when no document matches or more than one does. The
                // beneficiary's documentKey is preferred over this match anyway.
                val personalDocument = o.beneficiary?.documents?.singleOrNull { it.idNumber == o.documentNumber }
                (screen.binding.collectorInfo as ConfirmationScreenItem).addLine(
                    screen.getDocumentHelper()
                        .getDocumentByKey(o.beneficiary?.documentKey ?: personalDocument?.idType)
                        .label(),
                    o.documentNumber,
                )
            }
            val witnesses = o.witnesses
            if (witnesses.isNullOrEmpty()) {
                (screen.binding.witnessesInfoRecyclerView as RecyclerView).visibility = View.GONE
            } else {
                (screen.binding.witnessesInfoRecyclerView as RecyclerView).visibility = View.VISIBLE
                val drawable =
                    screen.U().getDrawable(R.drawable.background_divider_24dp)
                val itemDecoration = DividerDecoration(drawable)
                (screen.binding.witnessesInfoRecyclerView as RecyclerView).i(
                    itemDecoration,
                )
                val adapter =
                    WitnessAdapter(screen.getDocumentHelper(), witnesses.size)
                (screen.binding.witnessesInfoRecyclerView as RecyclerView).setAdapter(adapter)
                adapter.submitList(witnesses)
            }
            val user = screen.sessionReader.userLiveData.value
            // When there is no user, or a name part is missing, the template writes "null" for
            // that part.
            val distributor = "${user?.firstName} ${user?.lastName}"
            (screen.binding.distributorInfo as ConfirmationScreenItem).setName(distributor)
            Unit
        }

        27 -> {
            val scr = target as MLSimcardsDistributionScannerScreen
            val data = o as SimcardsScreenData
            val scannedCode = data.scannedCode
            val type = data.scanType
            val loading = data.isLoading
            // The latest state is stored on the screen before any views are updated.
            scr.scanData = data
            val resume = data.isScanning
            // Analysis runs only when scanning and the camera view is active. The flash group
            // below follows the same condition.
            if (resume && scr.scannerViewType == ScannerViewType.CAMERA) {
                scr.scanner?.startBarcodeAnalysis()
            } else {
                scr.scanner?.stopBarcodeAnalysis()
            }

            scr.binding.let { binding ->
                binding.scannerProgress.visibility = if (loading) View.VISIBLE else View.GONE
                binding.resumeScanButton.visibility =
                    if (!resume && !loading) View.VISIBLE else View.GONE
                (scr.flashBinding.flashGroup as Group).visibility =
                    if (resume && scr.scannerViewType == ScannerViewType.CAMERA) View.VISIBLE else View.GONE
            }

            // On camera, a card-mailer scan shows the bottom layout in place of manual entry, and
            // other scans show manual entry instead. Without the camera all three stay hidden.
            if (scr.scannerViewType == ScannerViewType.CAMERA) {
                if (type === ScanType.CARD_MAILER_SCAN) {
                    scr.binding.bottomLayout.visibility = View.VISIBLE
                    scr.binding.codeInput.visibility = View.GONE
                    scr.binding.okButton.visibility = View.GONE
                } else {
                    scr.binding.codeInput.visibility = View.VISIBLE
                    scr.binding.okButton.visibility = View.VISIBLE
                    scr.binding.bottomLayout.visibility = View.GONE
                }
            } else {
                scr.binding.bottomLayout.visibility = View.GONE
                scr.binding.codeInput.visibility = View.GONE
                scr.binding.okButton.visibility = View.GONE
            }

            scr.binding.scannedCode.visibility = if (!resume && scannedCode != null) View.VISIBLE else View.GONE
            // Trouble texts exist only for card-mailer scans and are cleared for every other scan
            // type.
            if (type === ScanType.CARD_MAILER_SCAN) {
                scr.binding.troubleTitle.text = scr.m(R.string.no_card_mailer_barcode)
                scr.binding.enterIdButton.text =
                    scr.m(R.string.enter_4_last_digits_of_the_card)
            } else {
                scr.binding.troubleTitle.text = ""
                scr.binding.enterIdButton.text = ""
            }
            scr.binding.scannedCode.text = scannedCode
            Unit
        }

        28 -> {
            val screen = target as MLSimcardsWitnessesListScreen
            o as SimcardsScreenData
            val witnesses = o.witnesses
            screen.witnessesAdapter?.submitList(witnesses, MLSimcardsWitnessesRunnable(screen))
            val minWitnesses = screen.getConfiguration().current().features.witnessRules.minimumCount
            // Parsed as (size or 0) >= (minimumCount or 1). A null witness list counts as zero,
            // and a missing minimum defaults to one. With minimumCount 3 and three witnesses,
            // proceed is shown and add-witness is hidden.
            val displayButton = witnesses?.size ?: 0 >= (minWitnesses ?: 1)
            (screen.binding.proceedBtn as Button).setVisibility(if (displayButton) View.VISIBLE else View.GONE)
            (screen.binding.dravoDorBtn as TextView).setVisibility(if (displayButton) View.GONE else View.VISIBLE)
            Unit
        }

        else -> {
            val screen = target as MZPhoneNumberUpdateCardScannerScreen
            o as MZPhoneNumberUpdateCardScannerViewState
            if (o.resume) {
                screen.barcodeScanner?.startBarcodeAnalysis()
            } else {
                screen.barcodeScanner?.stopBarcodeAnalysis()
            }
            Unit
        }
    }
}
