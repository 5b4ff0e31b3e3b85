/*
 * Converts a domain item subtype into a mesh item type, possibly null.
 */
package app.mesh.mapping

import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.wfppit.main.mesh.models.MeshItemType

interface ItemSubTypeMapper {
    fun map(itemSubType: ItemSubType): MeshItemType?
}
