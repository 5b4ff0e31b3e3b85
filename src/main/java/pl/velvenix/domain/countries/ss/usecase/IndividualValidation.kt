package pl.velvenix.domain.countries.ss.usecase

/** What the check of a beneficiary chosen in South Sudan's beneficiary choice found. */
object IndividualValidation {
    sealed class Result {
        /** One beneficiary, whose household's card waits for distribution: its printed number. */
        data class Found(val data: String) : Result()
        object NotFound : Result()
        object ManyFound : Result()
    }
}
