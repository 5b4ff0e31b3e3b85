/*
 * Empty class with no members, state or behaviour of its own.
 */
package app.defaults

class Placeholder
