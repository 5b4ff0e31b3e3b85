package app.storage

/**
 * What registers with a StorageIndex to hear of its entries (StorageIndex.registerListener names it;
 * no file calls a member of it).
 */
interface StorageListener
