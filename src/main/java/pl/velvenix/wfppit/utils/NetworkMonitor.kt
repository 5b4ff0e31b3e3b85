/*
 * Publishes connectivity changes as LiveData from a NetworkCallback and checks the active
 * network's transports on demand. The class never registers networkCallback itself, so isConnected
 * stays false until something registers it and a callback fires.
 */
package pl.velvenix.wfppit.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import org.slf4j.LoggerFactory

class NetworkMonitor(val context: Context) {

    // Observable connectivity status
    val isConnected = MutableLiveData(false)
    val logger = LoggerFactory.getLogger(NetworkMonitor::class.java)

    // NetworkCallback to monitor changes
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // postValue works off the main thread, and quick successive posts may deliver only the
            // last value.
            isConnected.postValue(true)
            logger.info("Network available")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            isConnected.postValue(false)
            logger.info("Network lost")
        }

        override fun onUnavailable() {
            super.onUnavailable()
            isConnected.postValue(false)
            logger.info("Network unavailable")
        }
    }

    /**
     * True only if the active network has every listed transport; no active network gives false,
     * and an empty list gives true whenever one exists.
     */
    fun hasTransports(vararg types: Int): Boolean {
        val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork)?.let { networkCapabilities ->
            types.find { type -> !networkCapabilities.hasTransport(type) } == null
        } ?: false
    }
}
