/*
 * Gathers the string keys, key prefixes, a file name, a charset name and a few numeric sizes that
 * other code shares, each as a public static final field so one spelling serves every user. There
 * is no method and no mutable state. Each field is set from a literal, which makes it a
 * compile-time constant that javac copies into every class reading it, so a changed value reaches
 * those classes only once they are recompiled.
 */
package app.log;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance holds nothing,
 * since every field is static.
 */
public class LogConstants {
    public static final String cccKey = "ccc";
    public static final String carrierKey = "carrier";
    public static final String isiKey = "isi";
    public static final String errTraceKey = "errTrace";
    public static final String uoKey = "uo";
    public static final String localErrorKey = "localError";
    public static final String coiKey = "coi";
    public static final String stateKey = "state";
    public static final String leKey = "le";
    public static final String ntAppStateKey = "nt_appState";
    public static final String dccKey = "dcc";
    public static final String classKey = "class";
    public static final String fileTypeKey = "file_type";
    public static final String infoKey = "info";
    public static final String gpsiKey = "gpsi";
    /**
     * A value rather than a key name; String.equals comparisons against it are exact and
     * case-sensitive, so any change here must agree with every place this text is produced or
     * parsed.
     */
    public static final String background = "background";
    public static final String masFlutterSdkVersionKey = "masFlutterSDKVersion";
    public static final String foreground = "forground";
    public static final String platformVersionKey = "platformVersion";
    /**
     * Upper-case, unlike the lower- and camel-case keys around it; equals tests against it are
     * case-sensitive, so "unknown" does not match.
     */
    public static final String unknown = "UNKNOWN";
    public static final String isEmbedKey = "isEmbed";
    public static final String tagsKey = "tags";
    public static final String isReleaseKey = "isRelease";
    public static final String typeKey = "type";
    public static final String omgSniperTag = "OMGSniper";
    public static final String flutterPageEventId = "tech_pub_flutter_page_en";
    public static final String msgIdKey = "msgid";
    public static final String oidKey = "oid";
    public static final String seqKey = "seq";
    /**
     * A standard charset name accepted by Charset.forName and String.getBytes(String); the String
     * overload of getBytes declares UnsupportedEncodingException even for this name.
     */
    public static final String charsetName = "UTF-8";
    /**
     * The c_seq, a_seq, l_seq and ce_seq keys differ from each other and from seqKey, so each
     * names its own entry.
     */
    public static final String cSeqKey = "c_seq";
    public static final String aSeqKey = "a_seq";
    public static final String lSeqKey = "l_seq";
    public static final String ceSeqKey = "ce_seq";
    /**
     * Twelve upper_limit_ keys are declared, mixed in with unrelated keys; four of them, for
     * socket, traffic, thread count and disk detect, end in _key inside the value, so no key can
     * be rebuilt by appending a bare name to upper_limit_.
     */
    public static final String upperLimitCrashKey = "upper_limit_crash";
    public static final String upperLimitAnrKey = "upper_limit_anr";
    public static final String upperLimitNativeCrashKey = "upper_limit_native_crash";
    public static final String dpKey = "dp";
    public static final String upperLimitLagKey = "upper_limit_lag";
    public static final String bKey = "b";
    public static final String upperLimitCpuOverloadKey = "upper_limit_cpu_overload";
    public static final String bpKey = "bp";
    public static final String upperLimitMemOverloadKey = "upper_limit_mem_overload";
    public static final String ssKey = "ss";
    public static final String upperLimitSocketKey = "upper_limit_socket_key";
    public static final String locKey = "loc";
    public static final String upperLimitTrafficKey = "upper_limit_traffic_key";
    public static final String screenshotsKey = "screenshots";
    public static final String upperLimitCdnDetectOverloadKey = "upper_limit_cdn_detect_overload";
    public static final String logcatKey = "logcat";
    public static final String upperLimitCdnDetectOdayKey = "upper_limit_cdn_detect_oday";
    public static final String ridKey = "rid";
    public static final String upperLimitThreadCountEventKey = "upper_limit_thread_count_event_key";
    /**
     * Holds the same text as seqKey, so reading or writing through either constant reaches the
     * same "seq" entry.
     */
    public static final String seqAltKey = "seq";
    public static final String upperLimitDiskDetectCountEventKey = "upper_limit_disk_detect_count_event_key";
    /**
     * Same value as oidKey; both constants denote the one "oid" key.
     */
    public static final String oidAltKey = "oid";
    public static final String patchVersionKey = "patch_version";
    public static final String uidKey = "uid";
    /**
     * Starts with a hyphen so it can be appended directly: "2.1" + improveSuffix gives
     * "2.1-IMPROVE".
     */
    public static final String improveSuffix = "-IMPROVE";
    public static final String utkKey = "utk";
    public static final String urlKey = "url";
    public static final String cityIdKey = "cityid";
    public static final String upKey = "up";
    public static final String msvKey = "msv";
    public static final String downKey = "down";
    public static final String svKey = "sv";
    public static final String timeKey = "time";
    public static final String dmKey = "dm";
    public static final String stateCodeKey = "stateCode";
    public static final String udidKey = "udid";
    public static final String methodKey = "method";
    public static final String adidKey = "adid";
    public static final String errorCodeKey = "errorCode";
    public static final String akeyKey = "akey";
    public static final String httpDnsKey = "httpdns";
    public static final String usidKey = "usid";
    public static final String traceIdKey = "traceid";
    public static final String ucidKey = "ucid";
    public static final String reuseConKey = "reuseCon";
    public static final String cpuAbiKey = "cpuabi";
    public static final String conStateKey = "conState";
    public static final String chKey = "ch";
    public static final String protocolNameKey = "protocolName";
    public static final String midKey = "mid";
    public static final String schemeKey = "scheme";
    public static final String tcKey = "tc";
    public static final String ipKey = "ip";
    public static final String glbKey = "glb";
    public static final String wanTypeKey = "wanType";
    public static final String cAltKey = "c";
    public static final String niKey = "ni";
    public static final String pphKey = "pph";
    public static final String avKey = "av";
    public static final String cpKey = "cp";
    public static final String mKey = "m";
    public static final String aKey = "a";
    public static final String fhKey = "fh";
    public static final String ceKey = "ce";
    public static final String sstKey = "sst";
    public static final String massdkKey = "massdk";
    public static final String smiKey = "smi";
    /**
     * Seven mas_ prefixes are declared (l, oom, c, de, ce, a, nc), each ending in an underscore so
     * an appended part stays apart: masLPrefix + "x" gives "mas_l_x".
     */
    public static final String masLPrefix = "mas_l_";
    public static final String avnKey = "avn";
    public static final String navKey = "nav";
    public static final String oanKey = "oan";
    public static final String ntKey = "nt";
    public static final String miKey = "mi";
    public static final String masOomPrefix = "mas_oom_";
    public static final String ncKey = "nc";
    /**
     * 30000, the same number as httpTimeoutMs; the two are separate constants, so changing one
     * leaves the other at 30000, which read as milliseconds is 30 seconds.
     */
    public static final int timeoutMs = 30000;
    public static final String issueKey = "issue";
    public static final String cssKey = "css";
    public static final String masCPrefix = "mas_c_";
    public static final String omegaKey = "omega";
    /**
     * 8192, equal to copyBufferSize; ZipFiles uses its own literal 8192 and reads neither
     * constant, so changing these does not resize its buffers.
     */
    public static final int bufferSize = 8192;
    public static final String ptKey = "pt";
    public static final String dycPluginKey = "dycplugin";
    public static final String masDePrefix = "mas_de_";
    public static final String masCePrefix = "mas_ce_";
    public static final String phKey = "ph";
    public static final String ovKey = "ov";
    public static final String anKey = "an";
    public static final String alKey = "al";
    public static final String masAPrefix = "mas_a_";
    public static final String timeZoneKey = "timeZone";
    public static final String ifKey = "if";
    public static final String ovnKey = "ovn";
    public static final String deKey = "de";
    public static final String cvnKey = "cvn";
    public static final String ocKey = "oc";
    /**
     * A bare file name with no directory part, so it resolves against whatever base path it is
     * joined to.
     */
    public static final String remoteConfFile = "remote.conf";
    public static final int copyBufferSize = 8192;
    public static final int httpTimeoutMs = 30000;
    public static final String astKey = "ast";
    /**
     * 1048576 is 1024 * 1024, one mebibyte when counted in bytes.
     */
    public static final int maxSizeBytes = 1048576;
    public static final String otKey = "ot";
    public static final String lKey = "l";
    public static final String masNcPrefix = "mas_nc_";
    public static final String asiKey = "asi";
}
