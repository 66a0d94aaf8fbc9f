/*
 * String keys shared by ParamBuilder and ParameterHelper for the upgrade request map. Fields of an
 * interface are implicitly public static final constants.
 */
package v40;

public interface ParamKeys {
    String UID = "uid";
    String VERSION = "version";
    String VERSION_CODE = "version_code";
    String BRAND = "brand";
    String MODEL = "model";
    String IMEI = "imei";
    String OS_VERSION = "os_version";
    String OS_TYPE = "os_type";
    String LANG = "lang";
    String CHANNEL = "channel";
    String APP_NAME = "app_name";
    String BIZ_NAME = "biz_name";
    String BIZ_ID = "biz_id";
    String OID = "oid";
    String PIXELS = "pixels";
    String CITY_ID = "city_id";
    String CPU = "cpu";
    String CPU_ABI = "cpu_abi";
    String GOOGLE = "google";
    String NETWORK_TYPE = "network_type";
    /**
     * Written by ParameterHelper.getParams as "1" or "0".
     */
    String IMMEDIATELY = "immediately";
    String SDK_VERSION = "sdk_version";
}
