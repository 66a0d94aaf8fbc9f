/*
 * Declares an empty marker interface, available from Kotlin 1.3.
 */
package marker

@SinceKotlin("1.3")
interface Marker
