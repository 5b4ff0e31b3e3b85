/*
 * Fills a PreferencesSessionStore as a signed-in session would be, then builds SessionConfig from
 * it and checks what it derives. That covers the configuration for the user's country and last
 * chosen payment instrument sub type, whether the scope card flow is needed, and the sub types the
 * permissions allow. A country with no matching configuration falls back to one with BANK_CARD and
 * PIN and makes LogoutHelper emit COUNTRY_NOT_SUPPORTED.
 */
package pl.velvenix.wfppit.session

import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.utils.Permission

@RunWith(RobolectricTestRunner::class)
class SessionConfigTest {

    private val store = PreferencesSessionStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
    )

    /**
     * Only the country code changes between tests; the rest of the user stays fixed.
     */
    private fun signIn(countryCode: String) =
        store.userAuthenticatedAndFetched(User("u-1", "ana@example.org", "ana", "Ana", "Lopez", countryCode))

    @Test
    fun theCountryAndLastSubTypeOfTheSessionPickTheConfiguration() {
        signIn("ml")
        store.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD)
        // The permissions are scope card distribute, scope card SRF and bank cards SRF. For them
        // the test expects the supported sub types SCOPECARD then BANK_CARD, once each, in that
        // order.
        store.setPermissions(
            listOf(Permission.SCOPECARD_DISTRIBUTE, Permission.SCOPECARD_SRF, Permission.BANK_CARDS_SRF)
                .map { CodifiedEnum.Known(it) }
        )
        // Set to false before the config is built. The last assertion reads true, so building
        // SessionConfig for this session writes the flag back to the store.
        store.setUsingPit2Endpoints(false)

        val config = SessionConfig(store, LogoutHelper())

        assertEquals(ItemType.SCOPECARD, config.configuration.itemType)
        assertTrue(config.needsScopeCardFlow())
        assertEquals(listOf(PaymentInstrumentSubType.SCOPECARD, PaymentInstrumentSubType.BANK_CARD), config.supportedSubTypes)
        assertEquals(true, store.isUsingPit2Endpoints())
    }

    @Test
    fun anUnknownCountryFallsBackToTheFirstPresetAndLogsOut() {
        signIn("xx")
        val logoutHelper = LogoutHelper()

        val config = SessionConfig(store, logoutHelper)
        // Idled before the action is read, so anything SessionConfig posted to the main thread has
        // run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(PaymentInstrumentSubType.BANK_CARD, PaymentInstrumentSubType.PIN), config.configuration.availablePISubTypes)
        assertEquals(LogoutHelper.Action.COUNTRY_NOT_SUPPORTED, logoutHelper.actions.value)
    }
}
