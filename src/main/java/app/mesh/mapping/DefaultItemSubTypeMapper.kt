package app.mesh.mapping

import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.wfppit.main.mesh.models.MeshItemType

class DefaultItemSubTypeMapper : ItemSubTypeMapper {
    override fun map(itemSubType: ItemSubType): MeshItemType? {
        // Only SIMCARD has a mesh counterpart. Every other subtype, including any added later,
        // becomes UNKNOWN.
        return when (itemSubType) {
            ItemSubType.SIMCARD -> MeshItemType.SIMCARD
            else -> MeshItemType.UNKNOWN
        }
    }
}
