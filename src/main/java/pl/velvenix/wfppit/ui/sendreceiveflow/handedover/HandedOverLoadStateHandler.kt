/*
 * Drives the progress bar, swipe indicator and empty message from paging load states of the
 * handed-over box list; after a refresh the screen has flagged, it scrolls to the top and notifies
 * the view model once.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.ui.binding.SrfHandedOverScreenBinding

class HandedOverLoadStateHandler(
        private val binding: SrfHandedOverScreenBinding,
        private val adapter: HandedOverBoxAdapter,
        private val screen : SRFHandedOverScreen
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        binding.progressBar.visibility = if(loadState.refresh is LoadState.Loading && !binding.swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
        // This only ever clears the swipe indicator: it stays on while a swipe-started refresh
        // loads and turns off once refresh is no longer loading.
        binding.swipeRefresh.isRefreshing = loadState.refresh is LoadState.Loading && binding.swipeRefresh.isRefreshing
        loadState.run {
            // The empty view is judged only after the source refresh has finished, and shows only
            // when no pages are left.
            if(source.refresh is LoadState.NotLoading) {
                binding.emptyListMessage.visibility = if (append.endOfPaginationReached && adapter.itemCount < 1) View.VISIBLE else View.GONE
            }
            if(refresh is LoadState.NotLoading) {
                // The flag is reset first so later NotLoading states do not scroll or notify
                // again.
                if(screen.refreshed) {
                    screen.refreshed = false
                    binding.itemsRecyclerView.scrollToPosition(0)
                    screen.vm.cancelHandOverAndRefreshCompleted()
                }
            }
        }
    }
}
