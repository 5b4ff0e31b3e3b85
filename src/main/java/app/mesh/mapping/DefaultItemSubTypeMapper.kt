package app.mesh.mapping

import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.wfppit.main.mesh.models.MeshItemType

class DefaultItemSubTypeMapper : ItemSubTypeMapper {
    override fun map(itemSubType: ItemSubType): MeshItemType? {
        // Only BANK_CARD has a mesh counterpart. Every other subtype, including any added later,
        // becomes UNKNOWN.
        return when (itemSubType) {
            ItemSubType.BANK_CARD -> MeshItemType.SIMCARD
            else -> MeshItemType.UNKNOWN
        }
    }
}
