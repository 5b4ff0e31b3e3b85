package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import pl.velvenix.wfppit.mvvm.showError

class ScreenLoadStateHandler(
        private val screen : SRFHandedOverScreen,
        private val adapter : HandedOverItemsAdapter
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        screen.binding!!.apply {
            // Show the progress bar while loading, unless the swipe refresh indicator is showing.
            progressBar.visibility = if ((loadState.refresh is LoadState.Loading) && !swipeRefresh.isRefreshing) View.VISIBLE else View.GONE

            // Keep the swipe refresh indicator only while a swipe-triggered load is running.
            swipeRefresh.isRefreshing =  (loadState.refresh is LoadState.Loading) && swipeRefresh.isRefreshing

            // Show the empty view once everything has loaded and the list is empty.
            loadState.run {
                if(source.refresh is LoadState.NotLoading &&
                        append.endOfPaginationReached) {
                    emptyListMessage.visibility = if (adapter.itemCount < 1) View.VISIBLE else View.GONE
                }
                // The refreshed flag is consumed once: cleared before the scroll and completion
                // call so later states skip them.
                if(loadState.refresh is LoadState.NotLoading &&
                        screen.refreshed) {
                    screen.refreshed = false
                    itemsRecyclerView.scrollToPosition(0)
                    screen.vm.cancelHandOverAndRefreshCompleted()
                }
                // This runs on every load state dispatched while refresh is in error, showing and
                // logging the error each time.
                if(loadState.refresh is LoadState.Error){
                    // refresh is a property from another module, so Kotlin cannot smart-cast it
                    // and the cast is explicit.
                    val errorState = loadState.refresh as LoadState.Error
                    screen.vm.messageDisplayer.showError(errorState.error)
                    screen.logRelay.onFailure(errorState.error)
                }

            }
        }

    }
}
