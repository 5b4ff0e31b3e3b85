/*
 * Immutable holder that wraps a single Boolean payload set at construction.
 */
package app.state

class FlagState(val payload: Boolean)
