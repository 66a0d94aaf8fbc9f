/*
 * Declares a single check() contract, and each implementer decides what its Boolean result means.
 */
package co

interface Checkable {

    fun check(): Boolean
}
