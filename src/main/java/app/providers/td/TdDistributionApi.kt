package app.providers.td

import nv.a_2
import nv.f_2
import nv.o_2
import nv.s_2
import nv.t_2
import org.joda.time.DateTime
import pl.velvenix.network.common.distribution.models.PostActionResponseModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.td.models.TDBeneficiariesResponseModel
import pl.velvenix.network.countries.td.models.TDDistributableRequestsModel
import pl.velvenix.network.countries.td.models.TDItemsResponseModel

/**
 * Same endpoints as the co interface, under td paths and with td request and response models.
 */
interface TdDistributionApi {

    /**
     * The {type} and {distributionSiteId} placeholders match the names on the first two
     * parameters. page is a String and size an Int.
     */
    @f_2("api/pit2/v1/td/distribution/{type}/{distributionSiteId}/items")
    suspend fun getItems(
        @s_2("type") type: ItemTypeModel,
        @s_2("distributionSiteId") distributionSiteId: String,
        @t_2("page") page: String,
        @t_2("size") size: Int,
        @t_2("fromDate") fromDate: DateTime,
        @t_2("readinessTokens") readinessTokens: List<String>,
    ): TDItemsResponseModel

    @f_2("api/pit2/v1/td/distribution/{type}/{distributionSiteId}/beneficiaries")
    suspend fun getBeneficiaries(
        @s_2("type") type: ItemTypeModel,
        @s_2("distributionSiteId") distributionSiteId: String,
        @t_2("page") page: String,
        @t_2("size") size: Int,
        @t_2("fromDate") fromDate: DateTime,
        @t_2("readinessTokens") readinessTokens: List<String>,
    ): TDBeneficiariesResponseModel

    /**
     * Only {type} is in this path, so no distribution site id is part of it.
     */
    @o_2("api/pit2/v1/td/distribution/{type}/distribute")
    suspend fun distribute(
        @s_2("type") type: ItemTypeModel,
        @a_2 request: TDDistributableRequestsModel,
    ): PostActionResponseModel
}
