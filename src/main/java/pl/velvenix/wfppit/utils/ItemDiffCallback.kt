package pl.velvenix.wfppit.utils

/**
 * The list adapters' other name for AsyncListDifferConfig: items told apart by a key.
 */
typealias ItemDiffCallback<T> = AsyncListDifferConfig<T>
