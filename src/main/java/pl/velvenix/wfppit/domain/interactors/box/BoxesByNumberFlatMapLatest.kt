/*
 * Wraps a Paging 3 pager of boxes for one number and forwards every page it produces into the
 * caller's flow collector.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import pl.velvenix.wfppit.data.network.SRFBoxTab

internal suspend fun FlowCollector<Any>.collectBoxesByNumber(
    number: String,
    interactor: GetBoxesByNumberUseCaseImpl,
    supportedTypes: List<String>?,
    boxTab: SRFBoxTab
) {
    // The factory runs for each new paging generation, so each refresh gets a fresh
    // BoxesPagingSource; pages hold 56 items.
    val pager = Pager(config = PagingConfig(pageSize = 56)) {
        BoxesPagingSource(number, interactor, supportedTypes, boxTab)
    }
    return emitAll(pager.flow)
}
