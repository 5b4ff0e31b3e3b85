// Stand-in for com.google.android.gms:play-services-nearby, the Nearby Connections radio, which no
// registry here serves. See connection/ConnectionsClient.kt: the clients of one process are the
// devices in range of each other.
package com.google.android.gms.nearby

import android.content.Context
import com.google.android.gms.nearby.connection.ConnectionsClient
import com.google.android.gms.nearby.connection.InProcessConnectionsClient

object Nearby {
    /** A new endpoint on every call, as each device has its own. */
    @JvmStatic
    fun getConnectionsClient(context: Context): ConnectionsClient = InProcessConnectionsClient()
}
