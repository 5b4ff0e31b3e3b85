// Stand-in for the Nearby Connections types the app uses (play-services-nearby is not served):
// options, transfer updates and status codes (the callbacks and what they are handed are in
// Callbacks.kt, ConnectionInfo.kt and DiscoveredEndpointInfo.kt). See ConnectionsClient.kt.
package com.google.android.gms.nearby.connection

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

/**
 * Advertising options as the mesh API fills them in: the strategy, low power, the connection type and the
 * disruptive upgrade, the radio's other switches and levels in the others (carried, not enforced: the
 * stand-in has no radio), the mediums asked for in H and the upgrade mediums in I (none set: every medium).
 */
class AdvertisingOptions(kind: Int) {
    @JvmField var strategy = Strategy.P2P_CLUSTER
    @JvmField var k = false; @JvmField var m = false; @JvmField var n = false; @JvmField var o = false
    @JvmField var lowPower = false; @JvmField var s = false; @JvmField var t = false
    @JvmField var u = false; @JvmField var v = false; @JvmField var w = false; @JvmField var x = false
    @JvmField var D = false; @JvmField var disruptiveUpgrade = false; @JvmField var F = false
    @JvmField var G = false; @JvmField var J = false; @JvmField var M = false; @JvmField var O = false
    @JvmField var P = false; @JvmField var Q = false; @JvmField var R = false
    @JvmField var y = 0; @JvmField var z = 0; @JvmField var K = 0; @JvmField var connectionType = 0
    @JvmField var B = 0L
    @JvmField var H: IntArray? = null; @JvmField var I: IntArray? = null
}

/** Discovery options as the mesh API fills them in, as AdvertisingOptions; the mediums asked for in y. */
class DiscoveryOptions(kind: Int) {
    @JvmField var strategy = Strategy.P2P_CLUSTER
    @JvmField var k = false; @JvmField var m = false; @JvmField var n = false; @JvmField var o = false
    @JvmField var q = false; @JvmField var r = false; @JvmField var s = false
    @JvmField var t = false; @JvmField var z = false; @JvmField var A = false; @JvmField var B = false
    @JvmField var C = false
    @JvmField var u = 0; @JvmField var v = 0; @JvmField var x = 0L
    @JvmField var y: IntArray? = null
}

object ConnectionsStatusCodes {
    const val STATUS_OK = 0
    const val STATUS_ALREADY_CONNECTED_TO_ENDPOINT = 8003
    const val STATUS_CONNECTION_REJECTED = 8004
    const val STATUS_ENDPOINT_UNKNOWN = 8011
}
