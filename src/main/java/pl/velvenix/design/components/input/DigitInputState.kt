package pl.velvenix.design.components.input

/** State of a DigitsInput: nothing checked yet, a matching value, or a wrong one. */
enum class DigitInputState {
    INITIAL,
    SUCCESS,
    ERROR
}
