/*
 * Tests that PageNames.toAnalyticsName maps four navigation pages to their analytics names and an
 * unlisted page, "settings", to "none".
 */
package t5

import org.junit.Assert.assertEquals
import org.junit.Test

class PageNamesTest {
    @Test
    fun navPagesMapToTheirAnalyticsNamesAndAnUnknownPageToNone() {
        val names = listOf(PageNames.MAIN_PAGE, PageNames.NAVI_PAGE, PageNames.SUG_PAGE, PageNames.SELF_NAVIGATION_QUICKSETTINGS, "settings")
        assertEquals(listOf("homepage", "fullnavi", "textsearch", "quick_setting", "none"), names.map(PageNames::toAnalyticsName))
    }
}
