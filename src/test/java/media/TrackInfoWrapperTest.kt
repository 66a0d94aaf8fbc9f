/*
 * Tests TrackInfoWrapper and FormatWrapper, which wrap the platform's MediaPlayer.TrackInfo and
 * MediaFormat so that type, language and format keys can be read through the TrackDescriptor and
 * TrackFormat constants. One test builds a real subtitle track and reads it back. The other checks
 * that a null array, a null track or a null format gives default values.
 */
package media

import android.media.MediaFormat
import android.media.MediaPlayer.TrackInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackInfoWrapperTest {
    /**
     * TrackInfo has no public constructor, so its hidden (int, MediaFormat) constructor is called
     * by reflection to build a track with the given type and format.
     */
    private fun track(type: Int, format: MediaFormat) = TrackInfo::class.java
        .getDeclaredConstructor(Int::class.java, MediaFormat::class.java)
        .apply { isAccessible = true }
        .newInstance(type, format)

    @Test
    fun tracksAndFormatsReadThroughTheWrappers() {
        val vtt = MediaFormat.createSubtitleFormat("text/vtt", "zho").apply { setInteger(MediaFormat.KEY_IS_DEFAULT, 1) }
        val wrapped = TrackInfoWrapper.wrap(arrayOf(track(TrackDescriptor.TRACK_TYPE_SUBTITLE, vtt))).single()
        assertEquals(TrackDescriptor.TRACK_TYPE_SUBTITLE, wrapped.trackType)
        assertEquals("zho", wrapped.language)
        assertEquals("text/vtt", wrapped.format.getString(TrackFormat.KEY_MIME))
        assertEquals(1, wrapped.format.getInteger(MediaFormat.KEY_IS_DEFAULT))
    }

    @Test
    fun missingTracksAndFormatsGiveDefaults() {
        // A null array gives null, but a null element inside an array still gets a wrapper.
        assertNull(TrackInfoWrapper.wrap(null as Array<TrackInfo>?))
        val none = TrackInfoWrapper.wrap(arrayOfNulls<TrackInfo>(1)).single()
        // A null track reports the language "und" and the unknown type, and its format is null,
        // not an empty FormatWrapper.
        assertEquals("und", none.language)
        assertEquals(TrackDescriptor.TRACK_TYPE_UNKNOWN, none.trackType)
        assertNull(none.format)
        assertEquals("TrackInfoWrapper{null}", none.toString())
        // A FormatWrapper over no format returns null for strings and 0 for integers.
        val noFormat = FormatWrapper(null)
        assertNull(noFormat.getString(TrackFormat.KEY_MIME))
        assertEquals(0, noFormat.getInteger(TrackFormat.KEY_WIDTH))
        assertEquals("media.FormatWrapper{null}", noFormat.toString())
    }
}
