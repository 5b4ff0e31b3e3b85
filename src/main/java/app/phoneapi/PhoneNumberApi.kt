/*
 * Declares Retrofit suspend endpoints that update and validate phone numbers, with the country
 * code and item type both placed in the URL path.
 */
package app.phoneapi

import pl.velvenix.network.common.phonenumberupdate.models.PhoneNumberUpdatesRequestModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PhoneNumberApi {

    /**
     * Both calls return Unit, so success just means no exception; Retrofit throws HttpException on
     * a non-2xx response.
     */
    @POST("api/pit2/v1/{countryCode}/{type}/update")
    suspend fun updatePhoneNumber(
        @Path("countryCode") countryCode: String,
        @Path("type") type: ItemTypeModel,
        @Body updatesRequestModel: PhoneNumberUpdatesRequestModel,
    )

    @GET("api/pit2/v1/{countryCode}/{type}/validate-phone-number")
    suspend fun validatePhoneNumber(
        @Path("countryCode") countryCode: String,
        @Path("type") type: ItemTypeModel,
        @Query("phoneNumber") phoneNumber: String,
    )

}
