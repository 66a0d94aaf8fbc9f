/*
 * Runs the given suspending render block and returns its view unchanged.
 */
package com.didi.casper.core.render

import android.view.View

suspend fun renderViewExView(renderBlock: suspend () -> View?): View? {
    return renderBlock()
}
