/*
 * Declares the Retrofit endpoints, as suspend functions, for locations and for moving items
 * between sites and distributions. Every path starts with api/pit2/v1 and takes a country code as
 * a path value, so callers need the country before any call. The three send-and-receive POSTs
 * return Unit, so only an exception thrown by Retrofit tells the caller such a call failed;
 * cancelDistribution alone returns a response model.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import pl.velvenix.network.common.distribution.models.CancelableRequestsModel
import pl.velvenix.network.common.distribution.models.LocationsResponseModel
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.models.requests.AddForDistributionRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.ChangeSiteRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.ReturnFromDistributionRequestModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel

interface DistributionApi {

    /**
     * The nullable return type lets an empty response body come back as null instead of failing.
     */
    @GET("api/pit2/v1/common/{countryCode}/locations")
    suspend fun getLocations(@Path("countryCode") countryCode: String): LocationsResponseModel?

    @POST("api/pit2/v1/{countryCode}/send-and-receive/{type}/change-site/{distributionSiteId}")
    suspend fun changeSite(
        @Path("countryCode") countryCode: String,
        @Path("type") itemType: String,
        @Path("distributionSiteId") distributionSiteId: String,
        @Body request: ChangeSiteRequestModel
    )

    /**
     * Here the type path value is an ItemTypeModel rather than the String used by the other POSTs.
     * Retrofit turns it into the path segment through its string conversion, by default toString.
     */
    @POST("api/pit2/v1/{countryCode}/distribution/{type}/cancel")
    suspend fun cancelDistribution(
        @Path("countryCode") countryCode: String,
        @Path("type") itemType: ItemTypeModel,
        @Body cancelableRequests : CancelableRequestsModel
    ): PostActionResponseModel

    @POST("api/pit2/v1/{countryCode}/send-and-receive/{type}/add-for-distribution/{distributionSiteId}")
    suspend fun addForDistribution(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Path("distributionSiteId") distributionSiteId: String,
        @Body addForDistributionRequest: AddForDistributionRequestModel
    )

    @POST("api/pit2/v1/{countryCode}/send-and-receive/{type}/return")
    suspend fun returnFromDistribution(
        @Path("countryCode") countryCode: String,
        @Path("type") type: String,
        @Body returnFromDistributionRequestModel: ReturnFromDistributionRequestModel
    )
}
