/*
 * Declares the Retrofit calls for a send-and-receive workflow over boxes identified by barcode,
 * with every endpoint scoped by the countryCode and type path segments. GET calls read tab counts,
 * pages of boxes per tab, and details for a barcode or scopecard number under a desired action.
 * POST calls change a box's state: accept, deny, cancel, add to office, hand over, and combined
 * accept-or-add-then-handover variants. Being suspend functions with plain return types, they
 * return the decoded body or throw when the call fails or returns a non-2xx status.
 */
package app.network.sendandreceive

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveCountsModel
import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveDetailsResponseModel
import pl.velvenix.network.common.sendandreceive.models.SendAndReceiveTabResponseModel
import pl.velvenix.network.common.sendandreceive.models.requests.AcceptHandoverAndHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AcceptHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AddToOfficeAndHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AddToOfficeRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.HandoverRequestModel

interface SendAndReceiveApi {
    /**
     * The counts are per type only, with no tab segment, so one call covers every tab of that
     * type.
     */
    @GET("api/pit2/v1/{countryCode}/send-and-receive/{type}/counts")
    suspend fun getCounts(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
    ): SendAndReceiveCountsModel

    @GET("api/pit2/v1/{countryCode}/send-and-receive/{type}/{tab}/boxes")
    suspend fun getBoxes(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Path("tab") tab: String,
        @Query("lastBarcode") lastBarcode: String?,
        @Query("lastBoxUpdatedAt") lastBoxUpdatedAt: String?,
        @Query("pageSize") pageSize: Int,
    ): SendAndReceiveTabResponseModel

    /**
     * Path values are URL-encoded by Retrofit by default, so a barcode with reserved characters
     * still lands in a single segment.
     */
    @GET("api/pit2/v1/{countryCode}/send-and-receive/{type}/barcode/{barcode}/action/{desiredSendAndReceiveAction}")
    suspend fun getDetails(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Path("barcode") barcode: String,
        @Path("desiredSendAndReceiveAction") desiredSendAndReceiveAction: String,
    ): SendAndReceiveDetailsResponseModel

    /**
     * It differs from getDetails only in the scopecard-number segment, so the same value is looked
     * up as a scopecard number and parsed into the same details model.
     */
    @GET("api/pit2/v1/{countryCode}/send-and-receive/{type}/scopecard-number/{barcode}/action/{desiredSendAndReceiveAction}")
    suspend fun getScopecardDetails(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Path("barcode") barcode: String,
        @Path("desiredSendAndReceiveAction") desiredSendAndReceiveAction: String,
    ): SendAndReceiveDetailsResponseModel

    /**
     * Unlike deny and cancel, which name one barcode in the path, accept carries what is accepted
     * in the request body.
     */
    @POST("api/pit2/v1/{countryCode}/send-and-receive/{type}/accept")
    suspend fun accept(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Body body: AcceptHandoverRequestModel,
    )

    /**
     * It returns Unit, so any response body is ignored; success means only that no exception was
     * thrown.
     */
    @POST("api/pit2/v1/{countryCode}/send-and-receive/{type}/barcode/{barcode}/deny-handover")
    suspend fun denyHandover(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Path("barcode") barcode: String,
    )

    @POST("api/pit2/v1/{countryCode}/send-and-receive/{type}/barcode/{barcode}/cancel-handover")
    suspend fun cancelHandover(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Path("barcode") barcode: String,
    )

    @POST("api/pit2/v1/{countryCode}/send-and-receive/{type}/add-to-office")
    suspend fun addToOffice(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Body body: AddToOfficeRequestModel,
    )

    /**
     * The destination officeId and unitId travel as path segments, while the body describes the
     * items handed over.
     */
    @POST("api/pit2/v1/{countryCode}/send-and-receive/{type}/handover/{officeId}/{unitId}")
    suspend fun handover(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Path("officeId") officeId: String,
        @Path("unitId") unitId: String,
        @Body body: HandoverRequestModel,
    )

    /**
     * A single request both accepts and hands over, so the caller makes no separate accept call
     * first.
     */
    @POST("api/pit2/v1/{countryCode}/send-and-receive/{type}/accept-and-handover/{officeId}/{unitId}")
    suspend fun acceptAndHandover(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Path("officeId") officeId: String,
        @Path("unitId") unitId: String,
        @Body body: AcceptHandoverAndHandoverRequestModel,
    )

    /**
     * It combines addToOffice and handover in one request, with the same officeId/unitId path
     * shape as handover.
     */
    @POST("api/pit2/v1/{countryCode}/send-and-receive/{type}/add-to-office-and-handover/{officeId}/{unitId}")
    suspend fun addToOfficeAndHandover(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Path("officeId") officeId: String,
        @Path("unitId") unitId: String,
        @Body body: AddToOfficeAndHandoverRequestModel,
    )
}
