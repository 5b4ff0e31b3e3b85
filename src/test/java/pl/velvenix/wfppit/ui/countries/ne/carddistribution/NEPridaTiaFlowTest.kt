/*
 * Drives the card distribution flow end to end under Robolectric, starting each test from a
 * freshly started backend, a sign-in at one site with scope cards, a completed sync and the flow's
 * verify-method screen opened from its home tile. From there the tests click views found by id in
 * MainActivity and check the navigation destination, snackbar text, stored distribution rows and,
 * in one test, what a sync leaves behind. Searches, database reads and navigation finish
 * asynchronously, so waitFor and waitUntil poll before each check. pickByName and
 * openTheCardScanner reach the collector screen and the card scanner, and stop tears down in order
 * after each test.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution

import android.Manifest
import android.os.Looper
import android.widget.EditText
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import pl.velvenix.database.types.BoxTabEntity
import com.google.android.material.chip.Chip
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.fragment.app.Fragment
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByCollectorScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.waitUntil

/**
 * Niger's aissa, synced at Yantala school for scope cards, opens the card distribution from the home
 * grid: the beneficiary found by name (their household then chosen) or their household's number typed
 * in the scanner, on the collector screen (or their personal ID typed: straight to the card step), where the card waiting for the household lets it go on:
 * the card step takes that card scanned (no other), it is handed out, confirmed and sent at sync.
 */
@RunWith(RobolectricTestRunner::class)
class NEPridaTiaFlowTest {

    /**
     * Started as a field initializer, so every test instance gets its own backend, which stop
     * shuts down.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so the session storage is looked up through the provider on every read instead of
     * being held in a field.
     */
    private val session get() = app.appComponent.sessionStorageProvider.get()
    /**
     * Set in openTheFlow from the activity that openHomeTile returns; every view lookup and
     * destination check goes through it.
     */
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        // The camera permission is granted on the shadow application before any screen of the flow
        // is opened.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Sign-in and the first sync are suspend calls; running them blocking means the tile is
        // tapped only once the site's data is synced.
        runBlocking {
            signInAtSite(backend, "aissa.moussa@example.org", "aissa-pass", PaymentInstrumentSubType.SCOPECARD, "ne-site-1")
            syncInFlow()
        }
        // Every test begins on the verify-method screen, so the tile must lead there before the
        // test body runs.
        main = openHomeTile(R.id.pridaTiaBtn)
        waitFor(R.id.nePridaTiaVerifyMethodScreen)
    }

    @After
    fun stop() {
        // The activity is finished and the main looper idled so its teardown runs while the
        // databases and backend are still open.
        main.finish()
        shadowOf(Looper.getMainLooper()).idle()
        app.appComponent.pit2DatabaseProvider.get().close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    private fun waitFor(destination: Int) {
        // Polls for up to 5000 until the destination is current.
        waitUntil(5000) { main.getNavController().currentDestination?.id == destination }
        // Entry names are compared instead of raw ids, so a failure names both screens; if no
        // destination is current the !! throws.
        assertEquals(main.resources.getResourceEntryName(destination),
            main.resources.getResourceEntryName(main.getNavController().currentDestination!!.id))
    }

    /**
     * Looks one level below the activity's fragments, in their child managers, and needs exactly
     * one fragment of type T; none or several make single() throw.
     */
    private inline fun <reified T : Fragment> screen(): T =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    /**
     * Null while no snackbar is on screen, which is what the polling in the tests waits on.
     */
    private fun snackbar() = main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The name typed in the search, the one match picked; the collector screen offers their household. */
    private fun pickByName(name: String): Spinner {
        main.findViewById<View>(R.id.searchByNameBtn).performClick()
        waitFor(R.id.neSearchByBeneficiaryNameScreen)
        val search = main.findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        // The suggestions are loaded once the adapter holds three entries, as the synced data
        // gives here; typing before that could filter an empty list.
        waitUntil(5000) { search.adapter.count == 3 }
        search.setText(name)
        // The typed name must narrow the suggestions to a single match before it is picked.
        waitUntil(5000) { search.adapter.count == 1 }
        // The click listener is called directly for position 0, the one remaining suggestion.
        search.onItemClickListener.onItemClick(null, null, 0, 0)
        waitFor(R.id.neSearchByCollectorScreen)
        // Returned so callers choose a household; index 0 is not a household, so callers select
        // index 1.
        return main.findViewById(R.id.selectBeneficiarySpinner)
    }

    @Test
    fun theHouseholdOfTheOneFoundByNameHasItsCardWaiting() {
        val households = pickByName("amina")
        // Index 1 is the first household; its label joins the household name and its members'
        // names.
        assertEquals("Household Issoufou: Amina Issoufou, Moussa Issoufou", households.adapter.getItem(1))
        households.setSelection(1)
        idleFrames() // the spinner tells its listener of the choice on its next layout
        // Proceed becomes visible only after the household's waiting card is found, so it is
        // polled rather than checked at once.
        waitUntil(5000) { main.findViewById<View>(R.id.proceedBtn).visibility == View.VISIBLE }
    }

    @Test
    fun aHouseholdWithNoCardIsToldSo() {
        val households = pickByName("fatouma")
        // The same selection for a household with no card: a snackbar says so and Proceed stays
        // hidden.
        households.setSelection(1)
        idleFrames()
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("No card waits for this household",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertFalse(main.findViewById<View>(R.id.proceedBtn).visibility == View.VISIBLE)
    }

    @Test
    fun theHouseholdNumberTypedInTheScannerOffersItsMembersAnUnknownOneIsRefused() {
        main.findViewById<View>(R.id.scanHouseholdBtn).performClick()
        waitFor(R.id.neSearchByScannerScreen)
        // The scanner screen's beneficiary list must be loaded before a typed household number is
        // checked against it.
        waitUntil(5000) { screen<NESearchByScannerScreen>().viewModel.beneficiariesList.value != null }
        // A blank code keeps OK disabled, so only a non-blank code can be submitted.
        main.findViewById<EditText>(R.id.codeInput).setText(" ")
        assertFalse(main.findViewById<View>(R.id.okBtn).isEnabled)
        main.findViewById<EditText>(R.id.codeInput).setText("NE-HH-9999")
        main.findViewById<View>(R.id.okBtn).performClick()
        // An unknown household number leaves the scanner screen current and shows a snackbar
        // naming the number.
        waitUntil(5000) { snackbar() != null }
        assertEquals("The household NE-HH-9999 is not among the site's households", snackbar())

        // A known number goes to the collector screen, whose spinner lists an empty first entry,
        // then each member as "name - household name".
        main.findViewById<EditText>(R.id.codeInput).setText("NE-HH-2001")
        main.findViewById<View>(R.id.okBtn).performClick()
        waitFor(R.id.neSearchByCollectorScreen)
        val members = main.findViewById<Spinner>(R.id.selectBeneficiarySpinner)
        assertEquals(listOf("", "Amina Issoufou - Issoufou", "Moussa Issoufou - Issoufou"), (0 until members.adapter.count).map { members.adapter.getItem(it) })
        waitUntil(5000) { main.findViewById<View>(R.id.proceedBtn).visibility == View.VISIBLE }
    }

    /** Amina's household chosen (and what the collector screen is given first), Proceed opens the card step, whose card opens the scanner. */
    private fun openTheCardScanner(onTheCollectorScreen: () -> Unit = {}) {
        // The first household is selected; idleFrames lets the spinner tell its listener, after
        // which Proceed is polled for.
        pickByName("amina").setSelection(1)
        idleFrames()
        waitUntil(5000) { main.findViewById<View>(R.id.proceedBtn).visibility == View.VISIBLE }
        // Runs while the collector screen is current and before Proceed, so what a caller adds
        // there, such as a witness or an edited ID, is carried into the card step.
        onTheCollectorScreen()
        main.findViewById<View>(R.id.proceedBtn).performClick()
        waitFor(R.id.neDistributionStatusBeneficiariesInterviewsScreen)
        // The card row opens the same scanner screen used for household numbers, here to read the
        // card.
        main.findViewById<View>(R.id.cardLayout).performClick()
        waitFor(R.id.neSearchByScannerScreen)
    }

    /**
     * Returns without waiting; callers poll for the snackbar or destination that follows.
     */
    private fun typeCode(code: String) {
        main.findViewById<EditText>(R.id.codeInput).setText(code)
        main.findViewById<View>(R.id.okBtn).performClick()
    }

    @Test
    fun theHouseholdsCardScannedIsHandedOutWithItsWitnessConfirmedAndSentAtSync() {
        openTheCardScanner {
            // The witness is added from the collector screen: the first click opens the witness
            // list, the second its form.
            main.findViewById<View>(R.id.dravoDorBtn).performClick()
            waitFor(R.id.neDistributionStatusWitnessScreen)
            main.findViewById<View>(R.id.dravoDorBtn).performClick()
            waitFor(R.id.neSearchByDravoDorScreen)
            main.findViewById<EditText>(R.id.witnessNameEditText).setText("Ibrahim")
            main.findViewById<EditText>(R.id.witnessLastNameEditText).setText("Sani")
            main.findViewById<EditText>(R.id.documentNumberEditText).setText("NE-W-01")
            main.findViewById<View>(R.id.addBtn).performClick()
            waitFor(R.id.neDistributionStatusWitnessScreen)
            // The witness list must hold the one witness before the callback returns and Proceed
            // is clicked.
            waitUntil(5000) { main.findViewById<RecyclerView>(R.id.witnessesRecyclerView).adapter!!.itemCount == 1 }
        }
        // The card kept for this household, typed as a code, returns to the card step, which then
        // shows the scanned-card row.
        typeCode("5270000000000001")
        waitFor(R.id.neDistributionStatusBeneficiariesInterviewsScreen)
        waitUntil(5000) { main.findViewById<View>(R.id.cardScannedLayout).visibility == View.VISIBLE }
        // The yes chip must be selected before Distribute is clicked.
        main.findViewById<Chip>(R.id.yesChip).performClick()
        main.findViewById<View>(R.id.distributeBtn).performClick()
        waitFor(R.id.nePridaTiaConfirmationScreen)
        assertEquals("The card is handed out", main.findViewById<TextView>(R.id.message).text.toString())
        val pit2 = app.appComponent.pit2DatabaseProvider.get()
        // Exactly one distribution is stored, with the beneficiary, household and scanned barcode.
        assertEquals(listOf(Triple("b-ne-1", "ne-hh-1", "5270000000000001")),
            runBlocking { pit2.distributionDao().getAll() }.map { Triple(it.beneficiaryId, it.householdId, it.barcode) })
        // The witness is stored with that distribution and read back as first name, last name and
        // ID number.
        assertEquals(listOf("Ibrahim Sani NE-W-01"),
            runBlocking { pit2.distributionDao().getAllWhole() }.single().witnesses!!.map { "${it.firstName} ${it.lastName} ${it.idNumber}" })

        // The flow is set to card distribution only around the sync call and set back to
        // NOT_SELECTED afterwards.
        runBlocking {
            session.setFlow(FlowType.CARDS_DISTRIBUTION)
            app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
            session.setFlow(FlowType.NOT_SELECTED)
        }
        // After the sync no local distribution remains and the card's box tab reads DISTRIBUTED.
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
        assertEquals(BoxTabEntity.DISTRIBUTED, runBlocking { pit2.boxTabDao().getItemByBarcode("5270000000000001") }!!.boxTab)

        // OK on the confirmation returns to the verify-method screen, ready for the next
        // beneficiary.
        main.findViewById<View>(R.id.okBtn).performClick()
        waitFor(R.id.nePridaTiaVerifyMethodScreen)
    }

    @Test
    fun aCardNotKeptForTheHouseholdIsRefused() {
        openTheCardScanner()
        // A card other than the household's gives a snackbar naming it, and the scanner screen
        // stays current.
        typeCode("NE-SC-9999")
        waitUntil(5000) { snackbar() != null }
        assertEquals("The card NE-SC-9999 is not the one kept for this household", snackbar())
        assertEquals(R.id.neSearchByScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theIdReadOnTheCollectorScreenMakesItsHolderTheCollectorAnIdNoMemberHoldsIsRefused() {
        pickByName("amina").setSelection(1)
        idleFrames()
        waitUntil(5000) { main.findViewById<View>(R.id.proceedBtn).visibility == View.VISIBLE }
        // The ID row opens the scanner screen; an ID held by no household member is refused with a
        // snackbar.
        main.findViewById<View>(R.id.verifyIdLayout).performClick()
        waitFor(R.id.neSearchByScannerScreen)
        typeCode("NE-9999")
        waitUntil(5000) { snackbar() != null }
        assertEquals("No member of the household holds the ID NE-9999", snackbar())

        // A member's ID returns to the collector screen with that member, b-ne-2, as the
        // collector.
        typeCode("NE-2002")
        waitFor(R.id.neSearchByCollectorScreen)
        assertEquals("b-ne-2", screen<NESearchByCollectorScreen>().viewModel.collector().id)
    }

    @Test
    fun theIdTypedOnTheIdFormIsTheCollectorsOnTheConfirmation() {
        openTheCardScanner {
            // The ID form opens filled with the collector's current ID; the edited value is saved
            // and returns to the collector screen.
            main.findViewById<View>(R.id.addIdBtn).performClick()
            waitFor(R.id.neModifyIdScreen)
            assertEquals("NE-2001", main.findViewById<EditText>(R.id.documentNumberEditText).text.toString())
            main.findViewById<EditText>(R.id.documentNumberEditText).setText("NE-2001-B")
            main.findViewById<View>(R.id.saveBtn).performClick()
            waitFor(R.id.neSearchByCollectorScreen)
        }
        typeCode("5270000000000001")
        waitFor(R.id.neDistributionStatusBeneficiariesInterviewsScreen)
        waitUntil(5000) { main.findViewById<View>(R.id.cardScannedLayout).visibility == View.VISIBLE }
        main.findViewById<Chip>(R.id.yesChip).performClick()
        main.findViewById<View>(R.id.distributeBtn).performClick()
        waitFor(R.id.nePridaTiaConfirmationScreen)
        // The edited ID, not the first one, is among the collector's texts on the confirmation.
        assertTrue(texts(main.findViewById(R.id.collectorInfo)).contains("NE-2001-B"))
    }

    @Test
    fun theCollectorsPersonalIdFindsTheirHouseholdsCardWhichIsHandedOutAnIdNoOneHoldsIsRefused() {
        // The personal-ID path starts from the verify-method screen and skips the search; an ID no
        // beneficiary of the site holds is refused.
        main.findViewById<View>(R.id.personalIdBtn).performClick()
        waitFor(R.id.nePersonalIdVerifyScannerScreen)
        typeCode("NE-9999")
        waitUntil(5000) { snackbar() != null }
        assertEquals("No beneficiary of the site holds the ID NE-9999", snackbar())

        // A known ID opens that holder's beneficiary screen, whose card row leads to the same
        // scanner for the household's card.
        typeCode("NE-2002")
        waitFor(R.id.nePersonalIdBeneficiaryScreen)
        main.findViewById<View>(R.id.cardLayout).performClick()
        waitFor(R.id.nePersonalIdVerifyScannerScreen)
        typeCode("5270000000000001")
        waitFor(R.id.nePersonalIdBeneficiaryScreen)
        waitUntil(5000) { main.findViewById<View>(R.id.cardScannedLayout).visibility == View.VISIBLE }
        main.findViewById<Chip>(R.id.yesChip).performClick()
        main.findViewById<View>(R.id.distributeBtn).performClick()
        waitFor(R.id.nePridaTiaConfirmationScreen)
        assertTrue(texts(main.findViewById(R.id.collectorInfo)).contains("NE-2002"))
        // The ID holder is stored as the beneficiary, with the household whose card was handed
        // out.
        assertEquals(listOf(Triple("b-ne-2", "ne-hh-1", "5270000000000001")),
            runBlocking { app.appComponent.pit2DatabaseProvider.get().distributionDao().getAll() }.map { Triple(it.beneficiaryId, it.householdId, it.barcode) })
    }

    /** Amina's ID number is on Fatouma's record too: who collects is asked; Fatouma's household has no card. */
    @Test
    fun anIdTwoBeneficiariesHoldAsksWhichOfThemCollects() {
        main.findViewById<View>(R.id.personalIdBtn).performClick()
        waitFor(R.id.nePersonalIdVerifyScannerScreen)
        // An ID on two records opens a screen listing both holders as radio buttons, in this
        // order.
        typeCode("NE-2001")
        waitFor(R.id.nePersonalIdMultipleBeneficiariesScreen)
        val holders = main.findViewById<RadioGroup>(R.id.beneficiariesGroup)
        assertEquals(listOf("Amina Issoufou", "Fatouma Hamani"), texts(holders))

        // The second holder's household has no card, so confirming gives the no-card snackbar and
        // the screen stays put.
        holders.getChildAt(1).performClick()
        main.findViewById<View>(R.id.confirmBtn).performClick()
        waitUntil(5000) { snackbar() != null }
        assertEquals("No card waits for this household", snackbar())

        // The same radio group is reused: choosing the first holder and confirming reaches the
        // beneficiary screen.
        holders.getChildAt(0).performClick()
        main.findViewById<View>(R.id.confirmBtn).performClick()
        waitFor(R.id.nePersonalIdBeneficiaryScreen)
    }
}
