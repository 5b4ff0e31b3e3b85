package pl.velvenix.wfppit.utils

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * The diff of a list adapter whose items are told apart by a key: two items with the same key are
 * the same item, and its row is rebound only when the items differ.
 */
class AsyncListDifferConfig<T : Any>(private val key: (T) -> Any?) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = key(oldItem) == key(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
