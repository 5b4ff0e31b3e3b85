package pl.velvenix.wfppit.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their keys are equal, and unchanged when the items are equal.
 */
class ItemDiffCallback<T : Any>(private val key: (T) -> Any?) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
