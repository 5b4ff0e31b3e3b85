// Stand-in for the Nearby Connections type of a discovered endpoint (play-services-nearby is not served).
// See ConnectionsClient.kt.
package com.google.android.gms.nearby.connection

class DiscoveredEndpointInfo(val serviceId: String, val endpointName: String)
