/*
 * Plays two message voices through SpiDepsApi on shadowed MediaPlayers and checks that each call
 * gets its own handle, that both players start, and that stopTts ends only the player of the
 * handle it is given.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.VoicePlayApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {
    @Test
    fun messageVoicesPlayThroughTheHostAndCanBeStopped() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Each created player reports a 1000 ms clip, and the create listener keeps the shadows in
        // creation order, so players[0] belongs to the first call.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val listener = object : VoicePlayApi.Listener {}

        val first = SpiDepsApi.playVoiceTts(byteArrayOf(1, 2), 3, listener, "msg-1", null)
        val second = SpiDepsApi.playVoiceDirect(byteArrayOf(3), 3, listener, "msg-2", "{}")
        assertNotEquals(first, second)
        assertTrue(players.all { it.state == ShadowMediaPlayer.State.STARTED })

        SpiDepsApi.stopTts(first)
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.STARTED), players.map { it.state })
        // hostId returns the application's package name.
        assertEquals(RuntimeEnvironment.getApplication().packageName, SpiDepsApi.hostId())
    }
}
