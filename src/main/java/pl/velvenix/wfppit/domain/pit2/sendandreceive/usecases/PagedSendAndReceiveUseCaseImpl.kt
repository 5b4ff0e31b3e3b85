/*
 * Builds a Paging flow of box drafts whose pages come from the repository's paging source for the
 * session country, configured item type and chosen tab.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import boxes.BoxDraft
import pl.velvenix.data.common.sendandreceive.SendAndReceiveRepositoryImpl
import kotlinx.coroutines.flow.Flow
import pl.velvenix.domain.common.types.SendAndReceiveTab
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry

class PagedSendAndReceiveUseCaseImpl(
  val sendAndReceiveRepository: SendAndReceiveRepositoryImpl,
  val sessionReader: AuthSessionSource,
  val configuration: SessionConfig,
) : PagedSendAndReceiveUseCase {
  /**
   * Returns a cold flow, so nothing loads until it is collected.
   */
  override fun pagedSendAndReceive(currentTab: SendAndReceiveTab): Flow<PagingData<BoxDraft>> {
    // PagingConfig(56) sets a page size of 56. The factory lambda runs each time the Pager needs a
    // new PagingSource, so the country is read then and not when this method is called. A missing
    // country throws NullPointerException while the flow is being collected.
    return Pager(
      config = PagingConfig(56),
      pagingSourceFactory = {
        val country =
          getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")
        sendAndReceiveRepository.getPagingSource(
          country,
          configuration.configuration.itemType,
          currentTab
        )
      }
      ).flow
  }
}
