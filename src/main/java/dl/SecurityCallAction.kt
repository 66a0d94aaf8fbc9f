/*
 * Contract for an action that is run through a single execute call.
 */
package dl

interface SecurityCallAction {
    fun execute()
}
