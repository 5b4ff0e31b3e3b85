package pl.velvenix.data.common.sendandreceive

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.sendandreceive.SendAndReceiveApi
import boxes.BoxDraft
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.common.types.SendAndReceiveTab

/**
 * Pages a tab's boxes: each page starts after the last box of the one before (its barcode and
 * last action time), as the server pages them. A failed call ends the load with its error.
 */
class SendAndReceiveTabPagingSource(
    private val api: SendAndReceiveApi,
    private val country: Country,
    private val itemType: ItemType,
    private val tab: SendAndReceiveTab,
) : PagingSource<BoxDraft, BoxDraft>() {

    override suspend fun load(params: LoadParams<BoxDraft>): LoadResult<BoxDraft, BoxDraft> {
        val after = params.key
        return try {
            val page = api.getBoxes(country.code, itemType.name, tab.code, after?.barcode, after?.lastSendAndReceiveActionAt, params.loadSize)
            val boxes = page.boxes.map {
                BoxDraft(it.id, it.barcode, it.itemsCount, it.officeId, it.unitId, it.toOfficeId, it.toUnitId, it.lastSendAndReceiveActionAt)
            }
            LoadResult.Page(boxes, null, if (boxes.size < params.loadSize) null else boxes.last())
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<BoxDraft, BoxDraft>): BoxDraft? = null
}
