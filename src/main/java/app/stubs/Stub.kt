/*
 * Empty class with no members, state or behaviour of its own.
 */
package app.stubs

class Stub
