package app.collectionmarkers

/** Marks a read-only collection type. */
interface CollectionMarker
