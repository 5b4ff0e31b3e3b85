/*
 * Empty class with no members, state or behaviour of its own.
 */
package app.build

class BuildMarker
