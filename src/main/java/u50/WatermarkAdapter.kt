/*
 * Gates watermark display and refresh behind a one-time initialization. init checks the protocol's
 * exportModuleName with WatermarkUtils.checkEnable, stores the protocol and passes a
 * GlobalConfigProtocol built from it to WatermarkManager. showWatermark and refresh do nothing
 * until init has succeeded.
 */
package u50

import androidx.annotation.MainThread

import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.utils.WatermarkUtils

import w50.WatermarkManager
import y50.GlobalConfigProtocol
import y50.WatermarkProtocol

internal object WatermarkAdapter {
    private const val TAG = "WatermarkAdapter"

    private var isInit = false
    private var mProtocol: WatermarkProtocol? = null

    @MainThread
    fun showWatermark(isShow: Boolean) {
        val isEnable = isEnable()
        Logger.info(TAG, " showWatermark isShow:$isShow isEnable: " + isEnable)
        if (!isEnable) {
            return
        }
        WatermarkManager.show(isShow)
    }

    @MainThread
    fun refresh() {
        val isEnable = isEnable()
        Logger.info(TAG, " refresh isEnable: " + isEnable)
        if (!isEnable) {
            return
        }

        WatermarkManager.refresh()
    }

    @MainThread
    fun init(protocol: WatermarkProtocol) {
        Logger.info(TAG, "init start")
        // After a successful init, later calls are ignored, so the first protocol stays in use.
        if (isInit) {
            return
        }

        // When the module is rejected, isInit stays false, so a later init call can try again.
        if (!WatermarkUtils.checkEnable(protocol.exportModuleName)) {
            return
        }
        isInit = true
        mProtocol = protocol
        val globalConfigProtocol = GlobalConfigProtocol(protocol)
        Logger.info(TAG, "gen globalConfigProtocol: $globalConfigProtocol")
        WatermarkManager.init(globalConfigProtocol)
        Logger.info(TAG, "init end")
    }

    private fun isEnable(): Boolean {
        // The check is computed again on every call with the stored module name, not cached from
        // init.
        return isInit && WatermarkUtils.checkEnable(mProtocol?.exportModuleName)
    }

}
