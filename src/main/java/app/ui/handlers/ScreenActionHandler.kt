/*
 * Dispatches one callback value to a UI screen or a database read, choosing the action by an
 * integer kind and applying it to a stored target object. Each branch casts the target and the
 * incoming value to the types that branch expects, so a kind paired with the wrong target or value
 * throws a ClassCastException. Most branches push a state object onto a screen's views or its
 * camera scanner and return Unit. Kind 0 returns a Boolean, and kind 1 runs a query and returns a
 * list of distributions with their witnesses and documents.
 */
package app.ui.handlers

import android.content.Intent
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
import app.distribution.model2.BeneficiaryDocument2
import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity as WholeDistribution
import app.distribution.model2.WitnessEntity as Witness2
import functional.ValueCallback
import pl.velvenix.database.dao.DistributionDaoImpl
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivityData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerViewState as BFHouseholdScannerState
import pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckViewState
import pl.velvenix.wfppit.ui.countries.bf.verification.startingscreen.DorleTraStartingScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDBeneficiaryDocumentMissingScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDModifyIdScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.ScannerState
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerViewState as CGHouseholdScannerState
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.scannerCodeReadListener
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.cardInsertedListener
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen as CGReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionBasketScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerViewState
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.LBCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerCallback
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.MGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.ScannerViewState as MGHouseholdScannerState
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsBaseScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsBaseScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsScreenData
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneUpdateCardScannerViewState as MZPhoneNumberUpdateCardScannerViewState
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.formatDateOnly
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import rationscan.ETRationScanState
import app.injection.ScannerCamera
import scopecards.ScopecardsState
import androidx.sqlite.SQLiteConnection as SqlDatabase
import app.distribution.ui.WitnessAdapter

/**
 * Implements ValueCallback as a single class for many screens. The kind and the target are fixed
 * at construction, and every later invoke call runs the same branch against the same target.
 */
class ScreenActionHandler(
    val kind: Int,
    val target: Any?,
) : ValueCallback<Any?, Any?> {

    /**
     * The when expression is the whole body, so the value of the chosen branch is the callback's
     * result. UI branches end in Unit so that each one yields a value.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        // Applies a Boolean visibility to a layout node's state. It returns false and changes
        // nothing when the node has no state, and returns true once the flag has been written.
        0 -> {
            val node = target as LayoutView
            val visible = o as Boolean
            val state = node.state
            if (state == null) {
                false
            } else {
                state.visible = visible
                true
            }
        }

        // Reads every distribution row together with its witnesses and document. The statement is
        // read twice: the first pass registers related keys, and the second pass builds the
        // results from maps that the DAO has filled in between.
        1 -> {
            val dao = target as DistributionDaoImpl
            val connection = o as SqlDatabase
            // The connection is passed in as the callback value, so this query and the two bulk
            // loads below run on the same connection.
            val statement = connection.prepare("SELECT * FROM distribution")
            try {
                // Column positions are looked up by name once and reused for every row. A missing
                // column throws here, before any row is read.
                val idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id")
                val barcodeIndex = CursorUtil.getColumnIndexOrThrow(statement, "barcode")
                val beneficiaryIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "beneficiaryId")
                val householdIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "householdId")
                val dateIndex = CursorUtil.getColumnIndexOrThrow(statement, "date")
                val userIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "userId")
                val distributionSiteIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "distributionSiteId")
                // Keyed by the distribution id. Each id starts with an empty list, which
                // loadWitnesses is expected to fill before the second pass reads it.
                val witnessesByKey = LongSparseArray<ArrayList<Witness2>>()
                // Keyed by the distribution id with a null placeholder. An id still mapped to null
                // after loadBeneficiaryDocuments yields a distribution with no document.
                val documentByKey = LongSparseArray<BeneficiaryDocument2?>()
                // Collect the keys of the related rows first, then load them in bulk
                while (statement.step()) {
                    val witnessesKey = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
                    // The indexOfKey check keeps the first list for an id that repeats, so a
                    // duplicate id never replaces an already registered list.
                    if (witnessesKey != null && witnessesByKey.indexOfKey(witnessesKey) < 0) {
                        witnessesByKey.put(witnessesKey, ArrayList())
                    }
                    val documentKey = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
                    if (documentKey != null) {
                        // Unlike the witness map, this put is repeated for duplicate ids. It only
                        // rewrites the same null placeholder.
                        documentByKey.put(documentKey, null)
                    }
                }
                // Rewinds the statement so the second step loop starts again at the first row.
                // Without it, the loop would see no rows and the result would be empty.
                statement.reset()
                // Both loads must finish before the second pass, because that pass only reads the
                // maps and never queries the related tables itself.
                dao.loadWitnesses(connection, witnessesByKey)
                dao.loadBeneficiaryDocuments(connection, documentByKey)
                val result = ArrayList<WholeDistribution>()
                // Builds one WholeDistribution per row, in the order of the query.
                while (statement.step()) {
                    // The id is read as a Long and narrowed to Int for the entity. Only the id may
                    // be null in the entity.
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
                    // Every column except id is forced non-null here. A row with a NULL in any of
                    // those six columns throws a NullPointerException, and the finally block still
                    // closes the statement.
                    val distribution = DistributionEntity(
                        id,
                        barcode!!,
                        beneficiaryId!!,
                        householdId!!,
                        date!!,
                        userId!!,
                        distributionSiteId!!,
                    )
                    val witnessesKey = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
                    // A row with a null id gets a fresh empty witness list instead of a map
                    // lookup, since no key was registered for it.
                    val witnesses = if (witnessesKey != null) witnessesByKey.get(witnessesKey) else ArrayList()
                    val documentKey = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
                    // A row with a null id gets no document.
                    val document = if (documentKey != null) documentByKey.get(documentKey) else null
                    result.add(WholeDistribution(distribution, witnesses, document))
                }
                // With zero rows, both passes do nothing and an empty list is returned.
                result
            } finally {
                // Runs on success and on any exception from reading, loading or the non-null
                // assertions.
                statement.close()
            }
        }

        // Leaves the login screen once the data reports a logged-in user. When the user is not
        // logged in, nothing happens.
        2 -> {
            val screen = target as LoginActivity
            val data = o as LoginActivityData
            if (data.isLoggedIn) {
                val intent = Intent(screen, MainActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK clears the existing task and starts
                    // MainActivity as its root, so Back cannot return to the login screen.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                screen.startActivity(intent)
                // Finishes the login activity after the start call, so it also leaves the back
                // stack.
                screen.finish()
            }
            Unit
        }

        3 -> {
            val screen = target as BFHouseholdScannerScreen
            val state = o as BFHouseholdScannerState
            // The scanning flag drives barcode analysis in both directions. A null scanner makes
            // either call a no-op through the safe call.
            if (state.isScanning) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            Unit
        }

        4 -> {
            // Copies the identifier type and number from the state into the document label and
            // value.
            val screen = target as DorleTraPhotoCheckScreen
            val data = o as DorleTraPhotoCheckViewState
            (screen.binding!!.documentLabel as TextView).text = data.identifierType
            (screen.binding!!.documentValue as TextView).text = data.identifierNumber
            Unit
        }

        5 -> {
            // The screen is cast and no action follows, so this kind returns Unit with no effect
            // beyond the cast check.
            val screen = target as DorleTraStartingScreen
            Unit
        }

        6 -> {
            val screen = target as CDBeneficiaryDocumentMissingScreen
            // The smart cast lets the rest of the branch read the state's properties directly.
            o as ScannerState
            val doc = o.document
            val beneficiary = o.beneficiary
            // The state holds no fallback name: either way the beneficiary's name is shown.
            if (doc?.kind() == "MULTIPLE_DOCUMENTS") {
                (screen.binding!!.beneficiaryInfo as BeneficiaryInfoView)
                    .setBeneficiaryName(beneficiary?.name)
            } else {
                (screen.binding!!.beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(
                    beneficiary?.name
                )
            }
            (screen.binding!!.progressBar as LinearProgressIndicator).visibility =
                if (o.isLoading) View.VISIBLE else View.GONE
            // A beneficiary who already has an id number gets the message for a document already
            // in the system. A null beneficiary, or a null or blank id number, gets the plain
            // no-id message.
            if (!beneficiary?.idNumber.isNullOrBlank()) {
                screen.binding!!.idMessage.text = screen.getString(R.string.no_id_message_document_in_system)
            } else {
                screen.binding!!.idMessage.text = screen.getString(R.string.no_id_message)
            }
            Unit
        }

        7 -> {
            val screen = target as CDModifyIdScreen
            o as ScannerState
            val beneficiary = o.beneficiary
            // The spinner key comes from the scanned document's type when there is one, and from
            // the beneficiary's id type otherwise.
            val key = if (o.document == null) beneficiary?.idType else o.document.type
            // Converts the key into a spinner position, which setSelection uses on the next line.
            val index = screen.documentHelper.getDocumentOrder(key, false)
            (screen.binding!!.documentTypeSpinner as Spinner).setSelection(index)
            (screen.binding!!.beneficiaryInfo as BeneficiaryInfoView)
                .setBeneficiaryName(beneficiary?.name)
            (screen.binding!!.collectorInfo as CollectorInfoBinding).genderValue.text = beneficiary?.gender
            (screen.binding!!.collectorInfo as CollectorInfoBinding).dateOfBirthValue.text =
                beneficiary?.birthDate?.formatDateOnly()
            (screen.binding!!.collectorInfo as CollectorInfoBinding).phoneNumberValue.text = beneficiary?.phoneNumber
            Unit
        }

        8 -> {
            // Rebuilds three suggestion lists held by the screen from the state's beneficiaries,
            // then refills the surnames list from them. Each list is cleared before it is filled,
            // so the lists reflect only the latest state.
            val screen = target as CDSearchByScreen
            o as ScannerState
            val binding = screen.binding!!
            val data = screen.names
            val householdNames = screen.householdIds
            val named = screen.allSuggestions

            val loading = o.isLoading
            // While the state is loading, the progress bar is shown and all three search fields
            // are disabled. They are enabled again when loading ends.
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            (binding.enterNameEditText as AutoCompleteTextView).isEnabled = !loading
            (binding.enterPhoneNumberEditText as AutoCompleteTextView).isEnabled = !loading
            (binding.enterHouseholdIdEditText as AutoCompleteTextView).isEnabled = !loading

            // A null beneficiary list is treated as empty, which leaves every list below empty.
            val beneficiaries = o.beneficiaries ?: emptyList<Beneficiary>()

            // SEPARE a original lista nomeada
            named.clear()
            // Keeps beneficiaries that have at least one of a name, a birth date or a phone
            // number, so a beneficiary lacking all three never becomes a suggestion.
            named.addAll(
                beneficiaries.filter { beneficiary ->
                    !beneficiary.name.isNullOrBlank() ||
                        !beneficiary.birthDate.isNullOrBlank() ||
                        !beneficiary.phoneNumber.isNullOrBlank()
                },
            )

            // Gere a lista de nomes ÚNICOS
            data.clear()
            // Deduplicates by name, but the key gains a suffix when the id number is missing. For
            // example, two entries named "Ana" with id numbers share the key "Ana" and only the
            // first is kept, while an "Ana" without an id number gets the key "AnaidNumber" and
            // stays as a separate entry.
            data.addAll(
                named
                    .distinctBy { beneficiary ->
                        beneficiary.name + (if (!beneficiary.idNumber.isNullOrBlank()) "" else "idNumber")
                    },
            )

            // Cleared here so that the branch below fills it with the current state's entries
            // only.
            householdNames.clear()

            val showAllFiltered = true // no such setting in the build: the screen offers the unique names

            if (showAllFiltered) {
                // The household suggestions receive the deduplicated names list.
                householdNames.addAll(data)
            } else {
                householdNames.addAll(named)
            }
            // Gere a lista combinada
            val list = named.toSet().plus(
                householdNames.toSet(),
            ) as Iterable<Beneficiary>

            // Beneficiaries without a full name are dropped here. surnames is cleared first, so
            // it holds only the entries of the current state.
            val entries = list.mapNotNull { it.name }

            // Refilled from the combined list, one name per remaining beneficiary. Two distinct
            // beneficiaries with the same name add that name twice.
            screen.surnames.clear()
            screen.surnames.addAll(entries)
            Unit
        }

        9 -> {
            val screen = target as CGHouseholdScannerScreen
            o as CGHouseholdScannerState
            // The resume flag starts or stops barcode analysis. The calls do nothing while the
            // screen has no camera.
            if (o.resume) screen.scannerCamera?.startBarcodeAnalysis() else screen.scannerCamera?.stopBarcodeAnalysis()
            Unit
        }

        10 -> {
            // Sets up a camera scanner for the return screen on the given preview. The camera is
            // bound to the fragment's view lifecycle owner.
            val screen = target as CGReturnScannerScreen
            val preview = o as PreviewView
            val scanner = ScannerCamera(
                screen.requireContext(),
                screen.viewLifecycleOwner,
                preview,
            )
            // The wait finishes before the listeners are set and the scanner is stored on the
            // screen.
            scanner.awaitCameraProviderBinding()
            // Barcode reads and card codes go to two separate listeners that the screen already
            // holds.
            scanner.onBarcode = screen.scannerCodeReadListener
            scanner.onCode = screen.cardInsertedListener
            screen.cameraScanner = scanner
            Unit
        }

        11 -> {
            val screen = target as COCardScannerScreen
            // A scanned tag id is passed to the view model only when its state reports a cleared
            // error. Otherwise the tag is dropped and not kept for later.
            val tagId = o as String
            val data = screen.viewModel.state
            if (data.errorCleared) {
                // The second argument is passed as true.
                screen.viewModel.processCode(tagId, true)
            }
            Unit
        }

        12 -> {
            (target as ETFoodDistributionBasketScreen)
                .exit()
            Unit
        }

        13 -> {
            (target as ETFoodDistributionConfirmationScreen)
                .exit()
            Unit
        }

        14 -> {
            // Applies a ration scan state to the scanner and three views. For example, when the
            // state is not loading, not scanning and has the code "X", analysis stops, the
            // progress bar is hidden, the secondary button is shown and the status text shows "X".
            val screen = target as ETRationDistributionScannerScreen
            o as ETRationScanState
            val scannedCode = o.scannedCode
            val loading = o.isLoading
            val resume = o.isScanning
            // Analysis runs only while the state says it is scanning.
            if (resume) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            screen.binding!!.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            screen.binding!!.secondaryButton.visibility =
                if (!loading && !resume) View.VISIBLE else View.GONE
            // The status text is visible only when scanning has stopped and a code exists. The
            // text is set even when it is hidden.
            screen.binding!!.statusText.visibility = if (!resume && scannedCode != null) View.VISIBLE else View.GONE
            screen.binding!!.statusText.text = scannedCode
            Unit
        }

        15 -> {
            (target as ETRationDistributionScreen).resetScanState()
            Unit
        }

        16 -> {
            // Sets up a camera scanner for the card screen on the given preview, and wires both
            // kinds of read to card-number validation.
            val screen = target as JOCardScannerScreen
            val preview = o as PreviewView
            val scanner = ScannerCamera(
                screen.requireContext(),
                screen.viewLifecycleOwner,
                preview,
            )
            scanner.awaitCameraProviderBinding()
            // A barcode passes its code field and a plain code passes itself. Both run
            // validateCardNumber with true inside launchLoadingSingular.
            scanner.onBarcode = { b -> screen.viewModel.launchLoadingSingular { screen.viewModel.validateCardNumber(b.code, true) } }
            scanner.onCode = { c -> screen.viewModel.launchLoadingSingular { screen.viewModel.validateCardNumber(c, true) } }
            // Stored only after the listeners are in place, so the screen never holds a scanner
            // without handlers.
            screen.scanner = scanner
            Unit
        }

        17 -> {
            // Pushes the SMS request state into the loading indicator, the document number, the
            // offline notice and the description.
            val screen = target as JOSimCardSMSCodeRequestScreen
            val data = o as JOSimCardSMSCodeRequestViewState
            (screen.binding!!.progressBar as ProgressBar).visibility =
                if (data.isLoading) View.VISIBLE else View.GONE
            (screen.binding!!.documentValue as TextView).text = data.documentNumber
            (screen.binding!!.offlineMessage as TextView).visibility =
                if (!data.isOnline) View.VISIBLE else View.GONE
            (screen.binding!!.description as TextView).text =
                Html.fromHtml(
                    (screen.binding!!.description as TextView).context.getString(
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
            // Analysis starts only when the state resumes and the chosen scanner method is the
            // camera. Any other method stops camera analysis even while resuming.
            if (o.resume && o.scannerType == ScannerMethodType.CAMERA) {
                screen.scannerCamera?.startBarcodeAnalysis()
            } else {
                screen.scannerCamera?.stopBarcodeAnalysis()
            }
            Unit
        }

        19 -> {
            val screen = target as LBCardVerificationSuccessScreen
            o as Boolean
            // Uses copy so that only distributeButtonEnabled changes and every other field of the
            // current state keeps its value.
            screen.viewModel.value = screen.viewModel.value.copy(distributeButtonEnabled = o)
            Unit
        }

        20 -> {
            // Sets up the document scanner's camera on the given preview.
            val screen = target as MGDocumentScannerScreen
            val preview = o as PreviewView
            val scanner = ScannerCamera(
                screen.requireContext(),
                screen.viewLifecycleOwner,
                preview,
            )
            // This branch waits with awaitCameraProvider, and then hands barcodes to a callback
            // object built around the screen.
            scanner.awaitCameraProvider()
            scanner.onBarcode = MGDocumentScannerCallback(screen)
            screen.scanner = scanner
            Unit
        }

        21 -> {
            val screen = target as MGHouseholdScannerScreen
            o as MGHouseholdScannerState
            // Camera readiness decides whether analysis runs.
            if (o.isCameraReady) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            Unit
        }

        22 -> {
            (target as MLScopecardsBaseScreen).onBackPressed()
            Unit
        }

        23 -> {
            // Fills the confirmation screen from the scopecard state: a success message, the
            // collector's name and document, the scopecard number, and the witness list.
            val screen = target as MLScopecardsConfirmationScreen
            o as ScopecardsState
            screen.binding!!.message.text = screen.getString(R.string.card_successfully_distributed)
            (screen.binding!!.collectorInfo as ConfirmationScreenItem).setName(o.beneficiary?.name)

            // With an attached document, the label comes from its type and the value from its
            // number. Otherwise the label follows the beneficiary's document key and the value is
            // the scanned document.
            if (o.beneficiaryDocument != null) {
                // A null document type is passed on as an empty string.
                val document = screen.documentHelper.getDocumentByKey(o.beneficiaryDocument.type.orEmpty())
                document.value = o.beneficiaryDocument.value
                (screen.binding!!.collectorInfo as ConfirmationScreenItem).addLine(document.label, document.value)
            } else {
                val document = screen.documentHelper
                    .getDocumentByKey(o.beneficiary?.idType.orEmpty())
                (screen.binding!!.collectorInfo as ConfirmationScreenItem).addLine(document.label, o.scannedDocument)
            }
            (screen.binding!!.collectorInfo as ConfirmationScreenItem).addLine(
                screen.requireContext().getString(R.string.scopecard_number),
                o.paymentInstrument?.scopecardNumber,
            )

            val witnesses = o.witnesses
            // A null or empty witness list hides the list, and none of the adapter or decoration
            // work below runs.
            if (witnesses.isNullOrEmpty()) {
                (screen.binding!!.witnessesInfoRecyclerView as RecyclerView).visibility = View.GONE
            } else {
                (screen.binding!!.witnessesInfoRecyclerView as RecyclerView).visibility = View.VISIBLE
                val drawable =
                    screen.requireContext().getDrawable(R.drawable.background_divider_24dp)
                val dividerDecoration = DividerDecoration(drawable)
                val recyclerView = screen.binding!!.witnessesInfoRecyclerView as RecyclerView
                // The divider is added only when no DividerDecoration is attached yet. Without
                // this check, every new state would add another divider to the same view.
                if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is DividerDecoration }) {
                    recyclerView.addItemDecoration(
                        dividerDecoration,
                    )
                }
                // A new adapter is created on each state, sized by the witness count, and attached
                // before the list is submitted.
                val adapter =
                    WitnessAdapter(witnesses.size, screen.documentHelper)
                (screen.binding!!.witnessesInfoRecyclerView as RecyclerView).setAdapter(adapter)
                adapter.submitList(witnesses)
            }

            Unit
        }

        24 -> {
            val screen = target as MLScopecardsWitnessesListScreen
            o as ScopecardsState
            val witnesses = o.witnesses
            screen.witnessesAdapter?.submitList(witnesses)
            // The minimum witness count comes from the distribution configuration.
            val minWitnesses = screen.configuration.configuration.distribution.witnesses.count
            // The proceed button and the alternate button are shown in turn: exactly one of them
            // is visible, depending on this result.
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
            // Fills the SIM card confirmation screen. It has the same document and witness
            // handling as the scopecard confirmation, plus a flow-dependent message and the
            // distributor's name.
            val screen = target as MLSimcardsConfirmationScreen
            o as SimcardsScreenData
            screen.binding!!.message.text = when (screen.authSessionSource.getFlow()) {
                // The card message is used only in the cards distribution flow. Every other flow
                // gets the payment instrument message.
                FlowType.CARDS_DISTRIBUTION -> screen.getString(R.string.card_successfully_distributed)
                else -> screen.getString(R.string.pi_successfully_distributed)
            }
            (screen.binding!!.collectorInfo as ConfirmationScreenItem).setName(o.beneficiary?.name)
            if (o.beneficiaryDocument != null) {
                val document = screen.documentHelper.getDocumentByKey(o.beneficiaryDocument.idType)
                document.value = o.beneficiaryDocument.idNumber
                (screen.binding!!.collectorInfo as ConfirmationScreenItem).addLine(document.label, document.value)
            } else {
                // singleOrNull gives null when no personal document matches the collector id, and
                // also when more than one does.
                val personalDocument = o.beneficiary?.personalDocuments?.singleOrNull { it.idNumber == o.collectorId }
                (screen.binding!!.collectorInfo as ConfirmationScreenItem).addLine(
                    screen.documentHelper
                        .getDocumentByKey((o.beneficiary?.idType ?: personalDocument?.idType).orEmpty())
                        .label,
                    o.collectorId,
                )
            }
            val witnesses = o.witnesses
            if (witnesses.isNullOrEmpty()) {
                (screen.binding!!.witnessesInfoRecyclerView as RecyclerView).visibility = View.GONE
            } else {
                (screen.binding!!.witnessesInfoRecyclerView as RecyclerView).visibility = View.VISIBLE
                val drawable =
                    screen.requireContext().getDrawable(R.drawable.background_divider_24dp)
                val itemDecoration = DividerDecoration(drawable)
                val recyclerView = screen.binding!!.witnessesInfoRecyclerView as RecyclerView
                // The same guard as in the scopecard screen keeps a single divider across repeated
                // states.
                if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is DividerDecoration }) {
                    recyclerView.addItemDecoration(
                        itemDecoration,
                    )
                }
                val adapter =
                    WitnessAdapter(witnesses.size, screen.documentHelper)
                (screen.binding!!.witnessesInfoRecyclerView as RecyclerView).setAdapter(adapter)
                adapter.submitList(witnesses)
            }
            val user = screen.authSessionSource
            // The distributor shown is the user of the current auth session, not a value from the
            // state.
            val distributor = user.getUserFullName()
            (screen.binding!!.distributorInfo as ConfirmationScreenItem).setName(distributor)
            Unit
        }

        27 -> {
            // Applies the SIM card scan state to the camera analysis and the manual entry
            // controls.
            val scr = target as MLSimcardsDistributionScannerScreen
            val data = o as SimcardsScreenData
            val type = data.scanType
            val loading = data.isLoading
            // The screen scans by camera only (it holds no scanner view type, scanned code or flash
            // group): analysis runs while nothing loads.
            if (!loading) {
                // Analysis resumes once loading ends and pauses while loading. A null scanner
                // ignores both calls.
                scr.scanner?.startBarcodeAnalysis()
            } else {
                scr.scanner?.stopBarcodeAnalysis()
            }

            // A card-mailer scan hides manual entry, and other scans show it instead.
            if (type === ScanType.CARD_MAILER_SCAN) {
                scr.binding!!.codeInput.visibility = View.GONE
                scr.binding!!.okButton.visibility = View.GONE
            } else {
                scr.binding!!.codeInput.visibility = View.VISIBLE
                scr.binding!!.okButton.visibility = View.VISIBLE
            }
            Unit
        }

        28 -> {
            // Refreshes the witness list, then shows the proceed button or the alternate button
            // depending on the count.
            val screen = target as MLSimcardsWitnessesListScreen
            o as SimcardsScreenData
            val witnesses = o.witnesses
            screen.witnessesAdapter?.submitList(witnesses)
            val minWitnesses = screen.configuration.configuration.distribution.witnesses.count
            // The minimum comes from the configuration, and the two buttons below always have
            // opposite visibility.
            val displayButton = witnesses?.size ?: 0 >= (minWitnesses ?: 1)
            (screen.binding!!.proceedBtn as Button).setVisibility(if (displayButton) View.VISIBLE else View.GONE)
            (screen.binding!!.dravoDorBtn as TextView).setVisibility(if (displayButton) View.GONE else View.VISIBLE)
            Unit
        }

        else -> {
            // Any kind without its own branch lands here, so this target must be the phone number
            // update scanner screen.
            val screen = target as MZPhoneNumberUpdateCardScannerScreen
            o as MZPhoneNumberUpdateCardScannerViewState
            // The resume flag starts or stops analysis on the screen's barcode scanner. A null
            // scanner makes both calls do nothing.
            if (o.resume) {
                screen.barcodeScanner?.startBarcodeAnalysis()
            } else {
                screen.barcodeScanner?.stopBarcodeAnalysis()
            }
            Unit
        }
    }
}
