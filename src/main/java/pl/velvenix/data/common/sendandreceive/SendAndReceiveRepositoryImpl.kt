package pl.velvenix.data.common.sendandreceive

import androidx.paging.PagingSource
import app.network.sendandreceive.SendAndReceiveApi
import boxes.BoxDraft
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.common.types.SendAndReceiveTab

/**
 * The send-and-receive boxes of the user's country, as the server lists them.
 */
class SendAndReceiveRepositoryImpl(private val api: SendAndReceiveApi) {

    /**
     * A new source for each paging start: the tab's boxes, page after page.
     */
    fun getPagingSource(country: Country, itemType: ItemType, tab: SendAndReceiveTab): PagingSource<BoxDraft, BoxDraft> =
        SendAndReceiveTabPagingSource(api, country, itemType, tab)
}
