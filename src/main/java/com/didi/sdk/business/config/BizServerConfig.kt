/*
 * Reads business settings from the BizServerConfigCache passed in by the subclass and exposes them
 * as typed getters. Most getters return the string stored under one fixed key. Interval getters
 * read a number of seconds, with a default, and return milliseconds. Flag getters compare a stored
 * int against 1. getConfigValue is the one getter that makes two lookups: first a plain key, then
 * a member of the "https_url" JSON object.
 */
package com.didi.sdk.business.config

import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.reflect.TypeToken

/**
 * Implement class for business server config
 * if will override this class, can provide custom BizServerConfigCache
 */
abstract class BizServerConfig(cache: BizServerConfigCache) : AbsBizServerConfig(cache) {

    companion object {
        private const val REFRESH_INTERVAL = 30 * 60L           // default config polling interval, in seconds
        private const val NEW_STATE_DETECT = 1                  // default listen_check_v2 switch [1 open]
        private const val HIDDEN_CHANGE_PASSWORD_ENTRANCE = 1
        //Default values
        private const val DEFAULT_CHECK_ORDER_STATUS_TIME = 60L
        private const val DEFAULT_LOC_UPLOAD_INTERVAL = 3L
    }


    /**
     * Get initial url address against key.
     * @param key Get url with the key as the request parameter
     */
    override fun getConfigValue(key: String): String? {
        //从字典中取
        val url = cache.getString(key)
        if (!TextUtil.isEmpty(url)) {
            return url
        }

        //https起始
        val httpsUrls = cache.getJsonObject("https_url")
        // The value is returned only when the member exists and is a JSON string primitive. A
        // number, object, array or JSON null gives null, as does a missing "https_url" object.
        val resultUrl = httpsUrls?.get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.takeIf { it.isString }?.asString
        return resultUrl
    }

    override fun <T> getAboutInfo(): List<T>? {
        // The list is deserialized by the cache from the "about_info" entry using the type built
        // from the anonymous TypeToken.
        return cache.getObject("about_info", object : TypeToken<List<T>>() {}.type)
    }


    override fun getPersonalDataRuleUrl(): String? {
        return cache.getString("personal_data_rule_url")
    }

    override fun getPersonMsgUrl(): String? {
        return cache.getString("person_msg_url")
    }

    override fun getPersonalShareUrl(): String? {
        return cache.getString("personal_share_url")
    }

    override fun getAboutUsIcpRecordNumberUrl(): String? {
        return cache.getString("about_us_icp_record_number_url")
    }

    override fun getAboutUsPublicSecurityRecordNumber(): String? {
        return cache.getString("about_us_public_security_record_number")
    }

    override fun getAboutUsContactBrandUrl(): String? {
        return cache.getString("about_us_contact_brand_url")
    }

    override fun getAboutUsIcpRecordNumber(): String? {
        return cache.getString("about_us_icp_record_number")
    }

    override fun getEmergencyContactSettingUrl(): String? {
        return cache.getString("emergency_contact_setting_url")
    }

    override fun getWechatId(): String? {
        return cache.getString("wechat_id")
    }

    override fun getServiceNumber(): String? {
        return cache.getString("service_number")
    }

    override fun getServiceLink(): String? {
        return cache.getString("service_link")
    }

    override fun getDriverInfoUrl(): String? {
        return cache.getString("driver_info_url")
    }

    override fun getAccountCancellationUrl(): String? {
        return cache.getString("account_cancellation_url")
    }

    override fun isChangePasswordEntranceHidden(): Boolean {
        // The default is 0, so the entrance counts as hidden only when the stored value equals 1.
        // A missing key or any other number leaves it shown.
        return cache.getInt("hidden_changepassword_entrance", 0) == NEW_STATE_DETECT
    }

    override fun isListenCheckV2Enabled(): Boolean {
        // The fallback is NEW_STATE_DETECT (1), so this reports enabled unless the cache holds a
        // value other than 1.
        return cache.getIntValue("listen_check_v2", NEW_STATE_DETECT) == NEW_STATE_DETECT
    }

    override fun getLocUploadInterval(): Long {
        // This returns a fixed 3000 and does not read the cache.
        return 3000
    }

    override fun getPollingCheckInterval(): Long {
      // The stored value is in seconds. With no stored value, REFRESH_INTERVAL applies: 1800 s ×
      // 1000 = 1,800,000 ms.
      val checkPollingInterval =  cache.getLong("polling_check_config", REFRESH_INTERVAL)
        return (checkPollingInterval) * 1000
    }

    override fun getCheckOrderStatusInterval(): Long {
      // The stored value is in seconds. The default of 60 s becomes 60,000 ms.
      val interval =  cache.getLong("polling_check_order_status", DEFAULT_CHECK_ORDER_STATUS_TIME)
        return interval * 1000
    }


    override fun getThermodynamicChartPollingInterval(): Long {
        val thermodnamicChartPollingInterval = cache.getInt("thermodynamic_chart_polling", 0)
        // The default is 0, which gives 0 ms. Multiplying by 1000L makes the product a Long, so a
        // large int value cannot overflow during the conversion.
        return thermodnamicChartPollingInterval * 1000L
    }

    override fun getVoiceEvidenceConf(): String? {
        return cache.getString("voice_evidence_conf")
    }


    override fun getPayaccountCancellationUrl(): String? {
        return cache.getString("payaccount_cancellation_url")
    }

    override fun getCardGradientStarColor(): String? {
        return cache.getString("card_gradient_star_color")
    }

    override fun getCardGradientEndColor(): String? {
        return cache.getString("card_gradient_end_color")
    }

    override fun getVirtualBizType(): Int {
        // The default is 0 when "virtual_biz_type" is absent.
        var defaultValue =  cache.getInt("virtual_biz_type", 0)
        return defaultValue
    }


    override fun getChangePhoneAlertContent(): String? {
        return cache.getString("change_phone_alert_content")
    }


    override fun getPersonalDataUrl(): String? {
        return cache.getString("personal_data_url")
    }
}
