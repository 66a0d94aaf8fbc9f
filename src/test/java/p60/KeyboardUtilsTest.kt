/*
 * Checks KeyboardUtils against Robolectric's shadow InputMethodManager: showing, hiding and
 * toggling each change whether the soft input is visible. The steps run in order on one activity
 * and one EditText, so the toggle starts from the hidden state that hide left behind.
 */
package p60

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardUtilsTest {
    @Test
    fun showsHidesAndTogglesTheKeyboard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The EditText is made the content view, so it is attached to the activity's window before
        // the keyboard is shown.
        val input = EditText(activity).also { activity.setContentView(it) }
        val keyboard = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        KeyboardUtils.showKeyboard(activity, input)
        assertTrue(keyboard.isSoftInputVisible)
        KeyboardUtils.hideKeyboard(activity, input)
        assertFalse(keyboard.isSoftInputVisible)
        // toggleKeyboard takes only the activity, not a view, and from the hidden state it shows
        // the keyboard.
        KeyboardUtils.toggleKeyboard(activity)
        assertTrue(keyboard.isSoftInputVisible)
    }
}
