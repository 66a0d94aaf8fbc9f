/*
 * Checks KeyReportPrefs, which stores values in the key_report shared preferences. It keeps the
 * time of the first camera-permission request and a last-modified string for fetched config. When
 * unset, these read as 0 and as an empty string.
 */
package pp

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyReportPrefsTest {
    @Test
    fun keyReportTimesAreStoredInTheKeyReportFile() {
        val context = RuntimeEnvironment.getApplication()
        // Clearing the cached instance makes the getters start from a fresh preferences lookup.
        KeyReportPrefs.sInstance = null
        assertEquals(0L, KeyReportPrefs.getFirstTimeRequestCamPer(context))
        assertEquals("", KeyReportPrefs.getFetchConfigLastModify(context))

        KeyReportPrefs.setFirstTimeRequestCamPer(context, 1_700_000_000_000L)
        KeyReportPrefs.setFetchConfigLastModify(context, "Tue, 14 Nov 2023 22:13:20 GMT")
        assertEquals(1_700_000_000_000L, KeyReportPrefs.getFirstTimeRequestCamPer(context))
        assertEquals("Tue, 14 Nov 2023 22:13:20 GMT", KeyReportPrefs.getFetchConfigLastModify(context))
        // Reading the file directly shows that the time is stored as a long under
        // first_time_request_cam_per.
        val file = context.getSharedPreferences("key_report", Context.MODE_PRIVATE)
        assertEquals(1_700_000_000_000L, file.getLong("first_time_request_cam_per", 0))
    }
}
