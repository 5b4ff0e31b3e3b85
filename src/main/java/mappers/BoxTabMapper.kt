package mappers

import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.domain.common.types.BoxTab

/**
 * A box tab as the item table stores it (ScreenAction's case 14): the same name.
 */
object BoxTabMapper {
    fun toDatabaseValue(boxTab: BoxTab): BoxTabEntity = BoxTabEntity.valueOf(boxTab.name)
}
