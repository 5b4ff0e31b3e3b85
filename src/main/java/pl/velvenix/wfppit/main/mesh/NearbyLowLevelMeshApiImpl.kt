package pl.velvenix.wfppit.main.mesh

import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.n0_2
import androidx.lifecycle.w_2
import androidx.lifecycle.x_2

import app.screenactions.ScreenAction
import connectioncalls.RequestConnectionCall
import connectioninfo.EndpointConnectionInfo
import devices.ConnectedDevice
import gmsapi.ApiCall
import gmsapi.ListenerRegistration
import gmstasks.ClientAction
import gmstasks.ClientCleanup
import gmstasks.FoundEndpoint
import gmstasks.TaskThreads
import listeners.ConnectionListener
import app.mapping.DomainMapper
import lp.SuccessContentBlock
import nearbycallbacks.ConnectionLifecycleListener
import nearbycallbacks.ConnectionOutcome
import nearbycallbacks.EndpointDiscoveryListener
import nearbycallbacks.PayloadListener
import nearbycallbacks.PayloadPacket
import nearbycalls.RequestFailureCleanup
import nearbycalls.StartAdvertisingCall
import app.callbacks.ResultCallback

import com.google.android.gms.internal.nearby.a0_2
import com.google.android.gms.internal.nearby.b0_2
import com.google.android.gms.internal.nearby.c0_2
import com.google.android.gms.internal.nearby.c_2
import com.google.android.gms.internal.nearby.d0_2
import com.google.android.gms.internal.nearby.d_2
import com.google.android.gms.internal.nearby.f0_2
import com.google.android.gms.internal.nearby.g0_2
import com.google.android.gms.internal.nearby.n2_2
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy

import kotlin.collections.l_2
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

class NearbyLowLevelMeshApiImpl(
	private val context: Context,
	private val sessionReader: AuthSessionSource,
	private val logRelay: ResultCallback,
) : MeshApi {
	private val logger = DomainMapper.createLogger(NearbyLowLevelMeshApiImpl::class.java)
	private val client: g0_2 =
		run {
			val created = g0_2(context, g0_2.k, null, com.google.android.gms.common.api.c_2.a_2.c)
			// reuse the listener registry stored for this client's key, creating it on first use
			val registry =
				synchronized(d_2::class.java) {
					val key = c_2(created)
					val registries = d_2.d
					if (!registries.containsKey(key)) {
						registries.put(key, d_2())
					}
					registries.get(key) as d_2
				}
			created.j = registry
			created
		}

	private val _connectedDevices = x_2(mutableListOf<ConnectedDevice>())
	override val connectedDevices: w_2<MutableList<ConnectedDevice>> = n0_2.a(_connectedDevices) { it }

	private var connectionListener: ConnectionListener? = null
	private var errorHandler: l_2? = null
	private var messageListener: SuccessContentBlock? = null
	private var disconnectListener: ScreenAction? = null
	private val connectedEndpoints = mutableListOf<String>()
	private var pendingAdvertising: Continuation<Unit>? = null

	private val connectionLifecycleCallback =
		object : ConnectionLifecycleListener() {
			private val devices = mutableMapOf<String, MeshDeviceDetails>()

			override fun onConnectionInitiated(endpointId: String, info: EndpointConnectionInfo) {
				logger.debug("onConnectionInitiated | $endpointId | With device: ${info.endpointName as String}")
				val deviceDetailsString = info.endpointName as String
				try {
					val deviceDetails =
						Json.decodeFromString(MeshDeviceDetails.serializer(), deviceDetailsString)
					if (deviceDetails.meshVersion == 3) {
						// accept the connection and deliver its payloads to payloadCallback
						val payloadHolder = client.f(payloadCallback, PayloadListener::class.java.name)
						val acceptCall = ApiCall.builder()
						acceptCall.remoteCall = c0_2(client, endpointId, payloadHolder, 1)
						acceptCall.methodKey = 1227
						client.g(1, acceptCall.build())
						devices[endpointId] = deviceDetails
					} else {
						// reject the connection
						val rejectCall = ApiCall.builder()
						rejectCall.methodKey = 1229
						rejectCall.remoteCall = ClientAction(client, 5, b0_2(endpointId, 0))
						client.g(1, rejectCall.build())
					}
				} catch (error: SerializationException) {
					// reject the connection
					val rejectCall = ApiCall.builder()
					rejectCall.methodKey = 1229
					rejectCall.remoteCall = ClientAction(client, 5, b0_2(endpointId, 0))
					client.g(1, rejectCall.build())
				}
			}

			override fun onConnectionResult(endpointId: String, result: ConnectionOutcome) {
				logger.debug("onConnectionResult | $endpointId | ${result.status.k}")
				if (result.status.b()) {
					connectedEndpoints.add(endpointId)
					val deviceName =
						devices[endpointId]?.let { "${it.email} ${it.model}" } ?: "Unknown device"
					val newList = _connectedDevices.d() as? MutableList<ConnectedDevice>
					newList?.add(ConnectedDevice(endpointId, deviceName))
					_connectedDevices.k(newList)
					connectionListener?.onConnected(deviceName)
				} else {
					errorHandler?.a()
				}
			}

			override fun onDisconnected(endpointId: String) {
				logger.debug("onDisconnected | $endpointId")
				connectedEndpoints.remove(endpointId)
				devices.remove(endpointId)
				val newList = _connectedDevices.d() as? MutableList<ConnectedDevice>
				newList?.removeIf { it.endpointId == endpointId }
				_connectedDevices.k(newList)
				disconnectListener?.perform()
			}
		}

	private val payloadCallback =
		object : PayloadListener() {
			override fun onPayloadReceived(endpointId: String, payload: PayloadPacket) {
				val msg =
					Charsets.UTF_8.let {
						Base64.getDecoder().decode(payload.bytes).toString(it)
					}
				logger.debug("onPayloadReceived | $endpointId | $msg")
				messageListener?.onMessage(endpointId, msg)
			}

			override fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate) {
				logger.debug(
					"onPayloadTransferUpdate | $endpointId | ${
						when (update.k) {
							PayloadTransferUpdate.Status.SUCCESS -> "Success"
							PayloadTransferUpdate.Status.FAILURE -> "Failure"
							PayloadTransferUpdate.Status.IN_PROGRESS -> "In progress"
							PayloadTransferUpdate.Status.CANCELED -> "Canceled"
							else -> "Unknown status code: ${update.k}"
						}
					}",
				)
			}
		}

	private val endpointCallback =
		object : EndpointDiscoveryListener() {
			override fun onEndpointFound(endpointId: String, info: FoundEndpoint) {
				logger.debug("onEndpointFound | $endpointId | Device found: ${info.endpointName as String}")
				val deviceDetailsJson = getDeviceDetailsJson()

				// register the lifecycle listener and request a connection to the found endpoint
				val lifecycleHolder =
					client.f(
						f0_2(client, connectionLifecycleCallback),
						ConnectionLifecycleListener::class.java.name,
					)
				client.i(endpointId)
				val requestCall = ApiCall.builder()
				requestCall.remoteCall = RequestConnectionCall(client, deviceDetailsJson, endpointId, lifecycleHolder)
				requestCall.methodKey = 1226
				val task = client.g(1, requestCall.build())
				task.addFailureListenerOn(TaskThreads.defaultExecutor, RequestFailureCleanup(client, endpointId))
			}

			override fun onEndpointLost(endpointId: String) {
				logger.debug("onEndpointLost | $endpointId")
			}
		}

	override fun setConnectionListener(listener: ConnectionListener) {
		connectionListener = listener
	}

	override fun setErrorHandler(errorHandler: l_2) {
		this.errorHandler = errorHandler
	}

	override fun setMessageListener(listener: SuccessContentBlock) {
		messageListener = listener
	}

	override fun setDisconnectListener(listener: ScreenAction) {
		disconnectListener = listener
	}

	override fun stopAll() {
		// stop advertising and discovery, then disconnect from every endpoint
		client.j.c(client, "advertising")
		client.j.c(client, "discovery").addSuccessListener(ClientCleanup(8, client))
		client.j.c(client, "advertising")
		client.j.c(client, "discovery").addSuccessListener(ClientCleanup(8, client))
		val disconnectCall = ApiCall.builder()
		disconnectCall.methodKey = 1229
		disconnectCall.remoteCall = n2_2(2)
		client.g(1, disconnectCall.build()).addCompleteListener(ClientAction(6, client))
		val newList = _connectedDevices.d() as? MutableList<ConnectedDevice>
		newList?.clear()
		_connectedDevices.k(newList)
		connectedEndpoints.clear()
		pendingAdvertising?.resume(Unit)
		pendingAdvertising = null
	}

	override suspend fun startAdvertising() {
		suspendCoroutine<Unit> { continuation ->
			pendingAdvertising = continuation

			// default advertising options with the chosen strategy, mediums normalised
			val options = AdvertisingOptions(0)
			options.k = true
			options.m = true
			options.n = true
			options.o = true
			options.q = false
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
			options.E = true
			options.F = false
			options.G = true
			options.J = true
			options.K = 0
			options.M = true
			options.N = 0
			options.O = false
			options.P = true
			options.Q = true
			options.R = true
			options.c = Strategy.n
			val mediums = options.H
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
			val levelSetting = options.K
			if (levelSetting == 0) {
				options.K = if (options.q) 1 else 3
			} else {
				options.q = levelSetting != 3
			}
			val typeSetting = options.N
			if (typeSetting == 0) {
				if (!options.E) {
					options.N = 2
				}
			} else {
				options.E = typeSetting == 1
			}

			val deviceDetailsJson = getDeviceDetailsJson()
			val lifecycleHolder =
				client.f(
					f0_2(client, connectionLifecycleCallback),
					ConnectionLifecycleListener::class.java.name,
				)
			val advertisingHolder = client.j.a(client, Any(), "advertising")
			val registry = client.j
			val registration = ListenerRegistration.Builder<g0_2, Any>()
			registration.autoResolve = true
			registration.listenerHolder = advertisingHolder
			registration.registerCall = StartAdvertisingCall(client, deviceDetailsJson, lifecycleHolder, options, 6)
			registration.unregisterCall = a0_2.c
			registration.methodKey = 1266
			registry
				.b(client, registration.build())
				.addFailureListener {
					Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
					continuation.resume(Unit)
					pendingAdvertising = null
					logRelay.report(it)
				}
		}
	}

	override fun stopDiscovery() {
		// stops advertising as well as discovery
		client.j.c(client, "advertising")
		client.j.c(client, "discovery").addSuccessListener(ClientCleanup(8, client))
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
		options.c = Strategy.n
		val mediums = options.y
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

		val discoveryHolder = client.j.a(client, endpointCallback, "discovery")
		val registry = client.j
		val registration = ListenerRegistration.Builder<g0_2, Any>()
		registration.autoResolve = true
		registration.listenerHolder = discoveryHolder
		registration.registerCall = io.sentry.internal.debugmeta.c_2(client, discoveryHolder, options)
		registration.unregisterCall = d0_2.c
		registration.methodKey = 1267
		val task = registry.b(client, registration.build())
		val executor = TaskThreads.defaultExecutor
		task.addSuccessListenerOn(executor, c0_2(client, options))
		task.addFailureListenerOn(executor, a0_2.k)
		task.addFailureListener {
			logger.debug("startDiscovery error | ${it.message}")
			logRelay.report(it)
		}
	}

	override fun sendMessage(value: String, excludedEndpoints: Set<String>) {
		try {
			val bytes = Base64.getEncoder().encode(Charsets.UTF_8.let { value.toByteArray(it) })
			val payload = PayloadPacket(UUID.randomUUID().leastSignificantBits, 1, bytes, null, null)
			val endpointsToSend = connectedEndpoints.filter { !excludedEndpoints.contains(it) }
			logger.debug("send | $endpointsToSend | $value")
			val sendCall = ApiCall.builder()
			sendCall.remoteCall = c0_2(client, endpointsToSend, payload, 0)
			sendCall.methodKey = 1228
			client.g(1, sendCall.build())
		} catch (error: Exception) {
			Toast.makeText(context, error.message ?: "send unknown error", Toast.LENGTH_SHORT)
				.show()
			logger.error("send error | ${error.message}")
			logRelay.report(error)
		}
	}

	fun getDeviceDetailsJson(): String {
		val deviceDetails =
			MeshDeviceDetails(
				sessionReader.currentUser()?.email ?: "",
				Build.MODEL,
				3,
			)
		return Json.encodeToString(MeshDeviceDetails.serializer(), deviceDetails)
	}

	@Serializable
	data class MeshDeviceDetails(
		val email: String,
		val model: String,
		val meshVersion: Int,
	)
}
