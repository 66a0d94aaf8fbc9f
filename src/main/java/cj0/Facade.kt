/*
 * Facade declares no members of its own, so all of its behavior comes from FacadePart.
 */
package cj0

class Facade : FacadePart()
