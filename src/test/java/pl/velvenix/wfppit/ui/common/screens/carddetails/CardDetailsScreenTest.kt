/*
 * Signs in against a backend started per test and opens MainActivity. It then navigates to the
 * instrument details destination with a card built in the test and reads the details screen's text
 * views: toolbar title, label, number, type, box number and the hand-over date from the
 * custodianship. The main looper is idled after launch and after navigation, so the queued work
 * has run before the checks.
 */
package pl.velvenix.wfppit.ui.common.screens.carddetails

import android.os.Looper
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend

@RunWith(RobolectricTestRunner::class)
class CardDetailsScreenTest {

    private val backend = startBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun anInstrumentOpenedFromTheMainShellShowsItsNumberTypeBoxAndHandOverDate() {
        // Device preparation and pointing the session at this backend both happen before signInAs
        // and before MainActivity is built.
        prepareDevice()
        pointSessionAt(backend)
        runBlocking { signInAs("ana.lopez@example.org", "ana-pass") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the number, box, type and custodianship are set; the other fields are null.
        val instrument = PaymentInstrument("pi-1", "4471", "site-1", null, null, "B-12", null, null,
            PaymentInstrumentType.CARD, null, null, null, null, null,
            Custodianship("Ana Lopez", "office-1", "user-1", "2024-03-05T10:15:00.000Z", null, null, null), null)

        main.getNavController().navigate(FlowDestinations.InstrumentDetails(instrument))
        shadowOf(Looper.getMainLooper()).idle()

        // Navigation must have landed on the card details screen before its views are read.
        assertEquals(R.id.cardDetailsScreen, main.getNavController().currentDestination?.id)
        // Reads a TextView's text by id from the activity.
        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
        assertEquals("Card #: 4471", text(R.id.toolbarTitle))
        assertEquals("Card #:", text(R.id.cardLabel))
        assertEquals("4471", text(R.id.cardNumber))
        assertEquals("Card", text(R.id.cardType))
        assertEquals("B-12", text(R.id.boxNo))
        // Only the leading day.month.year part is compared. The full text is the failure message.
        assertTrue(text(R.id.cardDate), text(R.id.cardDate).startsWith("05.03.2024"))
    }
}
