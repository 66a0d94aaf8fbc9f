/*
 * Applies a fixed startup configuration: it sets global flags and a timeout, registers a Tracker
 * listener, sets options on Tracker.current(), then commits them.
 */
package t50

import s50.GlobalSettings
import s50.Listener
import s50.Tracker

object SdkInitializer {
    fun configure() {
        GlobalSettings.setFlagOne(true)
        GlobalSettings.setFlagTwo(true)
        GlobalSettings.setFlagThree(true)
        // 10000 milliseconds is ten seconds.
        GlobalSettings.setTimeoutMillis(10000L)
        GlobalSettings.setFlagFour(true)
        Tracker.register(Listener())
        Tracker.current().setFlagA(true)
        Tracker.current().setFlagB(true)
        Tracker.current().setFlagC(true)
        Tracker.current().setFlagD(true)
        Tracker.current().setKey("64:99fb::")
        Tracker.current().setMode(1)
        Tracker.current().commit()
    }
}
