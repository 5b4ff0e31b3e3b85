/*
 * Wraps a NetworkApi instance and exposes it as a public property.
 */
package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.data.network.NetworkApi

class RemoteDataSource(val networkApi: NetworkApi)
