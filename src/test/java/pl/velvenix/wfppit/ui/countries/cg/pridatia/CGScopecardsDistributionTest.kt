/*
 * Drives the Congo scope card distribution through a Robolectric-built MainActivity against a
 * backend started for each test, checking both the screens reached and what the pit2 database
 * holds afterwards. Setup signs in for the SCOPECARD_LIGHT sub type at cg-site-1 and syncs before
 * any test runs, so the households and cards the tests scan are already local.
 * openCardsDistribution is the shared start at the name search; from there the tests go through
 * the document check, the card scanner and the success screen, waiting on each navigation
 * destination before the next step. After each test pit2 is closed, then the backend is stopped.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia

import android.os.Looper
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.click
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CGCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.processCode
import pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameScreen
import pl.velvenix.wfppit.waitFor
import pl.velvenix.wfppit.waitUntil

/**
 * The Republic of Congo's grace hands a household its scope card: from the home grid's cards
 * distribution tile, the beneficiary chosen by name, her ID typed on the document scanner, the card
 * verified and the household's card read, distributed and confirmed; the next sync uploads it.
 */
@RunWith(RobolectricTestRunner::class)
class CGScopecardsDistributionTest {

    /**
     * Started in a field initializer, so JUnit's fresh instance for each test method gives every
     * test its own backend, which stop() shuts down.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    /**
     * A getter rather than a stored value, so each read calls the provider's get() again instead
     * of holding one reference for the test's life.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()

    /**
     * runBlocking makes the suspending sign-in and sync finish before JUnit starts the test, so
     * the local database already holds the site's data when the first screen opens.
     */
    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        // The sync after this passes no flow, unlike the PIN and verification tests, which name a
        // FlowType.
        signInAtSite(backend, "grace.mabiala@example.org", "grace-pass", PaymentInstrumentSubType.SCOPECARD_LIGHT, "cg-site-1")
        syncInFlow()
    }

    @After
    fun stop() {
        pit2.close()
        backend.stop()
    }

    @Test
    fun theHouseholdsCardIsHandedToTheBeneficiaryAndUploaded() {
        // openCardsDistribution leaves the activity on the name search screen.
        val main = openCardsDistribution()
        // Types only a partial name into the field tagged searchInputTextFieldTag; the match is
        // then clicked by the full name it shows.
        typeInto(main.screen<CGSearchByNameScreen>().requireView(), "searchInputTextFieldTag", "mirei")
        main.click("Mireille Nkounkou")
        main.waitFor(R.id.cgDocumentVerificationScreen)

        main.click("Scan the ID")
        main.waitFor(R.id.cgDocumentScannerScreen)
        // The ID is typed in lower case here and in upper case in the later tests, so both
        // spellings are shown to reach the card check.
        main.findViewById<EditText>(R.id.input).setText("cg1001")
        main.findViewById<View>(R.id.primaryButton).performClick()
        main.waitFor(R.id.zaldeRenScreen)

        main.click("Continue")
        main.waitFor(R.id.cgCardScannerScreen)
        // The barcode goes straight to onCodeScanned, with no camera involved.
        main.screen<CGCardScannerScreen>().onCodeScanned("7200000000000001")
        main.waitFor(R.id.zaldeRenSuccessScreen)

        main.click("Distribute")
        main.waitFor(R.id.veldaTraScreen)

        // Kept with the household and site, or already sent; the next sync leaves nothing behind and
        // the card comes back handed out.
        runBlocking { syncInFlow() }
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
        val card = runBlocking { pit2.boxTabDao().getItemByBarcode("7200000000000001") }!!
        assertEquals("DISTRIBUTED", card.boxTab.name)
    }

    @Test
    fun aCardThatIsNotTheHouseholdsIsRefused() {
        val main = openCardsDistribution()
        // Picks beneficiary b-cg-1 through the view model instead of typing a search and clicking
        // the name.
        main.screen<CGSearchByNameScreen>().viewModel.performPendingBeneficiaryValidation("b-cg-1")
        main.waitFor(R.id.cgDocumentVerificationScreen)
        main.click("Scan the ID")
        main.waitFor(R.id.cgDocumentScannerScreen)
        main.findViewById<EditText>(R.id.input).setText("CG1001")
        main.findViewById<View>(R.id.primaryButton).performClick()
        main.waitFor(R.id.zaldeRenScreen)
        main.click("Continue")
        main.waitFor(R.id.cgCardScannerScreen)

        val scanner = main.screen<CGCardScannerScreen>()
        // This barcode differs from the card accepted in the first test, 7200000000000001, only in
        // its last digit.
        scanner.onCodeScanned("7200000000000002")
        // Runs the main looper's pending tasks, so any navigation the scan started has happened
        // before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // The refusal shows three ways: the scanner stays the destination, the view model's
        // description carries the message, and no distribution row is written.
        assertEquals(R.id.cgCardScannerScreen, main.getNavController().currentDestination?.id)
        assertEquals("Card does not match", scanner.viewModel.description)
        assertNull(runBlocking { pit2.distributionDao().getAll() }.firstOrNull())
    }

    @Test
    fun theCardReadTwiceGoesOnOnceAndIsReadAgainBackOnTheScanner() {
        val main = openCardsDistribution()
        main.screen<CGSearchByNameScreen>().viewModel.performPendingBeneficiaryValidation("b-cg-1")
        main.waitFor(R.id.cgDocumentVerificationScreen)
        main.click("Scan the ID")
        main.waitFor(R.id.cgDocumentScannerScreen)
        main.findViewById<EditText>(R.id.input).setText("CG1001")
        main.findViewById<View>(R.id.primaryButton).performClick()
        main.waitFor(R.id.zaldeRenScreen)
        main.click("Continue")
        main.waitFor(R.id.cgCardScannerScreen)

        // The camera reads the card again before the success screen has replaced the scanner.
        val scanner = main.screen<CGCardScannerScreen>()
        scanner.onCodeScanned("7200000000000001")
        // The second call comes before any idling, so both reads reach the screen while the
        // scanner is still the destination.
        scanner.onCodeScanned("7200000000000001")
        main.waitFor(R.id.zaldeRenSuccessScreen)

        // Going back from the success screen must land on the scanner again and accept the same
        // barcode, so the earlier read leaves nothing behind that refuses a new one.
        main.onBackPressedDispatcher.onBackPressed()
        main.waitFor(R.id.cgCardScannerScreen)
        main.screen<CGCardScannerScreen>().onCodeScanned("7200000000000001")
        main.waitFor(R.id.zaldeRenSuccessScreen)
    }

    @Test
    fun oneOfTwoWhoShareTheHouseholdCardIsPicked() {
        val main = openCardsDistribution()
        main.click("Household")
        main.waitFor(R.id.cgHouseholdScannerScreen)
        // The imported processCode extension is called inside runBlocking; the household code is
        // given in upper case.
        runBlocking { main.screen<CGHouseholdScannerScreen>().viewModel.processCode("CGHH0004") }
        main.waitFor(R.id.cgHouseholdBeneficiarySelectionScreen)

        // Pauline and Joseph Ngoma share it; Joseph is picked and goes on to his ID check.
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { "Pauline Ngoma" in composeTexts(it) } == true }
        main.click("Joseph Ngoma")
        main.waitFor(R.id.cgDocumentVerificationScreen)
    }

    /**
     * The shared start for every test: builds and sets up MainActivity, drains the main looper so
     * the home grid settles, then taps the cards tile and waits for the name search.
     */
    private fun openCardsDistribution(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.cgSearchByNameScreen)
        return main
    }

    /** A Compose button of the screen showing, once its frames have run. */}
