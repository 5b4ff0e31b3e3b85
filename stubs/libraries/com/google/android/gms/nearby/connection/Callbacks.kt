// Stand-in for the Nearby Connections callbacks and what they are handed (play-services-nearby is not
// served). See ConnectionsClient.kt.
package com.google.android.gms.nearby.connection

import com.google.android.gms.common.api.Status

abstract class ConnectionLifecycleCallback {
    abstract fun onConnectionInitiated(endpointId: String, connectionInfo: ConnectionInfo)

    abstract fun onConnectionResult(endpointId: String, resolution: ConnectionResolution)

    abstract fun onDisconnected(endpointId: String)
}

abstract class EndpointDiscoveryCallback {
    abstract fun onEndpointFound(endpointId: String, info: DiscoveredEndpointInfo)

    abstract fun onEndpointLost(endpointId: String)
}

abstract class PayloadCallback {
    abstract fun onPayloadReceived(endpointId: String, payload: Payload)

    abstract fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate)
}

class ConnectionResolution(val status: Status)

/** A payload by its id and type (1: bytes); the app sends bytes only, its file and stream left null. */
class Payload(val id: Long, val type: Int, private val bytes: ByteArray, val file: Any?, val stream: Any?) {
    fun asBytes(): ByteArray = bytes
}
