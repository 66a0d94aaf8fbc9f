/*
 * Checks that the broad-order and order-filter service singletons hand calls to the plug-ins
 * registered for them. The two plug-in classes defined here are the registered implementations.
 * The broad-order plug-in records statuses and returns fixed values, so the test can tell a
 * handed-through call from a default. The filter plug-in accepts only a fixed list of order ids.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BroadOrderDataSource
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.IBroadOrderCache
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigInteger

/** The broad-order plug-in as the registry (META-INF/services) hands it in. */
class RecordingBroadOrderProvider : BroadOrderBusinessServiceProvider {
    /**
     * Every status passed to setStatus, kept in call order so the facade test can read it.
     */
    val statuses = mutableListOf<Int>()
    private var current = BroadOrderBusinessConfig()
    override fun canShowOn(activity: Activity?) = true
    /**
     * Returns a fixed tag and never invokes the callback.
     */
    override fun queryStriveStatus(order: BroadOrderI, callback: NetRequestCallback<String>) = "tag"
    override fun setConfig(config: BroadOrderBusinessConfig) { current = config }
    override fun getConfig() = current
    override fun getDataSource() = object : BroadOrderDataSource.Provider {}
    override fun isRunning() = true
    override fun getCurrentOrder(): BroadOrderI? = null
    override fun tryRecover(activity: FragmentActivity?, extra: Intent?) = false
    /**
     * Returns a fixed 3 so the test can see that the facade returns the plug-in's own value.
     */
    override fun checkOrderStatus(order: BroadOrder?) = 3
    override fun isSupported() = true
    override fun getCache(): IBroadOrderCache? = null
    override fun setStatus(status: Int) { statuses += status }
    /**
     * Echoes the order type back as the order number, so getOrderNumber(null, 5) gives 5.
     */
    override fun getOrderNumber(order: BroadOrderI?, orderType: Int): BigInteger = BigInteger.valueOf(orderType.toLong())
    override fun registerRecoveryCallback(callback: BroadOrderBusinessServiceProvider.RecoveryCallback?) {}
}

/** The order-filter plug-in as the registry hands it in: it takes only the strings it lists. */
class ListFilter : FilterListener {
    override fun getReportModel(): FilterReportModelI = object : FilterReportModelI {}
    override fun getFilterType(): DriverOrderFilterType? = null
    /**
     * True only for o1 and o2. Any other value, including null or a non-string, gives false.
     */
    override fun accept(ins: Any?) = ins in listOf("o1", "o2")
}

class BroadOrderFacadesTest {
    @Test
    fun theBroadOrderFacadeHandsEachCallToTheLoadedPlugIn() {
        val service = BroadOrderBusinessService.getInstance()
        // This cast only succeeds when the registry has loaded the recording plug-in defined
        // above.
        val plugIn = service.provider as RecordingBroadOrderProvider
        val config = BroadOrderBusinessConfig()

        // The config set through the facade has to come back as the same instance, and the status
        // has to reach the plug-in's list.
        service.setConfig(config)
        service.setStatus(2)

        assertSame(config, service.config)
        assertEquals(listOf(2), plugIn.statuses)
        assertEquals(3, service.checkOrderStatus(BroadOrder()))
        assertEquals(BigInteger.valueOf(5), service.getOrderNumber(null, 5))
        assertTrue(service.isRunning && service.isSupported)
    }

    @Test
    fun theFilterFacadeAsksTheLoadedFilter() {
        val filter = FilterListenerService.getInstance()
        // The facade's answers match ListFilter's: o1 is accepted and o3 is rejected.
        assertTrue(filter.accept("o1"))
        assertFalse(filter.accept("o3"))
    }
}
