/*
 * Signs in over plain OkHttp, reads the access token from the login reply, then builds
 * SendAndReceiveApi with the same client plus a header that carries that token, and the app's JSON
 * converter. One call asks for the boxes on the CARDS_HELD tab and the reply is checked field by
 * field. The backend serves the data it holds for the signed-in user.
 */
package app.network.sendandreceive

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.wfppit.data.network.LoginRequest
import pl.velvenix.wfppit.di.modules.http.AuthInterceptor
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.startBackend
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * SendAndReceiveApi, built as the app builds Retrofit, against the backend stand-in: a user of
 * stubs/data.json signs in and reads the tab of boxes the user's office holds.
 */
@RunWith(RobolectricTestRunner::class)
class SendAndReceiveApiTest {

    private val backend = startBackend()
    /**
     * The backend listens on a port it picks; the base URL ends with a slash, as Retrofit
     * requires.
     */
    private val baseUrl = "http://127.0.0.1:${backend.port()}/"
    /**
     * Keys the models do not declare are skipped rather than failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * The same client serves the login and, through newBuilder, the API, so both go through
     * AuthInterceptor.
     */
    private val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(LogoutHelper())).build()

    @After
    fun stop() = backend.stop()

    @Test
    fun aSignedInUserReadsTheBoxesHeldByTheOffice() = runBlocking {
        val login = Request.Builder().url("${baseUrl}api/v9/auth/login")
            .post(json.encodeToString(LoginRequest("ana.lopez@example.org", "ana-pass")).toRequestBody("application/json".toMediaType()))
            .build()
        // use closes the response once its body is read.
        val token = client.newCall(login).execute().use {
            // The token is the accessToken field of the login reply; a missing body or field fails
            // the test at the !!.
            json.parseToJsonElement(it.body!!.string()).jsonObject["accessToken"]!!.jsonPrimitive.content
        }
        // The app's interceptor that puts the session's token on each call is not in the tree yet.
        val api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.newBuilder()
                .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
                .build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(SendAndReceiveApi::class.java)

        // The arguments go as given into the API's path and query parameters.
        val tab = api.getBoxes("gt", "BANK_CARD", "CARDS_HELD", null, null, 56)

        // Exactly one box is expected: total says one, and single() throws if the list holds any
        // other count.
        assertEquals(1, tab.total)
        val box = tab.boxes.single()
        assertEquals("BOX-0002", box.barcode)
        // A type the app knows is decoded as CodifiedEnum.Known around the enum value.
        assertEquals(CodifiedEnum.Known<ItemTypeModel, String>(ItemTypeModel.BANK_CARD), box.type)
        assertEquals(1, box.itemsCount)
    }
}
