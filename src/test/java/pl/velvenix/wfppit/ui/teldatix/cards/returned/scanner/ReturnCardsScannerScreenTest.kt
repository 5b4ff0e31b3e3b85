/*
 * Robolectric tests for the returned page's card scanner. openScanner builds the cards screen with
 * BOX-0301, switches the view pager to page index 2, finds the ReturnedScreen fragment by its
 * simple class name and taps its return button, then waits for the ReturnCardsScannerScreen. One
 * test types a card, confirms the dialog and finishes, expecting the return screen to list the
 * card. The other passes an unknown code to the scan callback and checks the snackbar text and an
 * empty list to return.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.teldatix.cards.openCardsWithBox0301
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.flashOnLightsTheTorch
import pl.velvenix.wfppit.screens

/**
 * Somalia's abdi opens the return scanner from the cards tab's returned page; the cards he scans go
 * on to the return screen.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnCardsScannerScreenTest {

    private val backend = startBackend()
    /**
     * The application object Robolectric provides, cast so its appComponent can reach the database
     * provider.
     */
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @After
    fun stop() {
        // Closes the pit-2 database after each test, before the backend is stopped.
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun aTypedCardGoesOnToTheReturnScreen() {
        val (main, scanner) = openScanner()
        flashOnLightsTheTorch(scanner.requireView())
        typeInto(scanner.requireView(), "enterNumber", "6000000000000001")
        clickComposeText(composeRoot(scanner.requireView())!!, "OK")
        // The session takes bank cards and PINs: a bank card alone is of another kind, taken once confirmed.
        waitUntil(3000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        // After confirming, the view model's list must hold the card before the Done scanning
        // button is looked for.
        waitUntil(3000) { scanner.viewModel.value.itemsToReturnList.isNotEmpty() }

        val root = composeRoot(scanner.requireView())!!
        // idleFrames runs on every poll, so the Compose tree is updated each time until Done
        // scanning shows.
        waitUntil(3000) { idleFrames(); "Done scanning" in composeTexts(root) }
        clickComposeText(root, "Done scanning")
        // Idling the main looper runs the navigation started by Done scanning before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.returnCardsScreen, main.getNavController().currentDestination?.id)
        waitUntil(5_000, moveClock = false) { "6000000000000001" in texts(main.findViewById(R.id.itemsRecyclerView)) }
    }

    @Test
    fun aCardTheDeviceDoesNotHoldIsNotFound() {
        val (main, scanner) = openScanner()
        // As a frame the camera reads would hand it on.
        waitUntil(3000) { scanner.scanJob != null }
        scanner.scanJob!!.onCode!!("6000000000000099")
        // The snackbar's text view is found by the Material library's id once the snackbar is
        // attached to the activity's views.
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Payment instrument not found", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A code that is not found adds nothing to the list to return.
        assertEquals(emptyList<Any>(), scanner.viewModel.value.itemsToReturnList)
    }

    private fun openScanner(): Pair<MainActivity, ReturnCardsScannerScreen> {
        val main = openCardsWithBox0301(app, backend)
        // Page index 2 of the pager is the returned page; idling the looper lets its fragment
        // attach before it is searched for.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is matched by simple class name among the child fragments of all screens;
        // first() throws if none matches.
        val returned = screens(main).flatMap { it.childFragmentManager.fragments }.first { it.javaClass.simpleName == "ReturnedScreen" }
        returned.requireView().findViewById<View>(R.id.returnBtn).performClick()
        // Polls until a ReturnCardsScannerScreen is among the screens, then the destination id is
        // checked as well.
        val scanner = idleUntil { screens(main).filterIsInstance<ReturnCardsScannerScreen>().firstOrNull() }
        assertEquals(R.id.returnCardsScannerScreen, main.getNavController().currentDestination?.id)
        return main to scanner
    }
}
