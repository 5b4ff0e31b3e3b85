/*
 * Drives the SIM card distribution on a Robolectric MainActivity against a backend started for
 * each test. Setup signs in at a site, syncs and opens the home tile onto the verification method
 * screen, and each test walks the ID path from there. The camera is never used: tests call the
 * scanner's onBarcode callback with a CODE_128 barcode, then follow the nav controller's
 * destination, the Compose texts and the snackbar. waitFor and screen are the shared steps; the
 * first waits for a destination, the second finds the fragment shown. The distribution test also
 * reads the pit2 database to see the record leave the device and the synced card come back
 * distributed.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.injection.ScannedBarcode
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.forgetEarlierSnackbars
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner.CDSimcardsDocumentScannerScreen
import pl.velvenix.wfppit.waitUntil

/**
 * DR Congo's marie, synced at Gombe school for SIM cards, opens the SIM card distribution from the
 * home grid: its one verification method, the ID scanner, finds who collects by the ID its camera
 * reads among the site's beneficiaries, and shows the card check with the SIM card waiting for their
 * household; I verified opens the card scanner, whose card, handed out, is sent and confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class CDSimcardsDistributionFlowTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend, which
     * stop() shuts down.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        forgetEarlierSnackbars()
        // The camera permission is granted on the shadow application before any scanner screen is
        // reached.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Sign-in and sync run to completion before the tile is tapped, so the verification method
        // screen opens after the site's data is synced.
        runBlocking {
            signInAtSite(backend, "marie.kabeya@example.org", "marie-pass", PaymentInstrumentSubType.SIMCARD, "cd-site-1")
            syncInFlow()
        }
        main = openHomeTile(R.id.pridaTiaBtn)
        waitFor(R.id.cdSimcardsVerificationMethodScreen)
    }

    @After
    fun stop() {
        // Teardown order: finish the activity, drain the main looper so that finish is processed,
        // and only then close both databases and stop the backend.
        main.finish()
        shadowOf(Looper.getMainLooper()).idle()
        app.appComponent.pit2DatabaseProvider.get().close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * Polls with a 5000 limit until the nav controller sits on destination, then compares resource
     * entry names so a failure prints readable names instead of ids; the !! fails if there is no
     * destination at all.
     */
    private fun waitFor(destination: Int) {
        waitUntil(5000) { main.getNavController().currentDestination?.id == destination }
        assertEquals(main.resources.getResourceEntryName(destination),
            main.resources.getResourceEntryName(main.getNavController().currentDestination!!.id))
    }

    /**
     * Looks one level down, in each top-level fragment's child manager, where the shown
     * destination lives; single() throws when no fragment or more than one of type T is found, so
     * callers first wait for the destination.
     */
    private inline fun <reified T : Fragment> screen(): T =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    @Test
    fun theIdOfOneBeneficiaryOpensTheirCardCheck() {
        // Frames are run before the click so the method screen's Compose tree exists to be
        // clicked.
        idleFrames()
        clickComposeText(composeRoot(main.window.decorView)!!, "Personal ID")
        waitFor(R.id.cdSimcardsDocumentScannerScreen)
        idleFrames()

        // The !! fail if the document scanner screen has not yet set up its scanner or its
        // onBarcode callback.
        screen<CDSimcardsDocumentScannerScreen>().scanner!!.onBarcode!!(ScannedBarcode("CD-1001", Barcode.FORMAT_CODE_128))
        waitFor(R.id.cdSimcardsCardVerificationScreen)
        // The destination changes before the card check's data is shown, so the test waits for the
        // box number before reading every text.
        waitUntil(5000) { composeRoot(main.window.decorView)?.let { "BOX-0411" in composeTexts(it) } == true }

        val texts = composeTexts(composeRoot(main.window.decorView)!!)
        // texts.toString() is the failure message, so a failing run lists every text on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Esther Mbuyi", "BOX-0411", "4300000000001", "ESTHER Esther Mbuyi")))
    }

    @Test
    fun anIdNoOneAtTheSiteHoldsIsRefused() {
        idleFrames()
        clickComposeText(composeRoot(main.window.decorView)!!, "Personal ID")
        waitFor(R.id.cdSimcardsDocumentScannerScreen)
        idleFrames()

        // CD-9999 is held by no beneficiary at the site, so the scanner refuses it with a
        // snackbar.
        screen<CDSimcardsDocumentScannerScreen>().scanner!!.onBarcode!!(ScannedBarcode("CD-9999", Barcode.FORMAT_CODE_128))
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("ID not found", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A refused ID leaves the user on the scanner with scanning true again, so the next ID can
        // be read.
        assertEquals(R.id.cdSimcardsDocumentScannerScreen, main.getNavController().currentDestination?.id)
        assertEquals(true, screen<CDSimcardsDocumentScannerScreen>().viewModel.value.scanning)
    }

    @Test
    fun anIdSeveralHoldOpensTheChoiceAndThePickedOneReachesTheirCardCheck() {
        idleFrames()
        clickComposeText(composeRoot(main.window.decorView)!!, "Personal ID")
        waitFor(R.id.cdSimcardsDocumentScannerScreen)
        idleFrames()

        // CD-1005 is held by two beneficiaries, so the duplicate ID selection screen opens instead
        // of the card check.
        screen<CDSimcardsDocumentScannerScreen>().scanner!!.onBarcode!!(ScannedBarcode("CD-1005", Barcode.FORMAT_CODE_128))
        waitFor(R.id.cdSimcardsDuplicateIdSelectionScreen)
        idleFrames()
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).containsAll(listOf("Nadine Kalala", "Ruth Kalala")))

        clickComposeText(composeRoot(main.window.decorView)!!, "Ruth Kalala")
        waitFor(R.id.cdSimcardsCardVerificationScreen)
        idleFrames()
        // The card check shows the beneficiary picked, not just the first holder of the ID.
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Ruth Kalala"))
    }

    private fun scanTheCardOfEsther(barcode: String) {
        idleFrames()
        clickComposeText(composeRoot(main.window.decorView)!!, "Personal ID")
        waitFor(R.id.cdSimcardsDocumentScannerScreen)
        idleFrames()
        screen<CDSimcardsDocumentScannerScreen>().scanner!!.onBarcode!!(ScannedBarcode("CD-1001", Barcode.FORMAT_CODE_128))
        waitFor(R.id.cdSimcardsCardVerificationScreen)
        waitUntil(5000) { composeRoot(main.window.decorView)?.let { "BOX-0411" in composeTexts(it) } == true }
        clickComposeText(composeRoot(main.window.decorView)!!, "I verified")
        waitFor(R.id.cdSimcardsCardScannerScreen)
        idleFrames()
        screen<CDSimcardsCardScannerScreen>().scanner!!.onBarcode!!(ScannedBarcode(barcode, Barcode.FORMAT_CODE_128))
    }

    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    fun theHouseholdsSimCardScannedIsHandedOutSentAndConfirmed() {
        // This barcode is the card kept for the household of CD-1001's holder, so the success
        // screen follows.
        scanTheCardOfEsther("8924300000000001")
        waitFor(R.id.cdSimcardsCardVerificationSuccessScreen)
        idleFrames()
        clickComposeText(composeRoot(main.window.decorView)!!, "Distribute Simcard")
        waitFor(R.id.cdSimcardsConfirmationScreen)
        idleFrames()
        val texts = composeTexts(composeRoot(main.window.decorView)!!)
        // The confirmation lists the collector, the household id and the name of the signed-in
        // user.
        assertTrue(texts.toString(), texts.containsAll(listOf("The card was distributed", "Esther Mbuyi", "CD-HH-0001", "Marie Kabeya")))

        // Recorded on the device, then sent (and forgotten): the server gives the card back as distributed.
        val pit2 = app.appComponent.pit2DatabaseProvider.get()
        // getAll runs inside the poll through runBlocking; the wait ends only once no distribution
        // row is left in pit2.
        waitUntil(5000, moveClock = false) { runBlocking { pit2.distributionDao().getAll() }.isEmpty() }
        // The sync refreshes pit2's box tabs, which the next line reads by the card's barcode.
        runBlocking { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false) }
        assertEquals(BoxTabEntity.DISTRIBUTED, runBlocking { pit2.boxTabDao().getItemByBarcode("8924300000000001") }!!.boxTab)

        // OK leaves the confirmation and comes back to the method screen, ready for the next
        // collector.
        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
        waitFor(R.id.cdSimcardsVerificationMethodScreen)
    }

    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    fun theSimCardOfAnotherHouseholdIsRefused() {
        // This barcode belongs to another household's card, so the scanner refuses it.
        scanTheCardOfEsther("8924300000000002")
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("Card does not match", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // After the refusal the user stays on the card scanner.
        assertEquals(R.id.cdSimcardsCardScannerScreen, main.getNavController().currentDestination?.id)
    }
}
