/*
 * Maps a fixed set of permission text accessors to fields of HHPermissionConstants or
 * KFPermissionConstants, choosing the object by the channel type that ChannelManager reports.
 * Every branching accessor calls isStandardChannel() again on each call, so no channel result is
 * kept here and a channel switch shows up on the next read. Six accessors skip the check and
 * always read HHPermissionConstants. All members sit in the companion object with @JvmStatic, so
 * Java callers use them as static methods on PermissionStrings.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ChannelManager
import kotlin.jvm.JvmStatic

/**
 * Picks each permission text from [HHPermissionConstants] or [KFPermissionConstants],
 * depending on the current channel.
 */
class PermissionStrings {

    /**
     * The companion holds no fields, so each accessor's result depends only on the current channel
     * and the two constant objects. Texts read in separate calls may come from different objects
     * if the channel changes between those calls.
     */
    companion object {

        // Any channel other than type 1 (or no channel at all) uses the HH texts.
        @JvmStatic
        private fun isStandardChannel(): Boolean =
            ChannelManager.getInstance().getCurrentChannel()?.getType() != 1

        /**
         * With channel type 1 this returns the KF field; with a null channel or any other type,
         * such as 0 or 2, it returns the HH field. The field read need not share the accessor's
         * name, so a text change goes to the field named in the branch, not to a field with the
         * same name.
         */
        @JvmStatic
        fun permissionTitle(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionTitle
            else KFPermissionConstants.cameraPermissionTipsDialogContent

        /**
         * On the KF side this reads a field named for a subtitle, not for a message. Edit that
         * field to change what type-1 channels see here.
         */
        @JvmStatic
        fun permissionMessage(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionUpdateText
            else KFPermissionConstants.permissionSubtitle

        @JvmStatic
        fun permissionSubtitle(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionSubtitle
            else KFPermissionConstants.permissionAltText

        @JvmStatic
        fun permissionTip(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionTip
            else KFPermissionConstants.permissionRationale

        /**
         * Both branches read a camera dialog title field, each from its own object.
         */
        @JvmStatic
        fun permissionSettings(): String =
            if (isStandardChannel()) HHPermissionConstants.cameraPermissionDialogTitle
            else KFPermissionConstants.cameraPermissionTipsDialogTitle

        @JvmStatic
        fun permissionNote(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionNote
            else KFPermissionConstants.permissionCardContent

        /**
         * The KF branch reads a GPS-only location toggle card content field, not a card title.
         */
        @JvmStatic
        fun permissionCardTitle(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionCardTitle
            else KFPermissionConstants.locToggleTipsCardContentForModeGpsOnly

        @JvmStatic
        fun permissionCardContent(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionCardContent
            else KFPermissionConstants.permissionTagLine

        @JvmStatic
        fun permissionDialogTitle(): String =
            if (isStandardChannel()) HHPermissionConstants.locToggleTipsCardTitleForModeGpsOnly
            else KFPermissionConstants.permissionButtonText

        @JvmStatic
        fun permissionDialogHint(): String =
            if (isStandardChannel()) HHPermissionConstants.micPermissionWindowContent
            else KFPermissionConstants.permissionCloseHint

        /**
         * Has no channel branch, so type-1 channels get the same HH text as every other channel.
         */
        @JvmStatic
        fun permissionSettingsAction(): String =
            HHPermissionConstants.bluetoothPermissionWindowContent

        @JvmStatic
        fun permissionSheetTitle(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionDismissText
            else KFPermissionConstants.permissionBannerText

        /**
         * Like permissionSettingsAction, this reads HHPermissionConstants for every channel,
         * including type 1.
         */
        @JvmStatic
        fun permissionLocationHint(): String =
            HHPermissionConstants.notificationPermissionWindowContent

        @JvmStatic
        fun permissionBannerText(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionBannerText
            else KFPermissionConstants.permissionTip

        @JvmStatic
        fun permissionBannerHint(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionBannerHint
            else KFPermissionConstants.permissionWindowText

        @JvmStatic
        fun permissionButtonText(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionButtonText
            else KFPermissionConstants.permissionFooterHint

        /**
         * On the KF side the cancel text comes from a GPS-only location toggle dialog title field.
         */
        @JvmStatic
        fun permissionCancelText(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionCancelText
            else KFPermissionConstants.locToggleTipsDialogTitleForModeGpsOnly

        /**
         * Both branches read title fields: the HH one is a foreground location card title and the
         * KF one is the general permission title.
         */
        @JvmStatic
        fun permissionCalendarHint(): String =
            if (isStandardChannel()) HHPermissionConstants.locForegroundPermissionCardTitle
            else KFPermissionConstants.permissionTitle

        @JvmStatic
        fun permissionWindowHint(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionWindowHint
            else KFPermissionConstants.permissionExtraText

        @JvmStatic
        fun permissionWindowText(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionWindowText
            else KFPermissionConstants.permissionWindowLabel

        @JvmStatic
        fun permissionHintLine(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionHintLine
            else KFPermissionConstants.permissionCardTitle

        @JvmStatic
        fun permissionRationale(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionRationale
            else KFPermissionConstants.permissionPrompt

        /**
         * Reads HHPermissionConstants for every channel.
         * KFPermissionConstants.permissionFooterHint is read by permissionButtonText, not by this
         * accessor.
         */
        @JvmStatic
        fun permissionFooterHint(): String =
            HHPermissionConstants.permissionFooterHint

        /**
         * Reads HHPermissionConstants for every channel.
         * KFPermissionConstants.permissionHeaderHint is read by permissionLeadText instead.
         */
        @JvmStatic
        fun permissionHeaderHint(): String =
            HHPermissionConstants.permissionHeaderHint

        @JvmStatic
        fun permissionExtraText(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionExtraText
            else KFPermissionConstants.locToggleTipsDialogTitleForOff

        /**
         * The HH branch reads permissionSheetTitle, while permissionSheetTitle() itself reads HH
         * permissionDismissText. Matching accessor and field names are not linked here.
         */
        @JvmStatic
        fun permissionUpdateText(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionSheetTitle
            else KFPermissionConstants.permissionWindowHint

        @JvmStatic
        fun permissionDismissText(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionDismissHint
            else KFPermissionConstants.sdcardPermissionTipsWindowTitle

        @JvmStatic
        fun permissionHelpText(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionHelpText
            else KFPermissionConstants.permissionBannerHint

        /**
         * On the KF side this returns the cancel text field, and permissionCloseHint returns the
         * KF OK text field.
         */
        @JvmStatic
        fun permissionOkText(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionOkText
            else KFPermissionConstants.permissionCancelText

        @JvmStatic
        fun permissionCloseHint(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionCloseHint
            else KFPermissionConstants.permissionOkText

        @JvmStatic
        fun permissionHeader(): String =
            if (isStandardChannel()) HHPermissionConstants.calendarPermissionWindowTitle
            else KFPermissionConstants.permissionHelpText

        /**
         * Both branches read foreground location content fields. The KF one is a tips card content
         * field.
         */
        @JvmStatic
        fun permissionFooter(): String =
            if (isStandardChannel()) HHPermissionConstants.locForegroundPermissionCardContent
            else KFPermissionConstants.locForegroundPermissionTipsCardContent

        @JvmStatic
        fun permissionWindowLabel(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionWindowLabel
            else KFPermissionConstants.permissionLabel

        @JvmStatic
        fun permissionTagLine(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionTagLine
            else KFPermissionConstants.locToggleTipsCardContentForModeNetOnly

        @JvmStatic
        fun permissionPrompt(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionPrompt
            else KFPermissionConstants.permissionLeadText

        @JvmStatic
        fun permissionAltText(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionAltText
            else KFPermissionConstants.permissionHintLine

        /**
         * Both branches read a field with the same name, locToggleTipsDialogContentForModeNetOnly,
         * so only the channel decides which object's value comes back.
         */
        @JvmStatic
        fun permissionIconName(): String =
            if (isStandardChannel()) HHPermissionConstants.locToggleTipsDialogContentForModeNetOnly
            else KFPermissionConstants.locToggleTipsDialogContentForModeNetOnly

        @JvmStatic
        fun permissionLeadText(): String =
            if (isStandardChannel()) HHPermissionConstants.permissionLeadText
            else KFPermissionConstants.permissionHeaderHint

        /**
         * Reads a background location dialog title from HHPermissionConstants for every channel.
         */
        @JvmStatic
        fun permissionActionText(): String =
            HHPermissionConstants.locBackgroundPermissionDialogTitle

        /**
         * The last channel-independent accessor. It reads the microphone window title from
         * HHPermissionConstants even for type-1 channels.
         */
        @JvmStatic
        fun permissionFallbackText(): String =
            HHPermissionConstants.micPermissionWindowTitle
    }
}
