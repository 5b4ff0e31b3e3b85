/*
 * Checks SessionInterceptor against a local server that records the Authorization header of each
 * request. The session store on shared preferences is signed in, one call is made, the store is
 * logged out and a second call is made, so the order of the steps sets what each call must carry.
 */
package httpclient

import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvenix.wfppit.session.AuthenticatedPrincipal
import pl.velvenix.wfppit.session.PreferencesSessionStore

@RunWith(RobolectricTestRunner::class)
class SessionInterceptorTest {

    @Test
    fun requestsCarryTheSignedInTokenAndNoneAfterLogout() {
        // Each request adds one entry; null stands for a request with no Authorization header.
        val headers = mutableListOf<String?>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // getFirst gives null when the header is absent; -1 sends no body.
            createContext("/") { headers += it.requestHeaders.getFirst("Authorization"); it.sendResponseHeaders(200, -1); it.close() }
            start()
        }
        val session = PreferencesSessionStore(
            RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
        )
        val client = OkHttpClient.Builder().addInterceptor(SessionInterceptor(session)).build()
        // close() releases the response, since its body is never read.
        fun call() = client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/api").build()).execute().close()

        // The finally stops the server even when the assertion fails.
        try {
            session.principalAuthenticated(AuthenticatedPrincipal("token-1", "ana.lopez"))
            call()
            session.logout()
            call()
            // The token is sent as "Bearer token-1" while signed in, and no header at all after
            // logout.
            assertEquals(listOf("Bearer token-1", null), headers)
        } finally {
            server.stop(0)
        }
    }
}
