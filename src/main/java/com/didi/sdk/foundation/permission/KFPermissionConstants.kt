/*
 * Supplies the display text for permission prompts about camera, microphone, location, sdcard
 * storage and location-mode toggles by looking up string resources. Every accessor is a static
 * function on the companion object and reads from one shared Resources instance, which is created
 * lazily from ContextService's application context. The first call to any accessor fetches that
 * context, so it must be ready by then; later calls reuse the cached Resources. Each accessor does
 * a fresh getString lookup and returns the result directly. Titles and contents come in pairs,
 * grouped by where they are shown: dialog, window or card.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextService

/**
 * The class itself has no instance members, so callers never need an instance and use only the
 * companion functions.
 */
class KFPermissionConstants {
    companion object {

        /**
         * The lazy delegate uses the default synchronized mode, so its initializer runs once even
         * if two threads make their first call at the same time. If the initializer throws,
         * nothing is cached and the next access tries again. The resulting Resources is kept for
         * as long as the class is loaded.
         */
        private val res by lazy {
            ContextService.getInstance().appContext.resources
        }

        /**
         * 权限弹窗 - 标题：相机
         */
        @JvmStatic
        fun cameraPermissionTipsDialogTitle(): String =
            res.getString(R.string.kf_camera_permission_tips_dialog_title)

        /**
         * 权限弹窗 - 内容：相机
         */
        @JvmStatic
        fun cameraPermissionTipsDialogContent(): String =
            res.getString(R.string.kf_camera_permission_tips_dialog_content)

        /**
         * 权限弹窗 - 标题：相机
         */
        @JvmStatic
        fun cameraPermissionTipsWindowTitle(): String =
            res.getString(R.string.kf_camera_permission_tips_window_title)

        /**
         * 权限弹窗 - 内容：相机
         */
        @JvmStatic
        fun cameraPermissionTipsWindowContent(): String =
            res.getString(R.string.kf_camera_permission_tips_window_content)

        /**
         * 权限弹窗 - 标题：麦克风
         */
        @JvmStatic
        fun micPermissionTipsDialogTitle(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_title)

        /**
         * 权限弹窗 - 内容：麦克风
         */
        @JvmStatic
        fun micPermissionTipsDialogContentForTripCheck(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        /**
         * 权限弹窗 - 内容：麦克风
         */
        @JvmStatic
        fun micPermissionTipsDialogContentForStartOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        /**
         * 权限弹窗 - 内容：麦克风
         */
        @JvmStatic
        fun micPermissionTipsDialogContentForAutoEndOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        /**
         * Title for the microphone window, paired with micPermissionTipsWindowContent below. The
         * microphone dialog instead has one title and three content variants: trip check, start
         * off and auto end off.
         */
        @JvmStatic
        fun micPermissionTipsWindowTitle(): String =
            res.getString(R.string.kf_mic_permission_tips_window_title)

        /**
         * 权限弹窗 - 内容：麦克风
         */
        @JvmStatic
        fun micPermissionTipsWindowContent(): String =
            res.getString(R.string.kf_mic_permission_tips_window_content)

        /**
         * 权限弹窗 - 标题：定位
         */
        @JvmStatic
        fun locPermissionTipsWindowTitle(): String =
            res.getString(R.string.kf_loc_permission_tips_window_title)

        /**
         * 权限弹窗 - 内容：定位
         */
        @JvmStatic
        fun locPermissionTipsWindowContent(): String =
            res.getString(R.string.kf_loc_permission_tips_window_content)

        /**
         * 权限弹窗 - 标题：定位
         */
        @JvmStatic
        fun locBackgroundPermissionTipsDialogTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        /**
         * 权限弹窗 - 内容：定位
         */
        @JvmStatic
        fun locBackgroundPermissionTipsDialogContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        /**
         * Title for the sdcard dialog. The matching content comes from
         * sdcardPermissionTipsDialogContent.
         */
        @JvmStatic
        fun sdcardPermissionTipsDialogTitle(): String =
            res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        /**
         * Content for the sdcard dialog, shown with the title above.
         */
        @JvmStatic
        fun sdcardPermissionTipsDialogContent(): String =
            res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        /**
         * Title for the sdcard window. It reads a different resource key from the dialog title, so
         * the two surfaces can carry different text.
         */
        @JvmStatic
        fun sdcardPermissionTipsWindowTitle(): String =
            res.getString(R.string.kf_sdcard_permission_tips_window_title)

        /**
         * Content for the sdcard window, paired with sdcardPermissionTipsWindowTitle.
         */
        @JvmStatic
        fun sdcardPermissionTipsWindowContent(): String =
            res.getString(R.string.kf_sdcard_permission_tips_window_content)

        /**
         * 权限弹窗 - 标题：前台定位
         */
        @JvmStatic
        fun locForegroundPermissionTipsCardTitle(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        /**
         * 权限弹窗 - 内容
         */
        @JvmStatic
        fun locForegroundPermissionTipsCardContent(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_content)


        /**
         * Title for the background location card. It is separate from
         * locBackgroundPermissionTipsDialogTitle, which reads the dialog key instead.
         */
        @JvmStatic
        fun locBackgroundPermissionTipsCardTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_title)

        /**
         * 权限弹窗 - 内容
         */
        @JvmStatic
        fun locBackgroundPermissionTipsCardContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_content)

        /**
         * Each location-toggle case (GPS only, net only, off) has a card and a dialog, and each of
         * those has a title and a content. That makes four strings per case, twelve in total.
         */
        @JvmStatic
        fun locToggleTipsCardTitleForModeGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        /**
         * Content for the GPS-only card, paired with the title above.
         */
        @JvmStatic
        fun locToggleTipsCardContentForModeGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        /**
         * 权限弹窗 - 标题
         */
        @JvmStatic
        fun locToggleTipsDialogTitleForModeGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        /**
         * 权限弹窗 - 内容
         */
        @JvmStatic
        fun locToggleTipsDialogContentForModeGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        /**
         * 权限弹窗 - 标题
         */
        @JvmStatic
        fun locToggleTipsCardTitleForModeNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        /**
         * 权限弹窗 - 内容
         */
        @JvmStatic
        fun locToggleTipsCardContentForModeNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        /**
         * 权限弹窗 - 标题
         */
        @JvmStatic
        fun locToggleTipsDialogTitleForModeNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        /**
         * 权限弹窗 - 内容
         */
        @JvmStatic
        fun locToggleTipsDialogContentForModeNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)

        /**
         * 权限弹窗 - 标题
         */
        @JvmStatic
        fun locToggleTipsCardTitleForOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        /**
         * Title for the off-mode dialog. It sits between the off-mode card title and card content,
         * but the order does not matter because every accessor is an independent lookup.
         */
        @JvmStatic
        fun locToggleTipsDialogTitleForOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        /**
         * 权限弹窗 - 内容
         */
        @JvmStatic
        fun locToggleTipsCardContentForOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        /**
         * 权限弹窗 - 内容
         */
        @JvmStatic
        fun locToggleTipsDialogContentForOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)
    }


}
