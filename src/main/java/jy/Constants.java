/*
 * Shared string constants, mostly short key names, plus a charset name and a file provider
 * authority suffix. Every field is a public static final String initialized with a literal, so the
 * compiler inlines each value into the classes that use it. Changing a value therefore requires
 * rebuilding those callers as well, or they keep the old string.
 */
package jy;

public class Constants {
    public static final String anKey = "an";
    public static final String huiduidKey = "huiduid";
    public static final String langKey = "lang";
    public static final String isDebugKey = "isDebug";
    public static final String navKey = "nav";
    public static final String msgidKey = "msgid";
    public static final String avnKey = "avn";
    public static final String pccKey = "pcc";
    public static final String avKey = "av";
    public static final String ptKey = "pt";
    /**
     * Charset name in the form accepted by String.getBytes, URLEncoder and similar APIs that take
     * a charset by name.
     */
    public static final String utf8Name = "UTF-8";
    public static final String seqKey = "seq";
    public static final String miKey = "mi";
    public static final String smiKey = "smi";
    public static final String omegaSdkKey = "omegasdk";
    public static final String ssKey = "ss";
    public static final String mKey = "m";
    /**
     * Begins with a dot, so it forms a complete authority only when appended after another string.
     */
    public static final String fileProviderAuthority = ".mas.feedback.fileProvider";
    public static final String ovKey = "ov";
    public static final String siKey = "si";
    public static final String ntKey = "nt";
    public static final String oidKey = "oid";
    public static final String bKey = "b";
    public static final String otKey = "ot";
    public static final String uidKey = "uid";
    public static final String businessIdKey = "businessId";
    public static final String fSeqKey = "f_seq";
    public static final String ovnKey = "ovn";
    public static final String screenshotsKey = "screenshots";
    public static final String cityIdKey = "cityId";
    public static final String cccKey = "ccc";
    public static final String customInfoKey = "custom_info";
    public static final String ridKey = "rid";
    public static final String imsiKey = "imsi";
    public static final String logcatKey = "logcat";
    /**
     * Holds the same string as oidKey, so either constant names one key.
     */
    public static final String oidKey2 = "oid";
    public static final String carrierKey = "carrier";
}
