/*
 * Drives the SIM-card distribution flow end to end under Robolectric, with the same sign-in,
 * seeding and teardown pattern as the scope-card test but with the SIMCARD subtype and household
 * ml-hh-2. findByName waits for both suggestions, types a prefix that must narrow them to exactly
 * one, and lands on the collector screen. verifyFatoumata then scans the national ID on record and
 * proceeds to the card scanner. The tests cover a successful hand-out, editing an existing ID,
 * adding an ID for a collector who has none, and refusing a card already handed out.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.boxItem
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.snackbarText
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.tap
import pl.velvenix.wfppit.waitFor
import pl.velvenix.wfppit.waitUntil

/**
 * Mali's amadou gives SIM cards from the home grid's cards tile at Lafiabougou school: he finds the
 * beneficiary by name, verifies the ID they show by its scan and gives them the SIM card the scanner
 * reads, kept on the device; or he edits her ID on the ID form, which the collector step then shows.
 */
@RunWith(RobolectricTestRunner::class)
class MLSimcardsDistributionFlowTest {

    /**
     * Started for each test instance and stopped in stop after both databases close.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        runBlocking {
            signInAtSite(backend, "amadou.traore@example.org", "amadou-pass", PaymentInstrumentSubType.SIMCARD, "ml-site-1", FlowType.NOT_SELECTED)
            // Both SIM items sit in household ml-hh-2 and box BOX-ML-SIM-01. The one ending 0001
            // can be handed out; the one ending 0009 is already DISTRIBUTED.
            pit2.boxTabDao().insertItems(listOf(
                boxItem("i-ml-sim-1", "ML-SIM-0001", ItemSubTypeEntity.SIMCARD, BoxTabEntity.FOR_DISTRIBUTION, "ml-hh-2", "BOX-ML-SIM-01"),
                boxItem("i-ml-sim-9", "ML-SIM-0009", ItemSubTypeEntity.SIMCARD, BoxTabEntity.DISTRIBUTED, "ml-hh-2", "BOX-ML-SIM-01")))
            val beneficiaries = BeneficiariesRepository(app.appComponent.pitDatabaseProvider.get().beneficiaryDao())
            val diarra = listOf(HouseholdMembership("ml-hh-2", "Diarra", ""))
            // The national ID appears both as the ID fields and in the document list. ML-2001 is
            // the code verifyFatoumata scans and the value the ID form opens with.
            beneficiaries.saveBeneficiary(Beneficiary("b-ml-3", "Fatoumata Diarra", "Fatoumata", "Diarra", diarra,
                null, null, null, "NATIONAL_ID", "ML-2001", listOf(PersonalDocument("NATIONAL_ID", "ML-2001")), null, true))
            // No ID type, number or documents, which is what the add-ID test relies on.
            beneficiaries.saveBeneficiary(Beneficiary("b-ml-4", "Moussa Diarra", "Moussa", "Diarra", diarra,
                null, null, null, null, null, emptyList(), null, false))
        }
        main = openHomeTile(R.id.pridaTiaBtn)
    }

    @After
    fun stop() {
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * Scoped to the flow graph's back stack entry, so the test reads the same state that the
     * flow's screens share.
     */
    private val viewModel: MLSimcardsDistributionViewModel
        get() = ViewModelProvider(main.getNavController().getBackStackEntry(R.id.ml_sim_cards_distribution_flow_navigation))[MLSimcardsDistributionViewModel::class.java]

    private fun scan(code: String) {
        // Waits for the scanner destination before taking the screen, then calls its onCode
        // callback directly.
        main.waitFor(R.id.mlSimcardsDistributionScannerScreen)
        main.screen<MLSimcardsDistributionScannerScreen>().scanner!!.onCode!!(code)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The beneficiary found by the name typed: on to the collector step. */
    private fun findByName(typed: String = "fatou") {
        main.waitFor(R.id.mlSimcardsSearchByScreen)
        val name = main.findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        // Waits until both seeded beneficiaries are suggestions before typing.
        waitUntil(5_000, moveClock = false) { viewModel.currentScreenData.suggestions.size == 2 }
        name.setText(typed)
        // The typed prefix must match exactly one suggestion. For example, the default matches
        // only the first beneficiary and "mous" only the second.
        waitUntil(5_000, moveClock = false) { name.adapter?.count == 1 }
        name.onItemClickListener.onItemClick(null, null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        main.waitFor(R.id.mlSimcardsSearchByCollectorScreen)
    }

    /** Fatoumata found by name, her national ID scanned: on to her SIM card's scan. */
    private fun verifyFatoumata() {
        findByName()
        // The proceed button stays hidden until the ID has been verified by a scan.
        assertEquals(View.GONE, main.findViewById<View>(R.id.proceedBtn).visibility)
        main.findViewById<View>(R.id.verifyIdLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        scan("ML-2001")
        // A successful ID scan returns to the collector screen, where proceed now works.
        main.waitFor(R.id.mlSimcardsSearchByCollectorScreen)
        main.findViewById<View>(R.id.proceedBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSimCardIsGivenToTheBeneficiaryFoundByName() {
        verifyFatoumata()

        // After a successful hand-out, the flow goes back to the name search rather than to a
        // confirmation screen.
        scan("ML-SIM-0001")
        main.waitFor(R.id.mlSimcardsSearchByScreen)

        // Exactly one row, linking the SIM barcode to the beneficiary, household and site seeded
        // above.
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        assertEquals(listOf("ML-SIM-0001", "b-ml-3", "ml-hh-2", "ml-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))
    }

    @Test
    fun theIdTypedOnTheIdFormIsWhatTheCollectorStepShows() {
        findByName()
        main.findViewById<View>(R.id.idLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.waitFor(R.id.mlSimcardsModifyIdScreen)
        val form = main.screen<MLSimcardsModifyIdScreen>().binding!!
        // The form opens filled with the number on record.
        assertEquals("ML-2001", form.documentNumberEditText.text.toString())

        // Selection is by ordinal, so the spinner's order must match Document's declaration order.
        form.documentTypeSpinner.setSelection(Document.PASSPORT.ordinal)
        form.documentNumberEditText.setText("ML-P-4417")
        form.saveBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        main.waitFor(R.id.mlSimcardsSearchByCollectorScreen)
        // The screen shows the display label "Passport", while the view model keeps the enum name
        // PASSPORT.
        assertEquals("Passport", main.screen<MLSimcardsSearchByCollectorScreen>().binding!!.idType.text.toString())
        val collector = viewModel.currentScreenData.beneficiary!!
        // The same beneficiary id is kept; only the ID type and number change.
        assertEquals(listOf("b-ml-3", "PASSPORT", "ML-P-4417"), listOf(collector.id, collector.idType, collector.idNumber))
    }

    @Test
    fun aCollectorWithoutAnIdIsGivenOneOnTheIdFormThenHisSimCard() {
        findByName("mous")
        assertEquals(View.GONE, main.findViewById<View>(R.id.proceedBtn).visibility)
        main.tap(R.id.addIdBtn)
        main.waitFor(R.id.mlSimcardsModifyIdScreen)
        val form = main.screen<MLSimcardsModifyIdScreen>().binding!!
        // Only the number is filled in, so the document type stays at the spinner's initial
        // selection.
        form.documentNumberEditText.setText("ML-2044")
        form.saveBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        main.waitFor(R.id.mlSimcardsSearchByCollectorScreen)
        // Once an ID exists after saving, the verify entry is shown and can be tapped.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.verifyIdLayout).visibility)
        main.tap(R.id.verifyIdLayout)
        // Scans the number just typed on the form.
        scan("ML-2044")
        main.waitFor(R.id.mlSimcardsSearchByCollectorScreen)
        main.tap(R.id.proceedBtn)
        scan("ML-SIM-0001")
        main.waitFor(R.id.mlSimcardsSearchByScreen)

        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        // The row goes to the beneficiary who had no ID before the form.
        assertEquals(listOf("ML-SIM-0001", "b-ml-4"), listOf(distribution.barcode, distribution.beneficiaryId))
    }

    @Test
    fun aSimCardAlreadyHandedOutIsRefused() {
        verifyFatoumata()

        // This barcode is seeded as DISTRIBUTED.
        scan("ML-SIM-0009")

        assertEquals("This beneficiary has already received a card", snackbarText(main))
        // The flow stays on the scanner, and the empty table below shows that nothing was
        // recorded.
        assertEquals(R.id.mlSimcardsDistributionScannerScreen, main.getNavController().currentDestination?.id)
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
    }
}
