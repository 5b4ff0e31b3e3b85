/*
 * Drives the phone number update flow end to end under Robolectric, against a backend started for
 * each test instance. Setup signs in with a SIM-card instrument at "mz-site-1", syncs for the
 * phone modification flow, launches MainActivity and taps the tile, so every test starts on the
 * card scanner screen. The tests then drive views, poll the nav controller's current destination,
 * and read the pit2 database's document and box tables before and after a country sync. The
 * ActivityController is kept so that teardown can destroy the activity before it closes both
 * databases and stops the backend.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate

import android.os.Looper
import app.distribution.model2.PhoneNumberUpdateEntity
import app.phoneapi.PhoneNumberApi
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.network.common.phonenumberupdate.models.PhoneNumberUpdatesRequestModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.waitUntil

/**
 * Mozambique's rui, synced at Xipamanine market, changes a SIM card's phone number from the home
 * grid's phone number tile: the card found by its number, the new number typed and saved, sent at
 * the next sync.
 */
@RunWith(RobolectricTestRunner::class)
class MZPhoneNumberUpdateFlowTest {

    /**
     * JUnit builds a new instance for each test, so each test starts its own backend here, and
     * stop() shuts it down.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * This is a getter, so each read asks the provider again, and teardown closes the database the
     * provider returns.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    /**
     * Set in openTheFlow; reading main before setup throws, because the property is lateinit.
     */
    private lateinit var activity: ActivityController<MainActivity>
    private val main get() = activity.get()

    @Before
    fun openTheFlow() {
        prepareDevice()
        // runBlocking makes sign-in and sync finish before the activity is built, so the home grid
        // opens on synced data.
        runBlocking {
            signInAtSite(backend, "rui.machava@example.org", "rui-pass", PaymentInstrumentSubType.SIMCARD, "mz-site-1")
            syncInFlow(FlowType.PHONE_MODIFICATION)
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs the queued main-looper work so the home screen is laid out before the tile is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.phoneModificationBtn)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        // Destroyed, the activity lets the camera go: the scanner shown last binds it to its screen.
        activity.pause().stop().destroy()
        // The activity is destroyed first and the databases are closed after it, in this order.
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * Null while the graph has no destination, so comparisons with R.id values then fail instead
     * of throwing.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    /** The card's number typed on the scanner, as its barcode would be read. */
    private fun enterCard(barcode: String) {
        // Precondition: the helper works only from the scanner screen, and fails at once anywhere
        // else.
        assertEquals(R.id.mzPhoneNumberUpdateCardScannerScreen, currentDestination)
        val root = main.window.decorView
        typeInto(root, "enterNumber", barcode)
        // The OK button is a Compose node with no View click, so its semantics OnClick action is
        // run directly; the !! throws if the node has no click action.
        composeButton(root, "OK").config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSimCardsNewNumberIsSavedAndSentAtTheNextSync() {
        enterCard("MZSIM0001")
        // A single idle may not finish the card lookup, so the destination is polled for up to
        // 5,000 ms.
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.mzPhoneNumberUpdateEditScreen }
        // The card found by "MZSIM0001" shows its stored number with the +258 prefix.
        assertEquals("+258841234567", main.findViewById<TextView>(R.id.cardValue).text.toString())

        // Typed without the prefix: "849876543" is stored and shown as "+258849876543", as the
        // asserts below check.
        main.findViewById<EditText>(R.id.phoneNumberEditText).setText("849876543")
        main.findViewById<View>(R.id.saveBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.mzPhoneNumberUpdateConfirmationScreen }

        val shown = texts(main.findViewById(R.id.confirmationInfoList))
        // Each expected string maps to whether it is shown, so a failure shows false at the
        // position of the missing one.
        assertEquals(listOf(true, true, true), listOf("MZSIM0001", "+258849876543", "Rui Machava").map { it in shown })
        // single() fails unless exactly one pending update was stored by Save.
        val update = runBlocking { pit2.documentDao().getAll() }.single()
        assertEquals(listOf("MZSIM0001", "+258849876543", "u-3", "mz-site-1"),
            listOf(update.serialNumber, update.phoneNumber, update.userId, update.distributionSiteId))

        // The sync sends it: the card comes back down with its new number.
        runBlocking { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false) }
        // After the sync, the pending updates table is empty and the card row carries the new
        // number.
        assertEquals(emptyList<Any>(), runBlocking { pit2.documentDao().getAll() })
        assertEquals("+258849876543", runBlocking { pit2.boxTabDao().getItemByBarcode("MZSIM0001") }!!.phoneNumber)

        // OK returns to the scanner, ready for the next card.
        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzPhoneNumberUpdateCardScannerScreen, currentDestination)
    }

    /** A number saved while the sync sends the earlier ones stays on the device for the next sync. */
    @Test
    fun aNumberSavedWhileTheSyncSendsIsKept() {
        // This test skips the UI and runs SyncSimCardUpdates directly, with an API wrapped around
        // the real one.
        val dao = pit2.documentDao()
        // The two updates differ only by phone, so the final assertion can tell which row
        // survived.
        fun update(phone: String) = PhoneNumberUpdateEntity(null, "2024-03-01T10:00:00.000Z", "u-3", "MZSIM0001", phone, "mz-site-1")
        runBlocking { dao.insertAndReturnId(update("+258849876543")) }
        val sent = app.appComponent.retrofitProvider.get().create(PhoneNumberApi::class.java)
        // Every other API call delegates to the Retrofit instance; only the send is overridden,
        // and it inserts a second update once the real send returns, as a save made mid-sync
        // would.
        val api = object : PhoneNumberApi by sent {
            override suspend fun updatePhoneNumber(countryCode: String, type: ItemTypeModel, updatesRequestModel: PhoneNumberUpdatesRequestModel) {
                sent.updatePhoneNumber(countryCode, type, updatesRequestModel)
                dao.insertAndReturnId(update("+258841111111"))
            }
        }
        // Trace: before the sync the table holds "+258849876543"; during the send "+258841111111"
        // is added; afterwards only the row added mid-send may remain.
        runBlocking { SyncSimCardUpdates(dao, api, app.appComponent.sessionStorageProvider.get())() }
        assertEquals(listOf("+258841111111"), runBlocking { dao.getAll() }.map { it.phoneNumber })
    }

    @Test
    fun aCardTheDeviceDoesNotHoldIsNotFound() {
        enterCard("MZSIM0404")
        // "MZSIM0404" is not on the device, so the scanner answers with a snackbar; here the clock
        // is moved while polling.
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        // The expected text comes from the string resource, so the check does not depend on the
        // locale.
        assertEquals(main.getString(R.string.no_payment_instrument_in_db),
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A card that is not found leaves the flow on the scanner.
        assertEquals(R.id.mzPhoneNumberUpdateCardScannerScreen, currentDestination)
    }
}
