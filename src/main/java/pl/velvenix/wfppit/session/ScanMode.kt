package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * How the change-site scanner takes a code (ConfigurationModel.scanMode): a box and its cards, only
 * the card a box scan names (PI), or single cards.
 */
@Serializable
enum class ScanMode {
    BOX,
    PI,
    SINGLE_ITEM,
}
