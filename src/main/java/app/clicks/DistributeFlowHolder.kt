/*
 * Declares an empty class whose only member is a companion object.
 */
package app.clicks

class DistributeFlowHolder {
    companion object
}
