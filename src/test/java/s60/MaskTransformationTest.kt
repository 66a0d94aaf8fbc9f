/*
 * Tests MaskTransformation on an EditText. Four typed digits show as four asterisks, and a
 * subsequence of the shown text, here two characters, is masked as well.
 */
package s60

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaskTransformationTest {
    @Test
    fun everyTypedCharacterShowsAsTheMask() {
        val input = EditText(RuntimeEnvironment.getApplication())
        input.transformationMethod = MaskTransformation("*#")
        input.setText("6225")
        val shown = input.transformationMethod.getTransformation(input.text, input)
        assertEquals("****", StringBuilder(shown).toString())
        assertEquals("**", StringBuilder(shown.subSequence(1, 3)).toString())
    }
}
