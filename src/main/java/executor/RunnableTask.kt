/*
 * Subtype of Runnable that adds no members of its own.
 */
package executor

interface RunnableTask : Runnable
