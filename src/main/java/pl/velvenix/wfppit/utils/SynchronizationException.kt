package pl.velvenix.wfppit.utils

import retrofit2.Response

/**
 * A sync step the server refused: the response it gave and the kind of data the step carried
 * ("items", "beneficiaries", ...).
 */
class SynchronizationException(val response: Response<*>?, val type: String) :
    Exception("Synchronization of $type failed: ${response?.code()}")
