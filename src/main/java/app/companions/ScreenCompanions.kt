/*
 * Declares a class whose only member is an empty companion object.
 */
package app.companions

class ScreenCompanions {
    companion object
}
