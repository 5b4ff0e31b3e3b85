/*
 * Declares a single check that reports whether some condition currently holds.
 */
package pl.velvenix.wfppit.utils

interface ConditionCheck {
    fun isSatisfied(): Boolean
}
