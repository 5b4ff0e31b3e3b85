package app.mesh.mapping

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.wfppit.main.mesh.models.MeshItemType

/**
 * The kind of item a device names to the mesh for the item's sub type.
 */
class DefaultItemSubTypeMapperTest {
    @Test
    fun onlyASimCardIsNamedASimCardToTheMesh() {
        val mapper = DefaultItemSubTypeMapper()
        assertEquals(MeshItemType.SIMCARD, mapper.map(ItemSubType.SIMCARD))
        assertEquals(MeshItemType.UNKNOWN, mapper.map(ItemSubType.BANK_CARD))
        assertEquals(MeshItemType.UNKNOWN, mapper.map(ItemSubType.SCOPECARD))
    }
}
