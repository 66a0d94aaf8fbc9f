/*
 * A value holder that is also handed a single value through a callback.
 */
package wa

interface ValueCallback<T>: ValueHolder {

    fun onReceiveValue(value: T)
}
