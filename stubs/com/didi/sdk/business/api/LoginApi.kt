// Stand-in for the host's login service (sign-in is not rebuilt here): holds the id of the
// signed-in driver that the host hands it (none at start) and tells the login-state listeners each
// change between signed in and out.
package com.didi.sdk.business.api

import java.util.concurrent.CopyOnWriteArraySet

class LoginApi private constructor() {
    interface LoginStateListener {
        fun onLoginStateChanged(isLogin: Boolean)
    }

    private val listeners = CopyOnWriteArraySet<LoginStateListener>()

    var uid: String? = null
        private set

    val isLogin: Boolean
        get() = uid != null

    fun addLoginStateListener(listener: LoginStateListener) = listeners.add(listener)

    fun removeLoginStateListener(listener: LoginStateListener) = listeners.remove(listener)

    /** The host's side: the driver signed in (an id) or out (null). */
    fun setUid(uid: String?) {
        val wasLogin = isLogin
        this.uid = uid
        if (wasLogin != isLogin) listeners.forEach { it.onLoginStateChanged(isLogin) }
    }

    companion object {
        private val api = LoginApi()

        @JvmStatic
        fun getInstance(): LoginApi = api
    }
}
