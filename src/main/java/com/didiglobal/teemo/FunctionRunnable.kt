/*
 * Adapts a Kotlin function to Runnable; run calls it and discards the result.
 */
package com.didiglobal.teemo

class FunctionRunnable<T>(private val function: () -> T) : Runnable {

    override fun run() {
        function()
    }
}
