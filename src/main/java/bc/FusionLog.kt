/*
 * Formats every log call as "[ Fusion ] tag : message" and passes it to the FusionLogger set last;
 * before setLogger runs, nothing is output.
 */
package bc

import kotlin.jvm.JvmStatic

object FusionLog {
    private var logger: FusionLogger? = null

    @JvmStatic
    fun log(tag: String = "", message: String = "") {
        emit(tag, message)
    }

    @JvmStatic
    fun logMessage(message: String = "") {
        emit("", message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        emit(tag, message)
    }

    fun setLogger(fusionLogger: FusionLogger) {
        logger = fusionLogger
    }

    private fun emit(tag: String = "", message: String = "") {
        val stringBuilder = StringBuilder()
        // For example, log("Net", "ok") produces "[ Fusion ] Net : ok", and logMessage("ok")
        // produces "[ Fusion ]  : ok" with an empty tag.
        stringBuilder.append("[ Fusion ] ")
        stringBuilder.append(tag)
        stringBuilder.append(" : ")
        stringBuilder.append(message)
        logger?.log(
            stringBuilder.toString()
        )
        stringBuilder.clear()
    }
}
