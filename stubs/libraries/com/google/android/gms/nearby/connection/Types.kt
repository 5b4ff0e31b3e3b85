// Stand-in for the Nearby Connections types the app uses (play-services-nearby is not served):
// callbacks, what they are handed, options and status codes. See ConnectionsClient.kt.
package com.google.android.gms.nearby.connection

import com.google.android.gms.common.api.Status
import java.util.UUID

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

class ConnectionInfo(val endpointName: String, val authenticationDigits: String, val isIncomingConnection: Boolean)

class ConnectionResolution(val status: Status)

class DiscoveredEndpointInfo(val serviceId: String, val endpointName: String)

class Payload private constructor(val id: Long, private val bytes: ByteArray) {
    fun asBytes(): ByteArray = bytes

    companion object {
        @JvmStatic
        fun fromBytes(bytes: ByteArray) = Payload(UUID.randomUUID().leastSignificantBits, bytes)
    }
}

class PayloadTransferUpdate(val payloadId: Long, val status: Int) {
    object Status {
        const val SUCCESS = 1
        const val FAILURE = 2
        const val IN_PROGRESS = 3
        const val CANCELED = 4
    }
}

class Strategy private constructor(val name: String) {
    companion object {
        @JvmField val P2P_CLUSTER = Strategy("P2P_CLUSTER")
    }
}

class AdvertisingOptions private constructor(val strategy: Strategy) {
    class Builder {
        private var strategy = Strategy.P2P_CLUSTER

        fun setStrategy(strategy: Strategy) = apply { this.strategy = strategy }

        fun build() = AdvertisingOptions(strategy)
    }
}

class DiscoveryOptions private constructor(val strategy: Strategy) {
    class Builder {
        private var strategy = Strategy.P2P_CLUSTER

        fun setStrategy(strategy: Strategy) = apply { this.strategy = strategy }

        fun build() = DiscoveryOptions(strategy)
    }
}

object ConnectionsStatusCodes {
    const val STATUS_OK = 0
    const val STATUS_ALREADY_CONNECTED_TO_ENDPOINT = 8003
    const val STATUS_CONNECTION_REJECTED = 8004
    const val STATUS_ENDPOINT_UNKNOWN = 8011
}
