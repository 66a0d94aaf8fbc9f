/*
 * Checks CommitAction when it is invoked on a worker thread: the editor's change is committed at
 * once, but the boolean result reaches the callback only after the main looper runs, and it
 * arrives on the main thread.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesStorageTest {
    @Test
    fun commitsAndReportsTheResultOnTheUiThread() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("store", Context.MODE_PRIVATE)
        val results = ArrayList<Pair<Boolean, Thread>>()
        val action = CommitAction(prefs.edit().putString("k", "v")) { results.add(it to Thread.currentThread()) }
        // join makes sure the commit has finished before the assertions read the preferences.
        Thread(action::invoke).apply { start(); join() }
        assertEquals("v", prefs.getString("k", null))
        // No result yet, because the callback is posted to the main looper rather than called on
        // the worker thread.
        assertEquals(0, results.size)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, results.single().first)
        // Proves the callback ran on the main looper's thread, not on the worker.
        assertSame(Looper.getMainLooper().thread, results.single().second)
    }
}
