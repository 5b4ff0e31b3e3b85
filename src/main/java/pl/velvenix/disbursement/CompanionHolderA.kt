/*
 * Declares an empty class that holds only an empty companion object.
 */
package pl.velvenix.disbursement

class CompanionHolderA {
    companion object
}
