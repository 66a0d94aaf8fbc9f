package com.peltelin.driver.other.privacy

/** Whether the user has let the app read private device data; off until set. */
class PrivacySwitch private constructor() {
    @Volatile
    var isEnabled = false

    companion object {
        private val switch = PrivacySwitch()

        @JvmStatic
        fun getInstance(): PrivacySwitch = switch
    }
}
