/*
 * Stores download package records (UpdateBean.PkgsBean) in MMKV as Gson JSON strings, keyed by
 * each bean's key. initMmkv has to run first. It initializes MMKV with the DownloadMgr context,
 * opens the JSON store, moves over entries from the older Parcelable store, and opens the debug
 * store. Until then the store fields stay null, so every write does nothing and getAllPkg returns
 * null. putPkg, getPkg, getAllPkg and removePkg all read or write mmkvPkgJson only.
 */
package j20

import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import h20.LogHolder

object MMKVUtils {
    private const val TAG = "MMKVUtils"
    private var mmkvPkgJson: MMKV? = null

    /**
     * 由于老的存储Parcelable方式MMKV存在兼容性问题
     */
    @Deprecated("由于老的存储Parcelable方式MMKV存在兼容性问题", ReplaceWith("MMKVUtils#mmkvPkgJson"))
    private var mmkvPkg: MMKV? = null

    /**mmkv-debug*/
    var mmkvPkgDebug: MMKV? = null

    /**
     * Returns null on success and the error's message on failure. If a later step throws, the
     * fields set before it keep their values.
     */
    internal fun initMmkv(): String? {
        try {
            MMKV.initialize(DownloadMgr.context())
            mmkvPkgJson = MMKV.mmkvWithID("downloadpkg-json")
            // Migration runs before the debug store opens, so a throw during migration leaves
            // mmkvPkgDebug null.
            migrateOldPkgs()
            mmkvPkgDebug = MMKV.mmkvWithID("downloadpkg-debug")
            return null
        } catch (e: Throwable) {
            e.printStackTrace()
            return e.localizedMessage
        }
    }

    /** Moves entries of the old Parcelable store into the JSON store when the JSON store is still empty. */
    private fun migrateOldPkgs() {
        mmkvPkg = MMKV.mmkvWithID("downloadpkg")
        val keysJson = mmkvPkgJson?.allKeys()
        val keysOldAll = mmkvPkg?.allKeys()
        // Copies only when the old store has keys and the JSON store has none, so later starts
        // skip this. For example, 3 old keys and an empty JSON store copy up to 3 beans.
        if (!keysOldAll.isNullOrEmpty() && keysJson.isNullOrEmpty()) {
            keysOldAll?.forEach { key ->
                val pkgsBean = try {
                    mmkvPkg?.decodeParcelable(key, UpdateBean.PkgsBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A bean that fails to decode is not copied, and the clearAll below still
                    // erases it.
                    null
                }
                if (pkgsBean != null) {
                    putPkg(pkgsBean)
                    LogHolder.info("transfer迁移成功：$pkgsBean")
                }
            }
            mmkvPkg?.clearAll()
        }
    }

    internal fun putPkg(pkgsBean: UpdateBean.PkgsBean) {
        try {
            // Beans with an empty key are never written.
            if (!TextUtils.isEmpty(pkgsBean.key)) {
                val json = Gson().toJson(pkgsBean) ?: ""
                mmkvPkgJson?.encode(pkgsBean.key, json)
            }
        } catch (e: Exception) {
            LogHolder.e("MMKVUtils putPkg 失败：", e)
        }
    }

    private fun getPkg(key: String): UpdateBean.PkgsBean? {
        try {
            if (!TextUtils.isEmpty(key)) {
                val json = mmkvPkgJson?.decodeString(key)
                // A key with no stored string yields no bean.
                return Gson().fromJson(json, UpdateBean.PkgsBean::class.java)
            }
        } catch (e: Exception) {
            LogHolder.e("MMKVUtils putPkg getPkg：", e)
        }
        return null
    }


    internal fun getAllPkg(): HashMap<String, UpdateBean.PkgsBean>? {
        // Null means the store was never opened, which is different from an empty map for an empty
        // store.
        val keys = mmkvPkgJson?.allKeys() ?: return null

        val hashMap = HashMap<String, UpdateBean.PkgsBean>()
        try {
            for (key in keys) {
                val pkgsBean = getPkg(key)
                if (pkgsBean != null) {
                    hashMap[key] = pkgsBean
                }
            }
        } catch (e: Exception) {
            LogHolder.e("MMKVUtils getAllPkg 失败：", e)
        }
        return hashMap
    }

    internal fun removePkg(pkgBean: UpdateBean.PkgsBean) {
        if (!TextUtils.isEmpty(pkgBean.key)) {
            mmkvPkgJson?.remove(pkgBean.key)
        }
    }

    internal fun clearAll() {
        mmkvPkgJson?.clearAll()
        // The old store is opened during migration, so it is cleared here as well.
        mmkvPkg?.clearAll()
    }

}
