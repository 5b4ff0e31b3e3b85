/*
 * Marker interface with no members, so implementing it adds no obligations.
 */
package app.markers

interface Marker
