package pl.velvenix.domain.common.distribution.usecases

import androidx.paging.PagingData
import app.distribution.model.DistributionItemGroupedByBox
import kotlinx.coroutines.flow.Flow

/**
 * The returned cards, paged, one entry a box.
 */
interface GetReturnedCardsUseCase {
    operator fun invoke(): Flow<PagingData<DistributionItemGroupedByBox>>
}
