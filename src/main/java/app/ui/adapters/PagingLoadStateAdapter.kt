/*
 * Provides the footer row for a paged list. LoadStateAdapter adds this row for the Loading and
 * Error states by default. Every such row uses the same static layout, inflated per view holder,
 * and the row does not change with the load state it stands for.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.productiontest.R

class PagingLoadStateAdapter : LoadStateAdapter<PagingLoadStateAdapter.LoadStateViewHolder>() {

    class LoadStateViewHolder(view: View) :
        RecyclerView.ViewHolder(view)


    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        // The loading row is static, nothing to bind.
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_load_state, parent, false)
        )
    }
}
