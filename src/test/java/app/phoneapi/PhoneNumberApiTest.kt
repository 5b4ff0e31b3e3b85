/*
 * Each test drives PhoneNumberApi or the converter against an in-process HttpServer that records
 * every request and answers with the current status and no body. The update test checks the path
 * and the JSON body, the validation test checks query encoding and that a rejected call throws,
 * and the decoding test uses the converter alone, with no server call. Requests and status are per
 * test instance, and the server is stopped after each test.
 */
package app.phoneapi

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.phonenumberupdate.models.PhoneNumberUpdateModel
import pl.velvenix.network.common.phonenumberupdate.models.PhoneNumberUpdatesRequestModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.common.types.BoxTabModel
import pl.velvenix.network.countries.gt.models.GTItemsResponseModel
import pl.velvenix.wfppit.di.modules.http.AuthInterceptor
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The app's Retrofit against a local server, built as the app's provider builds it: base URL,
 * OkHttp client with the AuthInterceptor, kotlinx-serialization converter over
 * Json { ignoreUnknownKeys = true } for application/json.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberApiTest {

    /** Each request as "METHOD path?query" to its body. */
    private val requests = mutableListOf<Pair<String, String>>()
    /**
     * Read by the handler on every request, so a test can switch the answer to 400 halfway.
     */
    private var status = 200
    /**
     * Port 0 lets the system pick a free port, and backlog 0 leaves the queue length to the
     * system.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The context "/" matches every path, so any request the API makes is recorded.
        createContext("/") { exchange ->
            val uri = exchange.requestURI
            // The raw path and query keep their percent-encoding, so the tests compare the exact
            // bytes sent; no query means no "?".
            requests += "${exchange.requestMethod} ${uri.rawPath}${uri.rawQuery?.let { "?$it" } ?: ""}" to
                exchange.requestBody.readBytes().decodeToString()
            // -1 means no response body; the exchange is closed at once.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        // Started in the initializer, so the server's port is known when the Retrofit base URL
        // below is built.
        start()
    }

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(LogoutHelper())).build())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
    private val api = retrofit.create(PhoneNumberApi::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun updatePostsTheSimCardsAsJson() = runBlocking {
        // One SIM card update whose serial and phone number are checked in the body.
        val update = PhoneNumberUpdateModel("u1", "SN-9", "+258840000000", "2024-05-01T10:00:00Z")
        api.updatePhoneNumber("mz", ItemTypeModel.SIMCARD, PhoneNumberUpdatesRequestModel(listOf(update)))

        // single() also proves the call was made exactly once.
        val (line, body) = requests.single()
        assertEquals("POST /api/pit2/v1/mz/SIMCARD/update", line)
        // The request body carries the update list under "simCards"; the one element holds the
        // serial and phone number.
        val simCard = Json.parseToJsonElement(body).jsonObject["simCards"]!!.jsonArray.single().jsonObject
        assertEquals("SN-9", simCard["serialNumber"]!!.jsonPrimitive.content)
        assertEquals("+258840000000", simCard["phoneNumber"]!!.jsonPrimitive.content)
    }

    @Test
    fun validationSendsTheNumberInTheQueryAndARejectionThrows() = runBlocking {
        // The query encoding is shown by example: "+258 84" goes as %2B258%2084, the plus as %2B
        // and the space as %20.
        api.validatePhoneNumber("mz", ItemTypeModel.SIMCARD, "+258 84")
        assertEquals("GET /api/pit2/v1/mz/SIMCARD/validate-phone-number?phoneNumber=%2B258%2084", requests.last().first)

        // From here every answer is 400, and Retrofit's suspend call throws HttpException for a
        // response that is not successful.
        status = 400
        try {
            api.validatePhoneNumber("mz", ItemTypeModel.SIMCARD, "12")
            fail("a rejected number must throw")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
    }

    @Test
    fun itemsDecodeWithUnknownCodesKeptAndUnknownKeysSkipped() {
        // The JSON has a phase code the enum lacks ("LOST") and a key the model lacks
        // ("newField").
        val json = """{"items":[{"id":"1","boxTab":"FOR_DISTRIBUTION","barcode":"B1","boxNumber":"X",
            "householdId":null,"toOfficeId":null,"toUnitId":null,"lastActionDate":"d","lastDistributionDate":null,
            "phase":"LOST","newField":1}],"nextPage":null,"timestamp":"t","toRemove":["9"]}"""
        // The converter is taken straight from retrofit, so decoding is checked with no request to
        // the server.
        val converter = retrofit.responseBodyConverter<GTItemsResponseModel>(GTItemsResponseModel::class.java, arrayOf())
        val item = converter.convert(json.toResponseBody("application/json".toMediaType()))!!.items.single()

        assertEquals(CodifiedEnum.Known<BoxTabModel, String>(BoxTabModel.FOR_DISTRIBUTION), item.boxTab)
        // An unknown code is kept as CodifiedEnum.Unknown with its raw text, not rejected.
        assertEquals("LOST", (item.phase as CodifiedEnum.Unknown).value)
        // valueOrNull gives null for an unknown code, so callers can tell it apart from a known
        // one.
        assertNull(item.phase.valueOrNull())
    }
}
