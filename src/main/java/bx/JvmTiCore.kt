/*
 * Sets up and drives a native JVMTI agent: init prepares Env, checks the device, loads "jvmtiapm"
 * and attaches the agent, then sets jvmTiEnable and reports "jvmti_state" through Hub. On API 28+
 * attaching is wrapped in hackRelease/resetHack, which use isHack to undo the JDWP and debuggable
 * switches afterwards. attachTiListener and removeTiFileter pair through startTiListener, and
 * stackTraceOf and loadedClasses pass through to the native library.
 */
package bx

import android.content.Context
import android.os.Build
import android.os.Debug
import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException
import dx.Env
import gx.Hub
import hx.DeviceCheck
import hx.LogCenter
import s30.Messages
import java.io.IOException

object JvmTiCore {

    private const val TAG = "jvmti"

    private const val SUPPORT_ABI = "arm64-v8a"

    private const val LIB_NAME = "libjvmtiapm.so"

    private var isHack = false

    private var startTiListener = false

    var jvmTiEnable = false

    private val jvmtiLib = NativeLib()

    fun removeTiFileter() {
        // The flag makes a second removal a logged no-op instead of a second attachRelease call.
        if (startTiListener) {
            jvmtiLib.attachRelease()
            startTiListener = false
        } else {
            LogCenter.logger().debug(TAG, "TiListener has been removed already!")
        }
    }

    @Throws(JvmTiEnvFailException::class, IOException::class)
    private fun attachAgent(agentPath: String, classLoader: ClassLoader) {
        // Debug.attachJvmtiAgent exists only from API 28 (P), so older systems skip attaching
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LogCenter.logger().debug(TAG, "package Release need hack")
            //  hack back :P
            try {
                // The finally block runs resetHack even when hackRelease or the attach throws, so
                // the debuggable switches are not left on.
                hackRelease()
                //  attach
                Debug.attachJvmtiAgent(agentPath, null, classLoader)
            } finally {
                //  reset;
                resetHack()
            }
        } else {
            LogCenter.logger().warn(TAG, "The current system version does not support jvmti! Do nothing...")
        }
    }

    fun stackTraceOf(thread: Thread, maxCount: Int): String {
        val r = jvmtiLib.getStackTrace(thread, maxCount)
        LogCenter.logger().debug(TAG, "getStackTrace\r\n$r")
        return r
    }

    private fun resetHack() {
        if (isHack) {
            jvmtiLib.setJdwpAllow(false)
            // The native call takes the enum's ordinal as a plain int.
            jvmtiLib.setJavaDebuggable(false, RuntimeDebugState.KNonJavaDebuggable.ordinal)
            isHack = false
            LogCenter.logger().debug(TAG, "resetHack")
        }
    }

    // Temporarily makes the runtime debuggable so the agent can be attached in a release build.
    @Throws(JvmTiEnvFailException::class)
    private fun hackRelease() {
        val jdwpResult = jvmtiLib.setJdwpAllow(true)
        val debuggableResult = jvmtiLib.setJavaDebuggable(true, RuntimeDebugState.KJavaDebuggableAtInit.ordinal)
        // isHack is set before the result check, so resetHack still runs its reset when either
        // call returns non-zero.
        isHack = true
        if (jdwpResult != 0 || debuggableResult != 0){
            throw JvmTiEnvFailException(Messages.first(), Messages.second(), Messages.third(), Messages.fourth())
        }
        LogCenter.logger().debug(TAG, "hackRelease")
    }

    fun attachTiListener() {
        jvmtiLib.attachInit()
        startTiListener = true
    }

    /**
     * The native call fills the caller's list in place; nothing is returned.
     */
    fun loadedClasses(list: MutableList<String>) {
        jvmtiLib.getLoadedClasses(list)
    }

    @Throws(JvmTiEnvFailException::class, IOException::class)
    fun init(context: Context) {
        LogCenter.logger().debug(TAG, "JVMTI core init start...")
        Env.agent.setup(context)
        // The device check gets the numbers 28 and 34, the arm64-v8a ABI and the context; when it
        // fails, no library is loaded and jvmTiEnable stays false.
        if (DeviceCheck.check(28, 34, SUPPORT_ABI, context)) {
            System.loadLibrary("jvmtiapm")
            attachAgent(LIB_NAME, javaClass.classLoader!!)
            // If attachAgent throws, the exception leaves init before this line, so the flag stays
            // false and no state event is sent.
            jvmTiEnable = true
            Hub.sender.send(mapOf("jvmti_state" to "enable"))
        }

    }

}
