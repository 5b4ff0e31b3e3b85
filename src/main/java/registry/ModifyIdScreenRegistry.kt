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

    fun clear() {
        idNumber.set(null)
        personalDocument.set(null)
    }
}
