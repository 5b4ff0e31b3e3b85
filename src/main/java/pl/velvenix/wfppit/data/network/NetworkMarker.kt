package pl.velvenix.wfppit.data.network

/** Marker interface for the network layer. */
interface NetworkMarker
