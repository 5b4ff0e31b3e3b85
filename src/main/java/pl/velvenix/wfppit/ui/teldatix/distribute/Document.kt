package pl.velvenix.wfppit.ui.teldatix.distribute

import java.io.Serializable

/**
 * A way of identifying a beneficiary (a household ID, a personal ID, a search by fields...): its
 * label as shown, the value read or typed for it, and its key (type). Serializable, so the screens
 * hand it on under "selected_item_key".
 */
data class Document(
    var label: String,
    var value: String,
    val type: String? = null,
) : Serializable {
    val name: String get() = label

    // The kind of document, as Mozambique's scope card step names its type.
    fun kind() = type

    // The same, as the distribute flow's cards screen names it.
    fun type() = type

    // Mozambique's ID form renames the document to the type chosen for the collector.
    fun updateName(name: String) {
        label = name
    }

    // The number typed or read for it (the MZ phone-number update's click hub, cases 3 and 24).
    fun setNumber(number: String) {
        value = number
    }
}
