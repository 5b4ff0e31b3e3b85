/*
 * Checks that PreferencesSessionStore keeps its state in the SharedPreferences it is given. Values
 * set through one instance are read back by a new instance built on the same "session" file.
 * logout and clearRefreshTimes remove those values for instances built afterwards. Every read uses
 * a freshly built store, so what is tested is what was persisted, not what an instance holds in
 * memory.
 */
package pl.velvenix.wfppit.session

import android.content.Context
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvenix.wfppit.domain.model.User

@RunWith(RobolectricTestRunner::class)
class PreferencesSessionStoreTest {

    /**
     * One preferences file shared by every store in a test. This is what lets a reopened store see
     * what an earlier one wrote.
     */
    private val preferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)

    @Test
    fun signedInUserAndFlowOutliveTheStoreUntilLogout() {
        val user = User("u-1", "ana.lopez@example.org", "ana.lopez", "Ana", "Lopez", "gt")
        PreferencesSessionStore(preferences).apply {
            principalAuthenticated(AuthenticatedPrincipal("token-1", "ana.lopez"))
            userAuthenticatedAndFetched(user)
            setFlow(FlowType.CARDS_DISTRIBUTION)
        }

        val reopened = PreferencesSessionStore(preferences)
        assertEquals(user, reopened.getUserLiveData().value)
        assertEquals("token-1", reopened.getPrincipalLiveData().value?.accessToken)
        assertEquals(FlowType.CARDS_DISTRIBUTION, reopened.getFlow())
        // The full name is the stored first name, one space, then the last name.
        assertEquals("Ana Lopez", reopened.getUserFullName())

        // Logout happens on the reopened instance and is checked on a third one. This shows the
        // stored values are cleared, after which the flow reads back as NOT_SELECTED.
        reopened.logout()
        val afterLogout = PreferencesSessionStore(preferences)
        assertNull(afterLogout.getUserLiveData().value)
        assertNull(afterLogout.getPrincipalLiveData().value)
        assertEquals(FlowType.NOT_SELECTED, afterLogout.getFlow())
    }

    @Test
    fun refreshTimesSurviveTheStoreUntilCleared() {
        // UTC is used and millis are compared, because Joda DateTime equality also compares the
        // zone the value is read back in.
        val refreshed = DateTime(2024, 5, 1, 10, 30, DateTimeZone.UTC)
        PreferencesSessionStore(preferences).setBeneficiariesRefreshTime(refreshed)

        val reopened = PreferencesSessionStore(preferences)
        assertEquals(refreshed.millis, reopened.getBeneficiariesRefreshTime()?.millis)
        reopened.clearRefreshTimes()
        assertNull(PreferencesSessionStore(preferences).getBeneficiariesRefreshTime())
    }
}
