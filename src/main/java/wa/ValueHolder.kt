/*
 * Exposes one untyped value; the chooser parameters and callback interfaces both extend it.
 */
package wa

interface ValueHolder{
    fun value(): Any?
}
