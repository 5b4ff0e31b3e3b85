/*
 * Empty class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.utils

class UtilsHolder
{
    companion object
}
