/*
 * Tests ImageCompressor.compressToFile on PNG photos built in memory. A large photo comes out as a
 * JPEG that is scaled down and rotated by the given degrees. A small, unrotated photo keeps its
 * size. A folder as the target gives null.
 */
package tf

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class ImageCompressorTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun photo(width: Int, height: Int): ByteArray {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    private fun compress(data: ByteArray, degree: Int) =
        ImageCompressor.compressToFile(RuntimeEnvironment.getApplication(), data, degree, folder.newFile())

    @Test
    fun largePhotoIsDownscaledRotatedAndWrittenAsJpeg() {
        val file = compress(photo(1600, 1200), 90)
        val bytes = file.readBytes()
        // JPEG data always begins with the bytes FF D8.
        assertEquals(listOf(0xFF, 0xD8), bytes.take(2).map { it.toInt() and 0xFF })
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // 1600×1200 turned 90 degrees is 1200×1600, so 720×960 means both sides were scaled by
        // 0.6.
        assertEquals(720, bitmap.width)
        assertEquals(960, bitmap.height)
    }

    @Test
    fun smallPhotoKeepsItsSize() {
        val file = compress(photo(600, 400), 0)
        val bitmap = BitmapFactory.decodeFile(file.path)
        assertEquals(600, bitmap.width)
        assertEquals(400, bitmap.height)
    }

    @Test
    fun aTargetThatCannotBeWrittenGivesNoFile() {
        // A directory cannot be written as an image file, so no file is returned.
        assertNull(ImageCompressor.compressToFile(RuntimeEnvironment.getApplication(), photo(600, 400), 0, folder.newFolder()))
    }
}
