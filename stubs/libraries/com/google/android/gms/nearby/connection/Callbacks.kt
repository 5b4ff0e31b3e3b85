// Stand-in for the Nearby Connections callbacks and what they are handed (play-services-nearby is not
// served), under the names the mesh API gives them. See com/google/android/gms/nearby/connection/ConnectionsClient.kt.
package nearbycallbacks

import com.google.android.gms.common.api.Status
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import connectioninfo.EndpointConnectionInfo
import gmstasks.FoundEndpoint

abstract class ConnectionLifecycleListener {
    abstract fun onConnectionInitiated(endpointId: String, connectionInfo: EndpointConnectionInfo)

    abstract fun onConnectionResult(endpointId: String, resolution: ConnectionOutcome)

    abstract fun onDisconnected(endpointId: String)
}

abstract class EndpointDiscoveryListener {
    abstract fun onEndpointFound(endpointId: String, info: FoundEndpoint)

    abstract fun onEndpointLost(endpointId: String)
}

abstract class PayloadListener {
    abstract fun onPayloadReceived(endpointId: String, payload: PayloadPacket)

    abstract fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate)
}

class ConnectionOutcome(val status: Status)

/** A payload by its id and type (1: bytes); the app sends bytes only, its file and stream left null. */
class PayloadPacket(val id: Long, val type: Int, val bytes: ByteArray, val file: Any?, val stream: Any?)
