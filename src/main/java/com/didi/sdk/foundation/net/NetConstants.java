/*
 * Holds the request header names, common request parameter keys, the success error code and two
 * coordinate-system names as compile-time string and int constants grouped in nested interfaces.
 * It has no state or logic, so any change to a value changes the wire name that code referencing
 * that constant sends.
 */
package com.didi.sdk.foundation.net;

/**
 * 请求接口通用的参数
 */
public interface NetConstants {


  /**
   * 添加在Header里的特有公共参数
   */
  interface HeaderParams {

    //***基础角色id
    String HEADER_RID = "didi-header-rid";

    /**
     * Unlike the lower-case "didi-header-" names around it, this and the next header name are
     * capitalised single words, so keep the exact spelling and case when editing.
     */
    String HEADER_MINSYS = "Minsys";
    String HEADER_CITYID = "Cityid";

    String HEADER_OMGID = "didi-header-omgid";
  }

  /**
   * 业务网络请求都需要的公共参数
   */
  interface CommonParams {

    /**
     * 系统名称
     */
    String paramOs = "os";

    /**
     * 系统版本号
     */
    String paramOsVersion = "os_version";

    /**
     * app版本名称
     */
    String paramAppVersionName = "appversion";

    /**
     * app版本号
     */
    String paramAppVersionCode = "app_version_code";

    /**
     * Differs from paramAppVersionCode only by having no underscores, so the two are separate
     * keys.
     */
    String paramAppVersionCodeRaw = "appversioncode";


    /**
     * app版本号
     */
    String paramAppVersion = "app_version";
    /**
     * 网络类型
     */
    String paramNetworkType = "network_type";

    /**
     * 渠道号ID
     */
    String paramChannel = "channel";

    /**
     * 手机型号
     */
    String paramModel = "model";

    /**
     * 时区偏移量
     */
    String paramUtcOffset = "utc_offset";

    String paramTicket = "ticket";

    String paramToken = "token";

    String paramLat = "lat";

    String paramLng = "lng";

    String paramMobileType = "mobile_type";

    String paramAppName = "app_name";

    String paramOsType = "os_type";

    String paramAppId = "app_id";

    String paramLang = "lang";

    String paramProductId = "product_id";

    String paramCountyId = "county_id";

    String paramDeviceId = "deviceid";

    String paramTerminalId = "terminal_id";

    String paramPlatformType = "platform_type";

    String paramDatatype = "datatype";

    String paramIMEI = "imei";

    String paramMainAppId = "main_app_id";

    /**
     * "map_type" is a separate key from paramMaptype ("maptype") further down, so the two are not
     * interchangeable.
     */
    String paramMapType = "map_type";

    String paramLocationCountry = "location_country";

    String paramCityId = "city_id";

    /**
     * "appid" is a separate key from paramAppId ("app_id").
     */
    String paramAppid = "appid";

    String paramCaseId = "case_id";

    String paramCompanyId = "company_id";

    /**
     * ddfp 参数
     */
    String paramDdfp = "ddfp";

    /**
     * 业务类型
     */
    String paramBizType = "biz_type";

    String paramOriginId = "origin_id";

    /**
     * 角色
     */
    String paramRole = "role";

    /**
     * 坐标系类型
     */
    String paramMaptype = "maptype";

    /**
     * ak-id
     */
    String paramAccessKeyId = "access_key_id";

  }

  /**
   * 错误码
   */
  interface ErrorNo {
    /**
     * 请求成功的错误码
     */
    public static final int NO_ERROR = 0;
  }


  /**
   * Coordinate-system names kept at the top level of the interface rather than inside
   * CommonParams.
   */
  String COORD_SOSO = "soso";


  String COORD_WGS84 = "wgs84";

}
