/*
 * Declares a paged stream of box drafts for one selected send-and-receive tab.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import androidx.paging.PagingData
import boxes.BoxDraft
import kotlinx.coroutines.flow.Flow
import pl.velvenix.domain.common.types.SendAndReceiveTab

interface PagedSendAndReceiveUseCase {
  fun pagedSendAndReceive(currentTab: SendAndReceiveTab): Flow<PagingData<BoxDraft>>
}
