/*
 * Robolectric tests for the distribute flow. Before each test, openTheFlow prepares the device,
 * grants the camera permission, points the session at a fresh backend and signs in. It then
 * inserts two BOX-0301 items into the pit-2 database, one for distribution and one already
 * distributed, saves one beneficiary into the other database, sets the session's instrument
 * subtype and site, and opens the flow from its home tile. Tests move through the screens by
 * clicks and through the nav controller, read state through the BaseDistributeViewModel scoped to
 * the flow's graph, and check results in the rows the databases hold.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.clicks.DistributeFlowFragment
import app.distribution.model2.ItemEntity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.database.types.ItemTypeEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.VerificationMethodSetting
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel
import pl.velvenix.wfppit.waitUntil

/**
 * Somalia's abdi distributes cards through the generic distribute flow: he finds the beneficiary by
 * name and gives them a card of BOX-0301, read by the distribute scanner's camera (the code handed
 * to the scanner's camera callback as a read frame would) or typed into its field.
 */
@RunWith(RobolectricTestRunner::class)
class DistributeFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    /**
     * lateinit because it is set in openTheFlow, which JUnit runs before every test, so each test
     * has its own activity.
     */
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        // Granted on Robolectric's shadow application before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pointSessionAt(backend)
        runBlocking {
            signInAs("abdi.warsame@example.org", "abdi-pass")
            // Two items of BOX-0301: i-1 waits for distribution and i-9 is already distributed;
            // the refusal test scans i-9's barcode.
            pit2.boxTabDao().insertItems(listOf(
                item("i-1", "6000000000000001", BoxTabEntity.FOR_DISTRIBUTION),
                item("i-9", "6000000000000009", BoxTabEntity.DISTRIBUTED)))
            // Saved through the repository into the pit database; the household so-hh-1 is what
            // the distribution row later records.
            BeneficiariesRepository(app.appComponent.pitDatabaseProvider.get().beneficiaryDao()).saveBeneficiary(
                Beneficiary("b-1", "Amina Hassan", "Amina", "Hassan", listOf(HouseholdMembership("so-hh-1", "Hassan", "")),
                    null, null, null, null, null, emptyList(), null, true))
        }
        // The site id so-site-1 set here reappears in the distribution row and in the daily
        // counter that the first test checks.
        app.appComponent.sessionStorageProvider.get().apply {
            setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.BANK_CARD)
            setSiteId("so-site-1")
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
     * Only the id, tab and barcode vary between items; every item is in box BOX-0301, with the
     * bank-card subtype and the active phase.
     */
    private fun item(id: String, barcode: String, tab: BoxTabEntity) = ItemEntity(id, tab, barcode, null, null, null, "BOX-0301",
        ItemSubTypeEntity.BANK_CARD, null, "gt-co", "MAIN", "2024-03-01T09:00:00Z", null, ItemPhaseEntity.ACTIVE)

    /**
     * A getter, so it reads the destination anew each time the test navigates.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    /**
     * Scoped to the distribute flow graph's back-stack entry, so the flow's screens and the test
     * share one instance; getBackStackEntry throws if the graph is not on the back stack.
     */
    private val viewModel: BaseDistributeViewModel
        get() = ViewModelProvider(main.getNavController().getBackStackEntry(R.id.distribute_flow_navigation))[BaseDistributeViewModel::class.java]

    /** Chooses search by fields on the first screen and the first suggestion for the name typed. */
    private fun findAminaByName() {
        val grid = main.findViewById<GridView>(R.id.gridView)
        // With the default configuration the grid lists these three methods; empty labels are
        // dropped.
        assertEquals(listOf("Household ID", "Personal ID", "Search by fields"), texts(grid).filter { it.isNotEmpty() })
        (0 until grid.childCount).map { grid.getChildAt(it) as DocumentGridItemView }
            .single { it.document?.type == "SEARCH_BY_FIELDS" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchByScreen, currentDestination)
        val name = main.findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        // The name is typed only after the view model holds at least one beneficiary.
        waitUntil(5_000, moveClock = false) { viewModel.value.allBeneficiaries?.isNotEmpty() == true }
        name.setText("amin")
        // Typing the prefix fills the field's adapter; once it has an entry, position 0 is picked
        // by calling the click listener directly.
        waitUntil(5_000, moveClock = false) { (name.adapter?.count ?: 0) > 0 }
        name.onItemClickListener.onItemClick(null, null, 0, 0)
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.distributeCardsBeneficiaryScreen }
    }

    /** The beneficiary screen's scan opens the distribute scanner for the card. */
    private fun openCardScanner(): DistributeScannerScreen {
        // Tapping the scan-card layout opens the scanner; the looper is idled so the navigation
        // completes before the destination is read.
        main.findViewById<View>(R.id.scanCardLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.distributeScannerScreen, currentDestination)
        return main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<DistributeScannerScreen>().single()
    }

    @Test
    fun aCardForDistributionIsGivenToTheBeneficiaryFoundByName() {
        findAminaByName()
        assertEquals("Amina Hassan", main.findViewById<TextView>(R.id.beneficiaryName).text.toString())

        // The code is handed straight to the scanner's onCode callback, as a camera read would
        // pass it; the distribute button becomes visible once the card is accepted.
        openCardScanner().scanner!!.onCode!!("6000000000000001")
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.distributeBtn)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.distributeBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.confirmationScreen }

        assertEquals("The card was distributed", main.findViewById<TextView>(R.id.message).text.toString())
        // single() asserts that exactly one distribution row was written.
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        // The row ties the card to the beneficiary, to its first household and to the session's
        // site.
        assertEquals(listOf("6000000000000001", "b-1", "so-hh-1", "so-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))
        // Exactly one daily counter for bank cards at so-site-1 with today's date, given as
        // LocalDate's ISO string.
        assertEquals(1, runBlocking { pit2.deviceDailyCounterDao().countCounters(ItemTypeEntity.BANK_CARD, "so-site-1", LocalDate.now().toString()) })

        // OK on the confirmation screen leads back to the distribute screen.
        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.distributeScreen, currentDestination)

        // The next beneficiary starts with no card read.
        findAminaByName()
        // A GONE distribute button after the second search shows that no card carried over from
        // the first beneficiary.
        assertEquals(View.GONE, main.findViewById<View>(R.id.distributeBtn).visibility)
    }

    @Test
    fun theMethodsShowInTheOrderTheConfigurationGives() {
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<DistributeFlowFragment>().single()
        // The copied model gives householdId the value 2 and searchByFields the value 1; the
        // assertion below expects these numbers to set the order of the methods.
        val model = screen.configuration.configuration
        // SessionConfig keeps the model in its configuration field, which is replaced by
        // reflection on the screen's configuration object.
        SessionConfig::class.java.getDeclaredField("configuration").apply { isAccessible = true }.set(screen.configuration,
            model.copy(verification = model.verification.copy(householdId = VerificationMethodSetting(true, 2),
                searchByFields = VerificationMethodSetting(true, 1))))
        // Detaching and then attaching with commitNow destroys and recreates the fragment's view,
        // so the grid is built again from the changed configuration.
        screen.parentFragmentManager.beginTransaction().detach(screen).commitNow()
        screen.parentFragmentManager.beginTransaction().attach(screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Search by fields", "Household ID", "Personal ID"),
            texts(main.findViewById<GridView>(R.id.gridView)).filter { it.isNotEmpty() })
    }

    @Test
    fun theFinalCheckKeepsTheCardAndPinRead() {
        // The state is set on the view model directly, with a card barcode and a PIN barcode,
        // without going through any screen.
        viewModel.setValue(viewModel.value.withCardBarcode("6000000000000001").withPinBarcode("7000000000000001"))
        viewModel.addFinalCheck()

        // final_check is read with raw SQL through the database's open helper; the count is polled
        // until the row is written.
        val checks = app.appComponent.pitDatabaseProvider.get().openHelper.readableDatabase
        waitUntil(5_000, moveClock = false) { checks.query("SELECT * FROM final_check").use { it.count } > 0 }
        // Column 0 is pinNumber and column 1 is cardNumber, in the order the SELECT names them.
        checks.query("SELECT pinNumber, cardNumber FROM final_check").use {
            it.moveToFirst()
            assertEquals(listOf("7000000000000001", "6000000000000001"), listOf(it.getString(0), it.getString(1)))
        }
    }

    @Test
    fun aCardNotWaitingForDistributionIsRefused() {
        findAminaByName()

        val scanner = openCardScanner()
        // A single space counts as no code, so OK stays disabled.
        scanner.binding!!.codeInput.setText(" ")
        assertFalse(scanner.binding!!.okButton.isEnabled)
        // This is i-9's barcode, inserted in openTheFlow as already distributed.
        scanner.binding!!.codeInput.setText("6000000000000009")
        scanner.binding!!.okButton.performClick()
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This instrument is not available for distribution",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // After the refusal the scanner stays open and no distribution row is written.
        assertEquals(R.id.distributeScannerScreen, currentDestination)
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
    }

    @Test
    fun continueComesBackOnceTheWholeYearOfBirthMatches() {
        // A beneficiary born 1990-01-05 is put into the view model directly, and the check screen
        // is then opened by its id.
        viewModel.setValue(viewModel.value.withBeneficiaries(listOf(Beneficiary("b-2", "Omar Ali", "Omar", "Ali", emptyList(),
            "1990-01-05", null, null, null, null, emptyList(), null))))
        main.getNavController().navigate(R.id.checkBeneficiaryScreen)
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<EditText>(R.id.dayEditText).setText("5")
        val year = main.findViewById<EditText>(R.id.yearEditText)
        // Typed digit by digit, the year first reads as 199, a date no one was born on.
        year.setText("199")
        assertFalse(main.findViewById<View>(R.id.continueBtn).isEnabled)

        // With 1990 and day 5 the date matches the birth date 1990-01-05, and continue is enabled.
        year.setText("1990")
        assertTrue(main.findViewById<View>(R.id.continueBtn).isEnabled)
    }
}
