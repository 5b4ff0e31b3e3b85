// Stand-in for the Nearby Connections client (play-services-nearby is not served; the radio is a
// device). Every client of this process is an endpoint in range of the others: an advertiser is
// found by those discovering its service, a connection request reaches the advertiser's lifecycle
// callback, both sides accept (or one rejects) before it opens, and a payload sent on it reaches the
// other side's payload callback. Callbacks run on the main thread, as the radio's do; the strategy
// is carried but not enforced.
package com.google.android.gms.nearby.connection

import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.atomic.AtomicInteger

/**
 * This stub's interface lacks some members of the library's ConnectionsClient, such as
 * disconnectFromEndpoint and cancelPayload.
 */
interface ConnectionsClient {
    fun startAdvertising(name: String, serviceId: String, callback: ConnectionLifecycleCallback, options: AdvertisingOptions): Task<Void>

    fun startDiscovery(serviceId: String, callback: EndpointDiscoveryCallback, options: DiscoveryOptions): Task<Void>

    fun requestConnection(name: String, endpointId: String, callback: ConnectionLifecycleCallback): Task<Void>

    fun acceptConnection(endpointId: String, callback: PayloadCallback): Task<Void>

    fun rejectConnection(endpointId: String): Task<Void>

    fun sendPayload(endpointIds: List<String>, payload: Payload): Task<Void>

    fun stopAdvertising()

    fun stopDiscovery()

    fun stopAllEndpoints()
}

internal class InProcessConnectionsClient : ConnectionsClient {
    val endpointId = "EP" + nextId.incrementAndGet()
    private var advertising: Pair<String, Pair<String, ConnectionLifecycleCallback>>? = null
    private var discovery: Pair<String, EndpointDiscoveryCallback>? = null

    /** A connection between two clients, once each side has its lifecycle callback. */
    private class Link(val from: InProcessConnectionsClient, val fromCallback: ConnectionLifecycleCallback,
                       val to: InProcessConnectionsClient, val toCallback: ConnectionLifecycleCallback) {
        val payloadCallbacks = mutableMapOf<InProcessConnectionsClient, PayloadCallback>()
        var open = false

        fun peerOf(client: InProcessConnectionsClient) = if (client === from) to else from

        fun callbackOf(client: InProcessConnectionsClient) = if (client === from) fromCallback else toCallback
    }

    private val links = mutableMapOf<String, Link>()

    override fun startAdvertising(name: String, serviceId: String, callback: ConnectionLifecycleCallback, options: AdvertisingOptions): Task<Void> {
        // In this stub a second call replaces the name, service and callback and reports success.
        // The library fails that call with STATUS_ALREADY_ADVERTISING.
        advertising = serviceId to (name to callback)
        air.filter { it !== this && it.discovery?.first == serviceId }.forEach { it.found(this) }
        return done()
    }

    override fun startDiscovery(serviceId: String, callback: EndpointDiscoveryCallback, options: DiscoveryOptions): Task<Void> {
        // In this stub a repeated call replaces the service and callback and reports success. The
        // library fails it with STATUS_ALREADY_DISCOVERING.
        discovery = serviceId to callback
        air.filter { it !== this && it.advertising?.first == serviceId }.forEach { found(it) }
        return done()
    }

    private fun found(advertiser: InProcessConnectionsClient) {
        val (serviceId, callback) = discovery ?: return
        val name = advertiser.advertising?.second?.first ?: return
        post { callback.onEndpointFound(advertiser.endpointId, DiscoveredEndpointInfo(serviceId, name)) }
    }

    override fun requestConnection(name: String, endpointId: String, callback: ConnectionLifecycleCallback): Task<Void> {
        val target = air.firstOrNull { it.endpointId == endpointId && it.advertising != null }
            ?: return failed(ConnectionsStatusCodes.STATUS_ENDPOINT_UNKNOWN)
        if (endpointId in links) return failed(ConnectionsStatusCodes.STATUS_ALREADY_CONNECTED_TO_ENDPOINT)
        val (targetName, targetCallback) = target.advertising!!.second
        val link = Link(this, callback, target, targetCallback)
        links[endpointId] = link
        target.links[this.endpointId] = link
        val digits = (endpointId + this.endpointId).hashCode().mod(10000).toString().padStart(4, '0')
        post {
            callback.onConnectionInitiated(endpointId, ConnectionInfo(targetName, digits, false))
            targetCallback.onConnectionInitiated(this.endpointId, ConnectionInfo(name, digits, true))
        }
        return done()
    }

    override fun acceptConnection(endpointId: String, callback: PayloadCallback): Task<Void> {
        val link = links[endpointId] ?: return failed(ConnectionsStatusCodes.STATUS_ENDPOINT_UNKNOWN)
        link.payloadCallbacks[this] = callback
        if (link.payloadCallbacks.size == 2) {
            link.open = true
            resolve(link, ConnectionsStatusCodes.STATUS_OK)
        }
        return done()
    }

    override fun rejectConnection(endpointId: String): Task<Void> {
        val link = links[endpointId] ?: return failed(ConnectionsStatusCodes.STATUS_ENDPOINT_UNKNOWN)
        drop(link)
        resolve(link, ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED)
        return done()
    }

    private fun resolve(link: Link, statusCode: Int) = post {
        link.fromCallback.onConnectionResult(link.to.endpointId, ConnectionResolution(Status(statusCode)))
        link.toCallback.onConnectionResult(link.from.endpointId, ConnectionResolution(Status(statusCode)))
    }

    override fun sendPayload(endpointIds: List<String>, payload: Payload): Task<Void> {
        for (id in endpointIds) {
            val link = links[id]?.takeIf { it.open } ?: return failed(ConnectionsStatusCodes.STATUS_ENDPOINT_UNKNOWN)
            val peer = link.peerOf(this)
            post {
                link.payloadCallbacks[peer]?.onPayloadReceived(endpointId, payload)
                link.payloadCallbacks[peer]?.onPayloadTransferUpdate(endpointId, PayloadTransferUpdate(payload.id, PayloadTransferUpdate.Status.SUCCESS))
                link.payloadCallbacks[this]?.onPayloadTransferUpdate(id, PayloadTransferUpdate(payload.id, PayloadTransferUpdate.Status.SUCCESS))
            }
        }
        return done()
    }

    override fun stopAdvertising() {
        advertising = null
        air.filter { it.discovery != null }.forEach { other -> other.discovery?.second?.let { post { it.onEndpointLost(endpointId) } } }
    }

    override fun stopDiscovery() {
        discovery = null
    }

    /** Closes every connection; the other side of each is told it was disconnected. */
    override fun stopAllEndpoints() {
        links.values.toList().forEach { link ->
            drop(link)
            val peer = link.peerOf(this)
            if (link.open) post { link.callbackOf(peer).onDisconnected(endpointId) }
        }
    }

    private fun drop(link: Link) {
        link.from.links.remove(link.to.endpointId)
        link.to.links.remove(link.from.endpointId)
    }

    init {
        air.add(this)
    }

    private companion object {
        val nextId = AtomicInteger()

        /** The clients in range of each other: all of this process. */
        val air = mutableListOf<InProcessConnectionsClient>()

        fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }

        fun done(): Task<Void> = Tasks.forResult(null)

        fun failed(statusCode: Int): Task<Void> = Tasks.forException(ApiException(Status(statusCode)))
    }
}
