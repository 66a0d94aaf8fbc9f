/*
 * Covers the address module's helpers: conversion between RpcPoi and common addresses, home and
 * company entries built from an RpcRecSug, highlight spans, city-suffix stripping, image resize
 * URLs, entrance page codes, ExecutorUtils' pools and SugController. Most conversion checks
 * compare against one fully filled place built by place().
 */
package com.sdk.address.util

import android.text.style.ForegroundColorSpan
import com.google.gson.Gson
import com.sdk.address.fastframe.ResourceProvider
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.recsug.RpcRecSug
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AddressUtilTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fills every field the conversions copy, with searchId derived from the name so the round
     * trip can be checked.
     */
    private fun place(name: String) = RpcPoi().apply {
        searchId = "s-$name"
        base_info = RpcPoiBaseInfo().apply {
            displayname = name; address = "1 Quay"; addressAll = "1 Quay, Rivertown"; lat = 31.2; lng = 121.4
            city_id = 7; city_name = "Rivertown"; poi_id = "p1"; countryId = 86; countryCode = "CN"; srctag = "sug"
        }
    }

    @Test
    fun convertsPlacesToCommonAddressesAndBack() {
        val common = CommonAddressUtil.toRpcCommonPoi(place("Harbour"))
        assertEquals(listOf("Harbour", "1 Quay", "1 Quay, Rivertown", "Rivertown", "p1", "CN", "s-Harbour", "sug"),
            listOf(common.displayName, common.address, common.addressDetail, common.cityName, common.poi_id, common.countryCode, common.searchId, common.srcTag))
        val back = CommonAddressUtil.toRpcPoi(common)
        // Comparing the Gson JSON of both objects requires every serialized field to survive the
        // round trip without relying on RpcPoi's equals.
        assertEquals(Gson().toJson(place("Harbour")), Gson().toJson(back))
        // An RpcPoi with no base_info converts to null.
        assertNull(CommonAddressUtil.toRpcCommonPoi(RpcPoi()))
    }

    @Test
    fun buildsHomeThenCompanySkippingWhatIsMissing() {
        val recSug = RpcRecSug().apply { search_id = "q1"; company_poi = place("Office") }
        // With only company_poi set, one entry is built: Company, type 4, with search id q1 copied
        // from the RpcRecSug; both the ResourceProvider and Context overloads are exercised.
        val addresses = CommonAddressUtil.buildCommonAddresses(ResourceProvider { app.getString(it) }, recSug).commonAddresses
        assertEquals(listOf(Triple("Company", 4, "q1")), addresses.map { Triple(it.name, it.type, it.searchId) })
        recSug.home_poi = place("Flat")
        val both = CommonAddressUtil.buildCommonAddresses(app, recSug).commonAddresses
        // Once home_poi is set, Home comes before Company.
        assertEquals(listOf("Home" to "Flat", "Company" to "Office"), both.map { it.name to it.displayName })
    }

    @Test
    fun highlightsEachMatchAndStripsTheCitySuffix() {
        val text = HighlightUtil.highlight(0xFFFF0000.toInt(), "Main St and Main Sq", "Main")
        // Each match gets its own span: "Main" starts at 0 and again at 12, the length of "Main St
        // and ".
        assertEquals(listOf(0, 12), text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.getSpanStart(it) }.sorted())
        // The three-character name loses its trailing 市, the two-character 京市 is returned
        // unchanged, and null gives an empty string.
        assertEquals("北京", HighlightUtil.stripCitySuffix(app, "北京市"))
        assertEquals("京市", HighlightUtil.stripCitySuffix(app, "京市"))
        assertEquals("", HighlightUtil.stripCitySuffix(app, null))
    }

    @Test
    fun resizedImageUrlAsksTheImageServerForTheSize() {
        // The size goes into an x-s3-process query as w_100 and h_50, and an empty URL stays
        // empty.
        assertEquals("https://img.example/a.png?x-s3-process=image/resize,m_fixed,w_100,h_50", ImageUrlUtil.getResizedImageUrl("https://img.example/a.png", 100, 50))
        assertEquals("", ImageUrlUtil.getResizedImageUrl("", 100, 50))
    }

    @Test
    fun confirmEntrancePageNamesMatchTheEntranceConstants() {
        val param = PoiSelectParam<Any, Any>().apply { confirmEntrancePage = "given" }
        // Type 0 returns the param's own confirmEntrancePage, types 1 and 2 return
        // EntranceConstants values, and types 3 and 4 return fixed names.
        val names = (0..4).map { PageCodeUtils.getConfirmEntrancePage(param.apply { entranceDepartureConfirmPageType = it }) }
        assertEquals(listOf("given", EntranceConstants.startDestination, EntranceConstants.checkPage, "orderblock", "airportpage"), names)
        // The page type set from PAGE_CODE_103 is read back as 103.
        PageCodeUtils.setCurrentEntrancePageType(PageCodeUtils.PAGE_CODE_103)
        assertEquals(103, PageCodeUtils.getCurrentEntrancePageType())
    }

    @Test
    fun singlePoolRunsTasksInOrderAndPoolsComeBackAfterShutdown() {
        // Synchronized collections, because the tasks write to them from pool threads.
        val order = Collections.synchronizedList(ArrayList<Int>())
        val threads = Collections.synchronizedSet(HashSet<Thread>())
        // Six counts: five single-pool tasks and one cached task.
        val done = CountDownLatch(6)
        (1..5).forEach { i -> ExecutorUtils.executeSingle { order.add(i); threads.add(Thread.currentThread()); done.countDown() } }
        // The cached task below still runs and isShutdown is false afterwards, so executeCached
        // replaces a pool that has been shut down.
        ExecutorUtils.cachedExecutor?.shutdown()
        ExecutorUtils.executeCached { done.countDown() }
        done.await(5, TimeUnit.SECONDS)
        // The single pool runs the five tasks in submission order on one thread.
        assertEquals(listOf(1, 2, 3, 4, 5), order)
        assertEquals(1, threads.size)
        assertFalse(ExecutorUtils.cachedExecutor.isShutdown)
    }

    @Test
    fun sugControllerKeepsItsCallbacksAndNeverCallsThem() {
        var calls = 0
        val controller = SugController(null, "sug")
        val callback = SugController.Callback { calls++ }
        controller.setCallback(callback)
        controller.setStringCallback { calls++ }
        // None of these lifecycle calls invokes either callback, and the callback getter still
        // returns the instance that was set.
        controller.start(); controller.show(); controller.hide(); controller.stop(); controller.reset(); controller.release()
        assertSame(callback, controller.callback)
        assertEquals(0, calls)
    }
}
