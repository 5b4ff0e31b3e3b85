/*
 * Implements the mesh over Nearby Connections. Each device advertises and discovers under its
 * package name with the P2P_CLUSTER strategy, and it asks every endpoint it finds to connect. Both
 * sides put JSON-encoded MeshDeviceDetails in their endpoint name, and only peers reporting
 * meshVersion 3 are accepted. Accepted connections feed connectedEndpoints and the
 * connectedDevices LiveData. Their payloads are Base64-decoded into UTF-8 text for the message
 * listener, which is the reverse of how sendMessage encodes them.
 */
package pl.velvenix.wfppit.main.mesh

import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import devices.ConnectedDevice
import listeners.ConnectionListener
import org.slf4j.LoggerFactory
import app.callbacks.ResultCallback

import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.currentUser

import java.util.Base64
import java.util.UUID

/**
 * Each setter replaces the one stored listener of its kind. A listener that hasn't been set is
 * null, so its events are dropped. Failures from advertising, discovery and sending go to
 * logRelay.
 */
class NearbyLowLevelMeshApiImpl(
	private val context: Context,
	private val sessionReader: AuthSessionSource,
	private val logRelay: ResultCallback,
) : MeshApi {
	private val logger = LoggerFactory.getLogger(NearbyLowLevelMeshApiImpl::class.java)
	private val client = Nearby.getConnectionsClient(context)

	private val _connectedDevices = MutableLiveData(mutableListOf<ConnectedDevice>())
	/**
	 * The map passes through the same list instance. Every change below mutates that list and then
	 * reassigns it, so that observers are notified.
	 */
	override val connectedDevices: LiveData<MutableList<ConnectedDevice>> = _connectedDevices.map { it }

	private var connectionListener: ConnectionListener? = null
	private var errorHandler: (() -> Unit)? = null
	private var messageListener: ((String, String) -> Unit)? = null
	private var disconnectListener: (() -> Unit)? = null
	private val connectedEndpoints = mutableListOf<String>()
	/**
	 * Every path that resumes this continuation clears it right after, because resuming the same
	 * continuation twice throws.
	 */
	private var pendingAdvertising: Continuation<Unit>? = null

	private val connectionLifecycleCallback =
		object : ConnectionLifecycleCallback() {
			// Holds the peer details keyed by endpoint id. An entry is stored when the connection
			// is accepted, read for the display name when the result arrives, and removed on
			// disconnect.
			private val devices = mutableMapOf<String, MeshDeviceDetails>()

			// The peer's endpoint name is the JSON built by its own getDeviceDetailsJson. A name
			// that isn't valid JSON is rejected, and so is a peer reporting meshVersion 2.
			override fun onConnectionInitiated(endpointId: String, info: ConnectionInfo) {
				logger.debug("onConnectionInitiated | $endpointId | With device: ${info.endpointName as String}")
				val deviceDetailsString = info.endpointName as String
				try {
					val deviceDetails =
						Json.decodeFromString(MeshDeviceDetails.serializer(), deviceDetailsString)
					if (deviceDetails.meshVersion == 3) {
						// accept the connection and deliver its payloads to payloadCallback
						client.acceptConnection(endpointId, payloadCallback)
						devices[endpointId] = deviceDetails
					} else {
						// reject the connection
						client.rejectConnection(endpointId)
					}
				} catch (error: SerializationException) {
					// reject the connection
					client.rejectConnection(endpointId)
				}
			}

			override fun onConnectionResult(endpointId: String, result: ConnectionResolution) {
				logger.debug("onConnectionResult | $endpointId | ${result.status.statusCode}")
				// The label is the stored email and model joined by a space, or "Unknown device"
				// when no details were stored for that endpoint.
				if (result.status.isSuccess) {
					connectedEndpoints.add(endpointId)
					val deviceName =
						devices[endpointId]?.let { "${it.email} ${it.model}" } ?: "Unknown device"
					val newList = _connectedDevices.value
					newList?.add(ConnectedDevice(endpointId, deviceName))
					_connectedDevices.value = newList
					connectionListener?.onConnected(deviceName)
				} else {
					// On a failed result the endpoint is never added to the send targets or the
					// device list.
					errorHandler?.invoke()
				}
			}

			// The endpoint is dropped from all three tracked places before the listener runs, and
			// the listener gets no endpoint id.
			override fun onDisconnected(endpointId: String) {
				logger.debug("onDisconnected | $endpointId")
				connectedEndpoints.remove(endpointId)
				devices.remove(endpointId)
				val newList = _connectedDevices.value
				newList?.removeIf { it.endpointId == endpointId }
				_connectedDevices.value = newList
				disconnectListener?.invoke()
			}
		}

	private val payloadCallback =
		object : PayloadCallback() {
			override fun onPayloadReceived(endpointId: String, payload: Payload) {
				val msg =
					Charsets.UTF_8.let {
						Base64.getDecoder().decode(payload.asBytes()).toString(it)
					}
				logger.debug("onPayloadReceived | $endpointId | $msg")
				messageListener?.invoke(endpointId, msg)
			}

			// Transfer updates are only logged, so a failed or canceled transfer reaches no
			// listener.
			override fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate) {
				logger.debug(
					"onPayloadTransferUpdate | $endpointId | ${
						when (update.status) {
							PayloadTransferUpdate.Status.SUCCESS -> "Success"
							PayloadTransferUpdate.Status.FAILURE -> "Failure"
							PayloadTransferUpdate.Status.IN_PROGRESS -> "In progress"
							PayloadTransferUpdate.Status.CANCELED -> "Canceled"
							else -> "Unknown status code: ${update.status}"
						}
					}",
				)
			}
		}

	private val endpointCallback =
		object : EndpointDiscoveryCallback() {
			// No endpoint is skipped or deduplicated. Nearby calls onConnectionInitiated on both
			// ends, so each side checks the other's mesh version.
			override fun onEndpointFound(endpointId: String, info: DiscoveredEndpointInfo) {
				logger.debug("onEndpointFound | $endpointId | Device found: ${info.endpointName as String}")
				val deviceDetailsJson = getDeviceDetailsJson()

				// register the lifecycle listener and request a connection to the found endpoint
				client.requestConnection(deviceDetailsJson, endpointId, connectionLifecycleCallback)
			}

			override fun onEndpointLost(endpointId: String) {
				logger.debug("onEndpointLost | $endpointId")
			}
		}

	override fun setConnectionListener(listener: ConnectionListener) {
		connectionListener = listener
	}

	override fun setErrorHandler(errorHandler: () -> Unit) {
		this.errorHandler = errorHandler
	}

	override fun setMessageListener(listener: (endpointId: String, message: String) -> Unit) {
		messageListener = listener
	}

	override fun setDisconnectListener(listener: () -> Unit) {
		disconnectListener = listener
	}

	/**
	 * The tracked lists are emptied as well, so sendMessage targets nobody afterwards. A waiting
	 * startAdvertising is resumed.
	 */
	override fun stopAll() {
		// stop advertising and discovery, then disconnect from every endpoint
		client.stopAdvertising()
		client.stopDiscovery()
		client.stopAllEndpoints()
		val newList = _connectedDevices.value
		newList?.clear()
		_connectedDevices.value = newList
		connectedEndpoints.clear()
		pendingAdvertising?.resume(Unit)
		pendingAdvertising = null
	}

	override suspend fun startAdvertising() {
		// A successful start never resumes the continuation. The caller stays suspended until a
		// later stopAll or stopDiscovery, or until the start fails.
		suspendCoroutine<Unit> { continuation ->
			pendingAdvertising = continuation

			// default advertising options with the chosen strategy, mediums normalised
			val options = AdvertisingOptions(0)
			options.k = true
			options.m = true
			options.n = true
			options.o = true
			options.lowPower = false
			options.s = true
			options.t = true
			options.u = true
			options.v = false
			options.w = false
			options.x = false
			options.y = 0
			options.z = 0
			options.B = 0L
			options.D = false
			options.disruptiveUpgrade = true
			options.F = false
			options.G = true
			options.J = true
			options.K = 0
			options.M = true
			options.connectionType = 0
			options.O = false
			options.P = true
			options.Q = true
			options.R = true
			options.strategy = Strategy.P2P_CLUSTER
			val mediums = options.H
			// When H holds values, flags o, n, t, u, s and w are cleared, and only those matching
			// the listed values are set back. The value 11 changes nothing, and any other unlisted
			// value is only logged.
			if (mediums != null && mediums.isNotEmpty()) {
				options.o = false
				options.n = false
				options.t = false
				options.u = false
				options.s = false
				options.w = false
				for (medium in mediums) {
					when (medium) {
						2 -> options.n = true
						9 -> options.w = true
						11 -> {}
						4 -> options.o = true
						5 -> options.s = true
						6 -> options.u = true
						7 -> options.t = true
						else -> Log.d("NearbyConnections", "Illegal advertising medium $medium")
					}
				}
			}
			val upgradeMediums = options.I
			if (upgradeMediums != null && upgradeMediums.isNotEmpty()) {
				options.F = false
				for (medium in upgradeMediums) {
					if (medium == 9) {
						options.F = true
						break
					}
				}
			}
			// Since K is 0 and lowPower is false above, K becomes 3. A nonzero K would instead set
			// lowPower, which is false only when K is 3.
			val levelSetting = options.K
			if (levelSetting == 0) {
				options.K = if (options.lowPower) 1 else 3
			} else {
				options.lowPower = levelSetting != 3
			}
			val typeSetting = options.connectionType
			// With connectionType 0 and disruptiveUpgrade true as set above, neither field
			// changes.
			if (typeSetting == 0) {
				if (!options.disruptiveUpgrade) {
					options.connectionType = 2
				}
			} else {
				options.disruptiveUpgrade = typeSetting == 1
			}

			val deviceDetailsJson = getDeviceDetailsJson()
			client
				.startAdvertising(deviceDetailsJson, context.packageName, connectionLifecycleCallback, options)
				.addOnFailureListener {
					Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
					continuation.resume(Unit)
					pendingAdvertising = null
					logRelay.onFailure(it)
				}
		}
	}

	override fun stopDiscovery() {
		// stops advertising as well as discovery
		client.stopAdvertising()
		client.stopDiscovery()
		pendingAdvertising?.resume(Unit)
		pendingAdvertising = null
	}

	override fun startDiscovery() {
		// default discovery options with the chosen strategy, mediums normalised
		val options = DiscoveryOptions(0)
		options.k = false
		options.m = true
		options.n = true
		options.o = false
		options.q = true
		options.r = true
		options.s = true
		options.t = false
		options.u = 0
		options.v = 0
		options.x = 0L
		options.z = true
		options.A = false
		options.B = true
		options.C = true
		// This uses the same service id and strategy as startAdvertising, which Nearby needs for
		// the two sides to find each other.
		options.strategy = Strategy.P2P_CLUSTER
		val mediums = options.y
		// The medium handling follows the same pattern as startAdvertising, clearing n, m, r, s
		// and q and then setting back those matching the values in y.
		if (mediums != null && mediums.isNotEmpty()) {
			options.n = false
			options.m = false
			options.r = false
			options.s = false
			options.q = false
			for (medium in mediums) {
				when (medium) {
					2 -> options.m = true
					11 -> {}
					4 -> options.n = true
					5 -> options.q = true
					6 -> options.s = true
					7 -> options.r = true
					else -> Log.d("NearbyConnections", "Illegal discovery medium $medium")
				}
			}
		}

		val task = client.startDiscovery(context.packageName, endpointCallback, options)
		task.addOnFailureListener {
			logger.debug("startDiscovery error | ${it.message}")
			logRelay.onFailure(it)
		}
	}

	override fun sendMessage(value: String, excludedEndpoints: Set<String>) {
		try {
			// "hi" is sent as the bytes of "aGk=".
			val bytes = Base64.getEncoder().encode(Charsets.UTF_8.let { value.toByteArray(it) })
			val payload = Payload(UUID.randomUUID().leastSignificantBits, 1, bytes, null, null)
			// With connected endpoints [A, B, C] and excluded {B}, the payload goes to [A, C].
			val endpointsToSend = connectedEndpoints.filter { !excludedEndpoints.contains(it) }
			logger.debug("send | $endpointsToSend | $value")
			client.sendPayload(endpointsToSend, payload)
		} catch (error: Exception) {
			Toast.makeText(context, error.message ?: "send unknown error", Toast.LENGTH_SHORT)
				.show()
			logger.error("send error | ${error.message}")
			logRelay.onFailure(error)
		}
	}

	/**
	 * Builds the endpoint name used both for advertising and for connection requests. The email is
	 * blank when there is no current user.
	 */
	fun getDeviceDetailsJson(): String {
		val deviceDetails =
			MeshDeviceDetails(
				sessionReader.currentUser()?.email ?: "",
				Build.MODEL,
				3,
			)
		return Json.encodeToString(MeshDeviceDetails.serializer(), deviceDetails)
	}

	/**
	 * The field names become JSON keys, so renaming them breaks decoding on peers.
	 */
	@Serializable
	data class MeshDeviceDetails(
		val email: String,
		val model: String,
		val meshVersion: Int,
	)
}
