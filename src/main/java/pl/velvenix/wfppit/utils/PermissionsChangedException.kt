/*
 * Exception with no message or cause, so callers can tell it apart only by its type.
 */
package pl.velvenix.wfppit.utils

class PermissionsChangedException : Exception()
