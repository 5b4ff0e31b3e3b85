package photocopy

import androidx.compose.runtime.mutableStateOf
import pl.velvenix.design.components.dropdown.DropdownItem

/**
 * The photocopied-document section of the ID forms, named
 * only by SearchByNameActionHandler's document cases (8, 10 to 12 and the last), which set the
 * document chosen in its dropdown.
 */
class PhotocopyDocumentViewModel {
    val selectedDocument = mutableStateOf<DropdownItem?>(null)
}
