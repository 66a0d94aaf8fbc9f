/*
 * Declares a function type that takes no arguments and returns an R.
 */
package function

interface ValueFunction<R> : Function<R> {

    operator fun invoke(): R
}
