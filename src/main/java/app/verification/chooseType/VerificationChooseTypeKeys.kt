/*
 * Declares an empty keys class with only a companion object.
 */
package app.verification.chooseType

class VerificationChooseTypeKeys {
	companion object
}
