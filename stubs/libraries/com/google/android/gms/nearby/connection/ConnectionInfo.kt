// Stand-in for the Nearby Connections type of a connection's details (play-services-nearby is not served).
// See ConnectionsClient.kt.
package com.google.android.gms.nearby.connection

class ConnectionInfo(val endpointName: String, val authenticationDigits: String, val isIncomingConnection: Boolean)
