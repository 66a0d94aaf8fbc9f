// Stand-in for the hybrid engine's console-message wrapper (onehybrid, not part of this project).
package com.didi.onehybrid.api.wrapper

import android.webkit.ConsoleMessage

interface IConsoleMessage {
    fun message(): String?

    fun sourceId(): String?

    fun lineNumber(): Int

    fun messageLevel(): ConsoleMessage.MessageLevel?
}
