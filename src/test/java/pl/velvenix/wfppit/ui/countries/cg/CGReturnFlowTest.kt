/*
 * Signs in at a site with the SCOPECARD_LIGHT subtype and no flow, syncs, then opens the return
 * scanner through openCardsStep, which hands back the activity and the scanner screen. The one
 * test types a card number into the scanner's enterNumber field, confirms it, finishes scanning
 * and waits for the select office screen to list the card.
 */
package pl.velvenix.wfppit.ui.countries.cg

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.openCardsStep
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen
import pl.velvenix.wfppit.waitUntil

/**
 * The Republic of Congo's return of cards: the distributed tab's return button
 * (RepublicOfCongoFlowProvider's default flow) opens the pit-2 return scanner; a card of the site
 * typed there is handed on to the choice of the office it goes back to.
 */
@RunWith(RobolectricTestRunner::class)
class CGReturnFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * Fetched from the provider on each read; stop() closes it before the backend stops.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        signInAtSite(backend, "grace.mabiala@example.org", "grace-pass", PaymentInstrumentSubType.SCOPECARD_LIGHT, "cg-site-1", flow = null)
        syncInFlow()
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun aCardOfTheSiteIsHandedOnToTheChoiceOfOffice() {
        val (main, scanner) = openCardsStep<ReturnScannerScreen>()

        // The number is typed instead of scanned; OK adds it, and Done scanning is waited for only
        // after that.
        typeInto(scanner.requireView(), "enterNumber", "7200000000000002")
        // The root is taken once from the scanner's view and reused for both clicks.
        val shown = composeRoot(scanner.requireView())!!
        clickComposeText(shown, "OK")
        waitUntil(5_000) { "Done scanning" in composeTexts(shown) }
        clickComposeText(shown, "Done scanning")
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.returnSelectOfficeScreen }
        // Reaching the office screen is not enough: the card number also has to show up in its
        // item list.
        waitUntil(5_000, moveClock = false) { "7200000000000002" in texts(main.findViewById(R.id.itemsRecyclerView)) }
        assertEquals(R.id.returnSelectOfficeScreen, main.getNavController().currentDestination?.id)
    }
}
