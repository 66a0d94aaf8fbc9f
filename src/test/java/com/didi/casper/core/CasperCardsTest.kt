/*
 * Checks which cards get downloaded and checks the render helper. A card is kept only if it is
 * remote and not already in the cache. The kept cards are then de-duplicated by cache key, and the
 * first card with a given key wins.
 */
package com.didi.casper.core

import android.view.View
import com.didi.casper.core.business.CardCacheKey
import com.didi.casper.core.business.CardIdExtractor
import com.didi.casper.core.business.DownloadableCardFilter
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.loader.cache.CasperCache
import com.didi.casper.core.render.renderViewExView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CasperCardsTest {
    @Test
    fun onlyRemoteUncachedCardsAreDownloadedOncePerCacheKey() {
        // A cached file for this URL makes card-c count as already downloaded. The file is deleted
        // at the end of the test.
        val cached = CasperCache.file("https://cards/cached.zip").apply { parentFile!!.mkdirs(); writeText("card") }
        val cards = listOf(
            CACasperCardModel("https://cards/a.zip", true, "a", "card-a"),
            CACasperCardModel("https://cards/a.zip", true, "a", "card-a2"),
            CACasperCardModel("https://cards/cached.zip", true, "c", "card-c"),
            CACasperCardModel("asset://local.zip", false, "l", "card-l"),
            CACasperCardModel(null, true, "n", "card-n"),
        )

        // The filter runs before distinctBy. card-a2 shares a.zip with card-a and is dropped, the
        // asset card carries the false flag, and card-c is already cached.
        val toLoad = cards.filter(DownloadableCardFilter).distinctBy(CardCacheKey)

        // card-n passes the filter even though its URL is null.
        assertEquals(listOf("card-a", "card-n"), toLoad.map(CardIdExtractor))
        cached.delete()
    }

    @Test
    fun aRenderBlockHandsBackItsView() = runBlocking {
        val view = View(RuntimeEnvironment.getApplication())
        // The view produced by the block comes back as the same instance.
        assertSame(view, renderViewExView { view })
    }
}
