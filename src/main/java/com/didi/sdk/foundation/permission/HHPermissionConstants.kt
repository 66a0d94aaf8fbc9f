/*
 * Supplies the user-facing text for permission and location-setting prompts, each getter returning
 * a localized title or body string read from the app's resources. The getters cover window, dialog
 * and card texts for several permissions, plus location-toggle texts for each setting case. All
 * getters share the lazily created Resources handle, and four body texts also take the lazily read
 * app name as a format argument. ContextService must hold an app context before the first getter
 * runs, and AppInfoService must be ready before any of those four is first called.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextService

class HHPermissionConstants {
    /**
     * The companion carries both lazy fields and every getter, so nothing here needs an instance
     * of the outer class.
     */
    companion object {
        /**
         * Lazy, so the class can be loaded before ContextService has an app context. The first
         * call to any getter needs it set. If the initializer throws, Kotlin's lazy runs it again
         * on the next access.
         */
        private val res: Resources by lazy {
            // Each getter calls getString on this one object at call time, so the text is looked
            // up on each call rather than stored.
            ContextService.getInstance().appContext.resources
        }
        /**
         * Read once on first use and then kept for the life of the process. A later change to
         * the app's name never reaches these texts.
         */
        private val appName: String by lazy {
            // Only the four getters that pass it as a format argument read it, so calling any
            // other getter does not touch AppInfoService.
            AppInfoService.getInstance().appName
        }

        /**
         * JvmStatic exposes the getter as a static method on HHPermissionConstants, so Java calls
         * it without going through Companion; each call returns the resource text as looked up at
         * that moment.
         */
        @JvmStatic
        fun cameraPermissionTipsWindowTitle(): String =
            res.getString(R.string.hh_camera_permission_tips_window_title)

        @JvmStatic
        fun cameraPermissionTipsWindowContent(): String =
            res.getString(R.string.hh_camera_permission_tips_window_content)

        @JvmStatic
        fun cameraPermissionTipsDialogTitle(): String =
            res.getString(R.string.hh_camera_permission_tips_dialog_title)

        @JvmStatic
        fun cameraPermissionTipsDialogContent(): String =
            res.getString(R.string.hh_camera_permission_tips_dialog_content)

        @JvmStatic
        fun calendarPermissionTipsWindowTitle(): String =
            res.getString(R.string.hh_calendar_permission_tips_window_title)

        @JvmStatic
        fun calendarPermissionTipsWindowContent(): String =
            res.getString(R.string.hh_calendar_permission_tips_window_content)

        @JvmStatic
        fun notificationPermissionTipsWindowTitle(): String =
            res.getString(R.string.hh_notification_permission_tips_window_title)

        /**
         * The two-argument getString formats the resource text with appName, so a text containing
         * %1$s gets the app name in that spot. A text without a placeholder comes back unchanged,
         * because the formatter ignores extra arguments.
         */
        @JvmStatic
        fun notificationPermissionTipsWindowContent(): String =
            res.getString(R.string.hh_notification_permission_tips_window_content, appName)

        @JvmStatic
        fun bluetoothPermissionTipsWindowTitle(): String =
            res.getString(R.string.hh_bluetooth_permission_tips_window_title)

        @JvmStatic
        fun bluetoothPermissionTipsWindowContent(): String =
            res.getString(R.string.hh_bluetooth_permission_tips_window_content)

        @JvmStatic
        fun locPermissionTipsWindowTitle(): String =
            res.getString(R.string.hh_loc_permission_tips_window_title)

        @JvmStatic
        fun locPermissionTipsWindowContent(): String =
            res.getString(R.string.hh_loc_permission_tips_window_content)

        @JvmStatic
        fun sdcardPermissionTipsWindowTitle(): String =
            res.getString(R.string.hh_sdcard_permission_tips_window_title)

        /**
         * This body is formatted with appName like the notification body, whereas the storage
         * dialog body further down takes no argument.
         */
        @JvmStatic
        fun sdcardPermissionTipsWindowContent(): String =
            res.getString(R.string.hh_sdcard_permission_tips_window_content, appName)

        @JvmStatic
        fun micPermissionTipsWindowTitle(): String =
            res.getString(R.string.hh_mic_permission_tips_window_title)

        @JvmStatic
        fun micPermissionTipsWindowContent(): String =
            res.getString(R.string.hh_mic_permission_tips_window_content)

        @JvmStatic
        fun locBackgroundPermissionTipsCardTitle(): String =
            res.getString(R.string.hh_loc_background_permission_tips_card_title)

        /**
         * Both background-location bodies, card and dialog, are formatted with appName; the
         * foreground card body below is not.
         */
        @JvmStatic
        fun locBackgroundPermissionTipsCardContent(): String =
            res.getString(R.string.hh_loc_background_permission_tips_card_content, appName)

        @JvmStatic
        fun locBackgroundPermissionTipsDialogTitle(): String =
            res.getString(R.string.hh_loc_background_permission_tips_dialog_title)

        @JvmStatic
        fun locBackgroundPermissionTipsDialogContent(): String =
            res.getString(R.string.hh_loc_background_permission_tips_dialog_content, appName)

        @JvmStatic
        fun locForegroundPermissionTipsCardTitle(): String =
            res.getString(R.string.hh_loc_foreground_permission_tips_card_title)

        @JvmStatic
        fun locForegroundPermissionTipsCardContent(): String =
            res.getString(R.string.hh_loc_foreground_permission_tips_card_content)

        @JvmStatic
        fun sdcardPermissionTipsDialogTitle(): String =
            res.getString(R.string.hh_sdcard_permission_tips_dialog_title)

        @JvmStatic
        fun sdcardPermissionTipsDialogContent(): String =
            res.getString(R.string.hh_sdcard_permission_tips_dialog_content)

        /**
         * One title serves all three microphone dialog bodies that follow; the caller picks the
         * body that fits the situation.
         */
        @JvmStatic
        fun micPermissionTipsDialogTitle(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_title)

        @JvmStatic
        fun micPermissionTipsDialogContentForTripCheck(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic
        fun micPermissionTipsDialogContentForAutoEndOff(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        fun micPermissionTipsDialogContentForStartOff(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)

        /**
         * Location-toggle texts come in sets of four (card title, card body, dialog title, dialog
         * body) for each of three cases: off, GPS-only mode and network-only mode. None of them is
         * formatted with an argument.
         */
        @JvmStatic
        fun locToggleTipsCardTitleForOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        fun locToggleTipsCardContentForOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        fun locToggleTipsDialogTitleForOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        fun locToggleTipsDialogContentForOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        fun locToggleTipsCardTitleForModeGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        fun locToggleTipsCardContentForModeGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun locToggleTipsDialogTitleForModeGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        fun locToggleTipsDialogContentForModeGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)

        /**
         * This is the last set, for network-only mode; like the others, each getter maps to one
         * resource with no arguments.
         */
        @JvmStatic
        fun locToggleTipsCardTitleForModeNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        fun locToggleTipsCardContentForModeNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        fun locToggleTipsDialogTitleForModeNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        fun locToggleTipsDialogContentForModeNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)
    }
}
