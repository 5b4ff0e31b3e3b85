package app.collections

import app.collectionmarkers.CollectionMarker

/** Read-only list of enum values. */
interface EnumList<T : Enum<T>> : List<T>, CollectionMarker
