package app.screens.factory

import pl.velvenix.design.components.dropdown.DropdownItem

/**
 * What the user changes on Mozambique's SIM card ID form: the document type or its number.
 */
sealed class LorraTraAction {
    data class DocumentTypeChanged(val item: DropdownItem) : LorraTraAction()
    data class DocumentNumberChanged(val number: String) : LorraTraAction()
}
