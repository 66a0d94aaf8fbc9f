package poistore

import android.content.Context
import com.google.gson.Gson
import com.sdk.poibase.model.RpcPoi
import java.util.concurrent.CopyOnWriteArraySet

/** Told when the user's home or company place changes. */
interface PoiListener {
    fun onHomePoiUpdated(homePoi: RpcPoi?)
    fun onCompanyPoiUpdated(companyPoi: RpcPoi?)
    fun onPoisUpdated(homePoi: RpcPoi?, companyPoi: RpcPoi?)
    fun onHomePoiCleared()
    fun onCompanyPoiCleared()
    fun onAllPoisCleared()
}

/** Keeps the user's home and company places in the app's preferences file "poi_store". */
class PoiManager private constructor(private val context: Context) {
    val poiController = PoiController(context)

    companion object {
        const val TYPE_HOME = 3
        const val TYPE_COMPANY = 4
        private var instance: PoiManager? = null

        /** The store of the application that context belongs to. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PoiManager {
            val app = context.applicationContext
            return instance?.takeIf { it.context === app } ?: PoiManager(app).also { instance = it }
        }
    }
}

/** Reads, sets and clears the home (type 3) and company (4) places, and tells the listeners. */
class PoiController(context: Context) {
    private val prefs = context.getSharedPreferences("poi_store", Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArraySet<PoiListener>()

    val homePoi: RpcPoi?
        get() = read(PoiManager.TYPE_HOME)

    val companyPoi: RpcPoi?
        get() = read(PoiManager.TYPE_COMPANY)

    fun addListener(listener: PoiListener?) {
        if (listener != null) listeners.add(listener)
    }

    fun removeListener(listener: PoiListener?) {
        listeners.remove(listener)
    }

    fun setPoi(type: Int, poi: RpcPoi) {
        prefs.edit().putString(type.toString(), Gson().toJson(poi)).apply()
        listeners.forEach { if (type == PoiManager.TYPE_HOME) it.onHomePoiUpdated(poi) else it.onCompanyPoiUpdated(poi) }
    }

    fun clearPoi(type: Int) {
        prefs.edit().remove(type.toString()).apply()
        listeners.forEach { if (type == PoiManager.TYPE_HOME) it.onHomePoiCleared() else it.onCompanyPoiCleared() }
    }

    private fun read(type: Int): RpcPoi? =
        prefs.getString(type.toString(), null)?.let { Gson().fromJson(it, RpcPoi::class.java) }
}
