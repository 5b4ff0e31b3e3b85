/*
 * Maps LNS statuses between list positions, display labels and Status values.
 */
package app.lns

import pl.velvenix.wfppit.domain.model.Status

interface StatusResolver {
    fun statusAt(index: Int, isLnsMalnourished: Boolean): Status

    fun label(status: Status): String?

    fun position(status: Status, isLnsMalnourished: Boolean): Int
}
