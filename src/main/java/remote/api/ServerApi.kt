/*
 * Declares suspend server calls that fetch a name by id, send a report and update a status.
 */
package remote.api

interface ServerApi {
    suspend fun fetchName(id: String): String

    suspend fun sendReport(report: String)

    suspend fun updateStatusWithCode(success: String, id: String)

    suspend fun updateStatus(id: String, status: String): Any
}
