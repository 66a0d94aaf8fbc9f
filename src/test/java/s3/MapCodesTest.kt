/*
 * Tests map lookup tables: TaskCode validity, and cancellation through the shared tasks and
 * taskIds maps; the scale for each map level in ScaleLevels; and NavResourceNames resolving a key
 * by its name through an overridable lookup.
 */
package s3

import `is`.ScaleLevels
import com.didi.hawaii.task.MapTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import r8.NavResourceNames

@RunWith(RobolectricTestRunner::class)
class MapCodesTest {
    @Test
    fun onlyValidCodesPassAndARunningTaskIsCancelledByItsCode() {
        assertFalse(TaskCode.of(TaskCode.CODE_SEVENTEEN).isValidCode)
        assertTrue(TaskCode.of(TaskCode.CODE_SIXTEEN).isValidCode)
        val task = MapTask { "route" }
        // The task is linked to CODE_THREE through id 7: taskIds maps the code to the id, and
        // tasks maps the id to the task.
        TaskCode.tasks.put(7, task)
        TaskCode.taskIds.put(TaskCode.CODE_THREE, 7)
        // Cancelling a code with no entry leaves the task alone. Cancelling the linked code
        // cancels the task and removes both entries, leaving both maps empty.
        TaskCode.of(TaskCode.CODE_FOUR).cancel()
        assertFalse(task.isCancelled)
        TaskCode.of(TaskCode.CODE_THREE).cancel()
        assertTrue(task.isCancelled)
        assertEquals(0, TaskCode.tasks.size() + TaskCode.taskIds.size())
    }

    @Test
    fun eachMapLevelHasItsScale() {
        assertEquals(listOf(0, 85, 90, 100, 95, 95, 75, 70, 65, 73, 74, 0),
            (0..11).map { ScaleLevels.getScaleValue(it) })
    }

    @Test
    fun skinKeysAreLookedUpByName() {
        val skin = object : NavResourceNames() {
            val asked = mutableListOf<String>()
            override fun lookup(name: String, color: Int): Int { asked += "$name/$color"; return name.length }
        }
        // The stub returns the name's length, so the result shows that the key was resolved by the
        // name FULL_NAV_CARD_BG_V2 with color 0.
        assertEquals("FULL_NAV_CARD_BG_V2".length, skin.get(NavResourceNames.fulNavCardBgV2))
        assertEquals(listOf("FULL_NAV_CARD_BG_V2/0"), skin.asked)
    }
}
