package pl.velvenix.wfppit.data.network

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The payment instruments' custody at the server: a box or card of the office reported lost,
 * damaged or destroyed changes its custodianship to that status.
 */
interface PaymentInstrumentApi {
    @POST("api/pit2/v1/{countryCode}/send-and-receive/{type}/change-custodianship/{status}")
    suspend fun changeCustodianship(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Path("status") status: String,
        @Body body: ChangeCustodianshipRequest,
    )
}
