package app.api.mz

import org.joda.time.DateTime
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.mz.models.MZItemsResponseModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Mozambique's distribution endpoints: the items of a distribution site, page by page.
 */
interface MzDistributionApi {

    @GET("api/pit2/v1/mz/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @Path("type") type: ItemTypeModel,
        @Path("distributionSiteId") distributionSiteId: String,
        @Query("page") page: String,
        @Query("size") size: Int,
        @Query("fromDate") fromDate: DateTime,
        @Query("readinessTokens") readinessTokens: List<String>,
    ): MZItemsResponseModel
}
