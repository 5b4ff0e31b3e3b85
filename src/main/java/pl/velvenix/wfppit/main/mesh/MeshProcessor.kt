package pl.velvenix.wfppit.main.mesh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mesh.MeshMessageForwarder
import messaging.MeshMessageSender
import navigation.NavigationTarget
import pl.velvenix.wfppit.main.mesh.models.MeshMessage

/**
 * The mesh as the hub runs it over the mesh API: scanning (advertising and discovering) starts and
 * stops here, a message from one device is passed on to the others, and the observable tells whom
 * the hub connected to last (Named), that the last device dropped (Closed) or that the hub itself
 * stopped (Cancelled).
 */
class MeshProcessor(private val meshApi: MeshApi) {
    private val scope = CoroutineScope(Dispatchers.Main)
    private val meshObservable = MutableLiveData<NavigationTarget>(NavigationTarget.Cancelled)
    private val messageSender: MeshMessageSender = MeshMessageForwarder(meshApi)

    val connectedDevices get() = meshApi.connectedDevices

    init {
        meshApi.setConnectionListener { deviceName -> meshObservable.value = NavigationTarget.Named(deviceName) }
        meshApi.setMessageListener { endpointId, message -> meshApi.sendMessage(message, setOf(endpointId)) }
        meshApi.setDisconnectListener {
            if (meshApi.connectedDevices.value.isNullOrEmpty()) meshObservable.value = NavigationTarget.Closed
        }
    }

    fun getMeshObservable(): LiveData<NavigationTarget> = meshObservable

    fun start() {
        meshApi.startDiscovery()
        scope.launch { meshApi.startAdvertising() }
    }

    /**
     * Tells the connected devices what this one did (wrapped and encoded by the forwarder).
     */
    fun process(message: MeshMessage) = messageSender.send(message)

    fun stop() {
        meshApi.stopAll()
        meshObservable.value = NavigationTarget.Cancelled
    }
}
