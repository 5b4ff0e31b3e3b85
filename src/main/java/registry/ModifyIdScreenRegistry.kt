package registry

/**
 * What the modify-ID screen was given, kept for the rest of the distribute flow: the ID number and
 * the personal document typed there.
 */
class ModifyIdScreenRegistry {
    class Entry {
        var value: String? = null
            private set

        val isValid: Boolean get() = !value.isNullOrBlank()

        fun set(value: String?) {
            this.value = value
        }
    }

    val idNumber = Entry()
    val personalDocument = Entry()

    /**
     * The name and surname of the collector whose ID is modified, as DR Congo's form keeps them.
     */
    val nameField = Entry()
    val surnameField = Entry()

    /**
     * The collector's ID number and document type, as Mozambique's scope card form keeps them.
     */
    val documentNumber = Entry()
    val documentName = Entry()

    /**
     * The collector's document type and number, as Mali's SIM card ID form names them.
     */
    val documentNameMvvmValue get() = documentName
    val documentNumberMvvmValue get() = documentNumber

    fun resetState() = clear()

    fun clear() {
        idNumber.set(null)
        personalDocument.set(null)
        nameField.set(null)
        surnameField.set(null)
        documentNumber.set(null)
        documentName.set(null)
    }
}
