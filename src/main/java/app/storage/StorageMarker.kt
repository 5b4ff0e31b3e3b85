package app.storage

/**
 * Marker interface without members.
 */
interface StorageMarker
