/*
 * The class itself holds no logic. It declares the getters a concrete config must supply and
 * passes the shared cache to subclasses through the protected property, so each getter decides its
 * own key and default.
 */
package com.didi.sdk.business.config

/**
 * The business settings the server sends (URLs, polling intervals, switches), read from [cache].
 */
abstract class AbsBizServerConfig(protected val cache: BizServerConfigCache) {
    /**
     * Lookup by key for settings that have no getter of their own below.
     */
    abstract fun getConfigValue(key: String): String?
    abstract fun <T> getAboutInfo(): List<T>?
    abstract fun getPersonalDataRuleUrl(): String?
    abstract fun getPersonMsgUrl(): String?
    abstract fun getPersonalShareUrl(): String?
    abstract fun getAboutUsIcpRecordNumberUrl(): String?
    abstract fun getAboutUsPublicSecurityRecordNumber(): String?
    abstract fun getAboutUsContactBrandUrl(): String?
    abstract fun getAboutUsIcpRecordNumber(): String?
    abstract fun getEmergencyContactSettingUrl(): String?
    abstract fun getWechatId(): String?
    abstract fun getServiceNumber(): String?
    abstract fun getServiceLink(): String?
    abstract fun getDriverInfoUrl(): String?
    abstract fun getAccountCancellationUrl(): String?
    abstract fun isChangePasswordEntranceHidden(): Boolean
    /**
     * This switch and the four intervals after it are non-null types, so an implementation must
     * give a default when the server sends nothing for them.
     */
    abstract fun isListenCheckV2Enabled(): Boolean
    abstract fun getLocUploadInterval(): Long
    abstract fun getPollingCheckInterval(): Long
    abstract fun getCheckOrderStatusInterval(): Long
    abstract fun getThermodynamicChartPollingInterval(): Long
    abstract fun getVoiceEvidenceConf(): String?
    abstract fun getPayaccountCancellationUrl(): String?
    abstract fun getCardGradientStarColor(): String?
    abstract fun getCardGradientEndColor(): String?
    abstract fun getVirtualBizType(): Int
    abstract fun getChangePhoneAlertContent(): String?
    abstract fun getPersonalDataUrl(): String?
}
