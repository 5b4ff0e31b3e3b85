package beneficiarylist

/**
 * One beneficiary of a search list: the household's number, the name and what the record holds.
 */
data class BeneficiaryItem(val id: String, val number: String, val name: String?, val description: String)
