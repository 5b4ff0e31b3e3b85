/*
 * Runs the SIM card distribution flow under Robolectric, with Compose screens driven through
 * semantics helpers that click, type and read texts. Setup signs in, writes the flow, the subtype
 * and the site into session storage, syncs, then resets the flow before building MainActivity by
 * hand and tapping the home tile. enterDocument goes from the verification method, through the
 * document scanner, by typing a document number. The tests then follow the card check to the
 * receipt, a double tap on the receipt, a refused beneficiary and a choice among holders of one
 * document. They check the screen texts and the pit2 database before and after a sync.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution

import android.os.Looper
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.waitUntil

/**
 * Chad's mahamat, synced at Chagoua market, gives SIM cards from the home grid's cards tile: who
 * collects is found by the ID document number typed in the document scanner, checked with their
 * household, and confirms the receipt of the household's SIM cards.
 */
@RunWith(RobolectricTestRunner::class)
class TDSimcardsDistributionFlowTest {

    /**
     * A new backend is started for every test instance and stopped in stop().
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    /**
     * Kept so that stop() can take the activity through pause, stop and destroy.
     */
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        // The session is pointed at this backend before signing in.
        pointSessionAt(backend)
        runBlocking {
            signInAs("mahamat.idriss@example.org", "mahamat-pass")
            // The card distribution flow, the SIMCARD subtype and td-site-1 are set in session
            // storage before sync() runs.
            app.appComponent.sessionStorageProvider.get().apply {
                setFlow(FlowType.CARDS_DISTRIBUTION)
                setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SIMCARD)
                setSiteId("td-site-1")
            }
            sync()
            // Reset to NOT_SELECTED after the sync and before the activity is built.
            app.appComponent.sessionStorageProvider.get().setFlow(FlowType.NOT_SELECTED)
        }
        // setup() takes the activity through its creation and resume before any view is read.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = activity.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home tile is tapped only after the looper has idled, and the looper idles again
        // after the tap, before any destination is read.
        main.tapTile(R.id.pridaTiaBtn)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        // The activity is destroyed before the databases close; frames are unpaused because the
        // choreographer's pause is a static setting that would carry into the next test.
        activity.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * Not user-initiated; used in setup and again in the first test to send the recorded
     * distribution.
     */
    private suspend fun sync() = app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)

    private val currentDestination get() = main.getNavController().currentDestination?.id

    /**
     * Collects every text in the Compose tree under the window's decor view; the !! fails if no
     * Compose root is found.
     */
    private val screenTexts get() = composeTexts(composeRoot(main.window.decorView)!!)

    /** The ID document number typed in the document scanner opened from the verification method. */
    private fun enterDocument(document: String) {
        // enterDocument requires the verification method screen; after Personal ID the document
        // scanner must be current right away.
        assertEquals(R.id.chadSimcardsVerificationMethodScreen, currentDestination)
        clickComposeText(composeRoot(main.window.decorView)!!, "Personal ID")
        assertEquals(R.id.chadDocumentScannerScreen, currentDestination)
        // The number goes into the field tagged documentNumber and is submitted with OK.
        typeInto(main.window.decorView, "documentNumber", document)
        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
    }

    @Test
    fun theHouseholdsSimCardsAreGivenToWhoCollects() {
        enterDocument("TD-1001")
        // TD-1001 is held by a single beneficiary, so the flow goes straight to the card check.
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.chadCardVerificationScreen }
        idleFrames()
        // The check text names the collector and their role; the whole text list is the failure
        // message, so a mismatch shows what was on screen.
        assertTrue(screenTexts.toString(), screenTexts.contains("Check that Achta Mahamat (PRINCIPAL) is the one who collects the SIM cards of the household below."))
        clickComposeText(composeRoot(main.window.decorView)!!, "Continue")
        // Continue leads to the success screen, and the receipt button on it records the
        // distribution.
        assertEquals(R.id.chadCardVerificationSuccessScreen, currentDestination)
        clickComposeText(composeRoot(main.window.decorView)!!, "Receipt of the cards")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.chadSimcardsConfirmationScreen }
        idleFrames()

        assertTrue(screenTexts.containsAll(listOf("The card was distributed", "Achta Mahamat", "Mahamat Idriss")))
        // Exactly one row is stored, with the SIM card's barcode, the beneficiary, the household
        // and the site.
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        assertEquals(listOf("8923500000000011", "b-td-1", "td-hh-1", "td-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))

        // The sync sends it: the SIM card comes back distributed to the household.
        runBlocking { sync() }
        // After the sync the SIM card reads DISTRIBUTED with the household id, and the local
        // distribution table is empty.
        val card = runBlocking { pit2.boxTabDao().getItemByBarcode("8923500000000011") }!!
        assertEquals(listOf(BoxTabEntity.DISTRIBUTED, "td-hh-1"), listOf(card.boxTab, card.householdId))
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })

        // OK returns to the verification method, the start of the next distribution.
        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
        assertEquals(R.id.chadSimcardsVerificationMethodScreen, currentDestination)
    }

    @Test
    fun aSecondTapOnTheReceiptBeforeTheFirstEndsHandsNothingMoreOut() {
        enterDocument("TD-1001")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.chadCardVerificationScreen }
        idleFrames()
        clickComposeText(composeRoot(main.window.decorView)!!, "Continue")
        // times = 2 clicks the receipt twice before waiting; exactly one distribution row must
        // result.
        clickComposeText(composeRoot(main.window.decorView)!!, "Receipt of the cards", times = 2)
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.chadSimcardsConfirmationScreen }

        // One stored row proves the second tap recorded nothing more.
        assertEquals(1, runBlocking { pit2.distributionDao().getAll() }.size)
    }

    @Test
    fun whoAlreadyReceivedACardIsRefused() {
        // TD-1002 belongs to a beneficiary who has already been served: the check is the snackbar,
        // and the flow stays on the document scanner.
        enterDocument("TD-1002")
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This beneficiary has already received a card",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.chadDocumentScannerScreen, currentDestination)
        // A refused document writes no distribution row.
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
    }

    @Test
    fun whoCollectsIsPickedAmongThoseSharingTheDocument() {
        // TD-1003 is shared by more than one beneficiary, so the flow stops at a selection screen
        // listing them.
        enterDocument("TD-1003")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.chadDuplicateIdSelectionScreen }
        idleFrames()
        assertTrue(screenTexts.containsAll(listOf("Fatime Brahim", "Khadija Brahim")))

        // Picking one takes that person and their ALTERNATE role to the card check.
        clickComposeText(composeRoot(main.window.decorView)!!, "Khadija Brahim")
        assertEquals(R.id.chadCardVerificationScreen, currentDestination)
        assertTrue(screenTexts.contains("Check that Khadija Brahim (ALTERNATE) is the one who collects the SIM cards of the household below."))
    }
}
