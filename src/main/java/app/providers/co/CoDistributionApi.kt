package app.providers.co

import nv.a_2
import nv.f_2
import nv.o_2
import nv.s_2
import nv.t_2
import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.co.models.COBeneficiariesResponseModel
import pl.velvenix.network.countries.co.models.CODistributableRequestsModel
import pl.velvenix.network.countries.co.models.COItemsResponseModel

/**
 * Endpoints for the co distribution flow. The td interface mirrors them with td paths and td
 * models.
 */
interface CoDistributionApi {
    /**
     * The {type} and {distributionSiteId} placeholders match the names on the first two
     * parameters. page is passed as a String while size is an Int.
     */
    @f_2("api/pit2/v1/co/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @s_2("type") type: ItemTypeModel,
        @s_2("distributionSiteId") distributionSiteId: String,
        @t_2("page") page: String,
        @t_2("size") size: Int,
        @t_2("fromDate") fromDate: DateTime,
        @t_2("readinessTokens") readinessTokens: List<String>
    ): COItemsResponseModel

    @f_2("api/pit2/v1/co/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
        @s_2("type") type: ItemTypeModel,
        @s_2("distributionSiteId") distributionSiteId: String,
        @t_2("page") page: String,
        @t_2("size") size: Int,
        @t_2("fromDate") fromDate: DateTime,
        @t_2("readinessTokens") readinessTokens: List<String>
    ): COBeneficiariesResponseModel

    /**
     * Unlike the two read endpoints, this path carries only {type} and no distribution site id.
     */
    @o_2("api/pit2/v1/co/distribution/{type}/distribute")
    suspend fun distribute(
        @s_2("type") type: ItemTypeModel,
        @a_2 request: CODistributableRequestsModel
    ): PostActionResponseModel
}
