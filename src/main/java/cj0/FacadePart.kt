package cj0

/**
 * Base of Facade.
 */
open class FacadePart
