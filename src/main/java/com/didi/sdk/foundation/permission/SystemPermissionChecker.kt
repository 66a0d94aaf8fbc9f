/*
 * Checks Android runtime permissions and requests them through a fragment with no UI that is
 * attached to the activity under a fixed tag and created on first use. Direct requests store the
 * request and its callback in sparse arrays keyed by request code. The system result looks them
 * up, reports granted or denied, and removes them. Queued checks are kept in a second pair of
 * arrays and are resolved only in onStart after the foreground listener reported state 2; at that
 * point the grant is checked again and the queue is cleared.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.core.util.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ContextService
import com.didi.sdk.business.api.ForegroundStateManager
import com.didi.sdk.business.api.ForegroundStateMonitor
import com.didi.sdk.business.api.PermissionApi

class SystemPermissionChecker {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun hasPermissions(
            context: Context? = null,
            permissions: Array<out String>
        ): Boolean {
            // Stops at the first permission that is not granted. An empty array skips the loop and
            // returns true.
            for (permission in permissions) {
                if (!hasPermission(context, permission)) {
                    return false
                }
            }

            return true
        }

        @JvmStatic
        @JvmOverloads
        fun hasPermission(context: Context? = null, permission: String): Boolean {
            // A null context falls back to the application context from ContextService, so callers
            // without an activity can still check.
            val ctx = context ?: ContextService.getInstance().appContext

            return ctx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Queue a permission check.
         * The result is reported on the next onStart after the app comes back from background.
         */
        fun queueCheckOnStart(activity: FragmentActivity, permission: PermissionApi.PermissionRequest, callback: PermissionApi.PermissionCallback?) {
            // Nothing is requested here; the callback fires only on a later onStart that follows a
            // move to state 2.
            CheckFragment.get(activity).addPendingCheck(permission, callback)
        }

        /**
         * Request the permission through the CheckFragment attached to the activity.
         */
        @Throws(Exception::class)
        fun requestPermission(activity: FragmentActivity, permission: PermissionApi.PermissionRequest, callback: PermissionApi.PermissionCallback?) {
            // get() attaches the fragment synchronously, so the request can be issued on it right
            // away.
            CheckFragment.get(activity).requestPermissionDirect(permission, callback)
        }

        /**
         * Show rationale using system 'shouldShowRequestPermissionRationale()' method.
         */
        fun shouldShowRationale(activity: Activity, permission: String): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }

    internal class CheckFragment : Fragment(), ForegroundStateMonitor.Listener {
        // set when the app went to background (state 2), checked on the next onStart
        private var foregroundStateChangedFlag = false
        /**
         * In-flight requests keyed by their requestCode; a second request with the same code
         * replaces the first entry and its callback.
         */
        private val permissions = SparseArray<PermissionApi.PermissionRequest>()
        private val callbacks = SparseArray<PermissionApi.PermissionCallback>()

        /**
         * Queued checks are kept apart from in-flight requests so that onStart can report them
         * without touching pending system results.
         */
        private val permissionsToCheckOnStart = SparseArray<PermissionApi.PermissionRequest>()
        private val callbacksToCheckOnStart = SparseArray<PermissionApi.PermissionCallback>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // 注册onForegroundStateChanged监听
            ForegroundStateManager.getInstance().registerForegroundStateChangeListener(this)
        }

        override fun onDestroy() {
            // 解注册onForegroundStateChanged监听
            ForegroundStateManager.getInstance().unregisterForegroundStateChangeListener(this)
            BusinessLogger.getLogger().info(TAG, "onDestroy, unregisterForegroundStateChangeListener")
            super.onDestroy()
        }

        override fun onRequestPermissionsResult(requestCode: Int, permis: Array<out String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permis, grantResults)

            // no result
            val firstPermission = permis.firstOrNull()
            val grantResult = grantResults.getOrNull(0)
            // The system delivers empty arrays when the request is interrupted; no callback fires
            // then, and the stored entries stay until that code is reused.
            if (firstPermission == null || grantResult == null) {
                return
            }

            // always one permission a time.
            var permission = permissions.get(requestCode, null).takeIf { it?.requestCode == requestCode }
            if (permission != null) {
                // if sync exists, pass result
                var permissionCallback = callbacks.get(requestCode, null)
                // Every grant result must be granted. For [CAMERA, RECORD_AUDIO] with [GRANTED,
                // DENIED], onDenied is reported for the whole request.
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    permissionCallback?.onGranted(permission)

                    // 如果申请权限成功了，也要清理掉pending的权限申请，避免onStart的时候重复收到回调
                    permissionsToCheckOnStart.remove(requestCode)
                    callbacksToCheckOnStart.remove(requestCode)
                } else {
                    // 若权限被拒绝
                    PermissionDeniedRecorder.recordDenied(permission)
                    permissionCallback?.onDenied(permission)
                }
            }
            // Removed whether or not a matching request was found, so each result consumes its
            // code.
            permissions.remove(requestCode)
            callbacks.remove(requestCode)
        }

        fun addPendingCheck(permission: PermissionApi.PermissionRequest, callback: PermissionApi.PermissionCallback?) {
            // Keyed by requestCode like the in-flight arrays, which lets a later successful result
            // with the same code cancel this queued check.
            permissionsToCheckOnStart.append(permission.requestCode, permission)
            callbacksToCheckOnStart.append(permission.requestCode, callback)
        }

        fun requestPermissionDirect(permission: PermissionApi.PermissionRequest, callback: PermissionApi.PermissionCallback?) {
            if (permission.getPermissions().size == 1 &&
                permission.getPermissions().contains(Manifest.permission.CAMERA)) {
                requestPermissionsNow(permission, callback)
            } else {
                requestPermissionsNow(permission, callback)
            }
        }

        private fun requestPermissionsNow(permission: PermissionApi.PermissionRequest, callback: PermissionApi.PermissionCallback?, checkOnPageStart: Boolean = false) {
            // Stored before requesting so the entry exists when onRequestPermissionsResult
            // arrives.
            storePermissionCallbacks(permission, callback)
            // Fragment.requestPermissions routes the result back to this fragment's
            // onRequestPermissionsResult with the same request code.
            requestPermissions(permission.getPermissions(), permission.requestCode)
        }

        private fun storePermissionCallbacks(permission: PermissionApi.PermissionRequest, callback: PermissionApi.PermissionCallback?) {
            permission.requestCode.let {
                permissions.append(it, permission)
                callbacks.append(it, callback)
            }
        }

        override fun onStart() {
            super.onStart()
            // A start without a preceding move to state 2 (e.g. a rotation or returning from
            // another activity) leaves the queue untouched.
            val backFromBackground = foregroundStateChangedFlag
            if (!backFromBackground) {
                return
            }
            // Reset first so only one onStart per trip through state 2 resolves the queue.
            foregroundStateChangedFlag = false
            // 遍历存在 permissionsToCheckOnStart 的权限
            permissionsToCheckOnStart.forEach { requestCode, permission ->
                if (hasPermissions(requireActivity(), permission.getPermissions())) {
                    val callback = callbacksToCheckOnStart[requestCode]
                    callback?.onGranted(permission)
                } else {
                    val callback = callbacksToCheckOnStart[requestCode]
                    callback?.onDenied(permission)
                }
            }
            // Cleared after reporting, so each queued check fires at most once, granted or denied.
            permissionsToCheckOnStart.clear()
            callbacksToCheckOnStart.clear()
        }

        override fun onForegroundStateChanged(state: Int) {
            // Other states are ignored; the flag stays set until the next onStart consumes it.
            if (state == 2) {
                foregroundStateChangedFlag = true
            }
        }

        private fun checkCameraAvailability(
            permission: PermissionApi.PermissionRequest,
            callback: PermissionApi.PermissionCallback?
        ) {
            var camera: Camera? = null
            try {
                // 打开默认的后置摄像头
                camera = Camera.open()
                // Reading and writing back the parameters touches the device; a failure in open or
                // here lands in the catch and reports denied.
                camera.parameters = camera.parameters

                // 摄像头可用
                callback?.onGranted(permission)
            } catch (e: Exception) {
                // 即使打开摄像头时发生异常，也说明摄像头被拒绝权限或不可用
                callback?.onDenied(permission)
            } finally {
                // 释放摄像头
                runCatching { camera?.release() }
            }
        }

        companion object {
            private const val TAG = "CheckFragment"
            private const val PERMISSION_FRAGMENT_TAG = "KfCheckFragment"

            /**
             * 第一步：获取fragment实例
             * CheckFragment运行时与activity的生命周期相关联
             */
            fun get(activity: FragmentActivity): CheckFragment {
                val fm = activity.supportFragmentManager
                // Reuses the fragment already attached under the tag, so all calls for one
                // activity share the same pending arrays.
                var fragment = fm.findFragmentByTag(PERMISSION_FRAGMENT_TAG)

                // 首次权限申请，添加 CheckFragment 实例
                if (fragment == null) {
                    fragment = CheckFragment()
                    val fragmentTransaction = fm.beginTransaction()
                        .add(fragment, PERMISSION_FRAGMENT_TAG)
                    // Committing now makes the fragment attached before the caller uses it.
                    // Allowing state loss lets the add go through even after the activity saved
                    // its state.
                    fragmentTransaction.commitNowAllowingStateLoss()
                }
                // The cast throws if a different fragment type holds this tag.
                return fragment as CheckFragment
            }
        }
    }
}
