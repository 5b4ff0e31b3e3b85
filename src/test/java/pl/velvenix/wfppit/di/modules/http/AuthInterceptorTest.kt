/*
 * Runs a local HTTP server that answers every request with 401 and sends calls to it through an
 * OkHttp client carrying AuthInterceptor. After each call the test reads LogoutHelper's actions
 * value: the three auth endpoints leave it null, and any other path sets it to UNAUTHORIZED.
 */
package pl.velvenix.wfppit.di.modules.http

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    @Test
    fun a401LogsOutExceptFromTheAuthEndpoints() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(401, -1); it.close() }
            start()
        }
        val logoutHelper = LogoutHelper()
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(logoutHelper)).build()
        fun call(path: String): Int =
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/$path").build())
                .execute().use { it.code }.also { shadowOf(Looper.getMainLooper()).idle() }

        try {
            for (path in listOf("api/v9/auth/login", "api/v9/auth/token", "api/v7/auth/logout")) {
                assertEquals(401, call(path))
                // The path is the failure message, naming the endpoint that logged out.
                assertNull(path, logoutHelper.actions.value)
            }
            assertEquals(401, call("api/pit2/v1/mz/SIMCARD/update"))
            assertEquals(LogoutHelper.Action.UNAUTHORIZED, logoutHelper.actions.value)
        } finally {
            // Stops the server at once, also when an assertion has failed.
            server.stop(0)
        }
    }
}
