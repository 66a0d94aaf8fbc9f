// Stand-in for the host's card-theme service (the host program is not part of this project): the
// themed card style is on when the Apollo toggle "hh_home_card_theme" is.
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo

class CardThemeManager private constructor() {
    fun isEnabled(): Boolean = Apollo.getToggle("hh_home_card_theme").isEnabled()

    companion object {
        private val manager = CardThemeManager()

        @JvmStatic
        fun getInstance(): CardThemeManager = manager
    }
}
